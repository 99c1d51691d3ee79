/*
 * Provides a spinner of ISpinnerItem values whose text styling (size, colors, hint, position and
 * font style) comes from XML attributes or setters. These values are only stored in fields.
 * setSource copies them into a new SpinnerDataAdapter built over the given list and installs that
 * adapter, so style changes made after setSource show only after the next setSource. Selection is
 * read and set as items through the adapter rather than by position.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.ISpinnerItem;
import rs.torsalix.corelibrary.baseViewHolders.SpinnerDataAdapter;
import rs.torsalix.corelibrary.utils.DensityUtils;

public class DexSpinnerView<T extends ISpinnerItem> extends AppCompatSpinner
{
    //region Static
    public static final float DEFAULT_TEXT_SIZE = 10f;
    public static final int DEFAULT_BACKGROUND_TEXT_COLOR = Color.TRANSPARENT;
    public static final int DEFAULT_FONT_STYLE = Typeface.NORMAL;
    public static final int DEFAULT_TEXT_COLOR = Color.GRAY;
    public static final int DEFAULT_POSITION = 0;
    //endregion Static

    //region Fields
    private String textHint;
    private float textSize;
    private int textBackgroundColor;
    private int textStyle;
    private int textColor;
    private int textPosition;
    private SpinnerDataAdapter<T> dataAdapter;
    //endregion Fields

    public DexSpinnerView(Context context)
    {
        // With no attributes, init applies the default styling and hint.
        super(context);
        init(null);
    }

    public DexSpinnerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    //region Private
    private void init(AttributeSet attrs)
    {
        // With null attrs, as from the code-only constructor, every read below returns its
        // default.
        TypedArray themedAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.DexSpinnerView);

        //region Read Parameters
        float textSize = themedAttributes.getDimension(R.styleable.DexSpinnerView_TextSize, DensityUtils.spToPx(DEFAULT_TEXT_SIZE));
        //Fix scale for dimension
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The dimension arrives in pixels, and dividing by the system scaledDensity stores it in
        // sp. Example: 30 px at a scaledDensity of 3 becomes 10.
        textSize = textSize / metrics.scaledDensity;

        int txtColor = themedAttributes.getColor(R.styleable.DexSpinnerView_TextColor, DEFAULT_TEXT_COLOR);
        int txtBackgroundColor = themedAttributes.getColor(R.styleable.DexSpinnerView_TextBackgroundColor, DEFAULT_BACKGROUND_TEXT_COLOR);
        // This may be null; setTextHint then substitutes the default hint string.
        String textHint = themedAttributes.getString(R.styleable.DexSpinnerView_HintText);
        int textPosition = themedAttributes.getInt(R.styleable.DexSpinnerView_TextPosition, DEFAULT_POSITION);
        int textStyle = themedAttributes.getInt(R.styleable.DexSpinnerView_TextStyle, DEFAULT_FONT_STYLE);
        //endregion Read Parameters

        //region Assign parameters
        setTextSize(textSize);
        setTextColor(txtColor);
        setTextBackgroundColor(txtBackgroundColor);
        setTextHint(textHint);
        setTextPosition(textPosition);
        setTextStyle(textStyle);
        //endregion Assign parameters

        themedAttributes.recycle();
    }
    //endregion Private


    public void setSource(List<T> source)
    {
        // The styling is copied into the adapter at this point, so later setter calls do not reach
        // this adapter.
        this.dataAdapter = new SpinnerDataAdapter<>(getContext(), source);
        this.dataAdapter.setTextHint(this.getTextHint());
        this.dataAdapter.setTextSize(this.getTextSize());
        this.dataAdapter.setTextColor(this.getTextColor());
        this.dataAdapter.setTextBackgroundColor(this.getTextBackgroundColor());
        this.dataAdapter.setTextStyle(this.getTextStyle());
        this.dataAdapter.setTextPosition(this.getTextPosition());
        setAdapter(this.dataAdapter);
    }

    public void setTextHint(String textHint) {
        // A null or empty hint falls back to R.string.txt_spinner_hint, so after init the hint is
        // never null.
        if (textHint == null || textHint.isEmpty())
            this.textHint = this.getContext().getString(R.string.txt_spinner_hint);
        else
            this.textHint = textHint;
    }

    @Override
    public T getSelectedItem()
    {
        // Returns null when there is no adapter yet, when the adapter is empty, or when the
        // selected position is not below the adapter's count.
        if (this.dataAdapter != null)
        {
            int index = super.getSelectedItemPosition();
            int dataAdapterCount = this.dataAdapter.getCount();
            if (dataAdapterCount > 0 && index < dataAdapterCount)
                return this.dataAdapter.getItem(index);
        }
        return null;
    }

    public void setSelectedItem(T spinnerItem)
    {
        if (spinnerItem == null || this.dataAdapter == null)
            return;

        int dataAdapterCount = this.dataAdapter.getCount();
        // Searches linearly using the items' equals and selects the first match; a null or missing
        // item leaves the selection unchanged.
        for (int i = 0; i < dataAdapterCount; i++)
        {
            ISpinnerItem temp = this.dataAdapter.getItem(i);
            if (temp != null && temp.equals(spinnerItem))
            {
                super.setSelection(i);
                break;
            }
        }
    }

    //region Setters & Getters
    public int getTextBackgroundColor() {
        return textBackgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextHint() {
        return textHint;
    }

    public int getTextPosition() {
        return textPosition;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    /**
     * These setters only store values, which reach the display only through setSource.
     */
    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }
    //endregion Setters & Getters
}
