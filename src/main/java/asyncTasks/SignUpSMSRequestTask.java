/*
 * Starts the Play Services SMS Retriever and, once it is listening, sends a sign-up request built
 * from the name, phone, request id and device details. doInBackground only registers the success
 * and failure listeners; those Task listeners run later on the main thread. Every outcome, whether
 * the server reply, a retriever failure or an exception while building the request, goes through
 * onWebApiTaskFinish. That method dismisses the spinner and forwards the result to the caller
 * under WEB_API_PHONE_CODE_VERIFICATION_REQUEST. onPostExecute reports directly only when
 * registering the listeners threw.
 */
package asyncTasks;

import static asyncTasks.PullNotificationTask.CHANNEL_ID;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import enums.TaskCodes;

import helper.DialogBoxHelper;

import java.lang.ref.WeakReference;

import rs.torsalix.corelibrary.controls.DexProgressBar;
import rs.torsalix.userapp.R;

import src.SystemInfo;

import webApiModels.SignUpRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class SignUpSMSRequestTask extends AsyncTask<Void, Integer, Boolean> implements IWebApiResult {
    private final WeakReference<Context> mWeakContext;
    private final IWebApiResult mIAsyncTaskWithResult;
    private final String name;
    private final String phone;
    private final String requestID;
    private String mErrorMessage;
    /**
     * Created in onPreExecute and dismissed once, either in onPostExecute on failure or in
     * onWebApiTaskFinish.
     */
    private DexProgressBar mProgressDialog = null;


    public SignUpSMSRequestTask(WeakReference<Context> context, IWebApiResult asyncTask, String name, String phone, String requestID) {
        this.mWeakContext = context;
        this.mIAsyncTaskWithResult = asyncTask;
        this.name = name;
        this.phone = phone;
        this.requestID = requestID;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Context context = mWeakContext.get();
        // Unlike the phonebook task, no task reference is passed to the spinner helper.
        mProgressDialog = DialogBoxHelper.displayProgressBarSpinner(context,
                context.getString(R.string.txt_sending_data),
                context.getString(R.string.txt_sending_please_wait), null);

    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Context context = mWeakContext.get();
        try {
            SmsRetrieverClient client = SmsRetriever.getClient(context);
            Task<Void> task = client.startSmsRetriever();

            // Inside the lambda, this is the enclosing task, so the web-API reply comes back
            // through onWebApiTaskFinish below.
            task.addOnSuccessListener(unused -> {
                try {
                    Log.d(CHANNEL_ID, "startSmsRetriever: Success!");
                    SystemInfo systemInfo = SystemInfo.getInstance(context);
                    String googleAccount = systemInfo.getGoogleAccount();
                    String androidID = systemInfo.getAndroidID();
                    String deviceInfo = systemInfo.getSystemInfo();

                    SignUpRequest signUpRequest =
                            new SignUpRequest(name, androidID, deviceInfo, googleAccount, phone, requestID);
                    WepApiCalls webApiCalls = new WepApiCalls(context, this);
                    webApiCalls.webApiSignUpUser(signUpRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent failIntent = new Intent();
                    failIntent.putExtra("Result", false);
                    failIntent.putExtra("ResponseMessage", e.getMessage());
                    onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, failIntent);
                }
            });

            // On failure the sign-up request is never sent; the user sees a toast and the caller is notified.
            task.addOnFailureListener(e -> {
                Log.e(CHANNEL_ID, "startSmsRetriever: addOnFailureListener!" + e.getMessage());
                mErrorMessage = String.format("%s %s", context.getString(R.string.msg_error_sms_init), e.getMessage());
                DialogBoxHelper.showToastLong(context, mErrorMessage);
                Intent failIntent = new Intent();
                failIntent.putExtra("Result", false);
                failIntent.putExtra("ResponseMessage", mErrorMessage);
                onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, failIntent);
            });
            // True only means the listeners were registered; the real outcome arrives through
            // them.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mErrorMessage = e.getMessage();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The listeners never ran here, so the spinner is closed and the caller notified directly.
        if (!result) {
            mProgressDialog.dismiss();
            Intent newIntent = new Intent();
            newIntent.putExtra("Result", false);
            newIntent.putExtra("ResponseMessage", mErrorMessage);
            mIAsyncTaskWithResult.onWebApiTaskFinish(TaskCodes.WEB_API_PHONE_CODE_VERIFICATION_REQUEST, newIntent);
        }
    }

    @Override
    public void onWebApiTaskFinish(int requestCode, Intent intent) {
        // Single exit for success and failure alike, keeping the dismiss-then-forward order.
        mProgressDialog.dismiss();
        mIAsyncTaskWithResult.onWebApiTaskFinish(requestCode, intent);
    }
}
