/*
 * Callback reporting a finished web API task with its result code and Intent data.
 */
package rs.torsalix.corelibrary.base;

import android.content.Intent;

public interface IWebApiResult {
    void onWebApiTaskFinish(int resultCode, Intent data);
}
