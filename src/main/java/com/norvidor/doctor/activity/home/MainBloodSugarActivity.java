/*
 * Blood-sugar management screen built on BaseManagerActivity's child hooks. It follows the same
 * path as the other measurement screens: themed alert UI, last-reading header, a lazily created
 * video lecture panel, spoken bluetooth prompts, and a measurement screen opened on each reading.
 * It also keeps a measurement-time label in mBlodSugarTime. The label is first set in
 * initChildState and replaced whenever HealthDataHelper notifies code 20. When it is non-empty, it
 * is sent with the reading. The observer that does this is registered in initChildManager and
 * removed in onDestroy.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.family.content.VideoLectureContent;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodSugarData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.xingye.R;

import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;

public class MainBloodSugarActivity extends BaseManagerActivity {

	private VideoLectureContent mVideoLectureContent;
	private ViewGroup mVideoLectureContainer;
	/**
	 * Registered with the HealthDataHelper singleton and removed in onDestroy, so the singleton's
	 * observer list does not keep holding this activity after it is destroyed.
	 */
	private Observer mObserver;
	/**
	 * Starts empty. Because onBTDataReceived leaves out an empty label, a reading that arrives
	 * before any label is set carries no time extra.
	 */
	private String mBlodSugarTime = "";

	public MainBloodSugarActivity() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_bloodsugar);
	}

	public void initChildManager() {

		mObserver = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// Only an Integer argument equal to 20 copies the helper's current measure time.
				// Every other notification is ignored.
				if (arg instanceof Integer) {
					int code = (int) arg;
					if (code == 20) {
						// Calls the static setter because this code runs inside the anonymous
						// Observer, and the setter needs the enclosing activity passed in
						// explicitly.
						setBlodSugarTime(MainBloodSugarActivity.this, HealthDataHelper.getInstance().getMeasureTime());
					}
				}
			}
		};
		HealthDataHelper.getInstance().addObserver(mObserver);
	}

	public void initChildUI() {

		setRootViewBackground(R.drawable.bloodsugar_manager_bg);
		mVideoLectureContainer = (ViewGroup) findViewById(R.id.video_container);

		mLayoutAlert.setBackgroundResource(R.drawable.bloodsugar_celiang1_bg);
		mTvOpenBluetooth.setTextColor(Color.parseColor("#897517"));
		mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_bluetooth_button, 0);
	}

	public void onDataResonse(BaseHttpResult result) {
		super.onDataResonse(result);

		if (result != null) {
			if (result instanceof JbGetLastBloodSugarRequest.Result) {
				JbGetLastBloodSugarRequest.Result lastBSResult = (JbGetLastBloodSugarRequest.Result) result;
				// The request tag holds an Integer that is forwarded to the header as the display
				// type; a null tag would fail when unboxed.
				int type = (Integer) lastBSResult.getTag();
				mMeasureHeaderContent.showLastMeasureResult(lastBSResult.mBloodSugar, type);
			}

			// The panel is built from the first non-null result and is only forwarded results that
			// arrive after that one.
			if (mVideoLectureContent == null) {
				mVideoLectureContent = new VideoLectureContent(this, mVideoLectureContainer);
				mVideoLectureContainer.addView(mVideoLectureContent.getView());
			} else {
				mVideoLectureContent.onDataResonse(result);
			}
		}
	}

	@Override
	public void onFamilyChanged() {
		super.onFamilyChanged();
		// The user's own entry shows the panel when it has items. Any other family member hides
		// it.
		if (getSelectFamilyExtra().is_self) {
			if(mVideoLectureContent != null) {
				mVideoLectureContent.setVisible(mVideoLectureContent.getItemCount() > 0);
			}
		} else {
			if(mVideoLectureContent != null) {
				mVideoLectureContent.setVisible(false);
			}
		}

	}

	@Override
	public void onDestroy() {
		if (mObserver != null) {
			// The observer is removed before the superclass teardown.
			HealthDataHelper.getInstance().deleteObserver(mObserver);
		}
		super.onDestroy();
	}

	public void initChildState() {

		mTvTitle.setText("血糖管理");
		MbClickUtils.onScreenShow(this.getClass(), "血糖管理_新版");

		mBlodSugarTime = CommAppUtils.intervalTime();

		initBluetooth();

	}

	@Override
	public void initChildOnClick(View v) {

	}

	public BTDeviceSupport.DeviceType getDeviceType() {
		return BTDeviceSupport.DeviceType.BLOOD_SUGAR;
	}

	@Override
	public void onBTDataReceived(BTData data) {
		if (data == null) {
			return;
		}

		if (data instanceof BloodSugarData) {
			Intent intent = new Intent(this, MeasureBloodSugarV2Activity.class);
			intent.putExtra("family", getSelectFamilyExtra());
			intent.putExtra("data", data);
			intent.putExtra("singleview", false);
			// The extra is added only when the label is non-empty, so the measurement screen has
			// to handle it being absent.
			if (!mBlodSugarTime.equals("")) {
				intent.putExtra("bloodsugartime", mBlodSugarTime);
			}
			startActivity(intent);
		}
	}

	public void gotoHelp() {

		startActivity(new Intent(this, ManagerBloodSugarHelpV2Activity.class));

	}

	@Override
	public void updateState(int newState) {
		// Only state 0 starts the message timeout; states -1, 1 and 2 cancel it. Only -1 shows the
		// open-bluetooth button. Unlisted values change nothing.
		if (newState == -1) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("请打开手机蓝牙");
			mTvOpenBluetooth.setVisibility(View.VISIBLE);
			removeMessageTimeout();
		} else if (newState == 1) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("设备连接成功。安装好采血笔，请洗手消毒，按下采血笔弹射按钮进行采血，把手指血液接触试纸虹吸口，血滴将被自动吸入。8秒后测量结果自动呈现");
			mTvOpenBluetooth.setVisibility(View.GONE);
			removeMessageTimeout();
		} else if (newState == 0) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("手机蓝牙已打开。将密码卡和新试纸分别插入左侧和上方。");
			mTvOpenBluetooth.setVisibility(View.GONE);
			sendMessageTimeout();
		} else if (newState == 2) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("设备连接失败，点击查看原因");
			mTvOpenBluetooth.setVisibility(View.GONE);
			removeMessageTimeout();
		}
	}

	/**
	 * Writes the label of the given activity instance. It is static, so the caller must pass the
	 * target activity.
	 */
	public static void setBlodSugarTime(MainBloodSugarActivity a, String time) {
		a.mBlodSugarTime = time;
	}
}
