/*
 * Acts as a WorkManager watchdog for the pull-notification loop. It reads the
 * "LastPullNotification" time that PullNotificationTask writes each round, logs it, and restarts
 * polling at once when DateConverter.isTimeOut judges that time stale. An exception asks
 * WorkManager to retry the work.
 */
package asyncTasks;

import static asyncTasks.PullNotificationTask.CHANNEL_ID;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import converters.DateConverter;

import dal.DalLog;
import dal.DalSyncData;

import java.util.Date;

import src.AppInstance;

public class WDTPullNotificationTask extends Worker {
    private final Context context;

    public WDTPullNotificationTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Log.d(CHANNEL_ID, "WDT for PullNotificationTask: START!");
            DalLog.InsertLog(context, "WDT for PullNotificationTask.");
            // Same key PullNotificationTask stamps at the start of each polling round.
            Date lastDate = DalSyncData.getLastDate(getApplicationContext(), "LastPullNotification");
            if (lastDate != null) {
                String strDate = DateConverter.toStringSerbianFormat(lastDate);
                Log.d(CHANNEL_ID, "WDT for PullNotificationTask: last time: " + strDate);
            }
            // isTimeOut is given lastDate and 30; when it reports a timeout, polling is restarted
            // with delay 0.
            if(DateConverter.isTimeOut(lastDate, 30)){
                Log.e(CHANNEL_ID, "START PullNotificationTask!");
                String strDate = DateConverter.toStringSerbianFormat(lastDate);
                DalLog.InsertLog(context, "WDT ERROR. Last Time: " + strDate);
                AppInstance.startPullNotification(context, 0);
            }
            return Result.success();

        } catch (Exception e) {
            Log.e(CHANNEL_ID, "WDT for PullNotificationTask. ERROR: " + e.getMessage());
            // Result.retry makes WorkManager run the work again under its backoff policy.
            return Result.retry();
        } finally {
            // Logged on success, retry and exception paths alike.
            Log.d(CHANNEL_ID, "WDT for PullNotificationTask end.");
        }
    }

}
