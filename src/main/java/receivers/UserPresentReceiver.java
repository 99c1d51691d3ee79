/*
 * On each broadcast received, a verified default user gets the action written to the app log,
 * startWDTPullNotification called, and the stored "AlarmTime" checked. Any exception, including
 * one from reading the default user, is caught and logged.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import converters.DateConverter;

import dal.DalLog;
import dal.DalSyncData;
import dal.DalUserAccount;

import java.util.Date;

import src.AppInstance;

public class UserPresentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("rs.torsalix.userapp", "onUserPresentReceiver: " + intent.getAction());

        try {
            if (new DalUserAccount(context).getDefaultUser().isUserVerified()) {
                DalLog.InsertLog(context, "UserPresentReceiver: " + intent.getAction());

                AppInstance.startWDTPullNotification(context);

                // If no "AlarmTime" is stored, nothing further is started.
                Date nextAlarm = DalSyncData.getLastDate(context, "AlarmTime");
                if (nextAlarm != null) {
                    Log.d("rs.torsalix.userapp", "Next alarm time: " + DateConverter.toStringSerbianFormat(nextAlarm));

                    // Pull notifications restart with 0 only when isTimeOut judges the stored time
                    // expired with 20. Otherwise the alarm that is already set is kept.
                    if (DateConverter.isTimeOut(nextAlarm, 20)) {
                        AppInstance.startPullNotification(context, 0);
                    }
                    else {
                        Log.d("rs.torsalix.userapp", "Alarm is already SET!");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("rs.torsalix.userapp", "UserPresentReceiver.onReceive: " + ex.getMessage());
        }
    }
}
