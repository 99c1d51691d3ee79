package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import webApi.RetrofitService;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.activity.MainActivity;
import rs.torsalix.userapp.activity.StartUpActivity;
import src.AppSignatureHelper;
import viewModel.ServiceUrlViewModel;

/**
 * The host's part of a run under Robolectric: the phone (its build, signing certificate and the
 * permissions the user grants), the stand-in back end that the app is pointed at through its own
 * service-URL setting, the time that passes, and pictures of the screens.
 */
public final class AppHost {
    private static int shots;

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone rather than Robolectric's own build values, the installed app's certificate, granted permissions, exact alarms allowed. */
    public static void phone() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowBuild.setFingerprint("courier/phone/phone:15/AP3A/1:user/release-keys");
        ShadowBuild.setModel("Phone 8");
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setBrand("maker");
        ShadowBuild.setDevice("phone");
        ShadowBuild.setProduct("phone");
        ReflectionHelpers.setStaticField(Build.class, "HOST", "builder");
        ReflectionHelpers.setStaticField(Build.class, "BOARD", "phone");
        PackageManager pm = app().getPackageManager();
        PackageInfo info = pm.getPackageInfo(app().getPackageName(), 0);
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
        shadowOf(pm).installPackage(info);
        String[] permissions = pm.getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Starts the stand-in back end and saves its URL as the app's "other" service URL, as UrlActivity does. */
    public static BackendServer backend() throws Exception {
        BackendServer server = BackendServer.start(0);
        server.setAppHash(String.join("", new AppSignatureHelper(app()).getAppSignatures()));
        ServiceUrlViewModel settings = ServiceUrlViewModel.getInstance(app());
        settings.setProduction(false);
        settings.setDebug(false);
        settings.setOther(true);
        settings.setOtherUrl(server.url());
        settings.save();
        RetrofitService.reset();
        return server;
    }

    /** Lets the app's main thread and its background work run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts, and starts it as the system would. */
    public static Activity followNext(long timeoutMs) throws Exception {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, timeoutMs);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitUntil(() -> true, 0);
        return activity;
    }

    /** The user types into a field. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        waitUntil(() -> true, 0);
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the start of an entry and taps the first suggestion of the autocomplete's list. */
    public static void pick(AutoCompleteTextView field, String start) {
        field.requestFocus();
        field.setText(start);
        waitUntil(() -> field.getAdapter().getCount() > 0, 10_000);
        field.showDropDown();
        waitUntil(() -> true, 0);
        field.setListSelection(0);
        waitUntil(() -> true, 0);
        field.performCompletion();
        waitUntil(() -> true, 0);
    }

    /** A tap: SafeButton drops a click within a second of the last one, and the user is not that quick. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        if (!view.performClick()) throw new AssertionError("nothing took the click");
        waitUntil(() -> true, 0);
    }

    /**
     * The user's sign-up on the registration screen: name, phone (064/123-4567 form), the agree box and Send code;
     * the back end's SMS then reaches the app as Play services hands it on (the SMS_RETRIEVED broadcast), and the
     * user confirms the code. Returns the screen the app opens next.
     */
    public static Activity signUp(Activity registration, BackendServer backend, String name, String phone) throws Exception {
        String btpPhone = "381" + phone.replaceAll("\\D", "").substring(1);
        ((EditText) registration.findViewById(R.id.frg_user_verification_edit_text_name)).setText(name);
        ((EditText) registration.findViewById(R.id.frg_user_verification_edit_text_phone)).setText(phone);
        CheckBox agree = registration.findViewById(R.id.frg_user_verification_check_box);
        if (!agree.isChecked()) agree.performClick();
        click(registration.findViewById(R.id.frg_user_verification_button_send_code));
        View confirm = registration.findViewById(R.id.frg_user_verification_button_confirm_code);
        // The app has taken the back end's answer once it lets the user confirm a code.
        waitUntil(() -> backend.lastSms(btpPhone) != null && confirm.isEnabled(), 30_000);
        registration.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms(btpPhone)),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        EditText code = registration.findViewById(R.id.frg_user_verification_edit_text_code);
        waitUntil(() -> code.length() > 0, 10_000);
        click(confirm);
        return followNext(30_000);
    }

    /** A fresh install starts at StartUpActivity and signs up as Ana Test, 064/123-4567; returns the main screen. */
    public static MainActivity signedUp(BackendServer backend) throws Exception {
        Robolectric.buildActivity(StartUpActivity.class).setup();
        return (MainActivity) signUp(followNext(60_000), backend, "Ana Test", "064/123-4567");
    }

    /**
     * The user completes the registration that the app asked for from {@code caller}: the sender's street, number
     * and town, then Save. The result goes back to {@code caller} as the system hands it on; returns the screen
     * the app opens next.
     */
    public static Activity enterSenderData(Activity caller) throws Exception {
        Intent request = shadowOf(app()).peekNextStartedActivity();
        Activity registration = followNext(10_000);
        View form = registration.getWindow().getDecorView();
        type(form, R.id.frg_contact_edit_text_address, "Takovska");
        type(form, R.id.frg_contact_edit_text_house_number, "12");
        pick(form.findViewById(R.id.frg_contact_edit_text_town), "Beo");
        click(form.findViewById(R.id.frg_contact_button_save));
        waitUntil(registration::isFinishing, 30_000);
        shadowOf(caller).receiveResult(request, shadowOf(registration).getResultCode(), shadowOf(registration).getResultIntent());
        return followNext(10_000);
    }

    /** Saves a picture of the activity's window under target/screens (needs native graphics). */
    public static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
