/*
 * Runs a sticky background service that handles location tracking, push read receipts and step
 * uploads, with all timing done by one Handler on the thread that created the service. onCreate
 * posts MESSAGE_INIT after 500 ms. init seeds default city preferences, registers the two
 * receivers, and rebroadcasts login success when a user is already logged in. Later broadcasts
 * start location listening, switch location on or off by foreground state, and start step
 * recording with a five-minute upload loop. Each location fix goes through recordLocaiton into a
 * current-city request. onDataResonse handles the reply, updates the stored city and notifies
 * listeners with a local broadcast and a sticky CheckLocation event.
 */
package com.norvidor.doctor.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.thridpart.baidu.BaiduLocation;
import com.welveto.utils.LOG;
import com.welveto.utils.TimeUtil;
import com.baidu.location.BDLocation;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseService;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.mvp.data.old.HeaderCreator;
import com.norvidor.xingye.events.CheckLocation;

import java.lang.ref.WeakReference;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponse;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.UpdateStepsRequestBody;
import norvidor.protocal.ecard.request.EbGetCurrCityRequest;
import norvidor.protocal.ecard.request.entity.EbGetCurrCityEntity;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.JbModifyPushUsersReadStateRequest;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;
import norvidor.protocal.foreground.request.entity.JbModifyPushUsersReadStateEntity;

import model.RsGroupRemark;

import org.greenrobot.eventbus.EventBus;

/**
 * 保证APP在后台运行的一些事情，如定位、步数上传等
 *
 */
public class NorviDorService extends YiBaoBaseService {

	private static final String TAG = "NorviDorService";

	/**
	 * Message codes handled by MyHandler. MESSAGE_CHECK_APPTASK posts itself again every 30
	 * minutes and MESSAGE_UPLOAD_STEP every 5 minutes, so each keeps running until onDestroy
	 * clears the queue.
	 */
	private static final int MESSAGE_INIT = -1;
	private static final int MESSAGE_CHECK_APPTASK = 0;
	private static final int MESSAGE_LOCATION_ENABLED = 1;
	private static final int MESSAGE_LOCATION_DISENABLED = 2;
	private static final int MESSAGE_UPLOAD_STEP = 3;
	
	/**
	 * LoginReceiver is registered for these actions, but its switch only acts on LOCATION_INIT,
	 * LOCATION_CHANGED, PUSH_CLICK and RECORD_STEP; the others reach the default branch and do
	 * nothing.
	 */
	public final static String ACTION_LOGIN_SUCEESS = "action.login_success";
	public final static String ACTION_LOGIN_LEAVE = "action.login_leave"; 
	public final static String ACTION_LOCATION_INIT = "action.location_init";
	public final static String ACTION_LOCATION_CHANGED = "action.location_changed";
	public final static String ACTION_UPDATE_LOCATION = "action_update_location";
	
	public final static String ACTION_SWITCH_CARD = "action.switch_card";
	
	public final static String ACTION_LAUNCH_APP = "action.launch_app";
	public final static String ACTION_PUSH_CLICK = "action.push_click";
	/**
	 * Int extra read on ACTION_PUSH_CLICK. A missing extra gives the default -1, and any id of
	 * zero or below is ignored.
	 */
	public final static String EXTRA_MSG_ID = "extra_msgid";
	
	public final static String ACTION_RECORD_STEP = "action_record_step";

	private final IBinder mBinder = new LocalBinder();
	/**
	 * Holds the service through a weak reference, so delayed messages still queued do not keep a
	 * destroyed service reachable.
	 */
	private MyHandler mHandler = new MyHandler(this);
	private NetworkReceiver mNetworkReceiver;
	private LoginReceiver mLoginReceiver;
	/**
	 * Assigned when ACTION_LOCATION_INIT arrives; onDestroy removes it from the location source
	 * and clears it.
	 */
	private MyLocationListener myLocationListener;
	/**
	 * Keeps init to one run, so the receivers are not registered twice.
	 */
	private boolean mHasInit = false;
	/**
	 * City name from the last successful current-city response. recordLocaiton skips the server
	 * lookup while the fixed city matches it; it stays null until the first response.
	 */
	private String mLocationCityName;

	public static class NetworkReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);
				// Only logs the active network type; any exception, including a null manager, is
				// printed and swallowed.
				NetworkInfo activeInfo = cm.getActiveNetworkInfo();

				if (activeInfo != null) {
					LOG.d(TAG,
							"activeInfo.getTypeName = "
									+ activeInfo.getTypeName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Non-static so it can reach the service's private methods and the myLocationListener field.
	 */
	public class LoginReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
			case ACTION_LOCATION_INIT:
				// The listener is built and assigned to the field before addLocationListener runs,
				// so the field is set even when that call throws the swallowed
				// IllegalArgumentException.
				try {
					BaiduLocation.getInstance().addLocationListener(
							myLocationListener = new MyLocationListener(
									NorviDorService.this));
				} catch (IllegalArgumentException e) {
				}
				break;
			case ACTION_LOCATION_CHANGED:
				// Turns location on at once, then starts a foreground check that keeps posting
				// itself.
				NorviDorService.getHandler(NorviDorService.this)
						.sendEmptyMessage(MESSAGE_LOCATION_ENABLED);
				NorviDorService.getHandler(NorviDorService.this)
						.sendEmptyMessage(MESSAGE_CHECK_APPTASK);
				break;
			case ACTION_PUSH_CLICK:
				int msgid = intent.getIntExtra(EXTRA_MSG_ID, -1);
				// Guards against both the -1 default for a missing extra and non-positive ids.
				if (msgid > 0) {
					modifyPushUsersReadStateEntity(msgid);
				}
				break;
			case ACTION_RECORD_STEP:
				// 开始收集当天的步数
				if (StepSensorManager.isStepCounterFeatureAvailable(getPackageManager())){
					StepSensorManager.getInstance().startRecordStep(context);
					NorviDorService.getHandler(NorviDorService.this).sendEmptyMessage(MESSAGE_UPLOAD_STEP); //启动定时上传
				}
			default:
				break;
			}
		}

	}

	/**
	 * Gives bound clients the service instance directly, which only works for clients in the same
	 * process.
	 */
	public class LocalBinder extends Binder {

		public NorviDorService getService() {
			return NorviDorService.this;
		}
	}

	public static class MyHandler extends Handler {

		private WeakReference<NorviDorService> mNorviDorServiceWeakReference;

		public MyHandler(NorviDorService norviDorService) {
			super();
			mNorviDorServiceWeakReference = new WeakReference<NorviDorService>(
					norviDorService);
		}

		@Override
		public void handleMessage(Message msg) {
			// Once the service has been collected, any message still queued is dropped here.
			NorviDorService norviDorService = mNorviDorServiceWeakReference.get();
			if (norviDorService == null) {
				return;
			}
			switch (msg.what) {
			case MESSAGE_CHECK_APPTASK:
				// In the background, location is turned off 10 s later unless a foreground check
				// removes that pending message first. In the foreground, any pending disable is
				// cancelled and location is turned on.
				if (!MainAppLike.isAppForeground()) {
					NorviDorService.getHandler(norviDorService)
							.sendEmptyMessageDelayed(MESSAGE_LOCATION_DISENABLED,
									1000 * 10);
				} else {
					NorviDorService.getHandler(norviDorService).removeMessages(
							MESSAGE_LOCATION_DISENABLED);
					NorviDorService.getHandler(norviDorService).sendEmptyMessage(
							MESSAGE_LOCATION_ENABLED);
				}
				// The next check runs after 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes.
				NorviDorService.getHandler(norviDorService).sendEmptyMessageDelayed(
						MESSAGE_CHECK_APPTASK, 1000 * 60 * 30);
				break;
			case MESSAGE_LOCATION_ENABLED:
				norviDorService.setLocationEnabled(true);
				break;
			case MESSAGE_LOCATION_DISENABLED:
				norviDorService.setLocationEnabled(false);
				break;
			case MESSAGE_INIT:
				NorviDorService.initService(norviDorService);
				break;
			case MESSAGE_UPLOAD_STEP:
				// The upload runs before the next one is scheduled, 1000 * 60 * 5 = 300,000 ms
				// later.
				uploadStepCount2(norviDorService);
				NorviDorService.getHandler(norviDorService).sendEmptyMessageDelayed(MESSAGE_UPLOAD_STEP,
						1000 * 60 * 5);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * Switches the shared location source on or off. MyHandler calls it according to foreground
	 * state.
	 */
	public void setLocationEnabled(boolean enable) {
		if (enable) {
			BaiduLocation.getInstance().enable();
		} else {
			BaiduLocation.getInstance().disable();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Init is deferred 500 ms through the handler rather than run inside onCreate.
		mHandler.sendEmptyMessageDelayed(MESSAGE_INIT, 500);
	}
	
	private void getRecommendItemListRequest(String rpCode){
		final JbGetRecommendItemListRequest request = new JbGetRecommendItemListRequest();
		request.setTag(rpCode);
		final JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
		entity.setRpCode(rpCode);
		String selectCityId = PreferenceUtils.getString(MainAppLike.getContext(),
				"select_cityid", "");
		entity.setAreaId(Integer.parseInt(selectCityId));
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	@SuppressWarnings("deprecation")
	public static class MyLocationListener implements BaiduLocation.LocationListener {

		private WeakReference<NorviDorService> mReference;

		public MyLocationListener(NorviDorService norviDorService) {
			super();
			mReference = new WeakReference<NorviDorService>(norviDorService);
		}

		@Override
		public void onLocation(BDLocation location) {
			NorviDorService norviDorService = mReference.get();
			if (norviDorService == null) {
				return;
			}
			// The primitive coordinates are boxed to Double here; recordLocaiton then checks them
			// for null.
			norviDorService.recordLocaiton(location.getCity(),
					location.getLatitude(), location.getLongitude(),
					location.getAddrStr());
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed; the start
		// intent itself is ignored.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears every pending message first, so the check and upload loops stop before the
		// receivers are unregistered.
		mHandler.removeCallbacksAndMessages(null);
		unregister();
		try {
			BaiduLocation.getInstance().removeLocationListener(
					myLocationListener);
			if (myLocationListener != null) {
				myLocationListener = null;
			}
			Intent intent = new Intent(this, NorviDorService.class);
			// The service restarts itself only below API 26, where starting a service from the
			// background is still allowed.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				startService(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void init() {
		if (!mHasInit) {
			mHasInit = true;
			initLocation();
			register();
			UserStateHelper userStateHelper = UserStateHelper.getInstance();
			// When a user is already logged in at startup, the request headers are rebuilt and a
			// login-success broadcast is sent system-wide.
			if (userStateHelper.hasLogin()) {
				// 重新获取全局变量
				HeaderCreator.getInstance().initHeadersMap();
				Intent broadcastIntent = new Intent(ACTION_LOGIN_SUCEESS);
				this.sendBroadcast(broadcastIntent);
			}
		}

	}

	private void initLocation() {
		String ibaoLocationCityId = PreferenceUtils.getString(this, "select_cityid",
				null);
		// Runs only when no city has ever been stored. It seeds default coordinates, city name and
		// id, so later reads of these keys find values.
		if (ibaoLocationCityId == null) {
			PreferenceUtils.putDouble(this, "loction_latitude", 30.274079);
			PreferenceUtils.putDouble(this, "loction_longtitude", 120.110845);
			PreferenceUtils.putString(this, "select_city_name", "北京");
			PreferenceUtils.putString(this, "select_cityid", "110100");
		}
	}

	private void modifyPushUsersReadStateEntity(int msgId) {
		final JbModifyPushUsersReadStateRequest request = new JbModifyPushUsersReadStateRequest();
		final JbModifyPushUsersReadStateEntity entity = new JbModifyPushUsersReadStateEntity();
		entity.setJbmPushInfoId(msgId);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	/**
	 * Asks the server to map coordinates and a city name to a city group; the answer arrives in
	 * onDataResonse.
	 */
	private void getCurrCity(double latitude, double longitude,
			String cityName) {
		EbGetCurrCityRequest ebGetCurrCityRequest = new EbGetCurrCityRequest();
		EbGetCurrCityEntity ebGetCurrCityEntity = new EbGetCurrCityEntity();
		ebGetCurrCityEntity.setLatitude(latitude);
		ebGetCurrCityEntity.setLongitude(longitude);
		ebGetCurrCityEntity.setCity_name(cityName);
		addRequest(ebGetCurrCityRequest,
				new PostDataCreator().getPostData(ebGetCurrCityRequest.getKey(),
						ebGetCurrCityEntity));
	}

	/**
	 * 获取定位地址
	 */
	private void recordLocaiton(String cityname, Double latitude,
			Double longitude, String address) {
		LOG.d(TAG, "cityname = " + cityname + ", latitude = "
				+ latitude + ", longitude = " + longitude + ", address = "
				+ address);
		// Strips a trailing 市 character, so a name such as X市 becomes X before it is compared or
		// sent.
		if (!TextUtils.isEmpty(cityname) && cityname.endsWith("市")) {
			// 去掉市字
			cityname = cityname.substring(0, cityname.length() - 1);
		}
		// A fix with no city or no coordinate counts as failed. Nothing is stored, and listeners
		// get the same local broadcast and sticky event as a city change, which lets them prompt
		// about location permission.
		if (TextUtils.isEmpty(cityname) || longitude == null || latitude == null) {
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_UPDATE_LOCATION));
			EventBus.getDefault().postSticky(new CheckLocation());
			LOG.d(TAG, "获取定位失败，请检查是否禁止了定位权限" + cityname
					+ longitude + latitude);
		} else {
			PreferenceUtils.putDouble(this, "loction_latitude",
					latitude);
			PreferenceUtils.putDouble(this,
					"loction_longtitude", longitude);
			PreferenceUtils.putString(this, "loction_address", address);
			// The server is only asked again when the city differs from the last one it resolved.
			if (mLocationCityName == null
					|| !mLocationCityName.equals(cityname)) {
				getCurrCity(latitude, longitude, cityname);
			}
		}
		LOG.d(TAG, "cityname = " + cityname
				+ ", mLocationCityName = " + mLocationCityName);
	}

	@Override
	public void onDataResonse(BaseHttpResult httpResult) {
		// Only a current-city result with ret_code 0 is processed; all other results are ignored
		// here.
		if (httpResult != null
				&& httpResult instanceof EbGetCurrCityRequest.Result) {
			EbGetCurrCityRequest.Result result = (EbGetCurrCityRequest.Result) httpResult;
			if (result.ret_code == 0) {
				if (result.mRsGroup != null) {
					String original_cityid = PreferenceUtils.getString(this,
							"loction_cityid", "");
					// 判断当前城市是否o2o
					boolean is_o2o_city = false;
					// The first remark keyed o2o_city decides the flag. Boolean.parseBoolean gives
					// true only for "true" in any letter case, and the flag stays false when no
					// such remark exists.
					for (RsGroupRemark remark : result.mRsGroup
							.getRemark_list()) {
						if (TextUtils.equals(remark.getKey(), "o2o_city")) {
							is_o2o_city = Boolean.parseBoolean(remark
									.getValue());
							break;
						}
					}
					PreferenceUtils.putBoolean(this,
							"local_city_is_o2o", is_o2o_city);

					// The name is remembered even when the id is unchanged, so the next fix in the
					// same city skips the lookup.
					mLocationCityName = result.mRsGroup.getGpName();
					// Only a changed city id overwrites the stored id and name, resets
					// select_ignore to false and notifies listeners.
					if (!original_cityid.equals(result.mRsGroup.getGpId())) {
						PreferenceUtils.putString(this, "loction_cityid",
								result.mRsGroup.getGpId());
						PreferenceUtils.putString(this,
								"loction_city_name",
								result.mRsGroup.getGpName());
						PreferenceUtils
								.putBoolean(this, "select_ignore", false);
						LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(
								ACTION_UPDATE_LOCATION));
						EventBus.getDefault().postSticky(
								new CheckLocation());
					}
				}
			}
		}
	}

	/**
	 * These static bridges let the static nested classes reach the private instance members.
	 */
	public static void initService(NorviDorService norviDorService) {
		norviDorService.init();
	}

	public static MyHandler getHandler(NorviDorService norviDorService) {
		return norviDorService.mHandler;
	}

	public static void setLocationListener(NorviDorService norviDorService,
			MyLocationListener myLocationListener) {
		norviDorService.myLocationListener = myLocationListener;
	}

	public static void modifyPushUsersReadState(NorviDorService norviDorService,
			int msgId) {
		norviDorService.modifyPushUsersReadStateEntity(msgId);
	}

	public static void recordLocation(NorviDorService norviDorService,
			String cityName, Double latitude, Double longitude, String address) {
		norviDorService.recordLocaiton(cityName, latitude, longitude, address);
	}
	
	public static void uploadStepCount2(NorviDorService norviDorService){
		norviDorService.uploadStepCount();
	}

	private void register() {
		mNetworkReceiver = new NetworkReceiver();
		IntentFilter networkFilter = new IntentFilter();
		networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mNetworkReceiver, networkFilter);

		mLoginReceiver = new LoginReceiver();
		IntentFilter loginFilter = new IntentFilter();
		loginFilter.addAction(ACTION_LOCATION_INIT);
		loginFilter.addAction(ACTION_LOGIN_SUCEESS);
		loginFilter.addAction(ACTION_LOCATION_CHANGED);
		loginFilter.addAction(ACTION_LAUNCH_APP);
		loginFilter.addAction(ACTION_SWITCH_CARD);
		loginFilter.addAction(ACTION_PUSH_CLICK);
		loginFilter.addAction(ACTION_RECORD_STEP);
		// From API 33 the receiver is registered as not exported, so only broadcasts from this app
		// reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mLoginReceiver, loginFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mLoginReceiver, loginFilter);
		}
	}

	/**
	 * Each receiver is unregistered and then nulled, so calling this again, or before register,
	 * does nothing.
	 */
	private void unregister() {
		if (mNetworkReceiver != null) {
			unregisterReceiver(mNetworkReceiver);
			mNetworkReceiver = null;
		}

		if (mLoginReceiver != null) {
			unregisterReceiver(mLoginReceiver);
			mLoginReceiver = null;
		}
	}
	
	/**
	 * 上传步数
	 */
	private void uploadStepCount(){
		///// 数据准备
		StepSensorManager.StepRecord record = StepSensorManager.getStepRecord(this);
		// An upload happens only when there is a stored record written today; a record from an
		// earlier day means no upload.
		if (record == null || !StepSensorManager.isToday(record.record_time)){
			return;
		}
		
		int stepCount = StepSensorManager.getRecordStepCount(record);
		// Negative counts are skipped, but a count of zero is still uploaded.
		if (stepCount < 0) {
			return;
		}
		
		if(!UserStateHelper.getInstance().hasLogin()){
			return;
		}
		
		int uid = UserStateHelper.getInstance().getUserId();
		
		
		UpdateStepsRequestBody request = new UpdateStepsRequestBody();
		request.setSteps(stepCount);
		// The date sent is the day of the record, not the time of the upload.
		request.setDate(TimeUtil.getDateYmd(record.record_time));
		request.setInput_type(1);
		request.setSource_type(4);
		
		// header
		request.putHeader("ebao-uid", String.valueOf(uid));
		request.putHeader("Accept", "*/*");
		////
		RestfulRequest<RestfulResponse> updateStepsRequest = new RestfulRequest<RestfulResponse>(Request.Method.POST, request, new RestfulResponseListener<RestfulResponse>() {

			@Override
			public void onResponse(RestfulResponse response) {
				
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				
			}
		});
		
		addRequest(updateStepsRequest);
	}

	
}
