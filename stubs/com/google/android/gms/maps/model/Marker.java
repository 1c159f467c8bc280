// Stand-in for the maps SDK's Marker (com.google.android.gms.maps.model): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private LatLng position;
    private final BitmapDescriptor icon;

    /**
     * Called by GoogleMap.addMarker. The marker takes the options' values as they are now, so the
     * options can be changed and used again for another marker.
     */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        map.remove(this);
    }
}
