/*
 * Shows the blood-pressure screen. It lets the user pick a family member from a gallery, follows
 * the Bluetooth connection state and opens the measurement screen when a reading arrives. Family
 * entries come from two helpers: FamilyListHelper first, then FcFamilyListHelper. They are loaded
 * in initManager and reloaded whenever the FamilyListHelper observer gets the value 17.
 * updateState turns each Bluetooth state into a set of view visibilities and a 30-second timeout
 * that mHandler delivers back as state 2. A last-record query sends a tagged request, and
 * onDataResonse only acts on a reply whose tag matches the family that was queried last.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.doctor.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodPressureData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.common.AnimHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodPressureEntity;

import model.Family;

public class ManagerBloodPressureV2Activity extends BTDeviceScanActivity {

	private static final int MESSAGE_TIMEOUT = 1;
	private static final int REQUEST_ADD_CODE = 100;
	private Gallery mGallery;
	private ViewPager mViewPager;
	private ViewGroup mViewOrigin;
	private View mViewLastRecord;
	private View mViewHelp;
	private View mViewOpenBlueTooth;
	private View mViewBuyDevices;
	private View mViewAlert;
	private View mViewClose;
	private View mViewAddFamily;
	private Button mBtnOpenBlueTooth;
	private Button mBtnDemonstrationVideo;
	private TextView mTextAlert;

	private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;
	private FamilyExtra mLastRecordFamily;
	private PressureViewPageAdapter mViewPageAdapter;

	private Observer mObserver;

	/**
	 * Receives the MESSAGE_TIMEOUT posted by updateState(0) or by tapping the timeout alert. If 30
	 * s pass with no other state change, the screen is moved to state 2. Every other state removes
	 * the pending message, so only an unbroken wait of 30 s reaches this point.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == MESSAGE_TIMEOUT) {
				// connection timed out
				applyBluetoothState(ManagerBloodPressureV2Activity.this, 2);
			}
		}
	};

	@Override
	public BTDeviceSupport.DeviceType getDeviceType() {
		return BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
	}

	@Override
	public FamilyExtra getSelectFamilyExtra() {
		// The selection comes from the gallery's current position. Callers such as queryLastRecord
		// and onMenuClick check the result for null before using it.
		int position = mGallery.getSelectedItemPosition();
		return mFamilyGalleryAdapter.getItem(position);
	}

	@Override
	public void initManager() {
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The adapter keeps its own copy of the selected index, which it uses to highlight
				// the item. notifyDataSetChanged redraws the items so the highlight moves with the
				// selection.
				getFamilyGalleryAdapter(ManagerBloodPressureV2Activity.this).setSelection(position);
				getFamilyGalleryAdapter(ManagerBloodPressureV2Activity.this).notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		mFamilyGalleryAdapter = new FamilyGalleryBloodSugarAdapter(this);
		// Owned-family entries come first and FC family entries follow. The observer rebuilds the
		// list in this same order, so gallery indices mean the same thing after a refresh.
		List<FamilyExtra> families = new ArrayList<FamilyExtra>();
		families.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
		families.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
		mFamilyGalleryAdapter.update(families);
		mGallery.setAdapter(mFamilyGalleryAdapter);

		mViewPageAdapter = new PressureViewPageAdapter();
		mViewPageAdapter.update(this, "blood_pressure");
		mViewPager.setAdapter(mViewPageAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateIndicatorFromPage(ManagerBloodPressureV2Activity.this, position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Held in a field so that onDestroy can remove it from the singleton helper. Without that,
		// the helper would keep notifying a destroyed activity.
		mObserver = new Observer(){
			@Override
			public void update(Observable observable, Object o) {
				// Only notification value 17 triggers a refresh, and any other argument is
				// ignored.
				if(o != null && o instanceof Integer && ((Integer) o).intValue() == 17) {
					List<FamilyExtra> families = new ArrayList<FamilyExtra>();
					families.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
					families.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
					getFamilyGalleryAdapter(ManagerBloodPressureV2Activity.this).update(families);
					getFamilyGalleryAdapter(ManagerBloodPressureV2Activity.this).notifyDataSetChanged();
					// After a refresh, the gallery jumps to the newly added family if one exists.
					// It scans for the first entry whose family_id equals the added family's id.
					// If no entry matches, the selection stays where it was.
					Family family = FamilyListHelper.getInstance().getAddFamilyResult();
					if(family != null) {
						int count = families.size();
						for(int i = 0; i < count; i++) {
							if(Objects.equals(families.get(i).family_id, family.getFamily_id())) {
								getGallery(ManagerBloodPressureV2Activity.this).setSelection(i);
								break;
							}
						}
					}
				}
			}
		};
		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
		setTitle("血压监测");
		setTitleBarVisible(true);
		initBluetooth();
		setTitleMenu(0, "历史记录");

		// initIndicator fills both dots with the same drawable. The updateIndicator(0) call then
		// marks the first page as current. mViewOrigin must already have been found by initUI.
		initIndicator();
		updateIndicator(0);
	}

	@Override
	public void initUI() {
		mGallery = (Gallery)findViewById(R.id.gallery_family);
		mViewPager = (ViewPager) findViewById(R.id.open_pressure_viewpager);
		mViewLastRecord = findViewById(R.id.view_last_record);
		mViewHelp = findViewById(R.id.view_help);
		mViewBuyDevices = findViewById(R.id.iv_buy_devices);
		mViewLastRecord.setOnClickListener(this);
		mViewHelp.setOnClickListener(this);
		mViewBuyDevices.setOnClickListener(this);
		mViewLastRecord.setOnClickListener(this);

		mViewOrigin = (ViewGroup)findViewById(R.id.pressure_view);
		mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
		mBtnOpenBlueTooth = (Button)findViewById(R.id.openbluetooth_btn);

		mViewAlert = findViewById(R.id.view_alert);
		mTextAlert = (TextView)findViewById(R.id.text_alert);
		mViewClose = findViewById(R.id.image_close);

		mViewAddFamily = findViewById(R.id.view_add_family);

		mBtnDemonstrationVideo = (Button) findViewById(R.id.demonstration_video);
		mBtnDemonstrationVideo.setOnClickListener(this);

		mBtnOpenBlueTooth.setOnClickListener(this);
		mTextAlert.setOnClickListener(this);
		mViewClose.setOnClickListener(this);
		mViewAddFamily.setOnClickListener(this);
	}

	@Override
	public void onBTStateChanged(int state) {
		updateState(state);
	}

	@Override
	public void onBTDataReceived(BTData btData) {
		// Only BloodPressureData opens the measurement screen; other data types are ignored. The
		// reading is shown for the family selected at the moment it arrives, with singleview set
		// to false.
		if(btData != null && btData instanceof BloodPressureData) {
			Intent intent = new Intent(this, MeasureBloodPressureV2Activity.class);
			intent.putExtra("family", getSelectFamilyExtra());
			intent.putExtra("data", btData);
			intent.putExtra("singleview", false);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == mBtnOpenBlueTooth) {
			doReSearch();
		}
		if(v == mTextAlert) {
			// The tap only does something while the alert shows the text that updateState sets for
			// state 2. It hides the alert, restarts the 30 s timer (30 * 1000 ms) so the screen
			// can time out again, and opens the help screen.
			if(mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
				mViewAlert.setVisibility(View.GONE);
				mHandler.removeMessages(MESSAGE_TIMEOUT);
				mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30 * 1000);
				startActivity(new Intent(this, ManagerBloodPressureHelpV2Activity.class));
			}
		}
		if(v == mViewAddFamily) {
			Intent intent = new Intent(this, AddFamilySelectedListActivity.class);
			startActivity(intent);
		}
		if(v == mViewLastRecord) {
			queryLastRecord();
		}
		// This branch is the only else-if chain in the method. The earlier checks are independent
		// ifs, which is harmless because v can match at most one view.
		if(v == mViewHelp){
			startActivity(new Intent(this,ManagerBloodPressureHelpV2Activity.class));
		} else if(v == mViewBuyDevices) {
			ActivityUtils.goToDeviceShopForPressure(this);
		}
		if(v == mViewClose) {
			mViewAlert.setVisibility(View.GONE);
		}
		if(v == mBtnDemonstrationVideo) {
			Intent intent = VideoPlaySeekBarActivity.getVideoIntent(this, "https://media.example/xyj.mp4", 0);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on for as long as this activity's window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manager_blood_pressur_v2);
	}

	@Override
	public void onDataResonse(BaseHttpResult response) {
		if(response == null) {
			return;
		}
		if(response instanceof JbGetLastBloodPressureRequest.Result) {
			// The loading indicator is hidden for any reply of this type, including failed ones. A
			// reply with a non-zero ret_code hides the spinner and does nothing else.
			setLoadingVisible(false);
			JbGetLastBloodPressureRequest.Result result = (JbGetLastBloodPressureRequest.Result)response;
			// A reply for an earlier query than the last one is dropped.
			if(result.ret_code == 0 && Objects.equals(result.getTag(), mLastRecordFamily.member_user_id)) {
				// A successful reply with no record shows a toast instead of opening the screen.
				// With a record, MeasureBloodPressureV2Activity opens with singleview set to true.
				if(result.mBloodPressure != null) {
					FamilyExtra familyExtra = mLastRecordFamily;
					Intent intent = new Intent(this,MeasureBloodPressureV2Activity.class);
					intent.putExtra("family", familyExtra);
					intent.putExtra("bloodpressure", result.mBloodPressure);
					intent.putExtra("singleview", true);
					startActivity(intent);
				} else {
					MainAppLike.makeToast("还没有记录哦，去测一下~");
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// The pending timeout is removed before teardown so that handleMessage cannot call
		// updateState on a destroyed activity.
		mHandler.removeMessages(MESSAGE_TIMEOUT);
		super.onDestroy();
		if(mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	@SuppressLint("NewApi")
	private void initIndicator() {
		// Clears the container first, so calling this again leaves exactly two dots instead of
		// adding more.
		mViewOrigin.removeAllViews();
		final int PRESSURE_INDICATOR = 2;
		for (int i = 0; i < PRESSURE_INDICATOR; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setBackground(getResources().getDrawable(R.drawable.zheyetwo));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(18, 20));
			layoutParams.leftMargin = 6;
			layoutParams.rightMargin = 6;
			mViewOrigin.addView(imageView, layoutParams);
		}
		ResolutionUtils.scale(mViewOrigin);

	}

	private void queryLastRecord() {
		FamilyExtra familyExtra = getSelectFamilyExtra();
		if(familyExtra != null) {
			JbGetLastBloodPressureRequest request = new JbGetLastBloodPressureRequest();
			// The tag and mLastRecordFamily both hold this family, so onDataResonse can match the
			// reply against the latest query. For example, if member A is queried and then member
			// B, A's reply carries A's id, fails the comparison, and is dropped.
			request.setTag(familyExtra.member_user_id);
			mLastRecordFamily = familyExtra;
			JbGetLastBloodPressureEntity entity = new JbGetLastBloodPressureEntity();
			entity.setGet_user_id(familyExtra.member_user_id);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			setLoadingVisible(true);
		}
	}

	/**
	 * These static accessors let the anonymous listeners and mHandler reach the activity's members
	 * through an explicit instance.
	 */
	public static FamilyGalleryBloodSugarAdapter getFamilyGalleryAdapter(ManagerBloodPressureV2Activity activity) {
		return activity.mFamilyGalleryAdapter;
	}

	public static Gallery getGallery(ManagerBloodPressureV2Activity activity) {
		return activity.mGallery;
	}

	public static void updateIndicatorFromPage(ManagerBloodPressureV2Activity activity, int position) {
		activity.updateIndicator(position);
	}

	public static void applyBluetoothState(ManagerBloodPressureV2Activity activity, int state) {
		activity.updateState(state);
	}

	private void updateIndicator(int position) {
		// This relies on initIndicator having created exactly two children. For position 1, child
		// 0 gets zheye and child 1 gets zheyetwo. A position outside 0..1 leaves both dots showing
		// zheye.
		for (int i = 0; i < 2; i++) {
			ImageView imageView = (ImageView) mViewOrigin.getChildAt(i);
			if (i == position) {
				imageView.setBackgroundResource(R.drawable.zheyetwo);
			} else {
				imageView.setBackgroundResource(R.drawable.zheye);
			}
		}
	}

	// state: -1 bluetooth off, 0 scanning, 1 connected, 2 timed out
	private void updateState(int state) {
		// With Bluetooth off, only the open-Bluetooth prompt remains. The content views and the
		// alert are hidden, and any pending timeout is removed.
		if(state == -1) {
			mViewOpenBlueTooth.setVisibility(View.VISIBLE);
			mViewPager.setVisibility(View.GONE);
			mViewOrigin.setVisibility(View.GONE);
			mViewLastRecord.setVisibility(View.GONE);
			mViewHelp.setVisibility(View.GONE);
			mViewBuyDevices.setVisibility(View.GONE);
			mViewAlert.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if(state == 1) {
			mTextAlert.setText("蓝牙连接成功，请开始测量");
			mViewAlert.setVisibility(View.VISIBLE);
			mViewClose.setVisibility(View.VISIBLE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if(state == 0) {
			mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
			mViewAlert.setVisibility(View.VISIBLE);
			mViewClose.setVisibility(View.VISIBLE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
			mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000);
		} else if(state == 2) {
			mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
			mViewAlert.setVisibility(View.VISIBLE);
			mViewClose.setVisibility(View.GONE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}
	}

	@Override
	public void onMenuClick(int id) {
		// The base handling runs first. Then the history screen opens for the selected family,
		// with 0 as the last argument; nothing opens when no family is selected.
		super.onMenuClick(id);
		FamilyExtra familyExtra = getSelectFamilyExtra();
		if(familyExtra != null){
			Intent intent = HealthMonitorActivity.getLauncherIntent(this,familyExtra,0);
			startActivity(intent);
		}
	}

}
