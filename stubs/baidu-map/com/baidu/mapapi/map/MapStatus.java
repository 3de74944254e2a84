// Stand-in for the Baidu Map SDK (com.baidu.mapapi): where a map is centred, how far it is zoomed and what it shows.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        this.bound = new LatLngBounds.Builder().include(target).build();
    }
}
