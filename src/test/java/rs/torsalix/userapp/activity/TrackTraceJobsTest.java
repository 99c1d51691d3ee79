/*
 * Covers tracking a shipment and acting on the result. Setup signs up a user through AppHost, has
 * the back end hand in a parcel, and keeps the returned code. Most tests open TrackTraceActivity
 * from the main screen's drawer and search that code with the keyboard's search action. From the
 * result screen the tests open the status history, the dialer, map navigation, the locker browser,
 * the address change and the refusal. They hand a child activity's result back to the tracking
 * activity by hand, then search again in a new tracking screen to read what the back end now
 * reports. Tests that recreate a screen build it through an ActivityController instead of
 * following it, and the helpers map, search, row and waitForMessage each poll until their view,
 * map or alert is ready.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.type;
import static testsupport.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.click;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import dal.DalSearchHistory;
import rs.torsalix.corelibrary.controls.DexAlertDialog;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.fragment.CreateNoteDialogFragment;
import testsupport.AppHost;

/**
 * Jobs 6-10: track a shipment, act on the result (history, dial, navigate), redirect it to a parcel
 * locker, change its delivery address, refuse it. After the app's start a user signs up with an SMS
 * code (the app syncs its data), a parcel is handed in for them at the stand-in back end, and each
 * job starts from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTraceJobsTest {
    private BackendServer backend;
    private MainActivity main;
    /**
     * The code the back end returned for the parcel handed in during setup; every search uses it.
     */
    private String code;

    @Before
    public void verifiedUserWithParcel() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        main = AppHost.signedUp(backend);
        // handIn returns the new shipment's code.
        code = backend.handIn("381641234567", "Ana Test", "Takovska", "5", 791075);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void trackKeepsTheCodeInHistoryWithNoteAndUndo() throws Exception {
        TrackTraceActivity track = openTrack();
        // Searching in lower case still finds the shipment, while the history below keeps the code
        // as the back end returned it.
        View result = search(track, code.toLowerCase());
        assertEquals("Ana Test", text(result, R.id.frg_track_and_trace_result_text_view_recipient));
        assertEquals("Takovska 5", text(result, R.id.frg_track_and_trace_result_text_view_address));
        assertEquals("Beograd (Palilula)", text(result, R.id.frg_track_and_trace_result_text_view_town));
        assertEquals("1", text(result, R.id.frg_track_and_trace_result_text_view_packages_count));
        assertEquals("Shipment handed in at Centre Palilula", text(result, R.id.frg_track_and_trace_result_text_view_status));
        // Only the shape of the status time is checked (day.month.year hours:minutes), since its
        // value depends on when the parcel was handed in.
        assertTrue(text(result, R.id.frg_track_and_trace_result_text_view_status_time).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        assertEquals("Centre Palilula", text(result, R.id.frg_track_and_trace_result_text_view_location));
        assertEquals("Centre Palilula", text(result, R.id.frg_track_and_trace_result_text_view_centre_name));

        // Back leaves the result for the search screen, whose list holds the history.
        track.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView history = track.findViewById(R.id.frg_search_track_trace_list_view);
        assertEquals(code, text(row(history), R.id.list_track_trace_text_view_code));
        click(row(history).findViewById(R.id.list_track_trace_image_view_edit));
        Fragment search = track.getSupportFragmentManager().findFragmentById(R.id.act_track_trace_fragment_container);
        // The note dialog belongs to the search fragment's child fragment manager, not to the
        // activity's.
        Dialog note = ((DialogFragment) search.getChildFragmentManager().findFragmentByTag(CreateNoteDialogFragment.TAG)).requireDialog();
        ((EditText) note.findViewById(R.id.dialog_create_note_edit_text_note)).setText("Neighbour takes it");
        click(note.findViewById(R.id.dialog_create_note_button_ok));
        // OK writes the note both to the visible row and to the stored history entry.
        assertEquals("Neighbour takes it", text(row(history), R.id.list_track_trace_text_view_custom_note));
        assertEquals("Neighbour takes it", new DalSearchHistory(track).getTrackByCode(code, null).getCustomNote());

        click(row(history).findViewById(R.id.list_track_trace_image_view_delete));
        // Delete removes the row from the list at once, and the snackbar's action puts it back.
        assertEquals(0, history.getAdapter().getItemCount());
        click(track.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(1, history.getAdapter().getItemCount());
        click(row(history).findViewById(R.id.list_track_trace_image_view_delete));
        // The stored entry is removed only after the undo period: the clock is moved six seconds
        // past the second delete, and the test then waits for the lookup to return null.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        AppHost.waitUntil(() -> new DalSearchHistory(track).getTrackByCode(code, null) == null, 10_000);
    }

    @Test
    public void recreatedTrackScreenShowsOneSearch() throws Exception {
        ActivityController<TrackTraceActivity> track = openTrackToRecreate();
        track.recreate();
        // A single fragment after recreation means the activity did not add a second search screen
        // on top of the restored one.
        assertEquals(1, track.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void codeInWrongFormatOrUnknownShowsItsMessage() throws Exception {
        TrackTraceActivity track = openTrack();
        EditText field = track.findViewById(R.id.frg_search_track_trace_edit_text_search);
        Dialog before = ShadowDialog.getLatestDialog();
        // AB12345 fails the local format check: the field shows the error and no dialog opens,
        // since the latest dialog is still the one from before.
        field.setText("AB12345");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(track.getString(R.string.msg_barcode_parcel_error), field.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        // A well-formed but unknown code goes to the back end, whose not-found text ends the
        // alert, and the history stays empty.
        field.setText("ZZ0000000000");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitForMessage().endsWith("Shipment ZZ0000000000 not found."));
        assertEquals(0, ((RecyclerView) track.findViewById(R.id.frg_search_track_trace_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void resultTogglesHistoryDialsAndNavigatesToTheCentre() throws Exception {
        View result = search(openTrack(), code);
        RecyclerView statuses = result.findViewById(R.id.frg_track_and_trace_list_view_history_list);
        // The status history starts hidden, and each tap on its header toggles it; it holds only
        // the hand-in status.
        assertEquals(View.GONE, statuses.getVisibility());
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_status_history));
        assertEquals(View.VISIBLE, statuses.getVisibility());
        assertEquals(1, statuses.getAdapter().getItemCount());
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_status_history));
        assertEquals(View.GONE, statuses.getVisibility());

        click(result.findViewById(R.id.frg_track_and_trace_result_text_view_centre_number));
        // Tapping the centre's number starts the dialer with that number as tel data, spaces and
        // dash kept.
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel: 011 321-4567", dial.getDataString());

        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        // A chooser activity is registered with the shadow package manager before the tap, so the
        // chooser intent the app starts resolves.
        shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        click(result.findViewById(R.id.frg_track_and_trace_result_text_view_centre_name));
        // The maps intent is the one wrapped in the chooser, read back from EXTRA_INTENT.
        Intent maps = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The destination is the centre's coordinates to six decimals, followed by its name in
        // parentheses.
        assertEquals("http://maps.google.com/maps?daddr=44.812500,20.478000 (Centre Palilula)", maps.getDataString());
    }

    @Test
    public void redirectToParcelLocker() throws Exception {
        TrackTraceActivity track = openTrack();
        View result = search(track, code);
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_dispenser));
        // The request intent is peeked before followNext takes it, so it can be handed back with
        // the result later.
        Intent request = shadowOf(AppHost.app()).peekNextStartedActivity();
        BrowseDispenserActivity browse = (BrowseDispenserActivity) AppHost.followNext(10_000);
        GoogleMap map = map(browse);
        // All three lockers are shown before any search.
        assertEquals(3, map.getMarkers().size());

        // Choosing from the search leaves one marker and opens its info window.
        pick(browse.findViewById(R.id.frg_browse_dispenser_map_edit_view_search), "vrač");
        Marker locker = map.getInfoWindowMarker();
        assertEquals("Locker Vračar", locker.getTitle());
        assertEquals(1, map.getMarkers().size());
        // Tapping the info window picks the locker and shows the size screen.
        map.clickInfoWindow(locker);
        AppHost.waitUntil(() -> true, 0);
        click(browse.findViewById(R.id.frg_browse_dispenser_package_size_card_view_m));
        click(browse.findViewById(R.id.frg_browse_dispenser_package_size_button_confirm));
        // Size M is confirmed, and the back end's success message is shown.
        assertEquals(browse.getString(R.string.msg_shipment_change_on_dispenser_successfully), waitForMessage());
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));
        assertTrue(browse.isFinishing());

        // The result is delivered by hand, with the original request and the locker screen's
        // result code, and on it the tracking screen finishes.
        shadowOf(track).receiveResult(request, shadowOf(browse).getResultCode(), null);
        assertTrue(track.isFinishing());
        // A new tracking screen shows the locker's address and no longer offers a locker.
        View again = search(openTrack(), code);
        assertEquals("Krunska 40", text(again, R.id.frg_track_and_trace_result_text_view_address));
        assertEquals("Beograd (Vračar)", text(again, R.id.frg_track_and_trace_result_text_view_town));
        assertEquals(View.GONE, again.findViewById(R.id.frg_track_and_trace_result_layout_dispenser).getVisibility());
    }

    @Test
    public void lockerChosenBeforeTheSizeScreenIsRecreatedIsStillSent() throws Exception {
        View result = search(openTrack(), code);
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_dispenser));
        ActivityController<BrowseDispenserActivity> browse =
                Robolectric.buildActivity(BrowseDispenserActivity.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup();
        GoogleMap map = map(browse.get());
        pick(browse.get().findViewById(R.id.frg_browse_dispenser_map_edit_view_search), "vrač");
        map.clickInfoWindow(map.getInfoWindowMarker());
        AppHost.waitUntil(() -> true, 0);

        // Recreation falls between choosing the locker and choosing its size; the later confirm
        // still succeeds, so the choice outlived the old instance.
        browse.recreate();
        click(browse.get().findViewById(R.id.frg_browse_dispenser_package_size_card_view_m));
        click(browse.get().findViewById(R.id.frg_browse_dispenser_package_size_button_confirm));
        assertEquals(browse.get().getString(R.string.msg_shipment_change_on_dispenser_successfully), waitForMessage());
    }

    @Test
    public void changeDeliveryAddress() throws Exception {
        TrackTraceActivity track = openTrack();
        View result = search(track, code);
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_address));
        Intent request = shadowOf(AppHost.app()).peekNextStartedActivity();
        ChangeAddressActivity change = (ChangeAddressActivity) AppHost.followNext(10_000);
        // The street is chosen with AppHost's pick, and the town with this file's own, which
        // passes id 0.
        AppHost.pick(change.findViewById(R.id.act_change_address_edit_text_address), "Kru");
        pick(change.findViewById(R.id.act_change_address_edit_text_town), "Beo");
        type(change.getWindow().getDecorView(), R.id.act_change_address_edit_text_address2, "stan 3");
        // Saving without a house number shows the required-number message, formatted with the
        // house-number label.
        click(change.findViewById(R.id.act_change_address_button_save));
        assertEquals(String.format(change.getString(R.string.msg_street_number_required_error), change.getString(R.string.txt_house_number)), waitForMessage());
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));

        type(change.getWindow().getDecorView(), R.id.act_change_address_edit_text_house_number, "40");
        // With the number typed, saving succeeds, and OK finishes the screen.
        click(change.findViewById(R.id.act_change_address_button_save));
        assertEquals(change.getString(R.string.msg_address_change_successfully), waitForMessage());
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));
        assertTrue(change.isFinishing());

        // As with the locker, the result is handed to the tracking screen by hand, and the
        // tracking screen finishes.
        shadowOf(track).receiveResult(request, shadowOf(change).getResultCode(), null);
        assertTrue(track.isFinishing());
        View again = search(openTrack(), code);
        // The address joins street, number and extra line: Krunska, 40 and stan 3 become Krunska
        // 40, stan 3.
        assertEquals("Krunska 40, stan 3", text(again, R.id.frg_track_and_trace_result_text_view_address));
        assertEquals("Beograd (Vračar)", text(again, R.id.frg_track_and_trace_result_text_view_town));
    }

    @Test
    public void refuseDelivery() throws Exception {
        TrackTraceActivity track = openTrack();
        View result = search(track, code);
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_reject));
        // Refusing first shows the confirm section with the reasons.
        assertEquals(View.VISIBLE, result.findViewById(R.id.frg_track_and_trace_result_layout_reject_confirm).getVisibility());
        CompoundButton reason = result.findViewById(R.id.frg_track_and_trace_result_radio_button_too_late);
        // The reason is checked directly rather than tapped.
        reason.setChecked(true);
        click(result.findViewById(R.id.frg_track_and_trace_result_reject_button_confirm));
        // The back end answers the refusal, after which the screen finishes and shows a success
        // toast.
        AppHost.waitUntil(track::isFinishing, 20_000);
        assertEquals(track.getString(R.string.msg_delivery_reject_successfully), ShadowToast.getTextOfLatestToast());

        View again = search(openTrack(), code);
        // The new status ends with the chosen reason's label, and refusing is no longer offered.
        assertEquals("Delivery refused: " + reason.getText(), text(again, R.id.frg_track_and_trace_result_text_view_status));
        assertEquals(View.GONE, again.findViewById(R.id.frg_track_and_trace_result_layout_reject).getVisibility());
    }

    /** The reply to a refusal sent just before the screen is recreated comes after the old screen is gone. */
    @Test
    public void refusalAnsweredAfterTheScreenIsRecreatedKeepsTheAppRunning() throws Exception {
        ActivityController<TrackTraceActivity> track = openTrackToRecreate();
        View result = search(track.get(), code);
        click(result.findViewById(R.id.frg_track_and_trace_result_layout_reject));
        // The clock is moved past the button's guard and confirm is clicked with no waiting, so
        // the pending request's progress dialog is captured before recreation.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        result.findViewById(R.id.frg_track_and_trace_result_reject_button_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        track.recreate();
        // The reply arrives after recreation: the old progress dialog closes, and the recreated
        // screen still shows the result.
        AppHost.waitUntil(() -> !progress.isShowing(), 20_000);
        assertTrue(track.get().findViewById(R.id.frg_track_and_trace_result_layout_main).isShown());
    }

    /** The note dialog open on a history row when the screen is recreated closes, as its row is rebuilt. */
    @Test
    public void noteDialogOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        ActivityController<TrackTraceActivity> track = openTrackToRecreate();
        search(track.get(), code);
        track.get().getOnBackPressedDispatcher().onBackPressed();
        // The note dialog is opened on the first history row before recreation.
        click(row(track.get().findViewById(R.id.frg_search_track_trace_list_view)).findViewById(R.id.list_track_trace_image_view_edit));

        track.recreate();
        AppHost.waitUntil(() -> true, 0);
        assertFalse(track.get().isFinishing());
        Fragment search = track.get().getSupportFragmentManager().findFragmentById(R.id.act_track_trace_fragment_container);
        // After recreation no note fragment remains in the search screen's child fragment manager.
        assertNull(search.getChildFragmentManager().findFragmentByTag(CreateNoteDialogFragment.TAG));
    }

    // ---- the way there ----

    private TrackTraceActivity openTrack() throws Exception {
        NavigationView drawer = main.findViewById(R.id.act_main_nav_view);
        // performIdentifierAction runs the drawer's tracking item as if it were tapped, and
        // followNext returns the activity it started.
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_track_trace, 0);
        return (TrackTraceActivity) AppHost.followNext(10_000);
    }

    /** Opens the tracking screen from the drawer and keeps its controller, so the test can recreate it. */
    private ActivityController<TrackTraceActivity> openTrackToRecreate() {
        NavigationView drawer = main.findViewById(R.id.act_main_nav_view);
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_track_trace, 0);
        // getNextStartedActivity takes the start off the queue, so later follows do not see it.
        return Robolectric.buildActivity(TrackTraceActivity.class, shadowOf(AppHost.app()).getNextStartedActivity()).setup();
    }

    /** The dispenser screen's map, once it is ready. */
    private static GoogleMap map(BrowseDispenserActivity browse) {
        Fragment mapScreen = browse.getSupportFragmentManager().findFragmentById(R.id.act_browse_dispenser_fragment_container);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.frg_browse_dispenser_map_fragment_map)).getMapAsync(m -> map[0] = m);
        AppHost.waitUntil(() -> map[0] != null, 10_000);
        return map[0];
    }

    /** Types the code, presses the keyboard's search key and returns the result screen. */
    private static View search(TrackTraceActivity track, String code) {
        EditText field = track.findViewById(R.id.frg_search_track_trace_edit_text_search);
        field.setText(code);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor listener as the keyboard's
        // search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result layout exists only once the back end's answer is shown.
        AppHost.waitUntil(() -> track.findViewById(R.id.frg_track_and_trace_result_layout_main) != null, 20_000);
        return track.findViewById(R.id.frg_track_and_trace_result_layout_main);
    }

    /** The message of the alert the app shows once its request is answered. */
    private static String waitForMessage() {
        // Only a showing DexAlertDialog counts, so the wait skips over any other dialog, such as a
        // progress dialog shown while the request runs.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DexAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_text_view_message)).getText().toString();
    }

    private static View row(RecyclerView list) {
        // Rows exist only after the list has laid out its adapter's items, and the first child is
        // the top visible row.
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5_000);
        return list.getChildAt(0);
    }

    // ---- the user's hands ----

    /** Types the start of an entry and taps the first suggestion: its list hands row 0 to the field's listener. */
    private static void pick(AutoCompleteTextView field, String start) {
        field.setText(start);
        AppHost.waitUntil(() -> field.getAdapter().getCount() > 0, 10_000);
        // Row 0 is passed with id 0 and a null parent and view.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppHost.waitUntil(() -> true, 0);
    }
}
