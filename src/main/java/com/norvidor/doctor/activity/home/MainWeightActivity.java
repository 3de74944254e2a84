/*
 * Runs the weight-management screen for a fat scale, filling the base manager layout with a
 * today-sport panel and a special-trains panel. initChildUI finds the two containers, and
 * initChildManager then builds the panels inside them. Scale readings go to the measurement
 * header, and a full FatScaleData reading opens MeasureWeightV3Activity. Non-null HTTP results go
 * to both panels, and the last-weight result also fills the header. The panels show only while the
 * selected family member is the user's own profile.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.family.content.SpecialTrainsContent;
import com.norvidor.doctor.activity.family.content.TodaySoprtContent;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastWeightRequest;

/**
 * 体重管理界面
 */
public class MainWeightActivity extends BaseManagerActivity {
    /**
     * Found in initChildUI; each one hosts the panel that initChildManager builds for it.
     */
    private ViewGroup mTodaySportContainer;
    private ViewGroup mSpecialTrainsContainer;

    /**
     * These stay null until initChildManager runs, so most callbacks check for null first.
     */
    private TodaySoprtContent mTodaySportContent;
    private SpecialTrainsContent mSpecialTrainsContent;

    @Override
    public void gotoHelp() {
        startActivity(new Intent(this, ManagerWeightHelpActivity.class));
    }
    @Override
    public void initChildManager() {
        // Needs mTodaySportContainer from initChildUI; if it were still null, this would throw a
        // NullPointerException.
        mTodaySportContent = new TodaySoprtContent(this, mTodaySportContainer);
        mTodaySportContainer.addView(mTodaySportContent.getView());

        mSpecialTrainsContent = new SpecialTrainsContent(this, mSpecialTrainsContainer);
        mSpecialTrainsContainer.addView(mSpecialTrainsContent.getView());
        // Starts hidden; onFamilyChanged shows it only for the user's own profile and only when it
        // holds at least one item.
        mSpecialTrainsContent.setVisible(false);
    }

    @Override
    public void initChildOnClick(View v) {
    }

    @Override
    public void initChildState() {
        mTvTitle.setText("体重管理");
        MbClickUtils.onScreenShow(this.getClass(), "体重管理_新版");
        initBluetooth();
    }

    @Override
    public void initChildUI() {
        setRootViewBackground(R.drawable.weight_manager_bg);
        mTodaySportContainer = (ViewGroup) findViewById(R.id.today_step_container);
        mSpecialTrainsContainer = (ViewGroup) findViewById(R.id.video_container);
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Resets the header's unsteady reading to 0 with the flag true before the type check, so
        // this runs for every received BTData.
        if (mMeasureHeaderContent != null) {
            mMeasureHeaderContent.onUnsteadyValue(0d, true);
        }
        // Only fat-scale readings open the measure screen; any other BTData stops after the header
        // reset above.
        if (data != null && data instanceof FatScaleData) {
            FatScaleData data1 = (FatScaleData) data;

            Intent intent = new Intent(this, MeasureWeightV3Activity.class);
            // Passes the selected family under "family" and the received reading, unchanged, under
            // "data".
            intent.putExtra("family", getSelectFamilyExtra());
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_weight);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        super.onDataResonse(baseResult);
        if (baseResult != null) {
            if (baseResult instanceof JbGetLastWeightRequest.Result) {
                // Only the last-weight result hides the loading indicator.
                setLoadingVisible(false);
                JbGetLastWeightRequest.Result res = (JbGetLastWeightRequest.Result) baseResult;
                // The request tag must be an Integer family id; a null tag throws on unboxing, and
                // any other type throws a ClassCastException.
                int familyId = (Integer) res.getTag();
                mMeasureHeaderContent.showLastMeasureResult(res.mWeight, familyId);
            }

            // Every non-null result, including the last-weight one, is passed to both panels.
            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.onDataResonse(baseResult);
            }
            if (mTodaySportContent != null) {
                mTodaySportContent.onDataResonse(baseResult);
            }
        }
    }

    @Override
    public void onFamilyChanged() {
        super.onFamilyChanged();

        FamilyExtra f = getSelectFamilyExtra();
        // For another family member both panels are hidden. For the user's own profile, sport
        // always shows and trains shows only with items, so 0 items keeps it hidden.
        if (f.is_self) {
            if (mTodaySportContent != null) {
                mTodaySportContent.setVisible(true);
            }
            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.setVisible(mSpecialTrainsContent.getItemCount() > 0);
            }
        }else {
            if (mTodaySportContent != null) {
                mTodaySportContent.setVisible(false);
            }
            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.setVisible(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FamilyExtra f = getSelectFamilyExtra();
        // Refreshes only for the user's own profile; both panels are used without null checks, so
        // initChildManager must have run before this.
        if (f != null && f.is_self) {
            mTodaySportContent.refreshSportTodayInfo();
            mSpecialTrainsContent.getVideoList();
        }
    }

    @Override
    public void onUnsteadyValue(double weight) {
        super.onUnsteadyValue(weight);
        if (mMeasureHeaderContent != null) {
            // Live readings reach the header with the flag false, while onBTDataReceived resets it
            // with 0 and true.
            mMeasureHeaderContent.onUnsteadyValue(weight, false);
        }
    }

    @Override
    public void updateState(int state) {
        // -1: 蓝牙未打开, 1: 已连接, 0: 蓝牙已打开等待测量, 2: 连接失败
        if (state == -1) {
            // Only state 0 starts the message timeout, and every other listed state cancels it;
            // values outside -1 to 2 leave the screen unchanged.
            speak("请打开手机蓝牙");
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.VISIBLE);
            removeMessageTimeout();
        } else if (state == 1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            speak("设备连接成功，正在测量，请稍等");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        } else if (state == 0) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.GONE);
            speak("手机蓝牙已打开。请光脚站立在体脂秤上。");
            sendMessageTimeout();
        } else if (state == 2) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            speak("设备连接失败，点击查看原因");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        }
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
