/*
 * Scans for Bluetooth LE sleep devices through Nox2BManager, lists each device once by address,
 * and connects to the one the user taps. On success it saves that device as JSON under "nox_info"
 * and opens SleepLightDeviceMatchActivity. initUI finds the views, creates the list and adapter,
 * and schedules the first scan 300 ms later. initManager wires the click handlers. initState
 * registers the Bluetooth state receiver and shows the open-Bluetooth alert when needed. Found
 * devices arrive through deviceFoundListener, and scan and connection events arrive through
 * mCallback. Both switch to the UI thread before touching mDevices or views. Bluetooth enable
 * requests use request code 2, and a granted request triggers a new scan.
 */
package com.norvidor.doctor.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.GsonHelper;
import com.welveto.utils.PhoneUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.adapter.NoxDevicesAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.SleepTipsReasonDialog;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.Device;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.BleManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

public class SearchSleepDeviceActivity extends SleepBaseActivity {
    private TextView mTvTitle,mTvTips,mTvAlertTips,mTvOpenBle,mTvReason;

    private ListView mLvDevices;

    private RelativeLayout mRlRefresh,mRlScanning,mRlAlert,mRlBuyDevice;

    private View mVBack;

    /**
     * Backs mAdapter directly. It is cleared at the start of each scan and only appended to on the
     * UI thread.
     */
    private List<BleDevice> mDevices;

    private NoxDevicesAdapter mAdapter;

    /**
     * The device the user tapped; on CONNECTED it is serialized and stored as the saved device.
     */
    private BleDevice mBleDevice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_device);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void initUI() {
        super.initUI();
        // initManager and initState call into the manager, so it has to be assigned here before
        // they run.
        mNox2BManager = Nox2BManager.getInstance(this);

        mVBack = findViewById(R.id.rl_sl_back);
        mTvTitle = (TextView)findViewById(R.id.tv_sl_title);
        mRlRefresh =  (RelativeLayout) findViewById(R.id.rl_refresh_scan);
        mTvTips = (TextView) findViewById(R.id.tv_tips_no_device);
        mTvOpenBle = (TextView)findViewById(R.id.tv_open_bluetooth);
        mRlScanning = (RelativeLayout) findViewById(R.id.rl_refresh_scaning);

        mLvDevices = (ListView) findViewById(R.id.rv_sl_device_list);
        mRlAlert = (RelativeLayout)findViewById(R.id.layout_alert);
        mTvAlertTips = (TextView)findViewById(R.id.tv_alert_tips);
        mTvReason = (TextView)findViewById(R.id.tv_sl_reason);
        mRlBuyDevice=(RelativeLayout)findViewById(R.id.rl_buy_device);
        mDevices = new ArrayList<BleDevice>();
        mAdapter = new NoxDevicesAdapter(SearchSleepDeviceActivity.this,mDevices);
        // The delayed scan uses mDevices and mAdapter, which is why both are created just above
        // it.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanBleDevice();
            }
        },300);
    }

    @Override
    public void initManager() {
        mVBack.setOnClickListener(this);
        mRlRefresh.setOnClickListener(this);
        mTvTitle.setText("添加设备");
        mLvDevices.setAdapter(mAdapter);
        mTvOpenBle.setOnClickListener(this);
        mTvReason.setOnClickListener(this);
        mRlBuyDevice.setOnClickListener(this);
        mLvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With Bluetooth off, a tap only shows a toast and no connection is attempted.
                if(mNox2BManager.isBluetoothOpen()){
                    setLoadingVisible(true);
                    mBleDevice = mDevices.get(position);
                    mNox2BManager.setDevice(mBleDevice);
                    // Scanning stops once the connection starts; the outcome comes back through
                    // mCallback as CONNECTING, CONNECTED or DISCONNECT.
                    mNox2BManager.connectDevice();
                    mNox2BManager.stopScan();
                }else {
                    MainAppLike.makeToast("请先打开蓝牙");
                }

            }
        });

    }

    @Override
    public void initState() {
        registerBleStateReceiver();
        mRlAlert.setVisibility(View.GONE);
        mRlScanning.setVisibility(View.VISIBLE);
        mRlRefresh.setVisibility(View.INVISIBLE);
        mTvReason.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if(!mNox2BManager.isBluetoothOpen()) {
            alertState(33);
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mVBack){
            finish();
        }else if(v==mRlRefresh){
            // Shows the list again, because an empty scan result hides it.
            mLvDevices.setVisibility(View.VISIBLE);
            scanBleDevice();
            mTvReason.setVisibility(View.GONE);
            mRlScanning.setVisibility(View.VISIBLE);
            mRlRefresh.setVisibility(View.INVISIBLE);
        }else if(v==mTvReason){
            final SleepTipsReasonDialog dialog = new SleepTipsReasonDialog(this);
            dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    dialog.cancel();
                }
            });
            dialog.show();
        }else if(v==mTvOpenBle){
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2 is the one onActivityResult checks to clear the alert and rescan.
            startActivityForResult(enableBtIntent, 2);
        } else if(v==mRlBuyDevice){
            ActivityUtils.goToWebpage(this,ActivityUtils.BUY_DEVICE);
        }


    }

    // -1 hides the alert; 33 asks to open bluetooth, 34 connection failed, 35 connecting
    private void alertState(int state){
        if(state ==-1){
            mRlAlert.setVisibility(View.GONE);
        }else if(state==33){
            mRlAlert.setVisibility(View.VISIBLE);
            mTvAlertTips.setText("请打开手机蓝牙");
            mTvOpenBle.setVisibility(View.VISIBLE);
            mTvOpenBle.setText("去打开");
        }else if(state==34){
            mRlAlert.setVisibility(View.VISIBLE);
            mTvAlertTips.setText("设备连接失败");
            mTvOpenBle.setVisibility(View.VISIBLE);
            mTvOpenBle.setText("重新连接");
        }else if(state==35){
            mRlAlert.setVisibility(View.VISIBLE);
            mTvAlertTips.setText("正在连接设备...");
            mTvOpenBle.setVisibility(View.GONE);
        }

    }


    /**
     * Scan and connection events can arrive off the main thread, so onStateChange posts to the UI
     * thread before touching views.
     */
    private BaseCallback mCallback= new BaseCallback() {
        public void onDataCallback(CallbackData cd) {
            Log.d(TAG, " cd:"+cd);
        }
        public void onStateChange(IDeviceManager manager, String deviceAddress, final ConnectionState state) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                if (state == ConnectionState.DISCONNECT) {
                    // With Bluetooth off it returns early and leaves the alert and spinner to
                    // bleStateChanged, which handles STATE_OFF.
                    mNox2BManager.stopScan();
                    if(!mNox2BManager.isBluetoothOpen()){
                        return;
                    }
                    setLoadingVisible(false);
                    alertState(34);
                    MainAppLike.makeToast("连接失败");
                } else if (state == ConnectionState.STOP_SCAN) {
                    // An empty result hides the list and shows the reason link and the buy-device
                    // entry instead.
                    if(mDevices.size()<=0){
                        mLvDevices.setVisibility(View.GONE);
                        mTvReason.setVisibility(View.VISIBLE);
                        mRlBuyDevice.setVisibility(View.VISIBLE);
                        mTvTips.setText("无法搜索到设备？");
                    }else {
                        mLvDevices.setVisibility(View.VISIBLE);
                        mTvTips.setText("已发现设备");
                    }
                    mRlScanning.setVisibility(View.INVISIBLE);
                    mRlRefresh.setVisibility(View.VISIBLE);

                } else if (state == ConnectionState.CONNECTED) {
                    MainAppLike.makeToast("连接成功");
                    // Null if the connection did not start from a tap here, in which case nothing
                    // is saved but the match screen still opens.
                    if(mBleDevice!=null) {
                        String deviceString = GsonHelper.beanToString(mBleDevice);
                        PreferenceUtils.putString(getApplicationContext(), "nox_info", deviceString);
                        Log.d(TAG, deviceString);
                    }
                    Intent intent=new Intent(SearchSleepDeviceActivity.this,SleepLightDeviceMatchActivity.class);
                    startActivity(intent);
                    finish();
                } else if (state == ConnectionState.CONNECTING) {
                    alertState(35);
                }
                }
            });
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The callback is removed in onPause and added back in onResume, so state events are
        // handled only while the activity is in the foreground.
        mNox2BManager.unRegistCallBack(mCallback);
    }



    @Override
    public void onResume() {
        super.onResume();
        mNox2BManager.registCallBack(mCallback,TAG);
    }


    private BleManager.DeviceFoundListener deviceFoundListener = new BleManager.DeviceFoundListener() {
        public void onDeviceFound(final BleDevice device) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ignores a device whose address is already listed. For example, repeated
                    // advertisements from one address add a single row. The check is a linear pass
                    // over the current list.
                    boolean haveSame=false;
                    for(Device dev : mDevices) {
                        if(dev.address.equals(device.address)) {
                            haveSame=true;
                            break;
                        }
                    }
                    if(!haveSame) {
                        mDevices.add(device);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    };

    private void scanBleDevice(){
        if(mNox2BManager.isBluetoothOpen()){
            // Clearing and notifying first keeps devices from the previous scan off the screen
            // while the new scan runs.
            mDevices.clear();
            mAdapter.notifyDataSetChanged();
            mNox2BManager.setDeviceListener(deviceFoundListener);
            mNox2BManager.scan(5*1000);
        }else{
            // With Bluetooth off, it asks the system to enable it; a granted request comes back
            // under code 2 and rescans.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the scan listener so the manager no longer calls back into this finished
        // activity.
        mNox2BManager.setDeviceListener(null);
        unRegisterBleStateReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A granted request with code 2 clears the alert and rescans. A refused or cancelled
        // result rescans only when PhoneUtils.isSamsungNote3() is true.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                alertState(-1);
                scanBleDevice();
            }
        } else {
            if(PhoneUtils.isSamsungNote3()){
                scanBleDevice();
            }
        }
    }

    @Override
    public void bleStateChanged(int ble_state) {
        switch (ble_state) {
            case BluetoothAdapter.STATE_OFF:
                alertState(33);
                // Bluetooth going off ends any pending connection attempt, so the spinner from an
                // item tap is hidden.
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                break;
            case BluetoothAdapter.STATE_ON:
                // Waits the same 300 ms as the first scan before scanning after Bluetooth comes
                // on.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanBleDevice();
                    }
                },300);
                Log.i(TAG, "blueState: STATE_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;
        }
    }

}
