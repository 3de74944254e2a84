// Stand-in for the Baidu Map SDK (com.baidu.mapapi): an image for a marker or info window.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {}

    public void recycle() {
    }
}
