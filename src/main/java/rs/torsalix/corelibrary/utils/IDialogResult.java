/*
 * Callback receiving a Context and an integer return code from a dialog.
 */
package rs.torsalix.corelibrary.utils;

import android.content.Context;

public interface IDialogResult {
    void onDialogResult(Context context, int returnCode);
}
