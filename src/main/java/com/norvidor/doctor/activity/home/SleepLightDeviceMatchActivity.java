/*
 * Shows a screen that sends the user to the system Bluetooth settings to pair a speaker, with back
 * and skip controls that both just close it. Views are looked up in initUI, click handling is
 * wired in initManager, and onClick tells clicks apart by comparing the clicked view against the
 * stored references.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class SleepLightDeviceMatchActivity extends YiBaoBaseActivity {

    private TextView mTvTitle;
    private Button mBtnBluetoothSetting;
    private RelativeLayout mRlback;
    private TextView mTvSkip;


    @Override
    public void initState() {
        // Sets a fixed Chinese caption for speaker Bluetooth pairing; this needs mTvTitle to have
        // been found in initUI first, or it is still null.
        mTvTitle.setText("音响蓝牙配对");
    }

    @Override
    public void initUI() {
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mBtnBluetoothSetting = (Button) findViewById(R.id.btn_mactch_bluetooth);
        mRlback = (RelativeLayout) findViewById(R.id.rl_sl_back);
        mTvSkip = (TextView) findViewById(R.id.tv_connected_skip);

    }

    @Override
    public void initManager() {
        mBtnBluetoothSetting.setOnClickListener(this);
        mRlback.setOnClickListener(this);
        mTvSkip.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {

    }

    @Override
    public void onClick(View v) {
        if (mBtnBluetoothSetting == v) {
            // Opens the platform Bluetooth settings screen without finishing this one, so coming
            // back from settings returns here.
            Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
        } else if (mRlback == v) {
            finish();
        } else if (mTvSkip == v) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_device_match);


    }
}
