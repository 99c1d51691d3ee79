/*
 * Saves a new call locally and then sends it to the web API. The task acts as its own web API
 * result listener. On the background thread it builds a shipment-trace record and may copy the
 * buy-out account onto the default sender. It writes that sender update and the pickup and
 * recipient contacts in one SQLite transaction, then passes everything to WepApiCalls. The spinner
 * shown in onPreExecute is dismissed in one of two places: onPostExecute when the local save
 * fails, or onWebApiTaskFinish when the web API answers. Both paths report to the caller's
 * listener under WEB_API_NEW_CALL, with Result and ResponseMessage extras.
 */
package asyncTasks;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import converters.DateConverter;

import dal.DalCallContact;

import entities.CallContactEntity;
import entities.ShipmentTraceEntity;
import entities.UserAccountEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;

import java.lang.ref.WeakReference;

import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.userapp.R;

import viewModel.CallViewModel;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class AddCallTask extends AsyncTask<Void, Integer, Boolean> implements IWebApiResult {

    /**
     * The context is held weakly, but onPreExecute and doInBackground call get() and use the
     * result directly.
     */
    private final WeakReference<Context> mWeakContext;
    private final IWebApiResult mIWebApiResult;
    private final CallViewModel mCallViewModel;
    private final UserAccountEntity mUserAccount;

    /**
     * Reset to false in onPreExecute and set only in onWebApiTaskFinish, which copies it into the
     * NeedForRateCheck extra.
     */
    private boolean isNeedForRateCheck;
    /**
     * Stays empty unless the database step throws; on the success callback its emptiness becomes
     * the Result extra.
     */
    private String mErrorMessage = "";
    private DexProgressBar mProgressDialog = null;

    public AddCallTask(WeakReference<Context> weakContext, IWebApiResult iWebApiResult, CallViewModel callViewModel, UserAccountEntity userAccount) {
        this.mWeakContext = weakContext;
        this.mIWebApiResult = iWebApiResult;
        this.mCallViewModel = callViewModel;
        this.mUserAccount = userAccount;
    }

    protected void onPreExecute() {

        Context context = mWeakContext.get();

        isNeedForRateCheck = false;

        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(context, context.getString(R.string.txt_sending_data),
                context.getString(R.string.txt_sending_please_wait), null);
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        Context context = mWeakContext.get();

        DalCallContact dal = new DalCallContact(context);

        SQLiteDatabase sqliteDatabase = dal.getWritableDatabase();

        try {

            // The call status is set to 0 before saving; onWebApiTaskFinish sets it to 1 once the
            // web API reports success.
            int type = 0;
            String code = "";

            mCallViewModel.setCallStatus(type);

            CallContactEntity pickUpContact = mCallViewModel.getCallContactData("PICKUP");
            CallContactEntity recipientContact = mCallViewModel.getCallContactData("RECIPIENT");

            ShipmentTraceEntity shipmentTraceInfo = new ShipmentTraceEntity();

            shipmentTraceInfo.setCode(code);
            shipmentTraceInfo.setName(mCallViewModel.getRName());
            shipmentTraceInfo.setAddress(mCallViewModel.getRStreetName() + " " + mCallViewModel.getRStreetNumber());
            shipmentTraceInfo.setTown(mCallViewModel.getRTown());
            // -100 marks a newly created call that has no server status yet
            shipmentTraceInfo.setStatus(-100);
            shipmentTraceInfo.setCustomNote("");
            shipmentTraceInfo.setType(2);
            shipmentTraceInfo.setNew(true);
            shipmentTraceInfo.setStatusPoint(0);
            shipmentTraceInfo.setStatusLine1(DateConverter.toStringSerbianFormat(DateConverter.getLocalDateTime()));
            shipmentTraceInfo.setStatusLine2(context.getString(R.string.txt_new_call_created));

            CallContactEntity senderContact = dal.getDefaultEntity("SENDER");

            boolean senderDataUpdated = false;

            // store the buy-out account on the sender if it was entered only for this call
            if(mCallViewModel.getBuyOut() > 0 && senderContact.getBuyOutAccount().isEmpty() && !mCallViewModel.getBuyOutAccount().isEmpty())
            {
                senderContact.setBuyOutAccount(mCallViewModel.getBuyOutAccount());
                senderDataUpdated = true;
            }

            // The transaction opens only after all entities are built and the sender is read, so a
            // failure before this point throws without any write having begun.
            sqliteDatabase.beginTransaction();

            if(senderDataUpdated)
                dal.updateData(senderContact, sqliteDatabase);

            dal.insertData(pickUpContact, sqliteDatabase);
            dal.insertData(recipientContact, sqliteDatabase);

            // Once this line runs, endTransaction in the finally block commits the sender update
            // and both inserts; if an earlier line throws, endTransaction rolls them back instead.
            sqliteDatabase.setTransactionSuccessful();

            WepApiCalls webApi = new WepApiCalls(context, this);

            webApi.webApiAddCall(mUserAccount.getUserID(), mUserAccount.getAndroidID(), mCallViewModel, pickUpContact, recipientContact, shipmentTraceInfo);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            mErrorMessage = context.getString(R.string.msg_db_write_error) + "\n" + ex.getMessage();
            return false;
        }
        finally {
            // Runs on both the return-false path and the normal path, so the database is released
            // before onPostExecute.
            if (sqliteDatabase.inTransaction())
                sqliteDatabase.endTransaction();
            if (sqliteDatabase.isOpen())
                sqliteDatabase.close();
        }

        return true;
    }

    protected void onPostExecute(Boolean isDataSaved) {

        // A true result does nothing here; the spinner stays open until onWebApiTaskFinish
        // dismisses it.
        if (!isDataSaved) {

            mProgressDialog.dismiss();

            Intent resultIntent = new Intent();
            resultIntent.putExtra("Result", false);
            resultIntent.putExtra("ResponseMessage", mErrorMessage);

            // 105: request code of the add-call operation
            mIWebApiResult.onWebApiTaskFinish(TaskCodes.WEB_API_NEW_CALL, resultIntent);
        }
    }

    @Override
    public void onWebApiTaskFinish(int requestCode, Intent resultIntent) {

        boolean webApiResult = resultIntent.getBooleanExtra("Result", false);

        // On failure the web API's own intent is forwarded unchanged, so the caller receives
        // whatever Result, message and other extras it carries.
        if(!webApiResult)
        {
            mProgressDialog.dismiss();

            mIWebApiResult.onWebApiTaskFinish(TaskCodes.WEB_API_NEW_CALL, resultIntent);

            return;
        }

        mCallViewModel.setCallStatus(1);

        // Example: Count 10 with user status 3 gives 10 % 5 == 0 and 3 < 6, so NeedForRateCheck
        // becomes true. A missing Count defaults to 0, which also passes the modulo test.
        int totalCount = resultIntent.getIntExtra("Count", 0);

        // ask for a rating on every fifth call while the user has not reached status 6
        if(mUserAccount.getStatus() < 6 && totalCount % 5 == 0 )
            isNeedForRateCheck = true;

        mProgressDialog.dismiss();

        Intent resultDataIntent = new Intent();

        resultDataIntent.putExtra("Result", mErrorMessage.isEmpty());
        resultDataIntent.putExtra("NeedForRateCheck", isNeedForRateCheck);
        resultDataIntent.putExtra("ResponseMessage", mErrorMessage);

        mIWebApiResult.onWebApiTaskFinish(TaskCodes.WEB_API_NEW_CALL, resultDataIntent);
    }
}
