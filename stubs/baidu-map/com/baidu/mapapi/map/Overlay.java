// Stand-in for the Baidu Map SDK (com.baidu.mapapi): something added to a map.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {}
}
