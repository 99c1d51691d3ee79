package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import asyncTasks.PullNotificationTask;

import java.lang.ref.WeakReference;

public class PullNotificationAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("rs.torsalix.userapp", "PullNotificationAlarmReceiver: onReceive!");

        // The task holds the context only weakly, so it is given the application context, which
        // stays alive as long as the process.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context.getApplicationContext());
        new PullNotificationTask(contextWeakReference)
                .execute();
    }

}
