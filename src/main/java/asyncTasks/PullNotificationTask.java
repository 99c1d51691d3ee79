/*
 * Runs one round of shipment-status polling and schedules the next. doInBackground stamps
 * "LastPullNotification", logs, and sends a PullRequest for the default user with this task as the
 * web-API callback. onWebApiTaskFinish posts a notification when the server reports new statuses
 * and always reschedules the next round; onPostExecute reschedules only when doInBackground threw,
 * so each round leads to exactly one reschedule on either path. WDTPullNotificationTask reads the
 * same timestamp to detect a stalled loop. NotifyNewStatus builds the notification and broadcasts
 * PULL_NOTIFICATION_TASK_ID.
 */
package asyncTasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import converters.DateConverter;

import dal.DataBase;
import dal.DalLog;
import dal.DalSyncData;
import dal.DalUserAccount;

import entities.UserAccountEntity;

import java.lang.ref.WeakReference;

import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.activity.MyShipmentsActivity;

import src.AppInstance;

import webApiModels.PullRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class PullNotificationTask extends AsyncTask<Void, Integer, Boolean> implements IWebApiResult {

    public static final String CHANNEL_ID = "rs.torsalix.userapp";
    public static final String CHANNEL_NAME = "TorsaLix";
    /**
     * Action of the broadcast sent after each status notification.
     */
    public static final String PULL_NOTIFICATION_TASK_ID = CHANNEL_ID + ".pullnotificationtask";
    /**
     * Delay handed to AppInstance.startPullNotification for the next round; startup and the
     * watchdog pass 0 instead.
     */
    public static final int PULL_NOTIFICATION_INTERVAL_MINUTES = 20;
    /**
     * Static, so it is shared by every instance in the process and resets to 1 on restart. It is
     * incremented before each notify, so the first notification uses id 2 and each later one gets
     * a new id instead of replacing the last.
     */
    private static int notificationCounter = 1;
    private final WeakReference<Context> mWeakContext;
    private String mErrorMessage;


    public PullNotificationTask(WeakReference<Context> context) {
        this.mWeakContext = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Log.d(CHANNEL_ID, "PullNotificationTask: START!");
            Context context = mWeakContext.get();
            // Points DalCore at the app database before the DAL calls below.
            DalCore.setDbName(DataBase.DB_NAME);
            DalCore.setDBVersion(DataBase.DB_VERSION);
            // Written before the web call; the watchdog compares this time against its timeout to
            // decide whether polling has stopped.
            DalSyncData.updateTime(context, "LastPullNotification", DateConverter.getLocalDateTime(), null);
            DalLog.InsertLog(context, "Pull notification. webApiPullRequest");

            DalUserAccount dalUserAccount = new DalUserAccount(context);
            UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();
            String userID = userAccountEntity.getUserID();
            PullRequest pullRequest = new PullRequest(userID);
            Log.d(CHANNEL_ID, "webApiPullRequest. UserID: " + userID);
            WepApiCalls webApiCalls = new WepApiCalls(context, this);
            // The answer arrives later in onWebApiTaskFinish, so true here only means the request
            // was issued.
            webApiCalls.webApiPullRequest(pullRequest);
            return true;
        } catch (Exception e) {
            mErrorMessage = e.getMessage();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Log.d(CHANNEL_ID, "PullNotificationTask: FINISH !");
        // On success the reschedule happens in onWebApiTaskFinish, so doing it here only on
        // failure avoids scheduling twice.
        if (!result) {
            Log.e(CHANNEL_ID, "PullNotificationTask.ERROR: " + mErrorMessage);
            AppInstance.startPullNotification(mWeakContext.get(), PULL_NOTIFICATION_INTERVAL_MINUTES);
        }
    }

    @Override
    public void onWebApiTaskFinish(int requestCode, Intent intent) {
        // A failed response only records its message; the reschedule below still runs.
        if (intent.getBooleanExtra("Result", false)) {
            int statusCount = intent.getIntExtra("Count", 0);
            if (statusCount > 0) {
                notificationCounter++;
                Context context = mWeakContext.get();
                String messageTitle = context.getString(R.string.txt_new_shipment_statuses);
                String messageRows = context.getString(R.string.txt_shipment_with_new_statuses_count);
                // Produces "title rows: count", e.g. a count of 3 ends the text with ": 3".
                String messageText = String.format("%s %s: %s", messageTitle, messageRows, statusCount);

                NotifyNewStatus(messageText, statusCount, notificationCounter, context);
            }
        } else {
            mErrorMessage = intent.getStringExtra("ResponseMessage");
        }
        AppInstance.startPullNotification(mWeakContext.get(), PULL_NOTIFICATION_INTERVAL_MINUTES);
    }

    /**
     * Static, so it can post a notification without a task instance; the caller supplies the
     * notification id.
     */
    public static void NotifyNewStatus(String message, int count, int notificationCounter, Context context) {
        Log.d(CHANNEL_ID, "NOTIFICATION! Notify user with new shipments status...");
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // OREO: Mora posebno da se definiše canal
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Starts at once, then vibrates 1000 ms, pauses 1000 ms, vibrates 1000 ms and pauses 1000
        // ms.
        channel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
        // Re-creating an existing channel id keeps its earlier lights, vibration and importance,
        // so changes to these values only take effect for a new channel.
        notificationManager.createNotificationChannel(channel);

        Intent notificationIntent = new Intent(context, MyShipmentsActivity.class);
        notificationIntent.putExtra("Count", count);
        // The action plus request code 10 identify the PendingIntent, so every notification shares
        // one.
        notificationIntent.setAction(CHANNEL_NAME);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the shared PendingIntent's extras, so tapping an older
        // notification opens the activity with the newest Count.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 10, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a Notification
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(context, CHANNEL_ID);
        // Vibrate, lights and default sound set on the builder apply on devices without channels;
        // with channels, the channel settings above govern.
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setColorized(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                .setContentTitle(context.getString(R.string.app_name).toUpperCase())
                .setNumber(count)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setVibrate(new long[]{0, 1000, 1000, 1000, 1000})
                .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 3000, 3000)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Pass the Notification to the NotificationManager:
        notificationManager.notify(notificationCounter, notification);
        Intent newIntent = new Intent();
        newIntent.setAction(PULL_NOTIFICATION_TASK_ID);
        // Lets any receiver registered for PULL_NOTIFICATION_TASK_ID react to the new statuses.
        context.sendBroadcast(newIntent);
    }

}
