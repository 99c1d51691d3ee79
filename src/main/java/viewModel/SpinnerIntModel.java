/*
 * Pairs a fixed integer id with a display name for use as a spinner item; getName ignores its
 * context and returns the stored name.
 */
package viewModel;

import android.content.Context;

import rs.torsalix.corelibrary.base.ISpinnerItem;

public class SpinnerIntModel implements ISpinnerItem {

    private final int Id;

    public int getId() {
        return Id;
    }

    private final String Name;

    public SpinnerIntModel(int id, String value) {
        this.Id = id;
        this.Name = value;
    }

    @Override
    public String getName(Context context) {
        return Name;
    }
}
