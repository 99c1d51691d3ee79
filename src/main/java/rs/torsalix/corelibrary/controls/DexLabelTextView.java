/*
 * A text view meant as a field label; it adds a colon after text that is set while it is empty.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DexLabelTextView extends AppCompatTextView {

    public DexLabelTextView(Context context) {
        super(context);
    }

    public DexLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Init(attrs);
    }

    public DexLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Init(attrs);
    }

    private void Init(AttributeSet attrs) {

    }

    // Appends a colon when text is first set on an empty label
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Runs only when text grows from empty; for example, setting "Name" gives "Name:". The
        // nested setText sees a non-zero old length, so it does not append a second colon.
        if (lengthBefore < lengthAfter) {
            if (lengthBefore == 0) {
                this.setText(text + ":");
            }
        }
    }
}
