/*
 * Wraps a map view to show the user's stored location and a set of retail shops as markers. The
 * constructor hides the zoom buttons, sets zoom 14 and loads the stored coordinate into public
 * fields, which addMarkerRetailList and initMapLocation use as the current-location point and
 * fallback center. Each marker icon is kept in a list so clearAllMarker can recycle it when the
 * overlays are cleared. onDestroy tears down the markers and the view.
 */
package com.welveto.thridpart.baidu;

import android.os.Bundle;
import android.text.TextUtils;

import com.welveto.utils.CommAppUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.norvidor.doctor.data.entity.LocationInfo;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;

import model.Retailshop;

public class BaiduMapManager {

	public BaiduMap mBaiduMap;

	public  MapView mMapView;

	public MapStatusUpdate mMsu;
	/**
	 * Icons of the markers now on the map, recycled and emptied by clearAllMarker.
	 */
	private ArrayList<BitmapDescriptor> mBitmapDescriptors;
	/**
	 * One bundle instance attached as extra info to every marker.
	 */
	public Bundle mBundle;
	public double mLocationLatitude;
	public double mLocationLongitude;
	public String mLocationDetailAddress;

	public BaiduMapManager(MapView mapView) {
		mBitmapDescriptors = new ArrayList<>();
		mMapView = mapView;
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		mBundle = new Bundle();
		mMsu = MapStatusUpdateFactory.zoomTo(14f);
		mBaiduMap.setMapStatus(mMsu);
		// Runs last because it reads preferences through mMapView's context.
		obtainCoordinate();
	}

	public void addMarkerRetailList(List<Retailshop> retailshopList) {
		// Starts from an empty map, then adds the current-location marker before the shops.
		clearAllMarker();
		addMarkereBbaolife(mLocationLatitude, mLocationLongitude, R.drawable.icon_gcoding, "当前位置", "");

		int mSize;
		if (retailshopList != null && (mSize = retailshopList.size()) > 0) {
			for (int i = 0; i < mSize; i++) {
				Retailshop retailshop = retailshopList.get(i);
				// A failure on one shop, for example a null latitude unboxed into the marker call,
				// skips only that shop.
				try {
					int resourceId;
					// An O2O shop gets the takeover icon when enabled and the disabled icon
					// otherwise; any other shop gets an icon looked up by its category name.
					if (retailshop.isSupportO2O()) {
						if (retailshop.isEnable()) {
							resourceId = R.drawable.icon_location_takeover;
						}else {
							resourceId = R.drawable.ic_map_sysm_disable;
						}
					} else {
						resourceId = CommAppUtils.imageid(retailshop.getRsCategoryName());
					}

					addMarkereBbaolife(retailshop.getLatitude(), retailshop
							.getLongitude(), resourceId, retailshop.getRsTitle()
							, retailshop.getRsId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void addMarkereBbaolife(double latitude, double longtitude,
	        int ImageResourceId, String title, String id) {
		if (mBaiduMap != null) {
			LatLng latLng = new LatLng(latitude, longtitude);
			BitmapDescriptor bitmap = BitmapDescriptorFactory
			        .fromResource(ImageResourceId);
			// Title and id are joined with @zy@ into the marker title, so "Shop A" and "12" give
			// "Shop A@zy@12".
			OverlayOptions option = new MarkerOptions().position(latLng)
			        .icon(bitmap).zIndex(9).draggable(false)
			        .title(title + "@zy@"+id);
			Overlay overlay = mBaiduMap.addOverlay(option);
			Marker marker = (Marker) overlay;
			marker.setExtraInfo(mBundle);

			mBitmapDescriptors.add(bitmap);
		}
	}

	public void clearAllMarker() {
		if (mBaiduMap != null) {
			// Overlays are cleared before their icons are recycled, and the list is then emptied
			// so no icon is recycled twice.
			mBaiduMap.clear();
		}
		if (mBitmapDescriptors != null) {
			int mSize = mBitmapDescriptors.size();
			for (int i = 0; i < mSize; i++) {
				mBitmapDescriptors.get(i).recycle();
			}
			mBitmapDescriptors.clear();
		}

	}

	/**
	 * 将地图中心移到零售店位置，否则为传入点或当前定位点
	 */
	public void initMapLocation(LatLng latLng, Retailshop retailshops) {
		// Stored coordinates of exactly 0 and 0 count as no location.
		if (latLng == null && retailshops == null && mLocationLatitude == 0 && mLocationLongitude ==0){
			return;
		}
		LatLng latLngMap;
		// The shop wins when both its coordinates are set, then the stored location if no point
		// was passed, then the passed point; so a null point, a shop without latitude and a stored
		// 0,0 pass the early return and center on (0, 0).
		if (retailshops != null && retailshops.getLatitude() != null && retailshops.getLongitude() != null) {
			latLngMap = new LatLng(retailshops.getLatitude(),retailshops.getLongitude());
		} else if (latLng == null){
			latLngMap = new LatLng(mLocationLatitude,mLocationLongitude);
		}else {
			latLngMap = latLng;
		}
		// The bounds hold a single point, so their center is that point and only the map center is
		// set.
		LatLngBounds bounds = new LatLngBounds.Builder().include(latLngMap)
				.include(latLngMap).build();
		MapStatusUpdate mStatusUpdate = MapStatusUpdateFactory
				.newLatLng(bounds.getCenter());
		mBaiduMap.setMapStatus(mStatusUpdate);
	}

	public void obtainCoordinate() {
		String shopLocationJson = PreferenceUtils.getString(mMapView.getContext(), "tail_shop_location", "");
		// The stored shop-location JSON takes precedence, and if it fails to parse the fields keep
		// their previous values; otherwise the separate latitude, longitude and address entries
		// are read, defaulting to 0 and an empty string.
		if (!TextUtils.isEmpty(shopLocationJson)) {
			try {
				LocationInfo locationInfo = new Gson().fromJson(shopLocationJson, LocationInfo.class);
				mLocationLatitude = Double.parseDouble(locationInfo.getLatitude());
				mLocationLongitude = Double.parseDouble(locationInfo.getLongitude());
				mLocationDetailAddress = locationInfo.getAddress();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mLocationLatitude = PreferenceUtils.getDouble(mMapView.getContext(), "loction_latitude", 0);
			mLocationLongitude = PreferenceUtils.getDouble(mMapView.getContext(), "loction_longtitude", 0);
			mLocationDetailAddress = PreferenceUtils.getString(mMapView.getContext(), "loction_address", "");
		}
	}

	public LatLng obtainLatLngNorth(){
		return mBaiduMap.getMapStatus().bound.northeast;
	}
	public LatLng obtainLatLngWest(){
		return mBaiduMap.getMapStatus().bound.southwest;
	}

	public void onDestroy(){
        if (mMapView != null) {
            mMapView.destroyDrawingCache();
            mMapView.clearAnimation();
        }
        if (mBaiduMap != null) {
            clearAllMarker();
            mBaiduMap.clear();
        }
        if (mMapView!=null){
			mMapView.removeAllViews();
			mMapView.removeAllViewsInLayout();
			mMapView.onDestroy();
			// mMapView is null afterwards, so obtainCoordinate and other calls that read it must
			// not follow onDestroy.
			mMapView=null;
		}
	}

	public void setZoomInAndZoomOut(boolean isZoomIn) {
		try {
			if (mBaiduMap != null) {
				float zoom = mBaiduMap.getMapStatus().zoom;
				if (isZoomIn) {
					// Steps one level within the 3 to 19 checks: 18.5 zooms in to 19.5, 19 stays
					// put, 3.5 zooms out to 2.5, and the change animates over 300 ms.
					if (zoom < 19f) {
						zoom++;
					}
				} else {
					if (zoom > 3f) {
						zoom--;
					}
				}
				mMsu = MapStatusUpdateFactory.zoomTo(zoom);
				mBaiduMap.animateMapStatus(mMsu, 300);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LatLng getMapCenterStatus(){
		return mBaiduMap.getMapStatus().target;
	}

	public void setOnMapLoadedCallback(BaiduMap.OnMapLoadedCallback onMapLoadedCallback){
		mBaiduMap.setOnMapLoadedCallback(onMapLoadedCallback);
	}

	public void setOnMapStatusChangeListener(BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener){
		mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
	}

	public void setOnMapTouchListener(BaiduMap.OnMapTouchListener onMapTouchListener){
		mBaiduMap.setOnMapTouchListener(onMapTouchListener);
	}

	public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener onMarkerClickListener) {
		mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
	}


}
