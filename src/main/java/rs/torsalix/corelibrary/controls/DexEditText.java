/*
 * An edit text whose keyboard, line mode, length limit and alignment follow a Format code: plain
 * text, phone, signed integer or signed decimal. The code comes from the Format styled attribute
 * in Init or from setFormat. onLayout applies it only when the view's bounds change, so a later
 * setFormat takes effect at the next such layout.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.DecimalFormat;

import rs.torsalix.corelibrary.R;

public class DexEditText extends BaseEditText {

    /**
     * One shared filter array that limits the text to 14 characters. onLayout compares against
     * this exact array to tell whether the limit was installed here.
     */
    private static final InputFilter[] MAX_LENGTH = new InputFilter[]{ new InputFilter.LengthFilter(14)};

    public static final int FORMAT_STRING =  1;
    public static final int FORMAT_PHONE =   2;
    public static final int FORMAT_INTEGER = 3;
    public static final int FORMAT_DECIMAL = 4;

    /**
     * Holds one of the FORMAT_ constants; any other value is handled like FORMAT_STRING.
     */
    private int Format;

    private final DecimalFormat formatter;

    public DexEditText(Context context) {
        super(context);
        Format = FORMAT_STRING;
        formatter = new DecimalFormat("#,##0");
    }

    public DexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Format = FORMAT_STRING;
        formatter = new DecimalFormat("#,##0");

        Init(attrs);
    }

    public DexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Format = FORMAT_STRING;
        formatter = new DecimalFormat("#,##0");

        Init(attrs);
    }


    private void Init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DexEditText);

        setFormat(typedArray.getInt(R.styleable.DexEditText_Format, FORMAT_STRING));

        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!changed) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);

            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_rectangle_textbox));

            int Format = getFormat();

            if (Format == FORMAT_PHONE) {
                setInputType(InputType.TYPE_CLASS_PHONE);
                setSingleLine();
            } else if (Format == FORMAT_INTEGER) {
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                setSingleLine();

                // setFilters replaces every filter already on the view, including any from XML.
                setFilters(MAX_LENGTH);

                setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
            } else if (Format == FORMAT_DECIMAL) {
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                setSingleLine();

                // The limit is removed only when the current array is this shared one, so filters
                // set elsewhere are kept when switching to decimal.
                if (getFilters() == MAX_LENGTH) {
                    setFilters(new InputFilter[0]);
                }

                setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
            } else {
                // Plain text keeps any input type already set and only supplies one when it is
                // missing.
                if (getInputType() == InputType.TYPE_NULL) {
                    setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        }
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        setSelection(this.length());
    }

    public int getFormat() {
        return Format;
    }

    public void setFormat(int format) {
        Format = format;
    }
}
