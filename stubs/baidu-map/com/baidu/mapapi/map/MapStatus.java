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
        // the visible box: about 360 / 2^zoom degrees of longitude wide, a screen's height of latitude
        double half = 180.0 / Math.pow(2, zoom);
        this.bound = new LatLngBounds.Builder().include(new LatLng(target.latitude + half, target.longitude + half))
                .include(new LatLng(target.latitude - half, target.longitude - half)).build();
    }
}
