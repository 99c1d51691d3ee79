/*
 * Runs caller-supplied database work on a background thread inside a single write transaction. It
 * commits when onDoWork returns normally and rolls back when it throws, then hands a result code
 * (0 success, 2 failure) and an error message to onFinished on the main thread.
 */
package rs.torsalix.corelibrary.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class DalTransactionTask extends AsyncTask<Void, Integer, Integer> {

    private final WeakReference<Context> weakReference;
    private final IDalTransactionResult callBack;
    private SQLiteDatabase db = null;
    private String errorMessage = "";

    public DalTransactionTask(WeakReference<Context> context, IDalTransactionResult callBack) {
        weakReference = context;
        this.callBack = callBack;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Stays 2 (failure) unless onDoWork completes and the transaction is marked successful.
        int retVal = 2;
        try {
            Context context = weakReference.get();
            // The null task means any upgrade triggered by opening here reports to no callback.
            DalUpgrade dalUpgrade = new DalUpgrade(context, null);
            db = dalUpgrade.getWritableDatabase();
            db.beginTransaction();
            // Because db is inside a transaction, DalCore methods given this db leave it open for
            // the next call.
            callBack.onDoWork(context, db);
            db.setTransactionSuccessful();
            retVal = 0;

        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = String.format("Greška prilikom upisa u bazu podataka. %s", e.getMessage());
        } finally {
            if (db != null) {
                // Commits if marked successful, otherwise rolls back.
                if (db.inTransaction())
                    db.endTransaction();
                if (db.isOpen())
                    db.close();
            }
        }
        return retVal;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground returns.
        callBack.onFinished(result, errorMessage);
    }
}
