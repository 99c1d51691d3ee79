/*
 * Deprecated spinner item pairing a value with a fixed display name; getName ignores the Context
 * and returns the name given at construction.
 */
package rs.torsalix.corelibrary.base;

import android.content.Context;

@Deprecated()
public class SpinnerModel<T> implements ISpinnerItem {
    private final String Name;
    private final T Value;

    public T getValue() {
        return Value;
    }

    public SpinnerModel(T value,String name) {
        Name = name;
        Value = value;
    }

    @Override
    public String getName(Context context) {
        return Name;
    }
}
