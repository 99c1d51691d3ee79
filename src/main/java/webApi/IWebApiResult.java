/*
 * Callback that receives a finished web API task's result code and intent.
 */
package webApi;

import android.content.Intent;

public interface IWebApiResult {
    void onWebApiTaskFinish(int resultReturnCode, Intent returnIntent);
}
