// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map of a MapView. Nothing is drawn; the map reports itself
// loaded once the main thread is free (as the SDK does after its first frame) and keeps its status and overlays.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private MapStatus mStatus = new MapStatus(new LatLng(0, 0), 12f);
    private final List<Overlay> mOverlays = new ArrayList<>();

    BaiduMap() {}

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        mOverlays.clear();
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.applyTo(mStatus);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void hideInfoWindow() {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
