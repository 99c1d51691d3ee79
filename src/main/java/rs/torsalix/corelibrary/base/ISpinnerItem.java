/*
 * Lets an item supply its display name, resolved with a Context, for spinner adapters.
 */
package rs.torsalix.corelibrary.base;

import android.content.Context;

public interface ISpinnerItem {
    String getName(Context context);
}
