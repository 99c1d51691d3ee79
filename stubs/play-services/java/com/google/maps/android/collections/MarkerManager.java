// Stand-in for android-maps-utils' marker collections (Google Play services' map is not available
// on this host). Like the real one, it takes over the map's info windows and marker taps and hands
// each to the collection that holds the marker.
package com.google.maps.android.collections;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MarkerManager implements GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    private final GoogleMap map;
    private final List<Collection> collections = new ArrayList<>();

    /**
     * Takes over the map's adapter and listeners at once, while android-maps-utils posts that step
     * to a later turn of the main thread. Only the info-window adapter and the two tap listeners
     * are taken over; the library's manager also handles marker drags and info-window long clicks.
     */
    public MarkerManager(GoogleMap map) {
        this.map = map;
        map.setInfoWindowAdapter(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
    }

    public Collection newCollection() {
        Collection collection = new Collection();
        collections.add(collection);
        return collection;
    }

    @Nullable
    private Collection collectionOf(Marker marker) {
        for (Collection collection : collections) {
            if (collection.markers.contains(marker)) {
                return collection;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        Collection collection = collectionOf(marker);
        return collection != null && collection.infoWindowAdapter != null ? collection.infoWindowAdapter.getInfoWindow(marker) : null;
    }

    @Nullable
    @Override
    public View getInfoContents(@NonNull Marker marker) {
        Collection collection = collectionOf(marker);
        return collection != null && collection.infoWindowAdapter != null ? collection.infoWindowAdapter.getInfoContents(marker) : null;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        Collection collection = collectionOf(marker);
        return collection != null && collection.markerClickListener != null && collection.markerClickListener.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
        Collection collection = collectionOf(marker);
        if (collection != null && collection.infoWindowClickListener != null) {
            collection.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;
        private GoogleMap.OnMarkerClickListener markerClickListener;
        private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableCollection(markers);
        }

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            this.infoWindowAdapter = adapter;
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            this.markerClickListener = listener;
        }

        public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
            this.infoWindowClickListener = listener;
        }
    }
}
