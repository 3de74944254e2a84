/*
 * Drives a wrist-band heart-rate screen on top of a Bluetooth scanning base activity that reports
 * connection states and asks it for the connected device. Connection codes are posted to a
 * main-thread handler, mapped to connection states, and those states update the connected flag and
 * arm or cancel a one-minute timeout that later reports state 2. Tapping the measure text
 * re-checks the link: it fetches from a connected band device or starts a new search. A pull-down
 * list is filled with placeholder rows, and its refresh is simulated.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.bluetooth.device.LakalaBandDevice;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

public class MeasureHeartRateActivity extends BTDeviceScanActivity {

    public static final int MSG_HEART_RATE = 0x420;
    public static final int MSG_BLE_STATE = 0x551;
    public static final int MSG_TIME_OUT = 0x552;


    private TextView mTvMeasureHeartRate;
    private LinearLayout mLayoutContainer;
    private ImageView ivImage;
    private PullDownView pullDownView;

    private boolean mConnected;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, which is the main thread; every state change and timeout therefore runs there
     * in order.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int m = msg.what;
            if (m == MSG_BLE_STATE) {
                // The object must be a boxed Integer, because unboxing a null or another type
                // throws here.
                int code = (int) msg.obj;
                handlerCode(code);
            } else if (m == MSG_TIME_OUT) {
                onBTStateChanged(2);
            }
        }

    };

    /**
     * Maps connection codes to states: 1 marks connected, 3 and 5 mark waiting and then refresh,
     * and 4 only marks waiting. Any other code is ignored.
     */
    private void handlerCode(int code) {
        switch (code) {
            case 1:
                onBTStateChanged(1);
                break;
            // onBTStateChanged(0) clears mConnected first, so the following refreshBluetooth
            // always takes its search branch for codes 3 and 5.
            case 3:
                onBTStateChanged(0);
                refreshBluetooth();
                break;
            case 5:
                onBTStateChanged(0);
                refreshBluetooth();
                break;
            case 4:
                onBTStateChanged(0);
                break;
        }
    }

    @Override
    public void doByThirdSdk() {
        fetchBleSdkData();
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.WRIST_BANDS;
    }

    /**
     * States -1, 1 and 2 each cancel the pending timeout, and only 1 sets mConnected. State 0 also
     * arms a 60 000 ms (1000 * 60) timeout, which then calls back here with 2.
     */
    @Override
    public void onBTStateChanged(int state) {
        if (state == -1) {
            mConnected = false;
            mHandler.removeMessages(MSG_TIME_OUT);
        } else if (state == 1) {
            mConnected = true;
            mHandler.removeMessages(MSG_TIME_OUT);
        } else if (state == 0) {
            mConnected = false;
            // Removing first means repeated 0 states restart one timer instead of queuing several
            // timeouts.
            mHandler.removeMessages(MSG_TIME_OUT);
            // time out if no connection comes within a minute
            mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 1000 * 60);
        } else if (state == 2) {
            mConnected = false;
            mHandler.removeMessages(MSG_TIME_OUT);
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        return null;
    }

    /**
     * When connected, only a band-device connection leads to a fetch, and other device types do
     * nothing. When not connected, the base class search is started again.
     */
    private void refreshBluetooth() {
        if (mConnected) {
            if (getConnectDevice() instanceof LakalaBandDevice) {
                fetchBleSdkData();
            }
        } else {
            doReSearch();
        }
    }

    private void fetchBleSdkData() {
        boolean fromHuawei = false;
        if (getConnectDevice() instanceof LakalaBandDevice) {
            fromHuawei = true;
        }
    }

    private void sendMessage(int code, Object obj) {
        Message msg = new Message();
        msg.what = code;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped before the base teardown, so a delayed timeout cannot reach
        // onBTStateChanged after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_HEART_RATE);
            mHandler.removeMessages(MSG_BLE_STATE);
            mHandler.removeMessages(MSG_TIME_OUT);
        }
        super.onDestroy();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measure_heartrate);
    }

    @Override
    public void initState() {
        setTitle("心率");
        setTitleBarVisible(true);

    }

    @Override
    public void initUI() {
        mLayoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        pullDownView = (PullDownView) findViewById(R.id.pull_down_view);

        mTvMeasureHeartRate = (TextView) findViewById(R.id.tv_measure_heartreate);
        mTvMeasureHeartRate.setOnClickListener(this);

    }

    @Override
    public void initManager() {

        // Thirty placeholder rows, "item========0" through "item========29", shown through a plain
        // single-text-line adapter.
        List<String> layer = new ArrayList<String>();

        for (int i = 0; i < 30; i++) {
            layer.add("item========" + i);
        }

        pullDownView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, layer));
        pullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                // TODO 下拉刷新动作，这里是模拟重新加载数据
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Runs 2000 ms after a pull, on a handler for the current thread, and only
                        // ends the refresh animation; the list data is left unchanged.
                        pullDownView.refreshComplete();
                    }

                }, 2000);
            }

            @Override
            public void onMore() {

            }

        });
        pullDownView.setShowHeader();
        pullDownView.setHideFooter();
    }

    @Override
    public void onClick(View v) {

        // Only the measure text view is handled, and any other clicked view is ignored.
        if (v == mTvMeasureHeartRate) {
            refreshBluetooth();
        }
    }

}
