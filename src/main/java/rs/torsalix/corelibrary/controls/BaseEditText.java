/*
 * An AppCompat edit text that can show a clear icon at its right edge and empties its text when
 * that icon is tapped. The two constructors that take attributes call Init, which reads the
 * DisplayClearButton styled attribute. The context-only constructor leaves the button off until
 * setDisplayClearButton is called. Each layout pass re-applies the IME options and, when the flag
 * is set, puts the icon in the right compound slot; onTouchEvent then uses the icon's bounds as
 * the tap target.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import rs.torsalix.corelibrary.R;

public class BaseEditText extends AppCompatEditText {


    private boolean DisplayClearButton;

    private final Drawable dRight;
    private Rect rBounds;

    public BaseEditText(Context context) {
        super(context);
        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
        Init(attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
        Init(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This replaces any IME options from XML with the Next action and then adds the
        // no-extract-UI flag. It runs on every layout pass, so options set in code are overwritten
        // here.
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        if (DisplayClearButton) {
            Drawable[] drawables = getCompoundDrawables();

            // Keeps the left, top and bottom drawables and replaces the right one. With intrinsic
            // bounds, the icon's getBounds width is its natural width, which the touch test below
            // relies on.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], dRight, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dRight != null && DisplayClearButton && isEnabled()) {

                rBounds = dRight.getBounds();

                // Example: a view 400 wide with right padding 16 and an icon 48 wide treats x from
                // 336 to 384 as the hit area, across the padded height.
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are view-local, so compare against the view's own width
                if (x >= (getWidth() - getPaddingRight() - rBounds.width())
                        && x <= (getWidth() - getPaddingRight())
                        && y >= getPaddingTop()
                        && y <= (getHeight() - getPaddingBottom())) {

                    setText("");
                    // Turning the release into a cancel lets the superclass end the gesture
                    // without handling it as a click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }

        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        rBounds = null;
        super.finalize();
    }

    /**
     * The typed array is recycled after its single read, as TypedArray requires.
     */
    private void Init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseEditText);

        setDisplayClearButton(typedArray.getBoolean(R.styleable.BaseEditText_DisplayClearButton, false));

        typedArray.recycle();
    }

    public boolean isDisplayClearButton() {
        return DisplayClearButton;
    }

    public void setDisplayClearButton(boolean displayClearButton) {
        DisplayClearButton = displayClearButton;
    }
}
