// Stand-in for android-maps-utils' marker clustering (Google Play services' map is not available
// on this host): the renderer. It draws each item as its own marker in the manager's marker
// collection, through the hooks subclasses override.
package com.google.maps.android.clustering.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, T> markerItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    /** Called by ClusterManager.cluster(): replaces the markers drawn before with one per item. */
    public void onItemsChanged(Collection<T> items) {
        clusterManager.getMarkerCollection().clear();
        markerItems.clear();
        for (T item : items) {
            MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
            onBeforeClusterItemRendered(item, markerOptions);
            Marker marker = clusterManager.getMarkerCollection().addMarker(markerOptions);
            markerItems.put(marker, item);
            onClusterItemRendered(item, marker);
        }
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    protected void onBeforeClusterItemRendered(@NonNull T item, @NonNull MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    protected void onClusterItemRendered(@NonNull T clusterItem, @NonNull Marker marker) {
    }
}
