/*
 * Shows service locations of one chosen type as clustered markers on a Google map. It adds a
 * search box that suggests matching locations, buttons to call or navigate to the selected
 * location, and a button that centres the map on the device's position. All locations are read
 * once into mLocationEntityList. loadLocations then puts those of the current type (1, 2 or 3, set
 * from the bottom navigation) into the ClusterManager, and the search adapter filters its own copy
 * by the same type. Marker clicks and search picks set selectedLocation, reloading clears it, and
 * the call and navigation buttons act on it.
 */
package rs.torsalix.userapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import dal.DalLocation;

import entities.LocationEntity;

import enums.EnumLocationType;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.corelibrary.utils.ValidationHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;

/**
 * Serves as the map-ready callback, the bottom navigation listener and the location listener for
 * one-shot position fixes, so all three feed into the same fields.
 */
public class LocationsActivity extends BaseActivity implements OnMapReadyCallback, NavigationBarView.OnItemSelectedListener, LocationListener {
	private BottomNavigationView mBottomNavigationView;
	private SafeImageView mMyLocationImage;
	private SafeImageView mCall;
	private SafeImageView mNavigation;
	private DexAutoCompleteEditText mEditTextSearch;
	private LocationDataAdapter mLocationDataAdapter;

	/**
	 * Every location loaded from the database, of all types; loadLocations filters it by type on
	 * each call, so it must be loaded before the first call.
	 */
	private List<LocationEntity> mLocationEntityList;
	private GoogleMap mMap;
	private ClusterManager<LocationEntity> clusterManager;
	/**
	 * Type code matched against LocationEntity.getLocationType() as a string: 1, 2 and 3 come from
	 * the three bottom navigation items.
	 */
	private int mLocationType;
	private LocationManager mLocationManager;
	private DalLocation dbDalLocation;
	/**
	 * Delays showing an info window until the camera move and re-clustering have placed the
	 * marker.
	 */
	private Handler mHandlerCameraZoom;
	/**
	 * Target of the call and navigation buttons; null means nothing is selected and both icons are
	 * shown grey.
	 */
	private LocationEntity selectedLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_locations);
		LanguageHelper.loadLocalization(this);
		mToolbar = findViewById(R.id.act_locations_toolbar);
		setSupportActionBar(mToolbar);
		mEditTextSearch = findViewById(R.id.act_locations_edit_view_search);
		mBottomNavigationView = findViewById(R.id.act_locations_bottom_nav_view);
		mMyLocationImage = findViewById(R.id.act_locations_image_view_my_location);
		mCall = findViewById(R.id.act_locations_image_view_call);
		mNavigation = findViewById(R.id.act_locations_image_view_nav);
		// The map loads asynchronously, so clusterManager and mMap stay null until onMapReady
		// runs.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.act_locations_fragment_map);
		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
		}
	}

	@Override
	public void initObjects() {
		mHandlerCameraZoom = new Handler();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setTitle(R.string.txt_locations);
		}
		this.dbDalLocation = new DalLocation(this);
		// Starts on type 2, the code onNavigationItemSelected gives to the dispensers item.
		this.mLocationType = 2;
		this.mBottomNavigationView.setOnItemSelectedListener(this);
	}

	@Override
	public void initListeners() {
		this.mMyLocationImage.setOnSafeClickListener(v -> setMyLocationOnMap());
		this.mCall.setOnSafeClickListener(v -> dialPhone(selectedLocation));
		this.mNavigation.setOnSafeClickListener(v -> navigate(selectedLocation));

		this.mEditTextSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit reruns the adapter's filter; an empty text keeps the current
				// suggestions rather than clearing them.
				mLocationDataAdapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// After the search text is cleared, the markers for the current type are rebuilt and the
		// selection is reset, following a 100 ms pause on the calling thread.
		this.mEditTextSearch.addOnButtonClearListener(() -> {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			loadLocations(mLocationType);
		});

		this.mEditTextSearch.setOnItemClickListener((parent, view, position, id) -> {
			// The position refers to the adapter's filtered list, because getItem reads that list
			// and not the full one.
			LocationEntity locationEntity = mLocationDataAdapter.getItem(position);
			if (locationEntity != null) {
				selectedLocation = locationEntity;
				// Setting the text fires onTextChanged again, which filters the suggestions down
				// to entries matching the chosen name.
				this.mEditTextSearch.setText(locationEntity.getName());
				DialogBoxHelper.displaySoftKeyboard(this, this.mEditTextSearch, false);
				zoomItemInfoWindow();
			} else {
				DialogBoxHelper.showToastLong(this, getString(R.string.msg_data_not_found));
			}
		});
	}

	@Override
	public void initDataFromDB() {
		try {
			// Loads every location with empty filter arguments. If this throws, the error is shown
			// as a toast and no adapter is attached to the search box.
			mLocationEntityList = dbDalLocation.getAllData("", "", null);
			this.mLocationDataAdapter = new LocationDataAdapter(this, R.layout.list_locations, mLocationEntityList);
			this.mEditTextSearch.setAdapter(mLocationDataAdapter);
			// Suggestions start after the first typed character.
			this.mEditTextSearch.setThreshold(1);
		} catch (Exception e) {
			DialogBoxHelper.showToastLong(this, e.getMessage());
		}
	}

	@Override
	public void initPermissions() {
		locationRequest();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.mMap = googleMap;
		// The renderer must be in place before items are added, as it picks each marker's icon and
		// tags the marker with its entity.
		this.clusterManager = new ClusterManager<>(this, this.mMap);
		ClusterRenderer clusterRenderer = new ClusterRenderer(this, this.mMap, this.clusterManager);
		this.clusterManager.setRenderer(clusterRenderer);
		// ClusterManager re-clusters when the camera stops, so every moveCamera call in this class
		// leads to a fresh marker layout.
		this.mMap.setOnCameraIdleListener(this.clusterManager);
		this.clusterManager.setOnClusterItemClickListener(locationEntity -> {
			Log.d("rs.torsalix.userapp", "ClusterItemClick: " + locationEntity.toString());
			this.selectedLocation = locationEntity;
			setIconColorEnableDisable();
			// Returning false leaves the map's default click handling in place, so the camera
			// centres on the marker and its info window opens.
			return false;
		});

		this.clusterManager.setOnClusterItemInfoWindowClickListener(selectedClusterItem -> {
			Log.d("rs.torsalix.userapp", "ClusterItemInfoWindowClick: " + selectedClusterItem.toString());
			this.selectedLocation = selectedClusterItem;
			setIconColorEnableDisable();
			zoomLocation(this.selectedLocation);
			showInfoWindow(this.selectedLocation);
		});

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			this.mMap.setMyLocationEnabled(true);
			// The built-in button is hidden because mMyLocationImage provides the same action
			// through setMyLocationOnMap.
			this.mMap.getUiSettings().setMyLocationButtonEnabled(false);
		}

		loadLocations(this.mLocationType);
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_bottom_locations_centres) {
			mLocationType = 1;
		} else if (itemId == R.id.menu_bottom_locations_dispensers) {
			mLocationType = 2;
		} else if (itemId == R.id.menu_bottom_locations_package_shops) {
			mLocationType = 3;
		}else{
			return false;
		}
		// Clearing the search text before reloading keeps the typed text from belonging to the
		// previous location type.
		mEditTextSearch.setText("");
		this.loadLocations(this.mLocationType);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// The my-location icon turns grey at once; it only turns accent again if
		// setMyLocationOnMap finds GPS on.
		mMyLocationImage.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PermissionHelper.MULTIPLE_PERMISSION) {
			// An empty result array means the request was cancelled, and nothing happens. If any
			// single permission is denied, the method also returns without centring.
			if (grantResults.length > 0) {
				for (int result : grantResults) {
					if (result == PackageManager.PERMISSION_DENIED) {
						return;
					}
				}
				setMyLocationOnMap();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen returns, for example from the location settings, this checks
		// whether GPS is now on. The icon is recoloured only when both permissions are granted and
		// GPS is enabled.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			if (mLocationManager == null) {
				mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			}
			if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				DialogBoxHelper.showDialog(this, "", getString(R.string.msg_gps_turn_on), DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO,
						(context, btnId) -> {
							if (btnId == ResultCode.RESULT_YES) {
								startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						});
				// The return skips the accent colour, so the icon keeps whatever colour it had
				// while GPS is off.
				return;
			}
			mMyLocationImage.setColorFilter(this.getColor(R.color.colorAccent));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocationManager != null) {
			// Stops any updates still pending from setMyLocationOnMap, since this activity is the
			// registered listener.
			mLocationManager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(@NonNull Location location) {
		if (location != null) {
			LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
			// Centres the map on the first fix at street-level zoom 17.
			moveCamera(latLng, 17f);
			if (mLocationManager != null) {
				// Unregisters after the first fix, so each request from setMyLocationOnMap moves
				// the camera at most once.
				mLocationManager.removeUpdates(this);
			}
		}
	}

	@Override
	public void onProviderDisabled(@NonNull String provider) {
	}

	@Override
	public void onProviderEnabled(@NonNull String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	private void locationRequest() {
		mMyLocationImage.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
		permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		// Requests fine and coarse location together; the reply arrives in
		// onRequestPermissionsResult under PermissionHelper.MULTIPLE_PERMISSION.
		mPermissionHelper.requestMultiplePermissions(this, permissions);
	}

	private void moveCamera(LatLng latLng, float zoom) {
		Log.d("rs.torsalix.userapp", "moveCamera: lat :" + latLng.latitude + ", lng: " + latLng.longitude);
		// moveCamera jumps without animation, which then triggers the camera-idle re-clustering.
		this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
	}

	private void zoomLocation(LocationEntity locationEntity) {
		moveCamera(locationEntity.getPosition(), 17f);
	}

	/**
	 * Tries the cheapest source first. A cached fix from the passive provider centres the map at
	 * once; otherwise fresh updates are requested and the first one arrives in onLocationChanged.
	 * Without permission it asks for it again; with GPS off it offers the settings screen.
	 */
	private void setMyLocationOnMap() {
		mMyLocationImage.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// mMap can still be null if the map has not finished loading. The blue dot is then
			// only enabled later, in onMapReady.
			if (this.mMap != null) {
				this.mMap.setMyLocationEnabled(true);
				this.mMap.getUiSettings().setMyLocationButtonEnabled(false);
			}
			if (mLocationManager == null) {
				mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			}
			if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				DialogBoxHelper.showDialog(this, "", getString(R.string.msg_gps_turn_on), DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO,
						(context, btnId) -> {
							if (btnId == ResultCode.RESULT_YES) {
								startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						});
			} else {
				mMyLocationImage.setColorFilter(this.getColor(R.color.colorAccent));
				Location currentLocation = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
				if (currentLocation != null) {
					LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
					moveCamera(latLng, 17f);
				} else {
					// No cached fix, request fresh location updates
					Criteria criteria = new Criteria();
					criteria.setAccuracy(Criteria.ACCURACY_FINE);
					criteria.setPowerRequirement(Criteria.POWER_HIGH);
					criteria.setAltitudeRequired(true);
					criteria.setSpeedRequired(false);
					criteria.setCostAllowed(true);
					criteria.setBearingRequired(false);
					criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
					criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
					// Asks for updates at most every 10000 ms and 10 m from the provider best
					// matching the criteria. The null looper delivers callbacks on the calling
					// thread's looper.
					mLocationManager.requestLocationUpdates(10000, 10, criteria, this, null);
					DialogBoxHelper.showToastLong(this, getString(R.string.msg_current_location_searching_start));
				}
			}
		} else {
			locationRequest();
		}
	}

	private void zoomItemInfoWindow() {
		if (this.selectedLocation != null) {
			this.zoomLocation(this.selectedLocation);
			// Show the info window after the camera has moved
			Runnable runnable = () -> {
				setIconColorEnableDisable();
				showInfoWindow(selectedLocation);
			};
			mHandlerCameraZoom.postDelayed(runnable, 700);
		}
	}

	private void loadLocations(int locationType) {
		// Clears the selection and every marker before adding the new type's items, so no marker
		// of another type remains.
		this.selectedLocation = null;
		this.clusterManager.clearItems();
		setIconColorEnableDisable();
		// Location types are stored as strings, so the int code is turned into text for the
		// comparison; type 2 matches entities whose type is "2".
		String _locationType = String.valueOf(locationType);
		mLocationEntityList.stream()
				.filter(x -> x.getLocationType().equals(_locationType))
				.collect(Collectors.toList())
				.forEach(x -> clusterManager.addItem(x));
		// Passes false so the info window's choose button is hidden on this screen.
		this.clusterManager.getMarkerCollection().setInfoWindowAdapter(new CustomInfoMarkerAdapter(this, false));
		this.clusterManager.cluster();
		// Always resets the view to the same fixed centre at zoom 6.9 after reloading, whatever
		// the previous camera position was.
		this.moveCamera(new LatLng(44.6533317565918, 20.927087783813477), 6.9f);
	}

	private void dialPhone(LocationEntity locationEntity) {
		if (locationEntity != null) {
			// Dialling only starts for a phone number that passes the format check. ACTION_DIAL
			// opens the dialer with the number filled in rather than placing the call.
			if (!ValidationHelper.hasPhoneIncorrectFormat(locationEntity.getPhone())) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + locationEntity.getPhone()));
				startActivity(intent);
			}
		}
	}

	private void navigate(LocationEntity locationEntity) {
		if (locationEntity != null) {
			// Locale.ENGLISH keeps a dot as the decimal separator, so 44.5 and 20.1 become
			// "44.500000,20.100000" whatever the device language. The title follows in parentheses
			// as the destination label.
			String url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)", locationEntity.getPosition().latitude, locationEntity.getPosition().longitude, locationEntity.getTitle());
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
			// Limits the intent to the Google Maps app. If that app is not installed,
			// resolveActivity returns null and nothing starts.
			intent.setPackage("com.google.android.apps.maps");
			Intent chooser = Intent.createChooser(intent, getString(R.string.msg_choose_nav));
			if (chooser.resolveActivity(getPackageManager()) != null) {
				startActivity(chooser);
			}
		}
	}

	private void showInfoWindow(LocationEntity locationEntity) {
		// Only unclustered item markers are in this collection. When the location is still inside
		// a cluster, no marker matches and no window opens.
		Collection<Marker> markers = this.clusterManager.getMarkerCollection().getMarkers();
		if (markers != null) {
			if (!markers.isEmpty()) {
				// Matches by exact coordinates, so when two locations share a position the first
				// marker found is used.
				Marker selectedMarker = markers.stream().filter(x -> x.getPosition().equals(locationEntity.getPosition())).findFirst().orElse(null);
				if (selectedMarker != null) {
					if (!selectedMarker.isInfoWindowShown()) {
						selectedMarker.showInfoWindow();
					}
				}
			}
		}
	}

	/**
	 * The colours only signal availability; dialPhone and navigate still check the selection and
	 * the phone format themselves.
	 */
	private void setIconColorEnableDisable() {
		if (this.selectedLocation != null) {
			if (!ValidationHelper.hasPhoneIncorrectFormat(selectedLocation.getPhone())) {
				this.mCall.setColorFilter(this.getColor(R.color.colorAccent));
			} else {
				this.mCall.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
			}
			this.mNavigation.setColorFilter(this.getColor(R.color.colorBlue));
		} else {
			this.mCall.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
			this.mNavigation.setColorFilter(this.getColor(R.color.colorBorderDarkGray));
		}
	}

	/**
	 * Suggestion list for the search box, showing only locationEntityList (the current filter
	 * result). allLocations is a fixed copy of the full list taken at construction, and every
	 * non-empty search scans it.
	 */
	private class LocationDataAdapter extends ArrayAdapter<LocationEntity> {
		private final Context context;
		private final int layoutResourceId;
		private final List<LocationEntity> allLocations;

		private List<LocationEntity> locationEntityList;

		private LocationDataAdapter(@NonNull Context context, int layoutResourceId, @NonNull List<LocationEntity> objects) {
			super(context, layoutResourceId, objects);
			this.context = context;
			this.layoutResourceId = layoutResourceId;
			// Starts empty, so the dropdown shows nothing until the first filter result is
			// published.
			this.locationEntityList = new ArrayList<>();
			this.allLocations = new ArrayList<>(objects);
		}

		@Override
		public int getCount() {
			return this.locationEntityList.size();
		}

		@Override
		public LocationEntity getItem(int position) {
			return this.locationEntityList.get(position);
		}

		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			View row = convertView;
			LocationHolder holder;
			// Creates each row view once and stores its child views in a holder tag, so recycled
			// rows skip the findViewById lookups.
			if (row == null) {
				LayoutInflater inflater = ((BaseActivity) this.context).getLayoutInflater();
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

			LocationEntity item = getItem(position);
			if (item != null) {
				holder.titleText.setText(item.getName());
				// The location type must be a numeric string, or parseInt throws while the row is
				// drawn.
				int locationType = Integer.parseInt(item.getLocationType());
				holder.locationTypeText.setText(EnumLocationType.getName(locationType, context));
				holder.addressText.setText(item.getAddress());
				holder.townText.setText(String.format("%s: %s", getString(R.string.txt_town), item.getTown()));
				holder.workingHoursText.setText(String.format("%s: %s", getString(R.string.txt_working_hours), item.getWorkingHours()));
				holder.locationTypeImage.setImageResource(item.getLocationTypeImage());
			}

			return row;
		}

		@Override
		public Filter getFilter() {
			return new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Runs on the UI thread with the list built in performFiltering; a null result
					// empties the current list instead of replacing it.
					ArrayList<LocationEntity> locationEntityList = (ArrayList<LocationEntity>) results.values;
					if (locationEntityList == null) {
						LocationDataAdapter.this.locationEntityList.clear();
					} else {
						LocationDataAdapter.this.locationEntityList = locationEntityList;
					}
					LocationDataAdapter.this.notifyDataSetChanged();
				}

				@SuppressWarnings("UnusedAssignment")
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults filterResults = new FilterResults();
					List<LocationEntity> locationEntityList = null;
					// A null constraint yields no suggestions. An empty one keeps the current
					// list, so clearing the text does not bring every location back.
					if (constraint == null) {
						locationEntityList = new ArrayList<>();
					} else {
						if (constraint.toString().isEmpty()) {
							locationEntityList = LocationDataAdapter.this.locationEntityList;
						} else {
							String locationType = String.valueOf(mLocationType);
							// Case-insensitive "contains" match on the literal search text
							String pattern = String.format("(?i).*%s.*", Pattern.quote(constraint.toString()));
							// A location qualifies when its name, address or town contains the
							// text and its type equals the type currently shown on the map.
							locationEntityList = allLocations.stream()
									.filter(x -> (x.getName().matches(pattern)
											|| x.getAddress().matches(pattern)
											|| x.getTown().matches(pattern))
											&& x.getLocationType().equals(locationType))
									.distinct()
									.collect(Collectors.toList());
						}
					}

					filterResults.values = locationEntityList;
					filterResults.count = locationEntityList.size();
					return filterResults;
				}
			};
		}
	}

	/**
	 * Builds one info window view per adapter and refills it for whichever marker is asked for, so
	 * only one window's contents are valid at a time.
	 */
	public static class CustomInfoMarkerAdapter implements GoogleMap.InfoWindowAdapter {
		private final View layoutView;
		private final LocationHolder holder;
		private final Context context;

		public CustomInfoMarkerAdapter(Context context, boolean showChooseButton) {
			this.context = context;
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with no parent, since the map draws the returned view itself.
			this.layoutView = inflater.inflate(R.layout.marker_locations, null);
			this.holder = new LocationHolder();
			this.holder.titleText = layoutView.findViewById(R.id.marker_locations_text_view_title);
			this.holder.locationTypeText = layoutView.findViewById(R.id.marker_locations_text_view_location_type);
			this.holder.addressText = layoutView.findViewById(R.id.marker_locations_text_view_address);
			this.holder.townText = layoutView.findViewById(R.id.marker_locations_text_view_town);
			this.holder.workingHoursText = layoutView.findViewById(R.id.marker_locations_text_view_working_hours);
			this.holder.phoneText = layoutView.findViewById(R.id.marker_locations_text_view_phone);
			this.holder.locationTypeImage = layoutView.findViewById(R.id.marker_locations_image_view_location_type);
			this.holder.buttonChoose = layoutView.findViewById(R.id.marker_locations_button_choose);
			if (!showChooseButton) {
				this.holder.buttonChoose.setVisibility(View.GONE);
			}
		}

		@Override
		public View getInfoWindow(Marker marker) {
			// A non-null view here replaces the whole default window frame, so getInfoContents is
			// only consulted when this returns null.
			setLocationEntity(marker);
			return this.layoutView;
		}

		@Override
		public View getInfoContents(Marker marker) {
			setLocationEntity(marker);
			return this.layoutView;
		}

		private void setLocationEntity(Marker marker) {
			// The tag is the LocationEntity set in ClusterRenderer.onClusterItemRendered. Untagged
			// markers, such as cluster markers, fall back to showing only the marker title.
			LocationEntity locationEntity = (LocationEntity) marker.getTag();
			if (locationEntity != null) {
				int locationTypeInt = Integer.parseInt(locationEntity.getLocationType());
				this.holder.titleText.setText(locationEntity.getName());
				this.holder.locationTypeText.setText(EnumLocationType.getName(locationTypeInt, context));
				this.holder.addressText.setText(locationEntity.getAddress());
				this.holder.townText.setText(locationEntity.getTown());
				this.holder.workingHoursText.setText(locationEntity.getWorkingHours());
				this.holder.phoneText.setText(locationEntity.getPhone());
				this.holder.locationTypeImage.setImageResource(EnumLocationType.getImageLocationType(locationTypeInt));
			} else {
				this.holder.titleText.setText(marker.getTitle());
				this.holder.locationTypeText.setText("");
				this.holder.addressText.setText("");
				this.holder.townText.setText("");
				this.holder.workingHoursText.setText("");
				this.holder.phoneText.setText("");
				this.holder.locationTypeImage.setImageResource(EnumLocationType.getImageMapLocationType(0));
			}
		}
	}

	public static class ClusterRenderer extends DefaultClusterRenderer<LocationEntity> {
		public ClusterRenderer(Context context, GoogleMap map, ClusterManager<LocationEntity> clusterManager) {
			super(context, map, clusterManager);
			// Registers itself as the manager's renderer; onMapReady also sets it after
			// construction.
			clusterManager.setRenderer(this);
		}

		@Override
		protected void onBeforeClusterItemRendered(LocationEntity location, MarkerOptions markerOptions) {
			// Each item gets the map icon for its location type, not the default pin.
			markerOptions.icon(BitmapDescriptorFactory.fromResource(location.getMapLocationTypeImage()));
			markerOptions.visible(true);
		}

		@Override
		protected void onClusterItemRendered(LocationEntity clusterItem, Marker marker) {
			super.onClusterItemRendered(clusterItem, marker);
			// Links the drawn marker back to its entity, for the info window adapter and for the
			// item's stored marker id.
			marker.setTag(clusterItem);
			clusterItem.setMarkerId(marker.getId());
		}
	}

	/**
	 * Shared by the list rows and the info window. phoneText and buttonChoose are filled only by
	 * CustomInfoMarkerAdapter and stay null in list rows.
	 */
	private static class LocationHolder {
		public TextView titleText;
		public TextView locationTypeText;
		public TextView addressText;
		public TextView townText;
		public TextView workingHoursText;
		public TextView phoneText;
		public ImageView locationTypeImage;
		public TextView buttonChoose;
	}

}
