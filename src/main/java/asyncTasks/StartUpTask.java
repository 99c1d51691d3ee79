/*
 * Runs the app's startup sequence off the UI thread and decides what follows from an integer
 * result code. The background step rejects emulators, creates and upgrades the local database,
 * initialises the default user and runs DB maintenance. For a verified user it then starts both
 * pull-notification tasks and, when a sync is due, issues a GetData web call. onPostExecute
 * reports RESULT_ERROR to the caller and does nothing for RESULT_WEP_API_SYNC, whose result
 * arrives in onWebApiTaskFinish. Otherwise it starts DownloadFilesTask with the same IStartUpTask.
 * Settings are loaded in onPreExecute so the background step can read the sync interval.
 */
package asyncTasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import converters.DateConverter;

import dal.DataBase;
import dal.DalSyncData;
import dal.DalTransaction;
import dal.DalUserAccount;

import entities.UserAccountEntity;

import helper.DialogBoxHelper;

import java.lang.ref.WeakReference;
import java.util.Date;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.dal.DataBaseCreator;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;

import src.AppInstance;
import src.SystemInfo;

import viewModel.AppSettingsViewModel;

import webApiModels.GetDataRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class StartUpTask extends AsyncTask<Void, Integer, Integer> implements IWebApiResult, IAsyncTaskWithResult {
    /**
     * Internal outcome codes of doInBackground; RESULT_CONTINUE_WITH_ERROR is also the code handed
     * to the IStartUpTask callbacks.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_ERROR = 1;
    private static final int RESULT_CONTINUE_WITH_ERROR = 2;
    private static final int RESULT_WEP_API_SYNC = 3;
    private final WeakReference<Context> mWeakContext;
    private final IStartUpTask iStartUpTask;
    /**
     * Set from the upgrade callback or onAsyncTaskFinish; checked once after the pause below.
     */
    private boolean dbInitError;
    private String mErrorMessage = "";
    private AppSettingsViewModel mSettings;


    public StartUpTask(WeakReference<Context> context, IStartUpTask startUpTask) {
        this.mWeakContext = context;
        this.iStartUpTask = startUpTask;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mSettings = AppSettingsViewModel.getInstance(mWeakContext.get());
    }

    @Override
    protected Integer doInBackground(Void... params) {
        Context context = mWeakContext.get();

        try {

            // Emulator ne može da pokrene ovu aplikaciju...
            SystemInfo systemInfo = SystemInfo.getInstance(context);
            // A detected emulator ends startup as an error with the message "Emulator!".
            if (systemInfo.isProbablyAnEmulator()) {
                mErrorMessage = "Emulator!";
                return RESULT_ERROR;
            }

            // 1. Check DAL (create or sync local DB)
            DataBaseCreator dbCreator = DataBaseCreator.getInstance(context);
            dbCreator.createDataBase(DataBase.DB_NAME, DataBase.DB_VERSION);
            // Only result code 2 from the upgrade is treated as a failure.
            dbCreator.upgradeDataBase(result -> {
                if (result.getResultCode() == 2) {
                    dbInitError = true;
                    mErrorMessage = result.getErrorMessage();
                }
            });
            // Pauses 500 ms before reading dbInitError, which the upgrade callback sets.
            Thread.sleep(500);
            if (dbInitError)
                return RESULT_ERROR;

            // 2. Init default user
            DalUserAccount userAccount = new DalUserAccount(context);
            userAccount.initDefaultUser();
            DalTransaction.maintenanceDB(context);

        } catch (Exception e) {
            mErrorMessage = e.getMessage();
            return RESULT_ERROR;
        }
        // 3. SYNC with wep api
        try {
            // Failures from here on are not fatal: they return RESULT_CONTINUE_WITH_ERROR, which
            // shows a toast and still downloads files.
            DalUserAccount dalUserAccount = new DalUserAccount(context);
            UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();
            if (userAccountEntity.isUserVerified()) {
                // Ako je korisnik verifikovan startuj PullNotification i WDT PullNotification
                AppInstance.startPullNotification(context, 0);
                AppInstance.startWDTPullNotification(context);
                Date lastSyncTime = DalSyncData.getLastDate(context, "LastSync");
                // The sync runs only when isTimeForSync judges the last "LastSync" time older than
                // the configured number of days.
                if (DateConverter.isTimeForSync(lastSyncTime, mSettings.getSyncDays())) {
                    // Called on the background thread, so the IStartUpTask implementation receives
                    // this message off the UI thread.
                    iStartUpTask.SendCallBackMessage(RESULT_CONTINUE_WITH_ERROR, context.getString(R.string.txt_base_data_sync));

                    String startDate = DateConverter.toStringServerFormat(lastSyncTime);
                    GetDataRequest getDataRequest =
                            new GetDataRequest(userAccountEntity.getUserID(), userAccountEntity.getAndroidID(), 69, startDate);
                    WepApiCalls webApiCalls = new WepApiCalls(context, this);
                    webApiCalls.webApiGetData(getDataRequest);
                    // onPostExecute leaves this code alone, so startup continues when the web call
                    // reports back.
                    return RESULT_WEP_API_SYNC;
                }
            }
            Thread.sleep(100);
        } catch (Exception e) {
            mErrorMessage = e.getMessage();
            return RESULT_CONTINUE_WITH_ERROR;
        }
        return RESULT_OK;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (result == RESULT_ERROR) {
            // A fatal error reaches the caller with success false and the stored message.
            iStartUpTask.StartUpTaskFinish(RESULT_CONTINUE_WITH_ERROR, false, mErrorMessage, null);

        } else if (result == RESULT_WEP_API_SYNC) {
            // continues in onWebApiTaskFinish
        } else {
            Context context = mWeakContext.get();
            if (result == RESULT_CONTINUE_WITH_ERROR)
                DialogBoxHelper.showToastLong(context, mErrorMessage);

            // Reached for RESULT_OK and RESULT_CONTINUE_WITH_ERROR; both continue with the file
            // download.
            DownloadFilesTask syncListsTask = new DownloadFilesTask(mWeakContext, iStartUpTask);
            syncListsTask.execute();
        }
    }

    @Override
    public void onWebApiTaskFinish(int taskID, Intent intent) {
        Context context = mWeakContext.get();
        try {
            // A required update stops startup here; the caller is told only when the user presses
            // OK on the dialog.
            if (intent.getBooleanExtra("NeedUpdate", false)) {
                DialogBoxHelper.showDialog(context, context.getString(R.string.txt_new_version_upper),
                        context.getString(R.string.msg_update_version),
                        DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (dialog, which) -> iStartUpTask.StartUpTaskFinish(RESULT_CONTINUE_WITH_ERROR, false, context.getString(R.string.msg_update_version), null));
            } else {
                // A failed sync is shown as a toast, and startup still proceeds to the file
                // download.
                if (!intent.getBooleanExtra("Result", false)) {
                    mErrorMessage = intent.getStringExtra("ResponseMessage");
                    DialogBoxHelper.showToastLong(context, mErrorMessage);
                }
                DownloadFilesTask syncListsTask = new DownloadFilesTask(mWeakContext, iStartUpTask);
                syncListsTask.execute();
            }
        } catch (Exception e) {
            mErrorMessage = e.getMessage();
            DialogBoxHelper.showToastLong(context, mErrorMessage);
            // An exception here ends startup with the success flag set to true.
            iStartUpTask.StartUpTaskFinish(RESULT_CONTINUE_WITH_ERROR, true, mErrorMessage, null);
        }
    }

    @Override
    public void onAsyncTaskFinish(int taskID, int resultCode, String errorMessage, Intent intent) {
        // Any non-zero code marks the database initialisation as failed and keeps the message.
        if (resultCode != 0) {
            dbInitError = true;
            mErrorMessage = errorMessage;
        }
    }

    /**
     * Implemented by the caller; the same instance is passed on to DownloadFilesTask, so both
     * tasks report through it.
     */
    public interface IStartUpTask {
        void StartUpTaskFinish(int resultCode, boolean success, String message, Intent intent);

        void SendCallBackMessage(int resultCode, String message);

        void setProgressValue(int value);

        void setMaxValue(int value);
    }
}
