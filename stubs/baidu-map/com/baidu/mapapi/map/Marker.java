// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a marker on a map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final String title;
    private Bundle extraInfo;

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
