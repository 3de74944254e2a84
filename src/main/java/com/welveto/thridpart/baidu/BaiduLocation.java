/*
 * Shares one location client that, once enabled, pushes periodic position fixes to every
 * registered listener. getInstance lazily builds the single instance from the application context;
 * enable registers the inner listener and starts the client, disable undoes both. The inner
 * listener forwards each non-null fix to the listener list in registration order.
 */
package com.welveto.thridpart.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norvidor.doctor.MainAppLike;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaiduLocation {

	private static final String TAG = "BaiduLocationTag";
	private LocationClient mLocClient;
	private InnerLocationListener mLocationListener;
	private List<LocationListener> mListLocationListener;
	private static volatile BaiduLocation baiduLocation;

	public static BaiduLocation getInstance() {
		if (baiduLocation == null) {
			baiduLocation = new BaiduLocation(MainAppLike.getContext());
		}
		return baiduLocation;
	}

	public static class InnerLocationListener extends
	        BDAbstractLocationListener {

		/**
		 * Held weakly; once the owner has been collected, incoming fixes are dropped.
		 */
		private WeakReference<BaiduLocation> locationWeakReference;

		public InnerLocationListener(BaiduLocation reference) {
			this.locationWeakReference = new WeakReference<>(reference);
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null) {
				return;
			}
			BaiduLocation baiduLocation = locationWeakReference.get();
			if (baiduLocation != null) {
				List listLocationListener = BaiduLocation.getListLocationListener(baiduLocation);
				if (listLocationListener != null) {
					// The live list is iterated directly, so an onLocation callback must not add
					// or remove listeners, or the iteration fails.
					for (Object object : listLocationListener) {
						LocationListener locationListener = (LocationListener) object;
						locationListener.onLocation(location);
					}
				}
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	public void addLocationListener(LocationListener locationListener) {
		if (mListLocationListener != null) {
			mListLocationListener.add(locationListener);
		}
	}

	public void disable() {
		if (mLocClient.isStarted()) {
			mLocClient.unRegisterLocationListener(mLocationListener);
			mLocClient.stop();
		}

	}

	public void enable() {
		// Guarded by isStarted so repeated calls do not register the inner listener twice; the
		// options request GPS, bd09ll coordinates, a fix every 5000 ms, address details and
		// high-accuracy mode.
		if (!mLocClient.isStarted()) {
			mLocClient.registerLocationListener(mLocationListener);
			LocationClientOption locationClientOption = new LocationClientOption();
			locationClientOption.setOpenGps(true);
			locationClientOption.setCoorType("bd09ll");
			locationClientOption.setScanSpan(1000 * 5);
			locationClientOption.setIsNeedAddress(true);
			locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			mLocClient.setLocOption(locationClientOption);
			mLocClient.start();
		}

	}

	public void removeLocationListener(LocationListener locationListener) {
		if (mListLocationListener != null) {
			mListLocationListener.remove(locationListener);
		}
	}

	/**
	 * Any exception here is only printed, leaving the fields null; add and remove then do nothing
	 * because of their null checks.
	 */
	private BaiduLocation(Context context) {
		try {
			LocationClient.setAgreePrivacy(true);
			mLocClient = new LocationClient(context);
			mLocationListener = new InnerLocationListener(this);
			mListLocationListener = new ArrayList<>();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public static List getListLocationListener(BaiduLocation location) {
		return location.mListLocationListener;
	}

	public interface LocationListener {
		void onLocation(BDLocation location);
	}

}
