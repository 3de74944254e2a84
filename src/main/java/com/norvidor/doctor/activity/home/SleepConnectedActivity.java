/*
 * Shows the currently connected sleep device's series number and lets the user disconnect it, go
 * back, or recover when Bluetooth is off or a connection fails. Connection events from the Nox2B
 * manager arrive through mBaseCallback, which is registered only while the activity is resumed,
 * and are posted to the UI thread. There they toggle the alert bar and the loading indicator, or
 * finish the screen. Adapter on/off changes arrive separately through bleStateChanged, from a
 * receiver that stays registered from initManager until onDestroy. The alert's single action
 * button has two roles, chosen by its current label: request Bluetooth enable (and reconnect in
 * onActivityResult), or reconnect directly.
 */
package com.norvidor.doctor.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.Device;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

public class SleepConnectedActivity extends SleepBaseActivity{

    private TextView mTvSeriesNo;
    private LinearLayout mLlDisconnect;
    private RelativeLayout mRlAlert;
    private RelativeLayout mRlBack;
    private TextView mTvOpenBT;
    private TextView mTvTitle;
    private TextView mTvAlertTips;

    private BleDevice mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_connected);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    @Override
    public void initUI() {
        // The inherited mNox2BManager and mDevice are set here and read by initState, initManager,
        // the click handler and the callback, so initUI must run before any of them.
        mNox2BManager = Nox2BManager.getInstance(this);
        mDevice = mNox2BManager.getDevice();
        mTvSeriesNo = (TextView) findViewById(R.id.tv_nox_seriesno);
        mLlDisconnect = (LinearLayout) findViewById(R.id.ll_disconnect);
        mRlAlert = (RelativeLayout) findViewById(R.id.layout_alert);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_sl_back);
        mTvOpenBT = (TextView) findViewById(R.id.tv_open_bluetooth);
        mTvAlertTips = (TextView) findViewById(R.id.tv_alert_tips);
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
    }

    @Override
    public void initState() {
        Device device = mDevice;
        // With no device, the series-number view keeps whatever text the layout gave it.
        if (device != null) {
            mTvSeriesNo.setText(device.deviceId);
        }
    }

    @Override
    public void initManager() {
        mTvTitle.setText("已连接设备");
        mLlDisconnect.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);
        // Unlike the device callback, this receiver is only unregistered in onDestroy, so adapter
        // changes still reach bleStateChanged while the activity is paused.
        registerBleStateReceiver();
    }

    // -1 hides the alert; 33 = bluetooth off, 34 = connection failed, 35 = connecting
    private void alertState(int state){
        if (state == -1){
            mRlAlert.setVisibility(View.GONE);
            return;
        }else {
            mRlAlert.setVisibility(View.VISIBLE);
        }
        // A value other than -1 with no matching case still shows the panel but leaves its tip and
        // button as they were.
        switch (state){
            case 33:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("去打开");
                break;
            case 34:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("重新连接");
                break;
            case 35:
                mTvAlertTips.setText("正在连接设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bleStateChanged(int state) {
        switch (state){
            // Only STATE_OFF changes the UI. Turning Bluetooth back on does not hide the alert; it
            // stays until a CONNECTING or CONNECTED event replaces it.
            case BluetoothAdapter.STATE_OFF:
                alertState(33);
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
            case BluetoothAdapter.STATE_ON:
                Log.i(TAG, "blueState: STATE_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;
        }
    }

    private BaseCallback mBaseCallback = new BaseCallback() {

        @Override
        public void onStateChange(IDeviceManager deviceManager, final String sender, final ConnectionState state) {
            Log.d(TAG, "deviceManager = [" + deviceManager + "], sender = [" + sender + "], state = [" + state + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A disconnect reported while Bluetooth is off is ignored, so the screen and
                    // its Bluetooth-off alert remain. Otherwise the stored "nox_info" is cleared
                    // and RESULT_OK tells the caller the device is gone.
                    if (state == ConnectionState.DISCONNECT){
                        if (!mNox2BManager.isBluetoothOpen())
                            return;
                        PreferenceUtils.putString(getApplicationContext(), "nox_info", "");
                        SleepConnectedActivity.this.setResult(RESULT_OK);
                        SleepConnectedActivity.this.finish();
                    }else if (state == ConnectionState.CONNECTING){
                        alertState(35);
                        setLoadingVisible(true);
                    }else if (state == ConnectionState.CONNECTED){
                        MainAppLike.makeToast("连接成功");
                        alertState(-1);
                        setLoadingVisible(false);
                        // Device info is synced only once the connection is reported as
                        // established.
                        mNox2BManager.infoSync();
                    }
                }
            });
        }

        @Override
        public void onDataCallback(CallbackData callbackData) {

        }
    };

    @Override
    public void onClick(View v) {
        if (v == mLlDisconnect){
            // Disconnect is only requested here; the screen closes later, when the DISCONNECT
            // event reaches mBaseCallback.
            if (mNox2BManager.isBluetoothOpen()) {
                mNox2BManager.disconnect();
            }else {
                MainAppLike.makeToast("请先打开蓝牙");
            }
        }else if (v == mRlBack){
            SleepConnectedActivity.this.setResult(RESULT_CANCELED);
            SleepConnectedActivity.this.finish();
        }else if (v == mTvOpenBT){
            // The button's role is decided by comparing its label with the text set for state 33
            // in alertState, so both strings must stay identical. When they match, the system
            // enable dialog opens with request code 2; any other label reconnects directly.
            if (TextUtils.equals(mTvOpenBT.getText(), "去打开")){
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 2);
            }else {
                mNox2BManager.connectDevice();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is scoped to onResume/onPause, so connection events arriving while the
        // activity is paused are not delivered and cannot finish it.
        mNox2BManager.registCallBack(mBaseCallback, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mBaseCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBleStateReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 2 reconnects. If the user declines the enable
        // dialog, the Bluetooth-off alert stays visible.
        if (resultCode == RESULT_OK && requestCode == 2) {
            mNox2BManager.connectDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
