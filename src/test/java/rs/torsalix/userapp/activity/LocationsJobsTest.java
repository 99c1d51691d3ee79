/*
 * Runs the locations screen for a signed-up user. Setup opens the screen from the drawer and waits
 * for the map. Tests then read the markers, switch location types, search, and tap the call,
 * navigate and my-location buttons. Marker names come from the LocationEntity tagged on each
 * marker, outgoing intents are read from the shadow application, and the registered LaterFilter
 * shadow defers autocomplete results to a later main-looper turn.
 */
package rs.torsalix.userapp.activity;

import static testsupport.AppHost.pick;
import static testsupport.AppHost.text;
import static testsupport.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import entities.LocationEntity;
import rs.torsalix.userapp.R;
import testsupport.AppHost;

/**
 * Job 13: browse centres, parcel lockers and package shops on the map, from the main screen of a
 * user who signed up with an SMS code (which syncs the locations from the stand-in back end).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationsJobsTest.LaterFilter.class)
public class LocationsJobsTest {
    private BackendServer backend;
    private LocationsActivity locations;
    /**
     * The map handed to getMapAsync; every marker, camera and info-window check goes through it.
     */
    private GoogleMap map;

    @Before
    public void signedUpUserOpensLocations() throws Exception {
        AppHost.phone();
        backend = AppHost.backend();
        MainActivity main = AppHost.signedUp(backend);

        ((NavigationView) main.findViewById(R.id.act_main_nav_view)).getMenu().performIdentifierAction(R.id.menu_drawer_location, 0);
        locations = (LocationsActivity) AppHost.followNext(10_000);
        // A one-element array lets the callback store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) locations.getSupportFragmentManager().findFragmentById(R.id.act_locations_fragment_map)).getMapAsync(m -> ready[0] = m);
        // getMapAsync answers on a later turn, so setup waits up to 10 seconds for it.
        AppHost.waitUntil(() -> ready[0] != null, 10_000);
        map = ready[0];
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void typesSearchInfoWindowDialNavigateAndMyLocation() throws Exception {
        // Lockers are listed first because the dispensers tab is selected by default. Names are
        // sorted, so the order of the markers does not matter.
        assertEquals(List.of("Locker Novi Sad", "Locker Palilula", "Locker Vračar"), names());
        assertEquals(R.id.menu_bottom_locations_dispensers, ((BottomNavigationView) locations.findViewById(R.id.act_locations_bottom_nav_view)).getSelectedItemId());
        assertTrue(map.isMyLocationEnabled());
        click(locations.findViewById(R.id.menu_bottom_locations_centres));
        assertEquals(List.of("Centre Novi Sad", "Centre Palilula"), names());
        click(locations.findViewById(R.id.menu_bottom_locations_package_shops));
        assertEquals(List.of("Shop Niš", "Shop Njegoševa"), names());

        click(locations.findViewById(R.id.menu_bottom_locations_centres));
        AutoCompleteTextView search = locations.findViewById(R.id.act_locations_edit_view_search);
        // On the centres tab, "novi" matches only Centre Novi Sad; the locker in the same town is
        // not among the candidates.
        pick(search, "novi");
        assertEquals("Centre Novi Sad", search.getText().toString());
        // Advancing the main looper by 700 ms lets delayed main-thread work after the selection
        // run, before the info window and camera are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        LatLng noviSad = new LatLng(45.2551, 19.8452);
        assertEquals(noviSad, map.getInfoWindowMarker().getPosition());
        assertEquals("Centre Novi Sad", text(map.getInfoWindow(), R.id.marker_locations_text_view_title));
        assertEquals("021/456-7890", text(map.getInfoWindow(), R.id.marker_locations_text_view_phone));
        assertEquals(View.GONE, map.getInfoWindow().findViewById(R.id.marker_locations_button_choose).getVisibility());
        assertEquals(noviSad, map.getCameraPosition().target);
        // Zoom 17 is compared exactly, with a delta of 0.
        assertEquals(17f, map.getCameraPosition().zoom, 0f);

        // The call button dials the selected location's phone number as shown, slash included.
        click(locations.findViewById(R.id.act_locations_image_view_call));
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021/456-7890", dial.getDataString());
        // A resolver is registered for ACTION_CHOOSER, so the navigate click has something to
        // resolve to. The started intent is the chooser, and the maps intent travels inside its
        // EXTRA_INTENT.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        click(locations.findViewById(R.id.act_locations_image_view_nav));
        Intent maps = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // Coordinates are printed with six decimals each, and the location name follows in
        // parentheses.
        assertEquals("http://maps.google.com/maps?daddr=45.255100,19.845200 (Centre Novi Sad)", maps.getDataString());

        // No fix is cached yet, so the app asks for one; the phone's GPS then reports it.
        click(locations.findViewById(R.id.act_locations_image_view_my_location));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(44.8);
        here.setLongitude(20.46);
        shadowOf((LocationManager) locations.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(here);
        // The camera moves only once the simulated GPS fix is delivered, which may take several
        // turns, so the test waits up to 5 seconds.
        AppHost.waitUntil(() -> map.getCameraPosition().target.equals(new LatLng(44.8, 20.46)), 5_000);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void withoutSelectionCallAndNavigateStayDisabled() throws Exception {
        // No marker is selected yet, so neither click may start an activity.
        ImageView call = locations.findViewById(R.id.act_locations_image_view_call);
        click(call);
        click(locations.findViewById(R.id.act_locations_image_view_nav));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        // Selecting a marker tints the call button with the accent colour. Switching type clears
        // the selection and greys the button out, and a click then starts nothing again.
        map.clickMarker(map.getMarkers().get(0));
        assertEquals(tint(R.color.colorAccent), call.getColorFilter());
        click(locations.findViewById(R.id.menu_bottom_locations_centres));
        assertEquals(tint(R.color.colorBorderDarkGray), call.getColorFilter());
        click(call);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    private PorterDuffColorFilter tint(int color) {
        // The expected filter is compared by value: the same colour and the SRC_ATOP mode.
        return new PorterDuffColorFilter(locations.getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    private List<String> names() {
        return map.getMarkers().stream().map(m -> ((LocationEntity) m.getTag()).getName()).sorted().collect(Collectors.toList());
    }

    /** As on a phone, a filter's results arrive on a later turn of the main thread (Robolectric's own shadow filters at once). */
    @Implements(Filter.class)
    public static class LaterFilter {
        /**
         * The real Filter object being shadowed, injected by Robolectric.
         */
        @RealObject
        private Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) throws Exception {
            // FilterResults is a nested class, so it is looked up by name to give the reflective
            // publishResults call its parameter type.
            Class<?> resultsType = Class.forName("android.widget.Filter$FilterResults");
            // Both steps are posted together, so filtering and publishing happen on a later
            // main-thread turn rather than inside the caller's call.
            new Handler(Looper.getMainLooper()).post(() -> {
                // performFiltering and publishResults are protected, hence the reflection; the
                // results of the first are passed to the second.
                Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, constraint));
                ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, constraint), ClassParameter.from(resultsType, results));
                // The listener is optional. When one is given, it receives the count field of the
                // results.
                if (listener != null) {
                    listener.onFilterComplete(ReflectionHelpers.getField(results, "count"));
                }
            });
        }
    }
}
