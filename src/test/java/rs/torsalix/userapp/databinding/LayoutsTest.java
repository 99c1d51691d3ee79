/*
 * Robolectric tests that check the app's layouts against the code that uses them, in three ways:
 * view-binding layouts go through their generated bind methods, data-binding layouts are inflated
 * and their binding's view fields checked by reflection, and the remaining layouts are searched by
 * id for a view of the expected type. Before each test, setUp builds a themed activity and keeps
 * its inflater and a detached FrameLayout parent, which every test then shares. Each layout is
 * inflated fresh against that parent and is never attached to it.
 */
package rs.torsalix.userapp.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import rs.torsalix.corelibrary.R.id;
import rs.torsalix.corelibrary.R.layout;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.userapp.R;

/**
 * Every layout inflates in an activity of the app's theme and holds the views its code binds or
 * looks up, of the types the code casts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Reassigned by setUp before every test, so nothing inflated in one test carries into another.
     */
    private LayoutInflater inflater;
    /**
     * Only supplies layout params for each inflated root's layout_ attributes; since every inflate
     * passes false for attachToRoot, it never gains children.
     */
    private ViewGroup parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity so that it is in force when setup()
        // runs onCreate; AppCompatActivity throws in onCreate under a non-AppCompat theme, and the
        // layouts then inflate with the app's styles.
        controller.get().setTheme(R.style.AppTheme);
        // setup() drives the activity through create, start and resume, so the inflater comes from
        // a live, themed context.
        AppCompatActivity activity = controller.setup().get();
        inflater = activity.getLayoutInflater();
        parent = new FrameLayout(activity);
    }

    /** bind throws on a missing id, and the casts throw on a wrong view or root type. */
    @Test
    public void everyViewBindingLayoutBindsThroughItsBindingClass() {
        // LinkedHashMap checks layouts in the order listed, so a failure points at the first
        // broken one; putting the same layout id twice would silently replace the earlier binder.
        Map<Integer, Function<View, ViewBinding>> binders = new LinkedHashMap<>();
        binders.put(R.layout.actionbar_default, ActionbarDefaultBinding::bind);
        binders.put(R.layout.activity_browse_dispenser, ActivityBrowseDispenserBinding::bind);
        binders.put(R.layout.activity_contact, ActivityContactBinding::bind);
        binders.put(R.layout.activity_locations, ActivityLocationsBinding::bind);
        binders.put(R.layout.activity_main, ActivityMainBinding::bind);
        binders.put(R.layout.activity_my_recipients, ActivityMyRecipientsBinding::bind);
        binders.put(R.layout.activity_phone_book, ActivityPhoneBookBinding::bind);
        binders.put(R.layout.activity_start_up, ActivityStartUpBinding::bind);
        binders.put(R.layout.activity_tab_base, ActivityTabBaseBinding::bind);
        binders.put(R.layout.activity_track_trace, ActivityTrackTraceBinding::bind);
        binders.put(R.layout.activity_user_registration, ActivityUserRegistrationBinding::bind);
        binders.put(R.layout.dialog_create_note, DialogCreateNoteBinding::bind);
        binders.put(R.layout.dialog_send_package, DialogSendPackageBinding::bind);
        binders.put(R.layout.fragment_browse_dispenser_map, FragmentBrowseDispenserMapBinding::bind);
        binders.put(R.layout.fragment_home_page, FragmentHomePageBinding::bind);
        binders.put(R.layout.fragment_my_shipment, FragmentMyShipmentBinding::bind);
        binders.put(R.layout.fragment_track_and_trace_search, FragmentTrackAndTraceSearchBinding::bind);
        binders.put(R.layout.header_drawer_main, HeaderDrawerMainBinding::bind);
        binders.put(R.layout.list_call_contact_autocomplete, ListCallContactAutocompleteBinding::bind);
        binders.put(R.layout.list_card_view_shipment_info, ListCardViewShipmentInfoBinding::bind);
        binders.put(R.layout.list_detail_horizontal, ListDetailHorizontalBinding::bind);
        binders.put(R.layout.list_detail_vertical_checkbox, ListDetailVerticalCheckboxBinding::bind);
        binders.put(R.layout.list_locations, ListLocationsBinding::bind);
        binders.put(R.layout.list_phone_book, ListPhoneBookBinding::bind);
        binders.put(R.layout.list_simple_horizontsal_image, ListSimpleHorizontsalImageBinding::bind);
        binders.put(R.layout.list_simple_line, ListSimpleLineBinding::bind);
        binders.put(R.layout.list_track_trace_result_status_history, ListTrackTraceResultStatusHistoryBinding::bind);
        binders.put(R.layout.list_track_trace_search, ListTrackTraceSearchBinding::bind);
        binders.put(R.layout.marker_locations, MarkerLocationsBinding::bind);

        // Each layout is inflated and then handed to its binding's bind, which walks the new view
        // tree for every id the binding declares.
        binders.forEach((layoutId, bind) -> assertNotNull(bind.apply(inflater.inflate(layoutId, parent, false)).getRoot()));
    }

    /** The Impl constructors cast each mapped view; a view left unmapped stays a null field. */
    @Test
    public void everyDataBindingLayoutMapsAllViewsOfItsBinding() throws IllegalAccessException {
        // Each of these layouts must be a data-binding layout for DataBindingUtil to produce a
        // binding for it.
        int[] layouts = {
                R.layout.activity_app_settings,
                R.layout.activity_change_address,
                R.layout.activity_price_calculation,
                R.layout.activity_url,
                R.layout.fragment_call_services,
                R.layout.fragment_contact,
                R.layout.fragment_track_and_trace_result,
                R.layout.fragment_user_verification};

        for (int layoutId : layouts) {
            // DataBindingUtil.inflate returns the generated Impl class, whose constructor casts
            // the views into the fields asserted below.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            // The view fields are public fields of the Impl's superclass, so getFields on it lists
            // them and field.get needs no setAccessible; the field's name becomes the assertion
            // message, so a failure names the unmapped view.
            for (Field field : binding.getClass().getSuperclass().getFields())
                if (View.class.isAssignableFrom(field.getType()))
                    assertNotNull(field.getName(), field.get(binding));
        }
    }

    /**
     * The package-size fragment and the corelibrary dialogs and spinner row use findViewById (the
     * corelibrary ones with its own R, imported as id and layout).
     */
    @Test
    public void layoutsWithoutBindingHoldTheViewsTheirCodeLooksUp() {
        // The same layout is inflated once per view type, each time as a new tree, so the three
        // checks do not depend on one another.
        assertViews(R.layout.fragment_browse_dispenser_package_size, SafeButton.class,
                R.id.frg_browse_dispenser_package_size_button_confirm, R.id.frg_browse_dispenser_package_size_button_cancel);
        assertViews(R.layout.fragment_browse_dispenser_package_size, CardView.class,
                R.id.frg_browse_dispenser_package_size_card_view_s, R.id.frg_browse_dispenser_package_size_card_view_m,
                R.id.frg_browse_dispenser_package_size_card_view_l);
        assertViews(R.layout.fragment_browse_dispenser_package_size, ImageView.class,
                R.id.frg_browse_dispenser_package_size_radio_button_s, R.id.frg_browse_dispenser_package_size_radio_button_m,
                R.id.frg_browse_dispenser_package_size_radio_button_l);

        // These corelibrary layouts are inflated with the app theme from setUp, so any style
        // attributes they use must resolve in that theme.
        assertViews(layout.dialog_box_alert, SafeButton.class, id.dialog_box_alert_button_ok);
        assertViews(layout.dialog_box_alert, TextView.class, id.dialog_box_alert_text_view_message, id.dialog_box_alert_text_view_title);
        assertViews(layout.dialog_box_alert, ImageView.class, id.dialog_box_alert_image_view_icon);
        assertViews(layout.dialog_box_alert_yes_no, SafeButton.class,
                id.dialog_box_alert_yes_no_button_positive, id.dialog_box_alert_yes_no_button_negative);
        assertViews(layout.dialog_box_alert_yes_no, TextView.class,
                id.dialog_box_alert_yes_no_text_view_message, id.dialog_box_alert_yes_no_text_view_title);
        assertViews(layout.dialog_progress_bar, SafeButton.class, id.dialog_box_progress_bar_button_cancel);
        assertViews(layout.dialog_progress_bar, TextView.class,
                id.dialog_box_progress_bar_text_view_message, id.dialog_box_progress_bar_text_view_title);
        assertViews(layout.dialog_progress_bar_horizontal, ProgressBar.class, id.dialog_box_progress_bar_hor_progress_bar);
        assertViews(layout.dialog_progress_bar_horizontal, SafeButton.class, id.dialog_box_progress_bar_hor_button_cancel);
        assertViews(layout.dialog_progress_bar_horizontal, TextView.class, id.dialog_box_progress_bar_hor_text_view_progress,
                id.dialog_box_progress_bar_hor_text_view_message, id.dialog_box_progress_bar_hor_text_view_title);
        assertViews(layout.list_simple_row, TextView.class, id.list_simple_row_text_view);
    }

    /**
     * Passing no ids would inflate the layout and assert nothing, which still proves that it
     * inflates.
     */
    private void assertViews(int layoutId, Class<? extends View> type, int... ids) {
        View root = inflater.inflate(layoutId, parent, false);
        // A missing id makes findViewById return null, and isInstance(null) is false, so a missing
        // view and a view of the wrong type both fail. Subclasses of the given type pass.
        // getResourceName turns the id into a readable package:id/name message.
        for (int id : ids)
            assertTrue(root.getResources().getResourceName(id), type.isInstance(root.findViewById(id)));
    }
}
