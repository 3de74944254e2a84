// Stand-in for the Baidu Map SDK (com.baidu.mapapi): describes an overlay to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
