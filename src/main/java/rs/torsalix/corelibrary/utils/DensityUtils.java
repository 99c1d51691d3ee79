package rs.torsalix.corelibrary.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions with the system display metrics, so no Context is needed.
 */
public class DensityUtils {

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Pixel size of a text size given in sp, as TypedArray.getDimension returns text sizes in pixels.
     */
    public static float txtPxToSp(float sp) {
        return spToPx(sp);
    }

    public static float pxToDp(float px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return px / metrics.density;
    }
}
