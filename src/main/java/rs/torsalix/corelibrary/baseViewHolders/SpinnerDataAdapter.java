/*
 * Concrete spinner adapter over ISpinnerItem lists that inflates a simple row layout and styles
 * its TextView from settings held in the adapter. Callers set color, background, gravity, hint,
 * size and style through setters; getView reads them on every bind, and the drop-down reuses
 * getView so both views look alike. Fields left unset keep Java defaults: zero for the numbers,
 * which as a color is fully transparent, and a null hint.
 */
package rs.torsalix.corelibrary.baseViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.base.ISpinnerItem;

public class SpinnerDataAdapter<T extends ISpinnerItem> extends ArrayAdapter<T> implements SpinnerAdapter {

    private String textHint;
    private int textStyle;
    private int textPosition;
    private int textColor;
    private int textBackgroundColor;
    private float textSize;

    /**
     * Passes the row layout to ArrayAdapter; getView below inflates that same layout itself.
     */
    public SpinnerDataAdapter(Context context, List<T> categories) {
        super(context, R.layout.list_simple_row, categories );
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final T item = getItem(position);
        // Inflates a new row only when there is no recycled view to reuse; a recycled view is
        // restyled below.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_simple_row, parent, false);
        }

        // When getItem returns null the view is returned as is, keeping whatever text and style a
        // recycled row last had.
        if (item != null) {
            TextView textView = view.findViewById(R.id.list_simple_row_text_view);
            // Style settings are applied on each bind, so a setter called later affects rows
            // rendered afterwards.
            textView.setTextColor(getTextColor());
            // The single-argument setTextSize takes the size in scaled pixels (sp).
            textView.setTextSize(getTextSize());
            textView.setBackgroundColor(getTextBackgroundColor());
            // Builds a typeface from the default family with the stored style, for example
            // Typeface.BOLD.
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, getTextStyle()));
            // textPosition is applied as a Gravity value.
            textView.setGravity(getTextPosition());
            textView.setHint(getTextHint());
            textView.setTextSize(textSize);
            // The displayed text comes from the item itself, resolved with the parent's Context.
            textView.setText(item.getName(parent.getContext()));
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }


    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public void setTextHint(String textHint) {
        this.textHint = textHint;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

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
}
