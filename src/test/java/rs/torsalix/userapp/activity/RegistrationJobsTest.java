/*
 * Drives the app's registration flow end to end under Robolectric. Each test boots the start-up
 * activity against the back end from AppHost.backend(), follows the intent it starts into
 * UserRegistrationActivity, and then types, clicks and broadcasts as a user and Play services
 * would. The registration screen's controller is kept in a field so every view lookup reaches the
 * screen followed last, including the one the send-package item opens later. The phone step is
 * split in two: requestCode fills the form and waits for the back end's SMS, and registerPhone
 * delivers that SMS as an SMS Retriever broadcast and confirms the code. Results are read back
 * through the data-access classes, the back end's outbox and Robolectric's shadows of dialogs and
 * started activities.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Date;

import backend.BackendServer;
import dal.DalCallContact;
import dal.DalSyncData;
import dal.DalTown;
import dal.DalUserAccount;
import entities.CallContactEntity;
import entities.UserAccountEntity;
import rs.torsalix.userapp.R;
import testsupport.AppHost;

/**
 * Jobs 1-4: a fresh install starts up and lands on registration, the phone is registered by an SMS
 * code, verification is skipped or the language switched, and the sender data completes the
 * registration. Every test starts the app from its launcher activity on the stand-in back end.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {
    /**
     * The form is given the local 064/123-4567. The tests expect the app to turn it into this
     * international number, since requestCode finds the SMS by it and the SMS test compares the
     * stored phone with it.
     */
    private static final String PHONE = "381641234567";
    private BackendServer backend;
    /**
     * Replaced by followRegistration each time a registration screen is started, so view() and
     * every helper act on the screen followed last, for example the sender form opened from the
     * send-package item.
     */
    private ActivityController<UserRegistrationActivity> registration;

    @Before
    public void startAFreshInstall() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        // setup() takes the start-up activity through creation and resume; the registration it
        // starts is then picked up below with a one-minute timeout for the first start's work.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        followRegistration(60_000);
    }

    @After
    public void stopBackend() {
        // Runs after every test, failed or not, so the server started in setup is stopped each
        // time.
        backend.stop();
    }

    @Test
    public void freshInstallCreatesTheDatabaseAndDefaultHomeImageAndOpensRegistration() throws Exception {
        assertTrue(user().askUserForVerification());
        // The image server's names resolve nowhere, so the bundled default becomes the home image.
        assertTrue(new File(AppHost.app().getFilesDir(), "HomePage/Home.png").length() > 0);
    }

    @Test
    public void verifiedUserStartsOnTheMainScreenAndSyncsWhenDue() throws Exception {
        // The phone is registered and the MainActivity start is taken off the queue, so the next
        // activity checked below is the one the second start-up opens.
        registerPhone();
        AppHost.followNext(10_000);
        // Two days later: the last sync is older than the one day the settings ask for.
        Date lastSync = new Date(System.currentTimeMillis() - Duration.ofDays(2).toMillis());
        // The back-dated time is written into the sync table; the check below passes only if the
        // start-up then stores a newer one.
        DalSyncData.updateTime(AppHost.app(), DalSyncData.TABLE_SYNC, lastSync, null);

        Robolectric.buildActivity(StartUpActivity.class).setup();
        // A verified user's start-up opens MainActivity directly rather than registration.
        assertTrue(AppHost.followNext(60_000) instanceof MainActivity);
        assertTrue(DalSyncData.getLastDate(AppHost.app(), "LastSync").after(lastSync));
    }

    @Test
    public void smsCodeRegistersThePhoneStoresTheReferenceDataAndOpensMain() throws Exception {
        registerPhone();
        // Confirming the right code moves straight on to the main screen.
        assertTrue(AppHost.followNext(10_000) instanceof MainActivity);
        UserAccountEntity user = user();
        assertTrue(user.isUserVerified());
        assertEquals("Petar Petrović", user.getName());
        assertEquals(PHONE, user.getPhone());
        // A non-zero town count shows that reference data arrived with the registration.
        assertTrue(new DalTown(AppHost.app()).getCount("", null) > 0);
        assertNotNull(DalSyncData.getLastDate(AppHost.app(), DalSyncData.TABLE_ALARM_TIME)); // pull notifications started
    }

    @Test
    public void wrongCodeShowsTheBackEndsErrorAndKeepsTheUserUnverified() throws Exception {
        requestCode();
        // A code the back end rejects is typed in place of the one the SMS would supply.
        type(R.id.frg_user_verification_edit_text_code, "000000");
        click(view(R.id.frg_user_verification_button_confirm_code));
        // The check happens at the back end, so the test polls until the alert carries its error
        // text; dialogMessage returns null while no alert is showing.
        AppHost.waitUntil(() -> dialogMessage() != null && dialogMessage().contains("Wrong verification code"), 20_000);
        assertFalse(user().isUserVerified());
        // No activity start is queued, so the user stays on the registration screen.
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());
    }

    @Test
    public void emptyNameShowsItsValidationMessageAndSendsNothing() throws Exception {
        // Only the phone is typed, leaving the name empty and the agree box unticked; the name
        // message appears and the empty outbox shows no SMS was requested.
        type(R.id.frg_user_verification_edit_text_phone, "064/123-4567");
        click(view(R.id.frg_user_verification_button_send_code));
        assertTrue(dialogMessage().contains(registration.get().getString(R.string.txt_name_and_lastname)));
        assertTrue(backend.outbox().isEmpty());
    }

    @Test
    public void skipLeavesVerificationForTheMainScreen() throws Exception {
        click(view(R.id.frg_user_verification_text_view_skip));
        // Skipping stores status 2 on the default user before the main screen opens.
        assertEquals(2, user().getStatus());
        assertTrue(AppHost.followNext(10_000) instanceof MainActivity);
    }

    @Test
    public void codeConfirmedForSendPackageLeavesOnlyTheSenderForm() throws Exception {
        click(view(R.id.frg_user_verification_text_view_skip));
        MainActivity main = (MainActivity) AppHost.followNext(10_000);
        // For a user who skipped, the send-package item asks for registration again, and
        // followRegistration takes that as the new screen.
        click(main.findViewById(R.id.menu_bottom_nav_send_package));
        followRegistration(10_000);
        registerPhone();
        // Registering on this second screen ends on the sender form, found by its save button,
        // while the verification controls are gone.
        AppHost.waitUntil(() -> view(R.id.frg_contact_button_save) != null, 20_000);
        assertNull(view(R.id.frg_user_verification_button_confirm_code));
    }

    @Test
    public void languageFlagsSwitchTheScreenText() throws Exception {
        // Each flag tap switches the title's language; view() is called afresh after each tap, so
        // it reads the current screen.
        click(view(R.id.frg_user_verification_image_view_eng));
        assertEquals("Verification", ((TextView) view(R.id.frg_user_verification_text_view_title)).getText().toString());
        click(view(R.id.frg_user_verification_image_view_srb));
        assertEquals("Verifikacija", ((TextView) view(R.id.frg_user_verification_text_view_title)).getText().toString());
    }

    @Test
    public void senderDataCompletesTheRegistration() throws Exception {
        registerPhone();
        MainActivity main = (MainActivity) AppHost.followNext(10_000);
        click(main.findViewById(R.id.menu_bottom_nav_send_package));
        // This second registration start carries RegistrationRequired set to true in the intent
        // followRegistration returns.
        assertTrue(followRegistration(10_000).getBooleanExtra("RegistrationRequired", false));

        type(R.id.frg_contact_edit_text_address, "Takovska");
        type(R.id.frg_contact_edit_text_house_number, "12");
        AutoCompleteTextView town = (AutoCompleteTextView) view(R.id.frg_contact_edit_text_town);
        // The field takes focus before typing, as under a user's finger, and the adapter is polled
        // until filtering has produced towns for the three letters.
        town.requestFocus();
        town.setText("Beo");
        AppHost.waitUntil(() -> town.getAdapter().getCount() > 0, 10_000);
        // The drop-down is opened explicitly and its first row is clicked through the popup's own
        // list, so the app's item listener sees a real selection.
        town.showDropDown();
        ListView suggestions = (ListView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        AppHost.waitUntil(() -> suggestions.getChildCount() > 0, 5_000);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        click(view(R.id.frg_contact_button_save));

        // Saving the sender finishes the registration with RESULT_OK once the back end has
        // answered.
        AppHost.waitUntil(registration.get()::isFinishing, 20_000);
        assertEquals(Activity.RESULT_OK, shadowOf(registration.get()).getResultCode());
        assertTrue(user().isUserRegistered());
        // The stored sender combines the name given at the phone step with the street typed here.
        CallContactEntity sender = new DalCallContact(AppHost.app()).getDefaultEntity("SENDER");
        assertEquals("Petar Petrović", sender.getName());
        assertEquals("Takovska", sender.getStreetName());
    }

    // ---- the user's part ----

    /** Name, phone and the agree box, then Send code; the back end's SMS comes as Play services would hand it on. */
    private void requestCode() {
        type(R.id.frg_user_verification_edit_text_name, "Petar Petrović");
        type(R.id.frg_user_verification_edit_text_phone, "064/123-4567");
        CheckBox agree = (CheckBox) view(R.id.frg_user_verification_check_box);
        // performClick toggles the box, so it is tapped only while unticked; a second tap would
        // untick it.
        if (!agree.isChecked()) agree.performClick();
        click(view(R.id.frg_user_verification_button_send_code));
        // Waits until the back end holds an SMS for the international number.
        AppHost.waitUntil(() -> backend.lastSms(PHONE) != null, 30_000);
        // The app has taken the back end's answer once it lets the user confirm a code.
        AppHost.waitUntil(view(R.id.frg_user_verification_button_confirm_code)::isEnabled, 30_000);
    }

    private void registerPhone() {
        requestCode();
        // The back end's SMS text is sent as a successful SMS Retriever broadcast under the Play
        // services permission, and the registration screen is expected to copy the code from it
        // into the code field.
        registration.get().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms(PHONE)),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        EditText code = (EditText) view(R.id.frg_user_verification_edit_text_code);
        // The code field fills asynchronously, so the test waits for any text before confirming.
        AppHost.waitUntil(() -> code.length() > 0, 10_000);
        click(view(R.id.frg_user_verification_button_confirm_code));
    }

    /** Starts the registration screen the app asked for, keeping its controller (a language change recreates it). */
    private Intent followRegistration(long timeoutMs) {
        // peekNextStartedActivity waits for the start without taking it; getNextStartedActivity
        // then takes it, so a later follow does not see it again.
        AppHost.waitUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, timeoutMs);
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UserRegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the app's own intent, so extras such as RegistrationRequired
        // reach the screen.
        registration = Robolectric.buildActivity(UserRegistrationActivity.class, next).setup();
        return next;
    }

    private View view(int id) {
        return registration.get().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        AppHost.waitUntil(() -> true, 0);
    }


    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown, the latest one is closed, or it lacks the core
        // library's alert message view, so callers polling with waitUntil simply try again.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_text_view_message);
        return message == null ? null : message.getText().toString();
    }

    private static UserAccountEntity user() throws Exception {
        // Read from the database on each call, so assertions see what the app has written since
        // the last call.
        return new DalUserAccount(AppHost.app()).getDefaultUser();
    }
}
