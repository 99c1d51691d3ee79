/*
 * Callback that receives a finished task's id, result code, message and Intent data.
 */
package rs.torsalix.corelibrary.base;

import android.content.Intent;

public interface IAsyncTaskWithResult {
    void onAsyncTaskFinish(int taskId, int resultCode, String message, Intent data);
}
