/*
 * Exercises sending a package and calculating a price, starting from the main screen returned by
 * AppHost.signedUp. Sending goes from the main screen through registration for the sender data
 * into CallActivity. Its tabs (sender 0, recipient 1, services 2) are reached through the pager
 * adapter's fragments, fillForSending fills tabs 1 and 2, and the send button opens
 * SendPackageDialogFragment, whose courier choice sends the call. Sent calls are checked against
 * the back end and the shipment-trace and contact tables. The price tests open the calculator
 * activity and use its decor view as the form. This file has its own click, which advances
 * Robolectric's clock before each tap, and its own pick, which calls the field's item listener
 * directly.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import converters.DecimalConverter;
import dal.DalCallContact;
import dal.DalShipmentTrace;
import entities.ShipmentTraceEntity;
import rs.torsalix.corelibrary.controls.DexViewPager;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.fragment.SendPackageDialogFragment;
import testsupport.AppHost;

/**
 * Jobs 11 (send a package) and 12 (calculate a price), from the main screen of a user who signed
 * up with an SMS code and stored a sender through the registration the send-package item opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAndPriceJobsTest {
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void signUpAndRegister() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        main = AppHost.signedUp(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The send-package item of a user without a sender opens registration; its RESULT_OK opens CallActivity. */
    private CallActivity openSendPackage() throws Exception {
        click(main.findViewById(R.id.menu_bottom_nav_send_package));
        // The cast fails the test unless the activity enterSenderData ends on is a CallActivity.
        return (CallActivity) AppHost.enterSenderData(main);
    }

    @Test
    public void sendPackage() throws Exception {
        CallActivity call = openSendPackage();
        // Tab 0 is already filled from the stored sender.
        assertEquals("Ana Test", ((TextView) tab(call, 0).findViewById(R.id.frg_contact_edittext_name)).getText().toString());

        fillForSending(call);
        // With every field set, the pre-call button opens the how-to-send question instead of an
        // error list.
        click(tab(call, 2).findViewById(R.id.frg_call_services_data_edit_button_send_pre_call));

        // The question is a dialog fragment found by its tag; requireDialog throws if the fragment
        // has no dialog.
        DialogFragment how = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag(SendPackageDialogFragment.TAG);
        click(how.requireDialog().findViewById(R.id.dialog_send_package_button_send_to_courier));
        // RESULT_OK is set on CallActivity only after the back end has accepted the call.
        AppHost.waitUntil(() -> shadowOf(call).getResultCode() == Activity.RESULT_OK, 30_000);

        // Call id 1 is both the id the back end holds a code for and the id on the single trace
        // row below.
        assertNotNull(backend.codeOfCall(1));
        List<ShipmentTraceEntity> rows = new DalShipmentTrace(call).getAllData("", "", null);
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getCallID());
        // The stored row's status and type are checked against the values the app writes for a
        // call just sent.
        assertEquals(-100, rows.get(0).getStatus());
        assertEquals(2, rows.get(0).getType());
        DalCallContact contacts = new DalCallContact(call);
        assertEquals("Marko Primer", contacts.getAllData("Type = 'RECIPIENT'", "", null).get(0).getName());
        // The buyout account is stored by joining its three typed parts with dashes: 160,
        // 0000000012345 and 95 give 160-0000000012345-95.
        assertEquals("160-0000000012345-95", contacts.getDefaultEntity("SENDER").getBuyOutAccount());
        // Tapping OK on the success alert finishes CallActivity.
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));
        assertTrue(call.isFinishing());
    }

    /** A recipient on tab 1 and the services on tab 2, as sendPackage sends them. */
    private static void fillForSending(CallActivity call) {
        TabLayout tabs = call.findViewById(R.id.act_tab_base_tab_layout);
        // Each tab is selected before its page is read, as a user would; tab() reads the page's
        // view, and requireView throws when there is none.
        tabs.getTabAt(1).select();
        View recipient = tab(call, 1);
        type(recipient, R.id.frg_contact_edittext_name, "Marko Primer");
        type(recipient, R.id.frg_contact_edit_text_address, "Krunska");
        type(recipient, R.id.frg_contact_edit_text_house_number, "5");
        pick(recipient.findViewById(R.id.frg_contact_edit_text_town), "Beo");
        type(recipient, R.id.frg_contact_edit_text_cphone, "0651234567");

        tabs.getTabAt(2).select();
        AppHost.waitUntil(() -> true, 0);
        View services = tab(call, 2);
        // The recipient pays, and the buyout value and its three-part account are typed after the
        // buyout box is ticked.
        click(services.findViewById(R.id.frg_call_services_data_radiobutton__payment_by_receipient));
        click(services.findViewById(R.id.frg_call_services_data_checkbox_buyout));
        type(services, R.id.frg_call_services_data_edit_text_buyout_value, "1500.00");
        type(services, R.id.frg_call_services_data_contact_edit_text_account_1, "160");
        type(services, R.id.frg_call_services_data_contact_edit_text_account_2, "0000000012345");
        type(services, R.id.frg_call_services_data_contact_edit_text_account_3, "95");
        click(services.findViewById(R.id.frg_call_services_data_checkbox_sms));
        // Ticking SMS fills in the SMS number, expected as 064/123-4567.
        assertEquals("064/123-4567", ((TextView) services.findViewById(R.id.frg_call_services_data_edit_text_sms)).getText().toString());
        type(services, R.id.frg_call_services_data_editview_mass, "2.5");
        // The content is picked by the first three letters of the app's own string for documents,
        // so the pick follows whatever language the resources resolve to.
        pick(services.findViewById(R.id.frg_call_services_data_edit_text_content), call.getString(R.string.txt_content_documents).substring(0, 3));
        type(services, R.id.frg_call_services_data_edit_view_reference, "REF-7");
    }

    /** The how-to-send question open when the screen is recreated closes, so the user asks to send again. */
    @Test
    public void sendQuestionOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        // A second CallActivity is built from the intent of the one openSendPackage returned,
        // giving the test a controller it can recreate.
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class, openSendPackage().getIntent()).setup();
        fillForSending(call.get());
        click(tab(call.get(), 2).findViewById(R.id.frg_call_services_data_edit_button_send_pre_call));
        // The question is open before recreation.
        assertNotNull(call.get().getSupportFragmentManager().findFragmentByTag(SendPackageDialogFragment.TAG));

        call.recreate();
        AppHost.waitUntil(() -> true, 0);
        // The activity survives recreation, and no question fragment is restored with it.
        assertFalse(call.get().isFinishing());
        assertNull(call.get().getSupportFragmentManager().findFragmentByTag(SendPackageDialogFragment.TAG));
    }

    @Test
    public void sendPackageWithMissingFieldsListsErrorsAndSendsNothing() throws Exception {
        CallActivity call = openSendPackage();
        TabLayout tabs = call.findViewById(R.id.act_tab_base_tab_layout);
        tabs.getTabAt(2).select();
        AppHost.waitUntil(() -> true, 0);
        // Nothing has been filled in, so the send button lists what is missing instead of asking
        // how to send.
        click(tab(call, 2).findViewById(R.id.frg_call_services_data_edit_button_send_pre_call));

        String errors = message(ShadowDialog.getLatestDialog());
        // Errors are grouped under a section heading followed by a colon, here the recipient's,
        // with the missing street and mass among them.
        assertTrue(errors, errors.contains(call.getString(R.string.txt_recipient) + ":"));
        assertTrue(errors, errors.contains(call.getString(R.string.txt_street_name)));
        assertTrue(errors, errors.contains(call.getString(R.string.txt_mass)));
        // No question fragment means nothing was sent.
        assertNull(call.getSupportFragmentManager().findFragmentByTag(SendPackageDialogFragment.TAG));
    }

    @Test
    public void calculatePrice() throws Exception {
        View form = openPriceCalculation();
        type(form, R.id.act_price_calculation_edit_view_mass, "2.5");
        click(form.findViewById(R.id.act_price_calculation_checkbox_value));
        type(form, R.id.act_price_calculation_edit_text_value, "1000.00");
        click(form.findViewById(R.id.act_price_calculation_checkbox_sms));
        // Mass, declared value and SMS are all set before Calculate, matching the three parts of
        // the tariff below.
        click(form.findViewById(R.id.act_price_calculation_button_calculate));

        TextView withVat = form.findViewById(R.id.act_price_calculation_text_view_price_with_pdv);
        // The price comes from the back end, so the test waits until the VAT total is filled.
        AppHost.waitUntil(() -> withVat.length() > 0, 30_000);
        // Stand-in tariff, first service (today for tomorrow): 2.5 kg 360.00 + 0.5 % of the value
        // 5.00 + SMS 10.00 = 375.00 without VAT, 450.00 with 20 % VAT.
        assertEquals(DecimalConverter.ToString(2, new BigDecimal("450.00")), withVat.getText().toString());
        assertEquals(DecimalConverter.ToString(2, new BigDecimal("375.00")), ((TextView) form.findViewById(R.id.act_price_calculation_text_view_price)).getText().toString());
    }

    @Test
    public void priceForMassOutOfRangeShowsItsErrorAndSendsNothing() throws Exception {
        View form = openPriceCalculation();
        type(form, R.id.act_price_calculation_edit_view_mass, "1000.1");
        click(form.findViewById(R.id.act_price_calculation_button_calculate));

        // GetPrice would put up its progress spinner after the error dialog, as the latest dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog is still the showing error, so no request was started after it.
        assertTrue(shown.isShowing());
        assertTrue(message(shown), message(shown).contains(form.getContext().getString(R.string.txt_mass)));
    }

    private View openPriceCalculation() throws Exception {
        click(main.findViewById(R.id.menu_bottom_nav_calculator));
        // The calculator is an activity, and its decor view holds every field the tests read.
        return AppHost.followNext(10_000).getWindow().getDecorView();
    }

    private static View tab(CallActivity call, int position) {
        DexViewPager pager = call.findViewById(R.id.act_tab_base_view_pager);
        // The adapter hands out the fragment for each page; requireView fails the test if that
        // page has no view yet.
        return ((CallActivity.TabPagerAdapter) pager.getAdapter()).getFragment(position).requireView();
    }

    private static String message(Dialog dialog) {
        // Expects the core library's alert layout; with no dialog, or a dialog without that
        // message view, the call fails with an exception.
        return ((TextView) dialog.findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_text_view_message)).getText().toString();
    }

    // ---- the user's hands ----

    /**
     * Types the start of an entry and taps the first suggestion. Robolectric filters at once, so the
     * list's own replaceText would refilter the list before the app's item listener reads it; the
     * tap goes to that listener, as the drop-down passes it on.
     */
    private static void pick(AutoCompleteTextView field, String start) {
        field.setText(start);
        AppHost.waitUntil(() -> field.getAdapter().getCount() > 0, 10_000);
        // Row 0 is passed with the adapter's id for it, while the parent and clicked view are
        // null.
        field.getOnItemClickListener().onItemClick(null, null, 0, field.getAdapter().getItemId(0));
        AppHost.waitUntil(() -> true, 0);
    }

    /** SafeButton drops a click within a second of the last one; the user is not that quick. */
    private static void click(View view) {
        // Two seconds is past the one-second guard, so every call counts as a new tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // performClick reports false when no click listener ran; a checkable view has still
        // toggled in that case, so false is accepted only for checkables.
        assertTrue(view.performClick() || view instanceof Checkable);
        AppHost.waitUntil(() -> true, 0);
    }
}
