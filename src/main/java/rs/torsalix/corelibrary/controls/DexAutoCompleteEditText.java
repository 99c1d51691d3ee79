/*
 * An auto-complete text box with a search icon on the left, an optional clear icon on the right,
 * and an option to open its suggestion list whenever it is touched. Styled attributes read in Init
 * set both options; the context-only constructor leaves them off. Layout applies the background,
 * IME options and icons only when the bounds change. onTouchEvent clears the text when the right
 * icon is tapped, notifies the single registered clear listener, and then decides whether to show
 * the drop-down.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.onButtonClearListener;

public class DexAutoCompleteEditText extends AppCompatAutoCompleteTextView implements onButtonClearListener {

    private boolean DisplayClearTextButton;
    private boolean AutoDropDown;

    private final Drawable dRight;
    private final Drawable dLeft;
    private Rect rBounds;


    private onButtonClearListener listener;


    public DexAutoCompleteEditText(Context context) {
        super(context);

        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
        dLeft = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search);
    }

    public DexAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
        dLeft = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search);

        Init(attrs);
    }

    public DexAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dRight = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_circle);
        dLeft = AppCompatResources.getDrawable(getContext(), R.drawable.ic_search);

        Init(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Styling runs only when the size or position changed, so ordinary re-layouts do not reset
        // the background, input type or drawables.
        if (!changed) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);

            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_rectangle_textbox));
            setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            setSingleLine();

            // The input type is defaulted only when none was set, so an input type given in XML is
            // kept.
            if (getInputType() == InputType.TYPE_NULL) {
                setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // The search icon always replaces the left drawable. The right slot gets the clear
            // icon or keeps what was already there.
            Drawable[] drawables = getCompoundDrawables();
            if (DisplayClearTextButton) {
                setCompoundDrawablesWithIntrinsicBounds(dLeft, drawables[1], dRight, drawables[3]);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(dLeft, drawables[1], drawables[2], drawables[3]);
            }
        }
    }

    // Always filters with an empty constraint so the whole list is offered
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering("", keyCode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dRight != null && DisplayClearTextButton) {

                rBounds = dRight.getBounds();

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are view-local, so compare against the view's own width
                if (x >= (getWidth() - getPaddingRight() - rBounds.width())
                        && x <= (getWidth() - getPaddingRight())
                        && y >= getPaddingTop()
                        && y <= (getHeight() - getPaddingBottom())) {

                    // Clearing also closes the open list and re-enables the view. The cancel keeps
                    // the superclass from handling the release as a click.
                    setText("");
                    dismissDropDown();
                    setEnabled(true);

                    event.setAction(MotionEvent.ACTION_CANCEL);

                    // The callback fires after the text is already empty.
                    if (listener != null) {
                        listener.onPressButton();
                    }
                }
            }
        }

        // This check runs for every touch action, not just the release. After a clear the text is
        // empty, so the list reopens only when AutoDropDown is set.
        if (!getText().toString().isEmpty() || AutoDropDown) {
            if (isEnabled()) {
                showDropDown();
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        rBounds = null;
        super.finalize();
    }

    private void Init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DexAutoCompleteEditText);

        setDisplayClearTextButton(typedArray.getBoolean(R.styleable.DexAutoCompleteEditText_DisplayClearTextButton, false));
        setAutoDropDown(typedArray.getBoolean(R.styleable.DexAutoCompleteEditText_AutoDropDown, false));

        typedArray.recycle();
    }

    /**
     * Replaces any earlier listener rather than adding to a list; passing null turns notification
     * off.
     */
    public void addOnButtonClearListener(onButtonClearListener listener) {
        this.listener = listener;
    }

    public boolean isAutoDropDown() {
        return AutoDropDown;
    }

    public boolean isDisplayClearTextButton() {
        return DisplayClearTextButton;
    }

    /**
     * The view's own implementation of the callback does nothing. onTouchEvent notifies only the
     * listener passed to addOnButtonClearListener.
     */
    @Override
    public void onPressButton() {

    }

    public void setAutoDropDown(boolean autoDropDown) {
        AutoDropDown = autoDropDown;
    }

    public void setDisplayClearTextButton(boolean displayClearTextButton) {
        DisplayClearTextButton = displayClearTextButton;
    }
}
