/*
 * Drives the status-pull chain from end to end. Before each test a verified user is signed up,
 * which leaves a pending pull alarm and an enqueued watchdog work item, and the shadow alarm and
 * notification managers are captured for inspection. Tests fire the alarm through pull(), which
 * waits until the chain has rescheduled itself, then check the stored shipment rows, the
 * notifications and the bottom-navigation badge. Recovery paths are driven by removing the pending
 * alarm and backdating the timestamps that the watchdog and the screen-on handling consult.
 */
package rs.torsalix.userapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import asyncTasks.WDTPullNotificationTask;
import backend.BackendServer;
import dal.DalShipmentTrace;
import dal.DalSyncData;
import entities.ShipmentTraceEntity;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.userapp.R;
import src.AppInstance;
import testsupport.AppHost;

/**
 * Job 22: the background status pull. A user signs up with an SMS code, which starts the pull
 * alarm and its watchdog; the host fires the alarm and runs the watchdog as the time passes, and
 * the stand-in back end's courier moves the user's parcel on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPullJobsTest {
    /**
     * Recipient number passed to every handIn call in these tests.
     */
    private static final String PHONE = "381641234567";
    private BackendServer backend;
    private MainActivity main;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void verifiedUser() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        main = AppHost.signedUp(backend);
        // The shadow exposes the pending alarms, so the test can fire them and see what the chain
        // schedules next.
        alarms = shadowOf(AppHost.app().getSystemService(AlarmManager.class));
        notifications = AppHost.app().getSystemService(NotificationManager.class);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void alarmPullsEachStatusChangeOnceNotifiesAndSchedulesTheNext() throws Exception {
        // handIn returns the parcel code, which is used later to look up the stored trace row.
        String code = backend.handIn(PHONE, "Ana Test", "Takovska", "5", 791075);
        // The first pull reports the new parcel, which gives one notification in total.
        assertEquals(1, pull().size());
        ShipmentTraceEntity row = new DalShipmentTrace(main).getShipmentTraceByCode(code, null);
        // A parcel the user has not opened yet has status 0 and the new flag set, and the badge
        // counts it.
        assertEquals(0, row.getStatus());
        assertTrue(row.isNew());
        assertEquals("Ana Test", row.getName());
        assertEquals(1, badge());

        // advance moves the parcel to a later status on the back end, so the next pull sees
        // exactly this one change.
        backend.advance(code);
        assertEquals(2, pull().size());
        // The existing row is updated to status 3 rather than a second row being added, so the
        // badge still counts one parcel.
        assertEquals(3, new DalShipmentTrace(main).getShipmentTraceByCode(code, null).getStatus());
        assertEquals(1, badge());
        Notification last = shadowOf(notifications).getAllNotifications().get(1);
        // The second notification's text ends with the parcel count, here 1.
        assertTrue(last.extras.getString(Notification.EXTRA_TEXT).endsWith(": 1"));

        // A third pull with no status change posts nothing new. The total stays at two, so each
        // change is notified only once.
        assertEquals(2, pull().size());
        assertEquals(1, badge());
        // A count of one row shows that repeated pulls never duplicated the parcel.
        assertEquals(1, new DalShipmentTrace(main).getCount("", null));
        // Sending the notification's PendingIntent must open the shipments screen.
        last.contentIntent.send();
        assertTrue(AppHost.followNext(10_000) instanceof MyShipmentsActivity);
    }

    @Test
    public void pullRefreshesTheShipmentsTabTheUserIsOn() throws Exception {
        backend.handIn(PHONE, "Ana Test", "Takovska", "5", 791075);
        AppHost.click(main.findViewById(R.id.menu_bottom_nav_my_shipments));
        // The shipments screen is opened before the pull, so the pull has to refresh a list that
        // is already on screen.
        MyShipmentsActivity shipments = (MyShipmentsActivity) AppHost.followNext(10_000);
        ((TabLayout) shipments.findViewById(R.id.act_tab_base_tab_layout)).getTabAt(2).select();
        // Waiting on an always-true condition with no timeout serves as a settle step, so work
        // queued by the tab change runs before the fragments are inspected.
        AppHost.waitUntil(() -> true, 0);
        // Only the resumed fragment is the visible tab; the other fragments held by the manager
        // are skipped.
        Fragment forMe = shipments.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView cards = forMe.requireView().findViewById(R.id.frg_my_shipments_listview);
        // The list is empty before the pull and must gain the handed-in parcel afterwards without
        // the tab being reopened.
        assertEquals(0, cards.getAdapter().getItemCount());
        pull();
        assertEquals(1, cards.getAdapter().getItemCount());
    }

    @Test
    public void watchdogInAFreshProcessRestartsAChainStoppedForHalfAnHour() throws Exception {
        // The watchdog is registered as unique work under AppInstance.TAG, and its first entry
        // must be waiting to run.
        WorkInfo watchdog = WorkManager.getInstance(main).getWorkInfosForUniqueWork(AppInstance.TAG).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, watchdog.getState());
        pull();
        // Unlike peek, getNextScheduledAlarm removes the alarm, so the chain is left with nothing
        // to fire.
        alarms.getNextScheduledAlarm(); // the chain stops: its alarm is lost
        // The system starts a new process for the worker: no StartUpTask has named the database.
        ReflectionHelpers.setStaticField(DalCore.class, "DB_Name", null);
        ReflectionHelpers.setStaticField(DalCore.class, "DB_Version", 0);
        AppHost.app().onCreate();

        // The last pull was only just recorded, so the watchdog succeeds but schedules nothing.
        assertEquals(ListenableWorker.Result.success(), runWatchdog());
        assertNull(alarms.peekNextScheduledAlarm());

        // Backdating LastPullNotification by 31 minutes passes the half-hour limit, so the next
        // watchdog run schedules an alarm that is already due.
        DalSyncData.updateTime(main, "LastPullNotification", minutesAgo(31), null);
        assertEquals(ListenableWorker.Result.success(), runWatchdog());
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() <= System.currentTimeMillis());
    }

    @Test
    public void screenOnRestartsAnAlarmOverdueByTwentyMinutes() {
        // The alarm is removed without backdating anything, so a screen-on broadcast alone must
        // not restart it.
        alarms.getNextScheduledAlarm(); // lost
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHost.waitUntil(() -> true, 0);
        assertNull(alarms.peekNextScheduledAlarm());

        // An AlarmTime 21 minutes old is past the 20-minute limit, so screen-on schedules an alarm
        // that is due at once.
        DalSyncData.updateTime(main, "AlarmTime", minutesAgo(21), null);
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHost.waitUntil(() -> true, 0);
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() <= System.currentTimeMillis());
    }

    /** Fires the pull alarm and waits until the chain has scheduled the next one; returns all notifications. */
    private List<Notification> pull() {
        // peek leaves the alarm in place, and fireAlarm runs it. After that the chain is expected
        // to register its successor.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        alarms.fireAlarm(alarm);
        // Waits up to 20 seconds for the chain to have a pending alarm again.
        AppHost.waitUntil(() -> alarms.peekNextScheduledAlarm() != null, 20_000);
        long next = alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        // The next pull must be about 20 minutes away: more than 19 minutes, which allows for time
        // spent in the pull, and at most 20. For example, a gap of 1,199,000 ms passes, while
        // 1,140,000 ms fails.
        assertTrue(next > 19 * 60_000L && next <= 20 * 60_000L);
        return shadowOf(notifications).getAllNotifications();
    }

    private int badge() {
        BottomNavigationView nav = main.findViewById(R.id.act_main_drawer_bottom_nav_view);
        // A badge that was never created counts as zero.
        return nav.getBadge(R.id.menu_bottom_nav_my_shipments) == null ? 0 : nav.getBadge(R.id.menu_bottom_nav_my_shipments).getNumber();
    }

    private static Date minutesAgo(int minutes) {
        // Long arithmetic keeps minutes times 60,000 from overflowing int; 31 minutes becomes
        // 1,860,000 ms before now.
        return new Date(System.currentTimeMillis() - minutes * 60_000L);
    }

    /** Runs the watchdog worker as WorkManager does when its period comes. */
    private static ListenableWorker.Result runWatchdog() {
        // Parameters are built by hand: a random id, empty input, no tags, and Runnable::run as
        // the executor so work runs on the calling thread. doWork is then called directly, so the
        // result is returned synchronously.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new WDTPullNotificationTask(AppHost.app(), parameters).doWork();
    }

}
