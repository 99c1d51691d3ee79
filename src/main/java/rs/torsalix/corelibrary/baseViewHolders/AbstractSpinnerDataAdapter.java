/*
 * ArrayAdapter base for spinners over ISpinnerItem lists: subclasses supply getView, and the
 * drop-down list reuses that same method, so the closed spinner and its open list render rows the
 * same way.
 */
package rs.torsalix.corelibrary.baseViewHolders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

import rs.torsalix.corelibrary.base.ISpinnerItem;

public abstract class AbstractSpinnerDataAdapter<T extends ISpinnerItem> extends ArrayAdapter<T> implements SpinnerAdapter {

    /**
     * The layout resource id and the item list go straight to ArrayAdapter, which serves the list
     * as the adapter's data.
     */
    public AbstractSpinnerDataAdapter(Context context, int list_simple_row, List<T> categories) {
        super(context,list_simple_row,categories);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position,convertView,parent);
    }
}
