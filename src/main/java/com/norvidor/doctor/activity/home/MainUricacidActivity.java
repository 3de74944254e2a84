/*
 * Uric-acid management screen built on BaseManagerActivity's child hooks. It themes the shared
 * alert UI, shows the last reading in the measure header, and creates the video lecture panel from
 * the first non-null HTTP result. It speaks bluetooth prompts through updateState. When a
 * uric-acid reading arrives, a key built from its date, time and value is compared with the key of
 * the last reading that was forwarded. A match is dropped; otherwise the measurement screen opens
 * and the key is stored, so repeated reports of one measurement open the screen only once.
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
import com.norvidor.doctor.bluetooth.data.UricAcidData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;

public class MainUricacidActivity extends BaseManagerActivity {

    /**
     * Stays null until the first non-null HTTP result, which is why onFamilyChanged checks it.
     */
    private VideoLectureContent mVideoLectureContent;
    private ViewGroup mVideoLectureContainer;
    private String mLastTime = ""; // 上一次上报数据的标识, 用来过滤同一次测量的重复上报

    public MainUricacidActivity() {
        super();
    }

    @Override
    public void initChildManager(){

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_uricacid);

	}

	public void initChildUI() {

		setRootViewBackground(R.drawable.uricacid_manager_bg);

		mVideoLectureContainer = (ViewGroup) findViewById(R.id.video_container);

		mLayoutAlert.setBackgroundResource(R.drawable.uricacid_celiang1_bg);
		mTvOpenBluetooth.setTextColor(Color.parseColor("#1b5369"));
		mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_open_button, 0);
	}

	public void onDataResonse(BaseHttpResult result){
		super.onDataResonse(result);

		if(result != null) {
			if (result instanceof JbGetLastUricAcidRequest.Result) {
				JbGetLastUricAcidRequest.Result LastUAResult = (JbGetLastUricAcidRequest.Result) result;
				// The request tag holds an Integer display type for the header; a null tag would
				// throw when unboxed.
				int type = (Integer) LastUAResult.getTag();
				mMeasureHeaderContent.showLastMeasureResult(LastUAResult.mUricAcid, type);
			}

			// The result that creates the panel is not forwarded to it; only later results are.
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
		// The user's own entry shows the panel if it has items. Other family members hide it.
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

	public void initChildState() {

		mTvTitle.setText("尿酸管理");
		MbClickUtils.onScreenShow(this.getClass(),"尿酸管理_新版");

		initBluetooth();
		
	}

	@Override
	public void initChildOnClick(View v){

	}

	public BTDeviceSupport.DeviceType getDeviceType(){
		return BTDeviceSupport.DeviceType.URIC_ACID;
	}

	@Override
	public void onBTDataReceived(BTData data){
		// Null data and non-uric-acid data both leave mLastTime unchanged.
		if (data == null) {
			return;
		}
        if (data instanceof UricAcidData) {
        	UricAcidData uricData = (UricAcidData) data;
            // Built from the reading's year, month, day, hour, minute and value fields. An equal
            // key means the same report repeated, and it is dropped before any screen opens.
            String curTime = "" + (uricData.mYear + uricData.mMonth + uricData.mday + uricData.mHour + uricData.mMinute + uricData.mUricAcid);
            if (mLastTime.equals(curTime)) {
                return;
            }
            Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
            intent.putExtra("family",getSelectFamilyExtra());
            intent.putExtra("data", data);
            intent.putExtra("singleview", false);
			startActivity(intent);

            // The key is stored only after the activity starts, so dropped duplicates never change
            // it. Because the field starts empty, the first reading is compared against an empty
            // key.
            mLastTime =  "" + (uricData.mYear + uricData.mMonth + uricData.mday + uricData.mHour + uricData.mMinute + uricData.mUricAcid);
        }
        
	}

	public void gotoHelp(){

		startActivity(new Intent(this, ManagerUricAcidHelpV2Activity.class));

	}



	@Override
	public void updateState(int newState){
		// Only state 0 starts the message timeout; states -1, 1 and 2 cancel it. Only -1 shows the
		// open-bluetooth button. Any other value changes nothing.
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
		} else if (newState == 0) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("手机蓝牙已打开。安装好采血笔，插入编码卡校对，校对成功后，拔出编码卡，分别插入试纸和蓝牙模块。请洗手消毒，按下采血笔弹射按钮进行采血，把手指血液接触试纸虹吸口，血滴将被自动吸入。15秒后测量结果自动呈现");
			mTvOpenBluetooth.setVisibility(View.GONE);
			sendMessageTimeout();
		} else if (newState == 2) {
			mLayoutAlert.setVisibility(View.VISIBLE);
			speak("设备连接失败，点击查看原因");
			mTvOpenBluetooth.setVisibility(View.GONE);
			removeMessageTimeout();
		}
	}

}
