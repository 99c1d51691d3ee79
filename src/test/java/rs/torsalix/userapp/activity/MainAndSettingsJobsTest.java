/*
 * Covers the main screen, the app settings and the service URL settings for a signed-up user.
 * Setup clears the two settings singletons and sets the locale before signing up, so each test
 * reads its settings from its own fresh install. Navigation is checked through the activity
 * intents recorded on the shadow application. Settings screens are built by hand from those
 * intents, since Robolectric records started activities without launching them. Dialog messages,
 * toasts and stored SharedPreferences confirm what was shown and saved.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;

import asyncTasks.PullNotificationTask;
import backend.BackendServer;
import webApiModels.TrackRequest;
import dal.DalUserAccount;
import webApi.WepApiCalls;
import rs.torsalix.userapp.R;
import src.AppSignatureHelper;
import testsupport.AppHost;
import viewModel.AppSettingsViewModel;
import viewModel.ServiceUrlViewModel;

/**
 * Jobs 5, 20 and 21: the main screen, the app settings and the service-URL settings. Each test
 * starts a fresh install on a phone set to Serbian and English, signs up with an SMS code on the
 * stand-in back end (a verified user who has not yet sent sender data) and begins on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAndSettingsJobsTest {
    private static final String PHONE = "381641234567";
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void signUpToMainScreen() throws Exception {
        // A fresh process: the settings singletons are read again from the new install.
        ReflectionHelpers.setStaticField(AppSettingsViewModel.class, "instance", null);
        ReflectionHelpers.setStaticField(ServiceUrlViewModel.class, "instance", null);
        // Serbian Latin comes first and English second, which is the device language order the
        // install starts from.
        LocaleList.setDefault(LocaleList.forLanguageTags("sr-Latn-RS,en-US"));
        AppHost.phone();
        backend = AppHost.backend();
        main = AppHost.signedUp(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void mainScreenSlidesOpensJobsBehindGatesCountsNewShipmentsAndExitsOnSecondBack() throws Exception {
        ViewPager slider = main.findViewById(R.id.act_main_drawer_viewpager);
        assertEquals(3, slider.getAdapter().getCount()); // files/HomePage/Home.png and its two mirror pages
        // The slider opens on the middle page, index 1 of 3.
        assertEquals(1, slider.getCurrentItem());

        NavigationView drawer = main.findViewById(R.id.act_main_nav_view);
        BottomNavigationView bottom = main.findViewById(R.id.act_main_drawer_bottom_nav_view);
        // nextStarted removes the intent it returns, so each check sees only the activity started
        // by its own click.
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_track_trace, 0);
        assertEquals(TrackTraceActivity.class.getName(), nextStarted().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_calculator, 0);
        assertEquals(PriceCalculationActivity.class.getName(), nextStarted().getComponent().getClassName());
        bottom.setSelectedItemId(R.id.menu_bottom_nav_my_shipments);
        assertEquals(MyShipmentsActivity.class.getName(), nextStarted().getComponent().getClassName());
        bottom.setSelectedItemId(R.id.menu_bottom_nav_location);
        assertEquals(LocationsActivity.class.getName(), nextStarted().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_settings, 0);
        assertEquals(AppSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Sending a package, my contacts and my account need the sender data: registration opens.
        for (int item : new int[]{R.id.menu_drawer_send_package, R.id.menu_drawer_my_contacts, R.id.menu_drawer_my_account}) {
            drawer.getMenu().performIdentifierAction(item, 0);
            Intent registration = nextStarted();
            assertEquals(UserRegistrationActivity.class.getName(), registration.getComponent().getClassName());
            assertTrue(registration.getBooleanExtra("RegistrationRequired", false));
        }
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_help_n_support, 0);
        assertEquals("https://www.courier.example/en/customer-service", nextStarted().getDataString());
        click(drawer.getHeaderView(0).findViewById(R.id.header_drw_main_image_view_instagram));
        Intent social = nextStarted();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://www.instagram.com/examplecourier/", social.getDataString());

        // A parcel for this phone comes in with the next status pull: the badges count it.
        backend.handIn(PHONE, "Ana Test", "Takovska", "5", 791075);
        // The pull task is run directly instead of waiting for its alarm. Its result must reach
        // both the drawer counter and the bottom badge.
        new PullNotificationTask(new WeakReference<>(AppHost.app())).execute();
        TextView drawerCount = (TextView) drawer.getMenu().findItem(R.id.menu_drawer_my_shipments).getActionView();
        // Allows up to 30 seconds for the back-end round trip and the UI update.
        AppHost.waitUntil(() -> "1".equals(drawerCount.getText().toString()), 30_000);
        assertEquals(1, bottom.getBadge(R.id.menu_bottom_nav_my_shipments).getNumber());

        DrawerLayout drawerLayout = main.findViewById(R.id.act_main_drawer_navigation);
        // The toolbar's navigation button is its first ImageButton child, and tapping it opens the
        // drawer.
        click(navigationButton(main.findViewById(R.id.act_main_toolbar)));
        // frames lets the slide animation finish before isDrawerOpen is read.
        frames();
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back is handled in three stages: an open drawer closes first, the next back shows the
        // press-again toast without finishing, and a further back finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        frames();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(main.getString(R.string.msg_press_again_for_app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void appSettingsShowSmsKeyUnlockUrlSettingsAndSaveLanguageAndDaysThenCloseTheMainScreen() throws Exception {
        // The settings activity is built from the exact intent the drawer started, so main can
        // later receive its result for that same intent.
        Intent opened = openFromDrawer(R.id.menu_drawer_settings);
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, opened).setup().get();
        RadioButton english = settings.findViewById(R.id.act_app_settings_radiobutton_english);
        assertEquals(View.VISIBLE, english.getVisibility());
        // English is selected and 60 days entered before saving; the checks after the save read
        // both values back from SharedPreferences.
        english.performClick();
        ((EditText) settings.findViewById(R.id.act_settings_edit_text_auto_delete_day_number)).setText("60");

        settings.findViewById(R.id.act_app_settings_system_info).performClick();
        // The system info dialog must begin with the app's SMS signature line, which is computed
        // here in the same way.
        assertTrue(dialogMessage().startsWith("SMS KEY: " + new AppSignatureHelper(settings).getAppSignatures() + "\n"));
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));
        TextView version = settings.findViewById(R.id.act_app_settings_version_info);
        // Ten taps on the version text unlock the URL settings, announced by a toast; the eleventh
        // tap opens them.
        for (int i = 0; i < 10; i++) version.performClick();
        assertEquals(settings.getString(R.string.txt_service_url_settings), ShadowToast.getTextOfLatestToast());
        version.performClick();
        assertEquals(UrlActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(settings.findViewById(R.id.act_app_settings_button_save));
        // Saving a language change asks to reset the app. Confirming finishes settings, and
        // passing its result back to main finishes main as well.
        assertEquals(settings.getString(R.string.txt_app_reset), dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));
        assertTrue(settings.isFinishing());
        // receiveResult hands the settings result code to main, as onActivityResult would.
        shadowOf(main).receiveResult(opened, shadowOf(settings).getResultCode(), null);
        assertTrue(main.isFinishing());
        SharedPreferences stored = settings.getSharedPreferences("Torsalix.AppSettingsViewModel", 0);
        assertTrue(stored.getBoolean("IsEnglish", false));
        assertFalse(stored.getBoolean("IsSerbianLatin", true));
        assertEquals(60, stored.getInt("PreCallsAutoDeleteDayNumber", 0));
        assertTrue(stored.getBoolean("UrlChange", false));
    }

    @Test
    public void autoDeleteDaysOutOfRangeShowTheErrorAndAreNotSaved() throws Exception {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, openFromDrawer(R.id.menu_drawer_settings)).setup().get();
        ((EditText) settings.findViewById(R.id.act_settings_edit_text_auto_delete_day_number)).setText("366");
        click(settings.findViewById(R.id.act_app_settings_button_save));
        assertEquals(String.format(settings.getString(R.string.msg_field_required_numeric_max_error),
                settings.getString(R.string.txt_auto_delete_day_number), 1, 365), dialogMessage());
        assertFalse(settings.isFinishing());
        // The stored value is still 30, so nothing was written.
        assertEquals(30, settings.getSharedPreferences("Torsalix.AppSettingsViewModel", 0).getInt("PreCallsAutoDeleteDayNumber", 0));
    }

    @Test
    public void urlSettingsCopyTheDatabaseAndSaveUrlAndTimeoutsForTheNextCall() throws Exception {
        UrlActivity url = openUrlSettings();
        // A second server is started for the new URL and is stopped in finally, even when an
        // assertion fails.
        BackendServer other = BackendServer.start(0);
        try {
            ((EditText) url.findViewById(R.id.act_url_edit_text_url)).setText(other.url());
            ((EditText) url.findViewById(R.id.act_url_edit_text_connection_timeout)).setText("7");
            ((EditText) url.findViewById(R.id.act_url_edit_text_read_timeout)).setText("20");
            ((EditText) url.findViewById(R.id.act_url_edit_text_write_timeout)).setText("40");

            // Copy writes the app database to external storage under the same file name; equal
            // lengths show that the whole file was copied.
            click(url.findViewById(R.id.act_url_button_copy));
            File copy = new File(Environment.getExternalStorageDirectory(), "TorsaLix.sqlite");
            assertEquals(url.getDatabasePath("TorsaLix.sqlite").length(), copy.length());

            click(url.findViewById(R.id.act_url_button_save));
            // Saving confirms with a toast and closes the screen. The URL and the three timeouts
            // land in the ServiceUrlViewModel preferences.
            assertEquals(url.getString(R.string.msg_settings_saved_ok), ShadowToast.getTextOfLatestToast());
            assertTrue(url.isFinishing());
            SharedPreferences stored = url.getSharedPreferences("Torsalix.ServiceUrlViewModel", 0);
            assertEquals(other.url(), stored.getString("URL_OTHER", ""));
            assertEquals(7, stored.getInt("CONNECT_TIMEOUT_SEC", 0));
            assertEquals(20, stored.getInt("READ_TIMEOUT_SEC", 0));
            assertEquals(40, stored.getInt("WRITE_TIMEOUT_SEC", 0));

            // The next call goes to the new server: only it knows this parcel.
            String parcel = other.handIn(PHONE, "Ana Test", "Takovska", "5", 791075);
            Intent[] answer = new Intent[1];
            String userId = new DalUserAccount(main).getDefaultUser().getUserID();
            // The call answers through the callback. A true Result extra shows the track request
            // succeeded against the other server.
            new WepApiCalls(main, (action, data) -> answer[0] = data).webApiGetTrackNTrace(new TrackRequest(userId, parcel), false);
            AppHost.waitUntil(() -> answer[0] != null, 30_000);
            assertTrue(answer[0].getBooleanExtra("Result", false));
        } finally {
            other.stop();
        }
    }

    @Test
    public void invalidOtherUrlShowsTheErrorAndIsNotSaved() throws Exception {
        UrlActivity url = openUrlSettings();
        ((EditText) url.findViewById(R.id.act_url_edit_text_url)).setText("not an address");
        click(url.findViewById(R.id.act_url_button_save));
        assertEquals(String.format(url.getString(R.string.msg_url_format_error), url.getString(R.string.txt_service_url), "not an address"), dialogMessage());
        assertFalse(url.isFinishing());
        // The stored URL is still the first back end's, so the invalid value was not saved.
        assertEquals(backend.url(), url.getSharedPreferences("Torsalix.ServiceUrlViewModel", 0).getString("URL_OTHER", ""));
    }

    /**
     * Returns the intent the drawer item started, so the activity can be built from it by hand.
     */
    private Intent openFromDrawer(int item) {
        ((NavigationView) main.findViewById(R.id.act_main_nav_view)).getMenu().performIdentifierAction(item, 0);
        return nextStarted();
    }

    /** Settings, ten taps on the version (unlock), one more (open). */
    private UrlActivity openUrlSettings() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, openFromDrawer(R.id.menu_drawer_settings)).setup().get();
        TextView version = settings.findViewById(R.id.act_app_settings_version_info);
        for (int i = 0; i < 11; i++) version.performClick();
        return Robolectric.buildActivity(UrlActivity.class, nextStarted()).setup().get();
    }

    private static String dialogMessage() {
        // Waits up to 10 seconds for a dialog to be showing, then reads its message from the core
        // library's alert layout.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_text_view_message)).getText().toString();
    }

    private static Intent nextStarted() {
        // The always-true wait serves as a settle step, so the started intent is recorded before
        // it is read.
        AppHost.waitUntil(() -> true, 0);
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /** Lets a second of screen frames pass, so the drawer slides all the way in or out. */
    private void frames() {
        // Drawing the window after each 100 ms step moves the slide animation on, and ten steps
        // make up the second. A 1 by 1 bitmap is enough, since the pixels are never read.
        Canvas screen = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            main.getWindow().getDecorView().draw(screen);
        }
    }

    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        // A toolbar without an ImageButton fails the test here, rather than with a null pointer
        // later.
        throw new AssertionError("no navigation button");
    }

}
