/*
 * Maps a layout id to its generated binding and a root tag back to its layout id. getDataBinder
 * finds the id's index in getLayoutIds, checks the root view's tag against the name at the same
 * index, and picks the binding by that index. getLayoutId walks the same arrays in reverse, from
 * tag to id. convertBrIdToString finds a BR field name by reflection.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.databinding.ActivityAppSettingsBindingImpl;
import rs.torsalix.userapp.databinding.ActivityChangeAddressBindingImpl;
import rs.torsalix.userapp.databinding.ActivityPriceCalculationBindingImpl;
import rs.torsalix.userapp.databinding.ActivityUrlBindingImpl;
import rs.torsalix.userapp.databinding.FragmentCallServicesBindingImpl;
import rs.torsalix.userapp.databinding.FragmentContactBindingImpl;
import rs.torsalix.userapp.databinding.FragmentTrackAndTraceResultBindingImpl;
import rs.torsalix.userapp.databinding.FragmentUserVerificationBindingImpl;

/**
 * DataBindingUtil loads this class by name. It maps the data-binding layouts, whose root view
 * carries the tag "layout/<name>_0", to their binding classes. R.layout ids are not constants,
 * so they are compared one by one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Index i here matches index i in getLayoutIds and case i in the switch, so a layout must be
     * added at the same position in all three.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_app_settings", "activity_change_address", "activity_price_calculation", "activity_url",
            "fragment_call_services", "fragment_contact", "fragment_track_and_trace_result", "fragment_user_verification"};

    private static int[] getLayoutIds() {
        return new int[]{
                R.layout.activity_app_settings, R.layout.activity_change_address, R.layout.activity_price_calculation, R.layout.activity_url,
                R.layout.fragment_call_services, R.layout.fragment_contact, R.layout.fragment_track_and_trace_result, R.layout.fragment_user_verification};
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search over eight ids; an id that is not listed never matches and ends at return
        // null.
        int[] layoutIds = getLayoutIds();
        for (int i = 0; i < layoutIds.length; i++) {
            if (layoutIds[i] != layoutId)
                continue;

            Object tag = view.getTag();
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            // Example: for fragment_user_verification (i = 7) the tag must be exactly
            // "layout/fragment_user_verification_0"; any other text throws
            // IllegalArgumentException.
            if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag))
                throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);

            switch (i) {
                case 0: return new ActivityAppSettingsBindingImpl(component, view);
                case 1: return new ActivityChangeAddressBindingImpl(component, view);
                case 2: return new ActivityPriceCalculationBindingImpl(component, view);
                case 3: return new ActivityUrlBindingImpl(component, view);
                case 4: return new FragmentCallServicesBindingImpl(component, view);
                case 5: return new FragmentContactBindingImpl(component, view);
                case 6: return new FragmentTrackAndTraceResultBindingImpl(component, view);
                // Only index 7 reaches default, since eight ids keep i between 0 and 7.
                default: return new FragmentUserVerificationBindingImpl(component, view);
            }
        }
        return null;
    }

    /**
     * No layout has a merge root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int[] layoutIds = getLayoutIds();
        // Builds the same "layout/<name>_0" text that getDataBinder checks;
        // "layout/activity_url_0" gives R.layout.activity_url. A null or unknown tag matches
        // nothing and gives 0.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag))
                return layoutIds[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns the name of a public BR field whose int value equals id, or null when none does.
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == id)
                    return field.getName();
            } catch (IllegalAccessException e) {
                // An access failure ends the whole search with null; the remaining fields are not
                // tried.
                return null;
            }
        }
        return null;
    }
}
