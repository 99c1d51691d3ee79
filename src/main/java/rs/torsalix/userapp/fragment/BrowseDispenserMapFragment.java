/*
 * Shows the locations of one location type as markers on a Google map and lets the user search
 * them by name, address or town through an autocomplete box. onCreateView starts the asynchronous
 * map load, wires the search listeners, creates the data access object and loads the locations
 * into mLocationEntityList, which is the source for both the map markers and the search adapter.
 * When the map arrives, onMapReady draws a marker for every loaded location and centers on the
 * first one. Picking a search suggestion replaces all markers with one zoomed-in marker and opens
 * its info window. Tapping an info window reads the location stored in the marker's tag and hands
 * it to the host through ILocationCallBack.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dal.DalLocation;

import entities.LocationEntity;

import enums.EnumLocationType;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.base.BaseFragment;

public class BrowseDispenserMapFragment extends BaseFragment implements
        OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Bundle key under which newInstance stores the location type and onCreate reads it back.
     */
    private static final String ENUM_LOCATION_TYPE = "EnumLocationType";

    private DexAutoCompleteEditText mEditTextSearch;
    private ILocationCallBack listener;

    private GoogleMap mMap;
    private Marker mMarker;

    private LocationDataAdapter mLocationDataAdapter;
    private DalLocation dbDalLocation;
    private List<LocationEntity> mLocationEntityList;

    /**
     * Location type used for the database query, the marker icon and the type check in the search
     * filter.
     */
    private int mLocationType = 1;

    /**
     * Passes the type through fragment arguments, so the value is stored in the fragment's
     * arguments Bundle.
     */
    public static BrowseDispenserMapFragment newInstance(int mLocationType) {
        BrowseDispenserMapFragment fragment = new BrowseDispenserMapFragment();
        Bundle args = new Bundle();
        args.putInt(ENUM_LOCATION_TYPE, mLocationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts from 1, but when arguments exist getInt replaces it, and returns 0 if the key is
        // absent.
        mLocationType = 1;

        if (getArguments() != null) {
            mLocationType = getArguments().getInt(ENUM_LOCATION_TYPE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host context must implement ILocationCallBack; any other context makes this cast
        // throw a ClassCastException.
        listener = (ILocationCallBack) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Called before any view of this fragment is inflated.
        LanguageHelper.loadLocalization(getActivity());

        // Order matters: initViews sets mEditTextSearch, which initListeners needs, and
        // initObjects creates dbDalLocation, which initDataFromDB needs.
        View view = initViews(inflater, container);

        initListeners();
        initObjects();

        initDataFromDB();

        return view;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_browse_dispenser_map, container, false);

        mEditTextSearch = view.findViewById(R.id.frg_browse_dispenser_map_edit_view_search);

        // The map is a child fragment inside this fragment's layout, so it is found through the
        // child fragment manager; getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_browse_dispenser_map_fragment_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        return view;
    }

    @Override
    public void initObjects() {
        dbDalLocation = new DalLocation(requireContext());
    }

    @Override
    public void initListeners() {
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change re-runs the adapter's filter, which builds the suggestion list
                // on its own.
                mLocationDataAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On the clear button, the thread sleeps 100 ms and then every marker of the type is
        // redrawn, undoing a single-marker view left by a picked suggestion.
        mEditTextSearch.addOnButtonClearListener(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            showLocations();
        });

        // position indexes the adapter's current filtered list, not mLocationEntityList.
        mEditTextSearch.setOnItemClickListener((parent, view, position, id) -> {
            if (mMap == null) return;

            LocationEntity locationEntity = mLocationDataAdapter.getItem(position);
            Context context = requireContext();

            if (locationEntity != null) {

                // Removes every other marker, so only the picked location stays on the map.
                mMap.clear();
                mEditTextSearch.setText(locationEntity.getName());

                mMap.setInfoWindowAdapter(new CustomInfoMarkerAdapter(context, true));

                // Coordinates are stored as strings; Double.parseDouble throws
                // NumberFormatException on text that is not a number.
                double lat = Double.parseDouble(locationEntity.getLatitude());
                double lng = Double.parseDouble(locationEntity.getLongitude());

                LatLng latLng = new LatLng(lat, lng);
                // The tag carries the entity so that the info window adapter and onInfoWindowClick
                // can read it back from the marker.
                mMarker = mMap.addMarker(new MarkerOptions().position(latLng).title(locationEntity.getName()));
                if (mMarker != null) mMarker.setTag(locationEntity);

                // Zoom 17 is a street-level view, much closer than the zoom 7 used by showMap for
                // the overview.
                zoomLocation(latLng);

                DialogBoxHelper.displaySoftKeyboard(context, mEditTextSearch, false);

                // Zooms again to the stored marker and opens its info window unless it is already
                // shown.
                showMarkerInfo();

            } else {
                DialogBoxHelper.showToastLong(context, getString(R.string.msg_data_not_found));
            }
        });
    }

    @Override
    public void initDataFromDB() {
        try {
            // The WHERE clause is built by concatenation; for example type 2 gives LocationType =
            // '2', so only locations of this fragment's type are loaded.
            mLocationEntityList = dbDalLocation.getAllData("LocationType = '" + mLocationType + "'", "", null);

            mLocationDataAdapter = new LocationDataAdapter(requireContext(), R.layout.list_locations, mLocationEntityList);
            mEditTextSearch.setAdapter(mLocationDataAdapter);
            // Suggestions start appearing after the first typed character.
            mEditTextSearch.setThreshold(1);
        } catch (Exception ex) {
            ex.printStackTrace();

            DialogBoxHelper.showToastLong(requireContext(), ex.getMessage());
        }
    }

    /**
     * Until this runs mMap is null, and showLocations and the item click listener return early; it
     * expects mLocationEntityList to be loaded already.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        showLocations();

        mMap.setOnInfoWindowClickListener(this);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Keeps the tapped marker as the current one before reporting it.
        mMarker = marker;
        Log.d("rs.torsalix.userapp", "onInfoWindowClick: " + marker);
        LocationEntity locationEntity = (LocationEntity) marker.getTag();

        // The listener is told only when the marker carries a LocationEntity tag; an untagged
        // marker or a missing listener shows an error toast instead.
        if (listener != null && locationEntity != null) {
            listener.onLocationSelected(locationEntity);
        } else {
            DialogBoxHelper.showToastLong(requireContext(), getString(R.string.msg_current_location_error));
        }
    }

    private void zoomLocation(LatLng latLng) {
        Log.d("rs.torsalix.userapp", "moveCamera: lat :" + latLng.latitude + ", lng: " + latLng.longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    private void showMap(LocationEntity model) {
        Log.d("rs.torsalix.userapp", "moveCamera: lat :" + model.getLatitude() + ", lng: " + model.getLongitude());
        // Centers on the location's own position at zoom 7, a regional view.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(model.getPosition(), 7));
    }

    private void showMarkerInfo() {
        if (mMarker != null) {
            zoomLocation(mMarker.getPosition());
            if (!mMarker.isInfoWindowShown()) {
                mMarker.showInfoWindow();
            }
        }
    }

    /**
     * Rebuilds the full view: clears mMarker and every marker, then adds one per loaded location.
     */
    private void showLocations() {
        if (mMap == null) return;
        Context context = requireContext();

        mMarker = null;
        mMap.clear();
        mMap.setInfoWindowAdapter(new CustomInfoMarkerAdapter(context, true));

        // All markers share one icon, chosen from this fragment's location type rather than from
        // each location.
        BitmapDescriptor mapImage = BitmapDescriptorFactory.fromResource(EnumLocationType.getImageMapLocationType(mLocationType));
        mLocationEntityList.forEach(location -> {
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(location.getPosition())
                    .title(location.getName())
                    .icon(mapImage));
            if (marker != null) marker.setTag(location);
        });

        // An empty list adds no markers and leaves the camera where it was; otherwise the camera
        // centers on the first location.
        LocationEntity model = mLocationEntityList.isEmpty() ? null : mLocationEntityList.get(0);
        if (model != null) {
            showMap(model);
        }
    }

    /**
     * Keeps two lists: allLocations, a copy of the loaded data that every search runs against, and
     * locationEntityList, the current results shown. The results start empty, so nothing is
     * suggested until the filter has run once.
     */
    private class LocationDataAdapter extends ArrayAdapter<LocationEntity> {

        private final int layoutResourceId;
        private final Context context;

        private final List<LocationEntity> allLocations;
        private List<LocationEntity> locationEntityList;
        private Filter filter;

        private LocationDataAdapter(Context context, int layoutResourceId, List<LocationEntity> locationEntityList) {
            super(context, layoutResourceId, locationEntityList);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.locationEntityList = new ArrayList<>();
            this.allLocations = new ArrayList<>(locationEntityList);
        }

        /**
         * Overridden together with getItem so the drop-down reads the filtered list instead of the
         * list handed to the superclass.
         */
        @Override
        public int getCount() {
            return locationEntityList.size();
        }

        @Override
        public LocationEntity getItem(int position) {
            return locationEntityList.get(position);
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Reuses a recycled row and its cached holder when one is given, inflating and looking
            // up the views only for new rows.
            View row = convertView;
            LocationHolder holder;

            if (row == null) {
                // Assumes the adapter's context is a BaseActivity; the fragment passes
                // requireContext(), so the host activity must extend BaseActivity.
                BaseActivity baseActivity = (BaseActivity) context;
                LayoutInflater inflater = baseActivity.getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new LocationHolder();

                holder.titleText = row.findViewById(R.id.list_locations_text_view_title);
                holder.locationTypeText = row.findViewById(R.id.list_locations_text_view_location_type);
                holder.addressText = row.findViewById(R.id.list_locations_text_view_address);
                holder.townText = row.findViewById(R.id.list_locations_text_view_town);
                holder.workingHoursText = row.findViewById(R.id.list_locations_text_view_working_hours);
                holder.locationTypeImage = row.findViewById(R.id.list_locations_image_view_location_type);

                row.setTag(holder);
            } else {
                holder = (LocationHolder) row.getTag();
            }

            LocationEntity locationEntity = getItem(position);
            if (locationEntity != null) {

                holder.titleText.setText(locationEntity.getName());
                // The location type is stored as a string and is parsed to an int before its
                // display name is looked up.
                holder.locationTypeText.setText(EnumLocationType.getName(Integer.parseInt(locationEntity.getLocationType()), context));
                holder.addressText.setText(locationEntity.getAddress());
                // Builds a labelled line, for example the town label, a colon and the town name.
                holder.townText.setText(String.format("%s: %s",
                        getString(R.string.txt_town),
                        locationEntity.getTown()));
                holder.workingHoursText.setText(String.format("%s: %s",
                        getString(R.string.txt_working_hours),
                        locationEntity.getWorkingHours()));
                holder.locationTypeImage.setImageResource(locationEntity.getLocationTypeImage());
            }

            return row;
        }

        @Override
        public Filter getFilter() {
            // Created once and then reused, so every keystroke goes through the same Filter
            // instance.
            if (filter == null) filter = new Filter() {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Null values clear the shown list; otherwise the result list object itself
                    // becomes the shown list before the drop-down is told to refresh.
                    ArrayList<LocationEntity> filteredLocationEntityList = (ArrayList<LocationEntity>) results.values;
                    if (filteredLocationEntityList == null) {
                        locationEntityList.clear();
                    } else {
                        locationEntityList = filteredLocationEntityList;
                    }
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();

                    List<LocationEntity> filteredLocationEntityList;
                    // A null constraint yields no suggestions, and an empty one keeps the results
                    // shown so far.
                    if (constraint == null) {
                        filteredLocationEntityList = new ArrayList<>();
                    }else if (constraint.toString().isEmpty()) {
                        filteredLocationEntityList = locationEntityList;
                    } else {
                        // Case-insensitive substring match on name, address or town of the current location type
                        String locationType = String.valueOf(mLocationType);
                        // Pattern.quote makes typed characters literal, and the leading and
                        // trailing .* let matches(), which must cover the whole string, act as a
                        // substring test; for example typing main builds a pattern that matches
                        // Main Street.
                        String finalText = String.format("(?i).*%s.*", Pattern.quote(constraint.toString()));
                        // distinct relies on LocationEntity's equals, so entries equal by that
                        // test appear only once.
                        filteredLocationEntityList = allLocations.stream().filter(
                                l -> (l.getName().matches(finalText)
                                        || l.getAddress().matches(finalText)
                                        || l.getTown().matches(finalText))
                                        && l.getLocationType().equals(locationType)
                        ).distinct().collect(Collectors.toList());
                    }

                    results.values = filteredLocationEntityList;
                    results.count = filteredLocationEntityList.size();

                    return results;
                }
            };
            return filter;
        }

    }

    /**
     * Shared by both adapters: the list adapter fills the first six fields, and only the marker
     * adapter also sets phoneText and buttonChoose.
     */
    private static class LocationHolder {
        TextView titleText;
        TextView locationTypeText;
        TextView addressText;
        TextView townText;
        TextView workingHoursText;
        ImageView locationTypeImage;
        TextView phoneText;
        TextView buttonChoose;
    }

    /**
     * Inflates marker_locations once and reuses that single view for every marker, refilling its
     * texts before each window is drawn.
     */
    private static class CustomInfoMarkerAdapter implements GoogleMap.InfoWindowAdapter {
        private final Context context;
        private final LocationHolder holder;
        private final View layout;

        /**
         * With showConfirmButton false the choose button is hidden; both places in this file that
         * create the adapter pass true.
         */
        public CustomInfoMarkerAdapter(Context context, boolean showConfirmButton) {
            this.context = context;

            this.layout = LayoutInflater.from(context).inflate(R.layout.marker_locations, null);

            this.holder = new LocationHolder();
            this.holder.titleText = layout.findViewById(R.id.marker_locations_text_view_title);
            this.holder.locationTypeText = layout.findViewById(R.id.marker_locations_text_view_location_type);
            this.holder.addressText = layout.findViewById(R.id.marker_locations_text_view_address);
            this.holder.townText = layout.findViewById(R.id.marker_locations_text_view_town);
            this.holder.workingHoursText = layout.findViewById(R.id.marker_locations_text_view_working_hours);
            this.holder.phoneText = layout.findViewById(R.id.marker_locations_text_view_phone);
            this.holder.locationTypeImage = layout.findViewById(R.id.marker_locations_image_view_location_type);
            this.holder.buttonChoose = layout.findViewById(R.id.marker_locations_button_choose);

            if (!showConfirmButton) {
                this.holder.buttonChoose.setVisibility(View.GONE);
            }
        }

        /**
         * Because this returns a view, the map uses it as the whole window and does not ask
         * getInfoContents.
         */
        @Override
        public View getInfoWindow(@NonNull Marker marker) {
            setLocationEntity(marker);
            return layout;
        }

        @Override
        public View getInfoContents(@NonNull Marker marker) {
            setLocationEntity(marker);
            return layout;
        }

        /**
         * A tagged marker fills every field from its entity; an untagged one shows only the marker
         * title, blanks the rest and uses the image for type 0.
         */
        private void setLocationEntity(Marker marker) {
            LocationEntity locationEntity = (LocationEntity) marker.getTag();

            if (locationEntity != null) {
                int locationType = Integer.parseInt(locationEntity.getLocationType());

                holder.titleText.setText(locationEntity.getName());
                holder.locationTypeText.setText(EnumLocationType.getName(locationType, context));
                holder.addressText.setText(locationEntity.getAddress());
                holder.townText.setText(locationEntity.getTown());
                holder.workingHoursText.setText(locationEntity.getWorkingHours());
                holder.phoneText.setText(locationEntity.getPhone());
                holder.locationTypeImage.setImageResource(EnumLocationType.getImageLocationType(locationType));
            } else {
                holder.titleText.setText(marker.getTitle());
                holder.locationTypeText.setText("");
                holder.addressText.setText("");
                holder.townText.setText("");
                holder.workingHoursText.setText("");
                holder.phoneText.setText("");
                holder.locationTypeImage.setImageResource(EnumLocationType.getImageLocationType(0));
            }
        }
    }

    /**
     * Implemented by the host context, as onAttach requires; it receives the location whose info
     * window was tapped.
     */
    public interface ILocationCallBack {

        void onLocationSelected(LocationEntity location);
    }
}
