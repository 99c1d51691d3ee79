/*
 * Robolectric tests that drive the user app through its screens the way a user would, then check
 * both the views and the app's local tables read through DalCallContact and DalShipmentTrace.
 * Every test starts from the state the @Before method builds: a fresh BackendServer, a signed-up
 * MainActivity, and the My recipients screen reached after entering sender data. These three
 * objects sit in fields that the helpers share. When one activity finishes and another should see
 * its result, the helpers saveAndReturn and returnResult deliver that result by hand through
 * Robolectric shadows. The phone's geocoder is replaced by the PhoneGeocoder shadow, which returns
 * whatever address gpsAt stores. The phone book is replaced by the PhoneContacts provider, which
 * only the phone-book test registers.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.pick;
import static testsupport.AppHost.type;
import static testsupport.AppHost.text;
import static testsupport.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import dal.DalCallContact;
import dal.DalShipmentTrace;
import entities.CallContactEntity;
import entities.ShipmentTraceEntity;
import rs.torsalix.corelibrary.controls.DexAlertDialog;
import rs.torsalix.corelibrary.controls.DexViewPager;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.fragment.CreateNoteDialogFragment;
import testsupport.AppHost;

/**
 * Jobs 14-19: my shipments, my contacts, add or edit a recipient, my account, a pick from the phone
 * book and an address from GPS. A user signs up with an SMS code and stores the sender data that
 * "My contacts" asks for; each job starts from there. The phone's contacts, location and geocoder
 * are given by the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyDataJobsTest.PhoneGeocoder.class)
public class MyDataJobsTest {
    /**
     * Phone number passed to backend.handIn for every shipment these tests create.
     */
    private static final String PHONE = "381641234567";
    private BackendServer backend;
    /**
     * Signed-up main screen; it also serves as the Context for the DAL reads in recipientRows and
     * shipments.
     */
    private MainActivity main;
    /**
     * The My recipients screen from setup; saveAndReturn hands contact-form results back to this
     * instance.
     */
    private MyRecipientsActivity recipients;

    @Before
    public void registeredUserInMyContacts() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        // Sign-up must come before the drawer call below, because drawer() looks up its menu on
        // main.
        main = AppHost.signedUp(backend);

        // My contacts first asks for the sender data; its RESULT_OK opens the list.
        drawer(R.id.menu_drawer_my_contacts);
        // The cast holds because, once the sender data is stored, the activity that
        // enterSenderData follows to is the recipients list.
        recipients = (MyRecipientsActivity) AppHost.enterSenderData(main);
    }

    @After
    public void stopBackend() {
        // JUnit runs @After even when a test fails, so the server is stopped on every path.
        backend.stop();
    }

    /**
     * Two shipments for the same recipient and town 791075 are handed in on the server. Firing the
     * app's next scheduled alarm starts the scheduled work, and the wait below polls the local
     * table until both shipments are stored. Tabs 0 and 2 then each count two new shipments and
     * tab 1 counts none. Opening one card drops tab 0 to 1, and the "mark all read" toolbar action
     * clears every badge and every isNew flag.
     */
    @Test
    public void myShipmentsWithBadgesTrackNoteUndoAndMarkAllRead() throws Exception {
        String first = backend.handIn(PHONE, "Ana Test", "Takovska", "12", 791075);
        String second = backend.handIn(PHONE, "Ana Test", "Takovska", "12", 791075);
        AlarmManager alarms = AppHost.app().getSystemService(AlarmManager.class);
        // peekNextScheduledAlarm only looks at the alarm; fireAlarm is what runs its pending
        // intent.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        AppHost.waitUntil(() -> shipments().size() == 2, 20_000);

        click(main.findViewById(R.id.menu_bottom_nav_my_shipments));
        MyShipmentsActivity shipments = (MyShipmentsActivity) AppHost.followNext(10_000);
        TabLayout tabs = shipments.findViewById(R.id.act_tab_base_tab_layout);
        assertEquals(2, tabs.getTabAt(0).getBadge().getNumber());
        assertNull(tabs.getTabAt(1).getBadge());
        assertEquals(2, tabs.getTabAt(2).getBadge().getNumber());

        RecyclerView cards = shipments.findViewById(R.id.frg_my_shipments_listview);
        assertEquals(2, cards.getAdapter().getItemCount());
        click(row(cards));
        assertEquals(1, tabs.getTabAt(0).getBadge().getNumber());
        TrackTraceActivity track = (TrackTraceActivity) AppHost.followNext(20_000);
        String opened = ((TextView) track.findViewById(R.id.frg_track_and_trace_result_text_view_manual_note)).getText().toString();
        // The list order of two shipments with equal data is not pinned, so either code is
        // accepted as the one that opened.
        assertTrue(opened.equals(first) || opened.equals(second));

        // Position 1 of the card's popup menu is the note item; position 2, used below, deletes
        // the card.
        cardMenu(row(cards), 1);
        // The note dialog lives in the child fragment manager of the first fragment in the pager,
        // not in the activity's own manager, so it is looked up there by its tag.
        DialogFragment noteDialog = (DialogFragment) shipments.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(CreateNoteDialogFragment.TAG);
        Dialog note = noteDialog.requireDialog();
        ((EditText) note.findViewById(R.id.dialog_create_note_edit_text_note)).setText("Leave at the door");
        click(note.findViewById(R.id.dialog_create_note_button_ok));
        assertEquals("Leave at the door", ((TextView) row(cards).findViewById(R.id.list_card_view_shipment_info_text_view_note)).getText().toString());

        cardMenu(row(cards), 2);
        // The card leaves the list at once, 2 to 1, while the snackbar is shown; its action puts
        // the card back, 1 to 2.
        assertEquals(1, cards.getAdapter().getItemCount());
        click(shipments.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(2, cards.getAdapter().getItemCount());

        ((Toolbar) shipments.findViewById(R.id.act_tab_base_toolbar)).getMenu().performIdentifierAction(R.id.menu_search_item_search, 0);
        assertNull(tabs.getTabAt(0).getBadge());
        assertNull(tabs.getTabAt(2).getBadge());
        assertTrue(shipments().stream().noneMatch(ShipmentTraceEntity::isNew));

        cardMenu(row(cards), 2);
        // The row only leaves the local table after the clock passes the time the snackbar offers
        // undo; six seconds are enough for it here, and the wait then sees 2 to 1 rows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        AppHost.waitUntil(() -> shipments().size() == 1, 10_000);
    }

    @Test
    public void myContactsListSearchDeleteWithUndoAndSendAgain() throws Exception {
        // "Beo" and "Nov" are the text handed to the town picker; the second one resolves to "Novi
        // Sad" in the details line checked below.
        addRecipient("Marko Primer", "Krunska", "5", "Beo", "0651234567");
        addRecipient("Jovana Ilić", "Zmaj Jovina", "3", "Nov", "0637654321");
        RecyclerView list = recipients.findViewById(R.id.act_my_recipients_recycle_view_contacts);
        assertEquals(2, list.getAdapter().getItemCount());
        // The top row is Jovana, the recipient added last, even though Marko was stored first.
        assertEquals("Jovana Ilić", text(row(list), R.id.list_details_vertical_checkbox_text_main));
        assertEquals("Zmaj Jovina 3, Novi Sad", text(row(list), R.id.list_details_vertical_checkbox_text_details));

        SearchView search = (SearchView) ((Toolbar) recipients.findViewById(R.id.act_my_recipients_toolbar)).getMenu()
                .findItem(R.id.menu_search_item_search).getActionView();
        // "mar" matches only "Marko Primer", so the list shrinks from 2 to 1. The waits allow for
        // the filter finishing after setQuery returns.
        search.setQuery("mar", false);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1, 5_000);
        assertEquals("Marko Primer", text(row(list), R.id.list_details_vertical_checkbox_text_main));
        search.setQuery("", false);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5_000);

        View bar = recipients.findViewById(R.id.act_my_recipients_bottom_nav_view);
        // Selecting a row shows the bottom action bar; its delete item follows the same undo
        // pattern as the shipment cards.
        click(row(list));
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(recipients.findViewById(R.id.menu_bottom_my_recipients_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        click(recipients.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list));
        click(recipients.findViewById(R.id.menu_bottom_my_recipients_delete));
        // This time no undo is pressed, so the clock is moved past the snackbar and the top row,
        // Jovana, is removed from the table; Marko stays.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        AppHost.waitUntil(() -> recipientRows().size() == 1, 10_000);

        click(row(list));
        click(recipients.findViewById(R.id.menu_bottom_my_recipients_send_again));
        // "Send again" hides the bar and opens CallActivity, whose tab 1 holds the recipient form
        // prefilled from Marko's stored row.
        assertEquals(View.GONE, bar.getVisibility());
        CallActivity call = (CallActivity) AppHost.followNext(10_000);
        ((TabLayout) call.findViewById(R.id.act_tab_base_tab_layout)).getTabAt(1).select();
        // A waitUntil whose condition is already true and whose timeout is zero. It serves as a
        // pause point between the tab change and reading fragment 1's view.
        AppHost.waitUntil(() -> true, 0);
        DexViewPager pager = call.findViewById(R.id.act_tab_base_view_pager);
        View recipient = ((CallActivity.TabPagerAdapter) pager.getAdapter()).getFragment(1).requireView();
        assertEquals("Marko Primer", text(recipient, R.id.frg_contact_edittext_name));
        assertEquals("Krunska", text(recipient, R.id.frg_contact_edit_text_address));
    }

    @Test
    public void addOrEditRecipientWithEmptyRequiredField() throws Exception {
        // An empty name must stop the save. An alert names the field through
        // msg_field_required_error, the form stays open, and no row is written.
        ContactActivity contact = openNewRecipient();
        fill(contact, "", "Krunska", "5", "Beo", "0651234567");
        click(contact.findViewById(R.id.frg_contact_button_save));
        assertEquals(String.format(contact.getString(R.string.msg_field_required_error), contact.getString(R.string.txt_name_and_lastname)), message());
        assertFalse(contact.isFinishing());
        assertTrue(recipientRows().isEmpty());
        // The alert is dismissed before typing again, so the next save runs on the same form.
        click(ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_button_ok));

        type(contact.getWindow().getDecorView(), R.id.frg_contact_edittext_name, "Marko Primer");
        saveAndReturn(contact);
        CallContactEntity saved = recipientRows().get(0);
        assertEquals("Krunska", saved.getStreetName());
        // The town picked from "Beo" is stored as ID 791001, which the list later shows as
        // "Beograd (Vračar)".
        assertEquals(791001, saved.getTownID());

        RecyclerView list = recipients.findViewById(R.id.act_my_recipients_recycle_view_contacts);
        click(row(list));
        // Edit opens the same ContactActivity, but titled txt_edit and filled from the selected
        // row.
        click(recipients.findViewById(R.id.menu_bottom_my_recipients_edit));
        ContactActivity edit = (ContactActivity) AppHost.followNext(10_000);
        assertEquals(edit.getString(R.string.txt_edit), edit.getSupportActionBar().getTitle());
        assertEquals("Marko Primer", text(edit.getWindow().getDecorView(), R.id.frg_contact_edittext_name));
        type(edit.getWindow().getDecorView(), R.id.frg_contact_edit_text_house_number, "7a");
        saveAndReturn(edit);
        assertEquals("Krunska 7a, Beograd (Vračar)", text(row(list), R.id.list_details_vertical_checkbox_text_details));
        assertEquals(1, recipientRows().size());
        // One row with the same ID proves that saving an edit updates the stored recipient instead
        // of inserting a second one.
        assertEquals(saved.getId(), recipientRows().get(0).getId());
    }

    @Test
    public void myAccountSavesTheSenderLocallyAndOnTheServer() throws Exception {
        // My account reuses ContactActivity, filled from the sender data entered in setup. The
        // phone field is disabled, so the number from sign-up cannot be changed here.
        drawer(R.id.menu_drawer_my_account);
        ContactActivity account = (ContactActivity) AppHost.followNext(10_000);
        View form = account.getWindow().getDecorView();
        assertEquals(account.getString(R.string.txt_my_account), account.getSupportActionBar().getTitle());
        assertEquals("Ana Test", text(form, R.id.frg_contact_edittext_name));
        assertEquals("Takovska", text(form, R.id.frg_contact_edit_text_address));
        assertFalse(form.findViewById(R.id.frg_contact_edit_text_cphone).isEnabled());

        type(form, R.id.frg_contact_edit_text_address, "Cvijićeva");
        type(form, R.id.frg_contact_edit_text_house_number, "40");
        click(account.findViewById(R.id.frg_contact_button_save));
        // Saving waits on the server before the form finishes, hence the 20-second limit. Only
        // after that are the toast and the local row checked.
        AppHost.waitUntil(account::isFinishing, 20_000);
        assertEquals(account.getString(R.string.msg_data_saved_ok), ShadowToast.getTextOfLatestToast());
        CallContactEntity sender = new DalCallContact(account).getDefaultEntity("SENDER");
        assertEquals("Cvijićeva", sender.getStreetName());
        assertEquals("40", sender.getStreetNumber());
        // Exactly one SENDER row remains, so saving the account replaces the sender instead of
        // adding a new one.
        assertEquals(1, new DalCallContact(account).getAllData("Type = 'SENDER'", "", null).size());
    }

    @Test
    public void pickFromThePhoneBookFillsTheFormFromSyncedTownsAndStreets() throws Exception {
        // Registers PhoneContacts under the contacts authority before the form opens, so the
        // phone-book screen reads the three contacts in ROWS.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ContactActivity contact = openNewRecipient();
        // The intent that menu returns is kept as the request that returnResult must match when
        // the phone book's result comes back.
        Intent request = menu(contact, R.id.act_contact_toolbar, R.id.menu_call_contact_import_phonebook);
        PhoneBookActivity phoneBook = (PhoneBookActivity) AppHost.followNext(10_000);
        RecyclerView list = phoneBook.findViewById(R.id.act_phone_book_recycle_view_contacts);
        // Three children means one row per contact: Jelena, Milan and Petar. Jelena's row is on
        // top.
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 3, 10_000);
        assertEquals("Jelena Jovanović", text(row(list), R.id.list_phone_book_text_view_name));

        SearchView search = (SearchView) ((Toolbar) phoneBook.findViewById(R.id.act_phone_book_toolbar)).getMenu()
                .findItem(R.id.menu_search_item_search).getActionView();
        // "pe" matches only "Petar Petrović". That row's address joins the postal row's street
        // "Krunska 7" and city "Beograd".
        search.setQuery("pe", false);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1, 5_000);
        assertEquals("Krunska 7, Beograd", text(row(list), R.id.list_phone_book_text_view_address));
        click(row(list));
        assertTrue(phoneBook.isFinishing());
        // Tapping a contact finishes the phone book with its choice, which is then delivered to
        // the waiting contact form.
        returnResult(contact, request, phoneBook);

        View form = contact.getWindow().getDecorView();
        // The form splits "Krunska 7" into street and house number. It maps the city "Beograd"
        // onto the synced town "Beograd (Vračar)" and takes the email from contact 3's Email row.
        assertEquals("Petar Petrović", text(form, R.id.frg_contact_edittext_name));
        assertEquals("Krunska", text(form, R.id.frg_contact_edit_text_address));
        assertEquals("7", text(form, R.id.frg_contact_edit_text_house_number));
        assertEquals("Beograd (Vračar)", text(form, R.id.frg_contact_edit_text_town));
        assertEquals("petar@example.com", text(form, R.id.frg_contact_edit_text_email));
        saveAndReturn(contact);
        // The town matched from the phone book gets the same ID, 791001, as the town picked by
        // hand in the form test.
        assertEquals(791001, recipientRows().get(0).getTownID());
    }

    /** Cards scrolled into view reuse cards of other shipments; each shows only its own progress. */
    @Test
    public void scrolledShipmentCardsShowTheirOwnProgress() throws Exception {
        // Ten shipments are handed in, and the five at even indices are advanced on the server
        // until advance returns 1; their codes are the ones the test records as delivered.
        List<String> delivered = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String code = backend.handIn(PHONE, "Ana Test", "Takovska", "12", 791075);
            if (i % 2 == 0) {
                // The empty loop body keeps calling advance, one step per call, until the server
                // reports 1.
                while (backend.advance(code) != 1) { }
                delivered.add(code);
            }
        }
        AlarmManager alarms = AppHost.app().getSystemService(AlarmManager.class);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        AppHost.waitUntil(() -> shipments().size() == 10, 20_000);

        click(main.findViewById(R.id.menu_bottom_nav_my_shipments));
        RecyclerView cards = AppHost.followNext(10_000).findViewById(R.id.frg_my_shipments_listview);
        int checked = 0;
        // Scrolling one position at a time makes the RecyclerView rebind cards that earlier held
        // other shipments. Each card shown is read by its adapter position, not by child index.
        for (int position = 0; position < 10; position++) {
            cards.scrollToPosition(position);
            AppHost.waitUntil(() -> true, 0);
            View card = cards.getLayoutManager().findViewByPosition(position);
            // Cards are matched by the code printed on them, so the five delivered cards are
            // skipped whatever order the list uses.
            if (delivered.contains(text(card, R.id.list_card_view_shipment_info_text_view_code))) continue;
            for (int line : new int[] {R.id.list_card_view_shipment_info_ld1, R.id.list_card_view_shipment_info_ld2, R.id.list_card_view_shipment_info_ld3}) {
                // All three progress lines of a shipment that is not delivered must use the plain
                // ic_vertical_line drawable, compared by the resource it was created from.
                assertEquals(R.drawable.ic_vertical_line, shadowOf(((ImageView) card.findViewById(line)).getDrawable()).getCreatedFromResId());
            }
            checked++;
        }
        // Exactly five cards checked proves every shipment that is not delivered was found and
        // checked.
        assertEquals(5, checked);
    }

    @Test
    public void addressFromGpsFillsTheForm() throws Exception {
        ContactActivity contact = openNewRecipient();
        // gpsAt turns location on and loads the geocoder with this address before the search
        // starts, so the next fix resolves to it.
        LocationManager location = gpsAt("Bulevar oslobođenja", "46", "Novi Sad", "21000");
        menu(contact, R.id.act_contact_toolbar, R.id.menu_call_contact_find_location);
        // The coordinates of fix() are never looked at by PhoneGeocoder; any fix yields the
        // address stored by gpsAt.
        shadowOf(location).simulateLocation(fix());
        View form = contact.getWindow().getDecorView();
        AppHost.waitUntil(() -> text(form, R.id.frg_contact_edit_text_town).equals("Novi Sad"), 20_000);
        assertEquals("Bulevar oslobođenja", text(form, R.id.frg_contact_edit_text_address));
        assertEquals("46", text(form, R.id.frg_contact_edit_text_house_number));
        // After a GPS fill the town field is disabled, so the town comes only from the geocoded
        // address.
        assertFalse(form.findViewById(R.id.frg_contact_edit_text_town).isEnabled());
    }

    @Test
    public void gpsOffOffersTheLocationSettings() throws Exception {
        ContactActivity contact = openNewRecipient();
        // Only the GPS provider is switched off. The find-location item must then ask with
        // msg_gps_turn_on instead of starting a search.
        shadowOf(contact.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        menu(contact, R.id.act_contact_toolbar, R.id.menu_call_contact_find_location);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(contact.getString(R.string.msg_gps_turn_on), text(question.getWindow().getDecorView(), rs.torsalix.corelibrary.R.id.dialog_box_alert_yes_no_text_view_message));
        click(question.findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_yes_no_button_positive));
        // The positive button must start the system's location settings screen.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(AppHost.app()).getNextStartedActivity().getAction());
    }

    /** Back on the GPS search's progress stops the search, and the phone stops its fixes for the app. */
    @Test
    public void backOnTheGpsSearchStopsIt() throws Exception {
        // Starting the search registers a GPS location request. Pressing back on the progress
        // dialog must remove it, which the wait polls for.
        ContactActivity contact = openNewRecipient();
        LocationManager location = gpsAt("Bulevar oslobođenja", "46", "Novi Sad", "21000");
        menu(contact, R.id.act_contact_toolbar, R.id.menu_call_contact_find_location);
        assertFalse(shadowOf(location).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        ShadowDialog.getLatestDialog().onBackPressed();
        AppHost.waitUntil(() -> shadowOf(location).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(), 10_000);
    }

    /** The town a GPS fill sets on the new-address form is the town the change request sends. */
    @Test
    public void changeAddressSendsTheTownFilledFromGps() throws Exception {
        // The change screen is built directly with the shipment code in its "Code" extra, rather
        // than reached through the app's menus.
        String code = backend.handIn(PHONE, "Ana Test", "Takovska", "12", 791075);
        Intent intent = new Intent(main, ChangeAddressActivity.class).putExtra("Code", code);
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        LocationManager location = gpsAt("Zmaj Jovina", "8", "Novi Sad", "21000");
        menu(change, R.id.act_change_address_toolbar, R.id.menu_call_contact_find_location);
        shadowOf(location).simulateLocation(fix());
        View form = change.getWindow().getDecorView();
        // The wait ends once the geocoded town "Novi Sad" is shown. Saving must then send that
        // town, and the success alert confirms that the server accepted it.
        AppHost.waitUntil(() -> text(form, R.id.act_change_address_edit_text_town).equals("Novi Sad"), 20_000);
        click(change.findViewById(R.id.act_change_address_button_save));
        assertEquals(change.getString(R.string.msg_address_change_successfully), message());
    }

    // ---- the way there ----

    private void drawer(int item) {
        // performIdentifierAction runs the drawer item's action without opening the drawer.
        NavigationView drawer = main.findViewById(R.id.act_main_nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    private ContactActivity openNewRecipient() throws Exception {
        // The floating add button always opens a blank form; the title check tells callers it is a
        // new recipient, not an edit.
        click(recipients.findViewById(R.id.act_my_recipients_floating_button_add));
        ContactActivity contact = (ContactActivity) AppHost.followNext(10_000);
        assertEquals(contact.getString(R.string.txt_new), contact.getSupportActionBar().getTitle());
        return contact;
    }

    private void addRecipient(String name, String street, String number, String town, String phone) throws Exception {
        // Open, fill and save in one step; afterwards the list has already reloaded through
        // saveAndReturn.
        ContactActivity contact = openNewRecipient();
        fill(contact, name, street, number, town, phone);
        saveAndReturn(contact);
    }

    private static void fill(ContactActivity contact, String name, String street, String number, String town, String phone) {
        View form = contact.getWindow().getDecorView();
        type(form, R.id.frg_contact_edittext_name, name);
        type(form, R.id.frg_contact_edit_text_address, street);
        type(form, R.id.frg_contact_edit_text_house_number, number);
        // The town is chosen through pick instead of being typed; for example "Beo" ends up stored
        // as town 791001.
        pick(form.findViewById(R.id.frg_contact_edit_text_town), town);
        type(form, R.id.frg_contact_edit_text_cphone, phone);
    }

    /** Saves the contact form and hands its RESULT_OK back to My contacts, which reloads its list. */
    private void saveAndReturn(ContactActivity contact) {
        // The intent that started the form is read before saving, because returnResult must hand
        // it back as the request the result answers.
        Intent request = contact.getIntent();
        click(contact.findViewById(R.id.frg_contact_button_save));
        // A save that passes validation must finish the form with RESULT_OK; on a failed save
        // these asserts stop the test.
        assertTrue(contact.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
        returnResult(recipients, request, contact);
    }

    /** The system hands a finished activity's result to the activity that started it. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        // receiveResult delivers the code and data to the caller's onActivityResult for the
        // matching request. The zero wait after it is a pause point before the caller's views are
        // read.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.waitUntil(() -> true, 0);
    }

    /** Chooses an item of the screen's options menu and returns the activity it asked to start, if any. */
    private static Intent menu(Activity activity, int toolbar, int item) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        AppHost.waitUntil(() -> true, 0);
        return shadowOf(AppHost.app()).peekNextStartedActivity();
    }

    /** The location is on, and the geocoder knows this address for the next fix. */
    private static LocationManager gpsAt(String street, String number, String town, String postalCode) {
        // The location service is the application's, so the shadow set up here is the one the
        // activity reaches through its own getSystemService call.
        LocationManager location = AppHost.app().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Street, number and town go into thoroughfare, feature name and locality; the form copies
        // them into its street, house number and town fields.
        Address address = new Address(Locale.ENGLISH);
        address.setThoroughfare(street);
        address.setFeatureName(number);
        address.setLocality(town);
        address.setPostalCode(postalCode);
        // The list is static and shared by every test; each GPS test replaces it through this
        // method before its search starts.
        PhoneGeocoder.addresses = List.of(address);
        return location;
    }

    private static Location fix() {
        // A fixed GPS fix near Novi Sad with five metres accuracy, stamped with the current clock.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.25);
        fix.setLongitude(19.84);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private List<CallContactEntity> recipientRows() {
        // The DAL's checked ClassNotFoundException becomes a test failure, so this method can be
        // called from asserts and wait lambdas without a throws clause.
        try {
            return new DalCallContact(main).getAllData("Type = 'RECIPIENT'", "", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private List<ShipmentTraceEntity> shipments() {
        try {
            // Reads every stored shipment; the shipment tests poll this read until a sync or a
            // delete shows up in the table.
            return new DalShipmentTrace(main).getAllData("", "", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the alert the app shows. */
    private static String message() {
        // The check waits until the newest dialog is the app's DexAlertDialog and is showing. The
        // 20-second limit covers messages that only appear after a server reply.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DexAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(rs.torsalix.corelibrary.R.id.dialog_box_alert_text_view_message)).getText().toString();
    }

    private static View row(RecyclerView list) {
        // Returns the first attached child, which is the top visible row and not necessarily
        // adapter position 0 after a scroll.
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5_000);
        return list.getChildAt(0);
    }

    // ---- the user's hands ----

    /** Opens a shipment card's menu and taps its item at this position (details, note, delete). */
    private static void cardMenu(View card, int position) {
        // The popup is found as the application's latest popup window, and its content view is
        // taken to be the item list.
        click(card.findViewById(R.id.list_card_view_shipment_info_image_menu));
        ListView items = (ListView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // Child index and position are the same here because the short menu list is not scrolled.
        items.performItemClick(items.getChildAt(position), position, position);
        AppHost.waitUntil(() -> true, 0);
    }

    // ---- the phone's part ----

    /** The phone's geocoder: it knows the addresses the test gives it. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Starts empty, so a geocode before gpsAt finds no address.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present keeps the app from treating the device as lacking
            // one.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the stored list unchanged.
            return addresses;
        }
    }

    /** The phone's address book, as ContactsContract's provider gives its contacts and their data rows. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * The column order of every entry in ROWS follows this order. For the postal row, DATA4,
         * DATA7 and DATA9 are street, city and postcode.
         */
        private static final String[] DATA = {Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1, Data.DATA2,
                Data.DATA4, Data.DATA7, Data.DATA9, Data.DATA15};
        /**
         * Contact 3 has three data rows (phone, email and postal address); contacts 1 and 2 have
         * only a phone row.
         */
        private static final Object[][] ROWS = {
                {1, "Jelena Jovanović", Phone.CONTENT_ITEM_TYPE, "0639998887", Phone.TYPE_MOBILE, null, null, null, null},
                {2, "Milan Marković", Phone.CONTENT_ITEM_TYPE, "0114445556", Phone.TYPE_WORK, null, null, null, null},
                {3, "Petar Petrović", Phone.CONTENT_ITEM_TYPE, "0651112223", Phone.TYPE_MOBILE, null, null, null, null},
                {3, "Petar Petrović", Email.CONTENT_ITEM_TYPE, "petar@example.com", Email.TYPE_HOME, null, null, null, null},
                {3, "Petar Petrović", StructuredPostal.CONTENT_ITEM_TYPE, null, StructuredPostal.TYPE_HOME, "Krunska 7", "Beograd", "11000", null},
        };

        @Override
        public boolean onCreate() {
            // Returning true lets the provider register.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A query on the contacts list gives one row per ID 1 to 3, named from that contact's
            // first entry in ROWS; the break skips Petar's second and third rows.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                for (int id = 1; id <= 3; id++) {
                    for (Object[] row : ROWS) {
                        if (row[0].equals(id)) {
                            contacts.addRow(new Object[]{id, row[1]});
                            break;
                        }
                    }
                }
                return contacts;
            }
            // Any other query is a data query. The contact ID is read from the text after '=' in
            // the selection; for example, a selection ending in "= 3" yields all three of Petar's
            // rows.
            int contact = Integer.parseInt(selection.substring(selection.indexOf('=') + 1).trim());
            MatrixCursor data = new MatrixCursor(DATA);
            for (Object[] row : ROWS) {
                // row[0] is a boxed Integer, so equals against the autoboxed int compares the
                // values.
                if (row[0].equals(contact)) data.addRow(row);
            }
            return data;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only; getType and the write methods return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
