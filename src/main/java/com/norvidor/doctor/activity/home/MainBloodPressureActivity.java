/*
 * Blood-pressure management screen built on BaseManagerActivity's child hooks. initChildUI themes
 * the shared alert layout and the open-bluetooth prompt. initChildState sets the title, logs the
 * screen view and starts bluetooth, with getDeviceType choosing the blood-pressure device. In
 * onDataResonse, the last-reading result fills the measure header, the first non-null result of
 * any type creates the video lecture panel, and later results are forwarded to that panel.
 * Bluetooth state changes reach updateState, which speaks prompts and manages a message timeout,
 * and a received reading opens the measurement screen.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.family.content.VideoLectureContent;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodPressureData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;

public class MainBloodPressureActivity extends BaseManagerActivity {

    /**
     * Created lazily on the first non-null HTTP result, so it stays null until then;
     * onFamilyChanged checks for null because of this.
     */
    private VideoLectureContent mVideoLectureContent;
    private ViewGroup mVideoLectureContainer;
    public MainBloodPressureActivity() {
    	super();
    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_bloodpressure);

	}

	public void initChildUI() {

		setRootViewBackground(R.drawable.bloodpressure_manager_bg);
		mVideoLectureContainer = (ViewGroup) findViewById(R.id.video_container);

		mLayoutAlert.setBackgroundResource(R.drawable.bloodpressure_celiang1_bg);
		mTvOpenBluetooth.setTextColor(Color.parseColor("#7f4d1f"));

		mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_open_button, 0);
	}

	public void initChildManager(){

	}

	@Override
	public void onDataResonse(BaseHttpResult result){
		// The superclass handles every result before this screen's own handling runs.
		super.onDataResonse(result);

		if(result != null) {
			if (result instanceof JbGetLastBloodPressureRequest.Result) {
				setLoadingVisible(false);
				JbGetLastBloodPressureRequest.Result lastBPResult = (JbGetLastBloodPressureRequest.Result) result;
				// The request tag holds an Integer that is passed on to the header. Unboxing a
				// null tag would throw a NullPointerException.
				int type = (Integer) lastBPResult.getTag();
				mMeasureHeaderContent.showLastMeasureResult(lastBPResult.mBloodPressure, type);
			}

			// The result that causes the panel to be created is not passed to it; only results
			// that arrive afterwards reach its onDataResonse.
			if (mVideoLectureContent == null) {
				mVideoLectureContent = new VideoLectureContent(this, mVideoLectureContainer);
				mVideoLectureContainer.addView(mVideoLectureContent.getView());
			} else {
				mVideoLectureContent.onDataResonse(result);
			}
		}

    }

	@Override
	public void onFamilyChanged(){
		super.onFamilyChanged();
		// Only the user's own entry updates the panel, showing it when it has items. For any other
		// family member, the panel keeps its current visibility.
		if (getSelectFamilyExtra().is_self) {
			if(mVideoLectureContent != null) {
				mVideoLectureContent.setVisible(mVideoLectureContent.getItemCount() > 0);
			}
		}

	}

	public void initChildState() {



		mTvTitle.setText("血压管理");
		MbClickUtils.onScreenShow(this.getClass(),"血压管理_新版");

		initBluetooth();

	}

	@Override
	public void initChildOnClick(View v){

	}

	public BTDeviceSupport.DeviceType getDeviceType(){
		return BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
	}

	@Override
	public void onBTDataReceived(BTData data){
		// Non-blood-pressure data is ignored. A reading is passed to the measurement screen along
		// with the selected family member and singleview set to false.
		if (data != null && data instanceof BloodPressureData) {
			Intent intent = new Intent(this, MeasureBloodPressureV2Activity.class);
			intent.putExtra("family", getSelectFamilyExtra());
			intent.putExtra("data", data);
			intent.putExtra("singleview", false);
			startActivity(intent);
		}
	}

	public void gotoHelp(){

		startActivity(new Intent(this, ManagerBloodPressureHelpV2Activity.class));

	}



	@Override
	public void updateState(int newState){
		// States -1, 0, 1 and 2 each show the alert and speak a prompt. Only state 0 starts the
		// message timeout; the other three cancel it. Only -1 shows the open-bluetooth button. Any
		// other value changes nothing.
		if(newState == -1) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("请打开手机蓝牙");
			mTvOpenBluetooth.setVisibility(View.VISIBLE);
			removeMessageTimeout();
		} else if (newState == 1) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("设备连接成功，正在测量，请稍等");
			mTvOpenBluetooth.setVisibility(View.GONE);
			removeMessageTimeout();
		} else if (newState == 0){
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("手机蓝牙已打开。请您坐下，将臂带套在上臂，与心脏保持同一高度。然后点击血压计开始按钮。");
			mTvOpenBluetooth.setVisibility(View.GONE);
			sendMessageTimeout();
		} else if (newState == 2){
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("设备连接失败，点击查看原因");
			mTvOpenBluetooth.setVisibility(View.GONE);

			removeMessageTimeout();
		}
	}

}
