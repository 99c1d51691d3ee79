/*
 * Schedules pull-notification wake-ups in two independent ways: a one-shot AlarmManager alarm that
 * sends a broadcast to PullNotificationAlarmReceiver, and an hourly unique WorkManager job that
 * runs WDTPullNotificationTask. startPullNotification also reads the last pull time from
 * DalSyncData for logging, writes its plan to Logcat and DalLog, and stores the alarm time back
 * through DalSyncData. Both methods are static, and TAG serves as the intent action, the log tag
 * and the unique work name.
 */
package src;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import asyncTasks.WDTPullNotificationTask;

import converters.DateConverter;

import dal.DalLog;
import dal.DalSyncData;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import receivers.PullNotificationAlarmReceiver;

public class AppInstance {
    public static final String TAG = "rs.torsalix.userapp";
    /**
     * Counts startPullNotification calls in this process. It only appears in the log message and
     * starts again from 0 when the process restarts.
     */
    private static int AlarmCounter = 0;

    /**
     * Schedules one wake-up alarm (exact where allowed) onlyIn minutes from now and stores its time under
     * "AlarmTime". For example, onlyIn 15 gives now plus 900000 ms.
     */
    public static void startPullNotification(Context context, int onlyIn){
        // Read only for the log line below; a null result skips it.
        Date LastPull = DalSyncData.getLastDate(context, "LastPullNotification");
        if(LastPull != null)
            Log.d(TAG, "Last pull notification time: " + DateConverter.toStringSerbianFormat(LastPull));

        Intent intent = new Intent(context, PullNotificationAlarmReceiver.class);
        intent.setAction(TAG);

        // FLAG_IMMUTABLE or FLAG_MUTABLE is required from Android 12.
        AlarmCounter++;
        // The fixed request code 1 and the same intent give the same PendingIntent on every call,
        // updated in place. Each new alarm therefore replaces the one set by the previous call
        // instead of adding another.
        PendingIntent alarmReceiverPendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long scheduledTime = System.currentTimeMillis() + (onlyIn * 60 * 1000L);
        Date scheduledDate = new Date(scheduledTime);
        String msg = String.format("Scheduling PULL NOTIFICATION. Counter: %s. Time: %s.", AlarmCounter,DateConverter.toStringSerbianFormat(scheduledDate));
        Log.d(TAG, msg);
        DalLog.InsertLog(context, msg);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // From Android 12 on, an exact alarm is set only if exact alarms are allowed. Otherwise
            // an inexact alarm is set for the same time.
            if (alarmManager.canScheduleExactAlarms())
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledTime, alarmReceiverPendingIntent);
            else
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledTime, alarmReceiverPendingIntent);
        }
        else
        {
            // canScheduleExactAlarms exists only from Android 12, so older versions set the exact
            // alarm without a check.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledTime, alarmReceiverPendingIntent);
        }

        DalSyncData.updateTime(context, "AlarmTime", scheduledDate, null);
    }

    public static void startWDTPullNotification(Context context){
        Log.d(TAG, "START WDT for PullNotification");
        // Every constraint is turned off, so the work may run without a network, on low battery or
        // low storage, and while the device is in use.
        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .setRequiresDeviceIdle(false)
                .setRequiresStorageNotLow(false)
                .build();

        PeriodicWorkRequest pwr =
                new PeriodicWorkRequest.Builder(WDTPullNotificationTask.class, 1, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .build();

        // With KEEP, an existing periodic work under TAG is left as it is and this request is
        // dropped, so repeated calls do not restart the hourly schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, pwr);
    }
}
