/*
 * Callback pair for DalTransactionTask: onDoWork runs in the background within the open
 * transaction, and onFinished receives the result code and error message afterwards.
 */
package rs.torsalix.corelibrary.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface IDalTransactionResult {
    void onDoWork(Context context, SQLiteDatabase db) throws Exception;
    void onFinished(int resultCode, String errorMessage);
}
