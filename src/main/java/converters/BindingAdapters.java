/*
 * Static data binding adapters that map boolean and image values onto standard view attributes;
 * the binding library picks each one by attribute name and by the type of the bound value.
 */
package converters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("android:visibility")
    public static void bindVisibility(View view, boolean value) {
        // False uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"android:enable"})
    public static void bindEnable(View view, boolean value) {
        view.setEnabled(value);
    }

    @BindingAdapter({"android:src"})
    public static void bindImageSrc(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("android:src")
    public static void bindImageSrc(ImageView imageView, Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }
}
