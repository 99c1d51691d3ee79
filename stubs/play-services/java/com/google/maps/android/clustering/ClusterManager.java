// Stand-in for android-maps-utils' marker clustering (Google Play services' map is not available
// on this host): the cluster manager. It never groups items: cluster() draws every item as its
// own marker, at once, through the renderer.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    private final Set<T> items = new LinkedHashSet<>();
    private final MarkerManager.Collection markerCollection;
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.markerCollection = new MarkerManager(map).newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        // Taps on the item markers reach the item listeners, as the renderer wires them.
        this.markerCollection.setOnMarkerClickListener(marker -> onClusterItemClickListener != null
                && onClusterItemClickListener.onClusterItemClick(renderer.getClusterItem(marker)));
        this.markerCollection.setOnInfoWindowClickListener(marker -> {
            if (onClusterItemInfoWindowClickListener != null) {
                onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(renderer.getClusterItem(marker));
            }
        });
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.markerCollection.clear();
        this.renderer = renderer;
        cluster();
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markerCollection;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        renderer.onItemsChanged(items);
    }

    /** Items are drawn one by one at every zoom, so a camera move changes nothing. */
    @Override
    public void onCameraIdle() {
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        this.onClusterItemInfoWindowClickListener = listener;
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }
}
