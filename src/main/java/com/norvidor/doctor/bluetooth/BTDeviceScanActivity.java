/*
 * Scans for Bluetooth LE devices with the BluetoothAdapter LE scan API and takes the first result
 * that BTDeviceSupport accepts for the subclass's device type. On a match it stops scanning and
 * connects by one of three routes: the QN scale SDK, the doByThirdSdk hook, or BTControlManager.
 * Startup runs initBluetooth for runtime permissions, then realOpenBle, which creates the adapter
 * and manager, registers a Bluetooth state receiver and starts scanning once the manager's service
 * connects. Scanning restarts on disconnect, on adapter turn-on, one second after a failed start,
 * and on QN connect errors. Results reach subclasses through abstract hooks, and the shared
 * mScannning flag makes repeated start and stop calls harmless.
 */
package com.norvidor.doctor.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welveto.utils.LOG;
import com.welveto.utils.SystemHelper;
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback;
import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.bluetooth.device.BTDevice;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.bluetooth.device.LakalaBandDevice;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNScaleStoreData;
import com.qn.device.out.QNUser;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Title: BTDeviceScanActivity
 * Description:
 * 蓝牙设备连接，该类负责扫描设备、连接设备，并将数据转换成bean后，给子类分发。
 */

@SuppressLint("NewApi")
public abstract class BTDeviceScanActivity extends YiBaoBaseActivity {
    public static final String TAG = BTDeviceScanActivity.class.getName();
    /**
     * The what value ScanHandler reacts to; every scanLeDevice call removes it first, so at most
     * one retry is ever pending.
     */
    private static final int MEASSAGE_SCAN = 0;
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Flags passed to onBTStateChanged; SCAN_START shares the value 0 with MEASSAGE_SCAN, but they
     * travel on different channels.
     */
    public static final int SCAN_START = 0;
    public static final int NOT_FOUND = -1;
    public static final int CONNECTED = 1;
    public static final int TIMEOUT = 2;


    private BTControlManager mBTControlManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Bridges BTControlManager events to this activity: a lost or failed connection goes straight
     * back to scanning, a successful one reports CONNECTED, and null data is dropped before
     * reaching onBTDataReceived.
     */
    private BTControlManager.BTControlListener mBTControlListener = new BTControlManager.BTControlListener() {
        @Override
        public void onConnectChanged(boolean connected) {
            LOG.i(TAG, connected ? "已成功连接，可以开始测量" : "连接失败，请重新连接");
            if (!connected) {
                scanLeDevice(true);
            } else {
                onBTStateChanged(BTDeviceScanActivity.CONNECTED);
            }
        }

        @Override
        public void onActionNotification() {
            BTDeviceScanActivity.this.onNotification();
        }

        @Override
        public void onDataReceived(BTData data) {
            if (data != null) {
                BTDeviceScanActivity.this.onBTDataReceived(data);
            }
        }
    };

    /**
     * 蓝牙设备扫描回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private Handler mHandler;
    /**
     * Set only after startLeScan returns true and cleared on stop, so scanLeDevice can skip
     * redundant starts and stops.
     */
    private boolean mScannning = false;
    private BluetoothStateReceiver mBluetoothStateReceiver;
    private boolean mHasDenied = false;

    /**
     * Yolanda体脂秤SDK
     */
    private QNBleApi mQNBleApi;
    private QNBleConnectionChangeListener mQNBleConnectionChangeListener;
    private QNScaleDataListener mQNDataListener;

    /**
     * 第一次未直接连接上,重试
     */
    private int mConnectTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate because scanLeDevice dereferences mHandler without a null
        // check, so any scan started during base-class setup needs it already in place.
        mHandler = new ScanHandler(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the scan while the adapter and callback still exist, drop the state
        // receiver, then release BTControlManager and the QN listeners.
        super.onDestroy();
        scanLeDevice(false);
        unregisterReceiver();
        dispose();
        if (mLeScanCallback != null) {
            mLeScanCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mHasDenied is set, returning to the activity re-checks location permission (fine
        // location on Android Q and later, coarse before) and restarts the Bluetooth setup if it
        // is now granted.
        if(mHasDenied){
            boolean hasPermiss = false;
            if (SystemHelper.isAndroidQ()) {
                hasPermiss = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }else {
                hasPermiss = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
            if(hasPermiss){
                initBluetooth();
            }
        }
    }

    public void initBluetooth() {
        // The Android 12 Bluetooth permissions; PermissionInterceptor shows the rationale text
        // before the system request.
        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
        };
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(new PermissionInterceptor("蓝牙智能设备","用于连接您的蓝牙智能设备测量您的身体数据"))
                .request(new CustomOnPermissionCallback() {

                    @Override
                    public void onCancelSystemSettingDialog() {
                        // Cancelling the settings dialog closes the screen, since nothing can be
                        // scanned without the permissions.
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A plain denial closes the activity; a permanent denial (never true)
                        // leaves it open and does nothing further here.
                        if(!never) {
                            finish();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant proceeds; a partial grant leaves Bluetooth unopened.
                        if (all) {
                            realOpenBle();
                        }
                    }
                });
    }

    /**
     * Checks for BLE hardware, obtains the adapter once, and on the first call creates
     * BTControlManager. Receiver registration and the first scan are deferred to its
     * onServiceConnected callback, so no scan starts before the manager's service is bound.
     */
    private void realOpenBle(){
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toaster.show("您的手机不支持智能设备连接");
        } else {
            if (mBluetoothAdapter == null) {
                final BluetoothManager bluetoothManager =
                        (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                mBluetoothAdapter = bluetoothManager.getAdapter();
                if (mBluetoothAdapter == null) {
                    Toaster.show("您的手机不支持蓝牙功能");
                } else {
                    if (mBTControlManager == null) {
                        mBTControlManager = new BTControlManager(this).addBtControlListener(mBTControlListener).addServiceConnect(new BTControlManager.ServiceConnectListener() {
                            @Override
                            public void onServiceConnected() {
                                registerReceiver();
                                if (mBluetoothAdapter.isEnabled()) {
                                    scanLeDevice(true);
                                }
                            }
                        }).init();
                    } else {
                        registerReceiver();
                        if (mBluetoothAdapter.isEnabled()) {
                            scanLeDevice(true);
                        }
                    }
                }
            }
            // Runs on every call, including when the adapter already existed. It reports the local
            // state and, if Bluetooth is off, reports NOT_FOUND and asks the user to turn it on
            // with REQUEST_ENABLE_BT.
            if (mBluetoothAdapter != null) {
                final boolean isOpen = mBluetoothAdapter.isEnabled();
                onLocalBTEnabled(isOpen);
                if (!isOpen) {
                    onBTStateChanged(BTDeviceScanActivity.NOT_FOUND);
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            }
        }
    }

    private void registerReceiver() {
        mBluetoothStateReceiver = new BluetoothStateReceiver();
        // Listens only for adapter on and off transitions; BluetoothStateReceiver turns them into
        // scan starts and stops.
        IntentFilter bluetoothStateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        super.registerReceiver(mBluetoothStateReceiver, bluetoothStateFilter);
    }

    private void unregisterReceiver() {
        // Guarded because unregistering a receiver that was never registered throws
        // IllegalArgumentException, which onDestroy would hit if setup never got that far.
        if (mBluetoothStateReceiver != null) {
            super.unregisterReceiver(mBluetoothStateReceiver);
        }
    }

    /**
     * 重新搜索
     */
    public void doReSearch() {
        // Handles three cases: no adapter means setup never finished, so it restarts from the
        // permission request; adapter off means it asks the user to turn it on; otherwise it
        // reports SCAN_START and scans.
        if(mBluetoothAdapter!=null){
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                onBTStateChanged(BTDeviceScanActivity.SCAN_START);
                scanLeDevice(true);
            }
        }else{
            initBluetooth();
        }
    }


    public void scanLeDevice(final boolean enable) {
        // Any pending one-second retry is cancelled first, so an explicit stop also stops the
        // retry loop.
        mHandler.removeMessages(MEASSAGE_SCAN);
        if (mBluetoothAdapter != null) {
            // A start request while Bluetooth is off is ignored; BluetoothStateReceiver starts the
            // scan later when the adapter turns on.
            if (enable && !mBluetoothAdapter.isEnabled()) {
                return;
            }
            // A single callback instance is created lazily and reused, because stopLeScan only
            // stops a scan registered with that same callback object.
            if (mLeScanCallback == null) {
                mLeScanCallback = new BLECallback(this);
            }
            if (enable) {
                if (!mScannning) {
                    // Stops any scan still registered with this callback before starting, so the
                    // new start is not rejected as a duplicate.
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);

                    // If the start fails, the delayed MEASSAGE_SCAN brings ScanHandler back here.
                    // This repeats every second until a start succeeds or a stop removes the
                    // message.
                    boolean start = mBluetoothAdapter.startLeScan(mLeScanCallback);
                    if (start) {
                        mScannning = true;
                        onBTStateChanged(BTDeviceScanActivity.SCAN_START);
                    } else {
                        // 启动失败，1秒后重试
                        mHandler.sendEmptyMessageDelayed(MEASSAGE_SCAN, 1000);
                    }
                    LOG.i(TAG, "正在查找设备..." + start);
                } else {
                    LOG.i(TAG, "正在查找设备...已启动");
                }
            } else {
                if (mScannning) {
                    // stopLeScan is skipped when the adapter is already off, but the flag is still
                    // cleared so a later start is not blocked.
                    if (mLeScanCallback != null && mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    }
                    mScannning = false;
                    LOG.i(TAG, "===停止查找设备===");
                }
            }

        }
    }

    /**
     * Holds the activity weakly so a queued retry does not keep a destroyed activity alive; if the
     * activity is gone, the message is ignored.
     */
    public static class ScanHandler extends Handler {
        WeakReference<BTDeviceScanActivity> reference;

        public ScanHandler(BTDeviceScanActivity activity) {
            reference = new WeakReference<BTDeviceScanActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MEASSAGE_SCAN) {
                BTDeviceScanActivity activity = reference.get();
                if (activity != null) {
                    activity.scanLeDevice(true);
                }
            }

        }
    }

    /**
     * Scan callback registered with the adapter; the weak reference keeps the adapter from holding
     * the activity alive, and results are forwarded only while it still exists.
     */
    public static class BLECallback implements BluetoothAdapter.LeScanCallback {

        private WeakReference<BTDeviceScanActivity> reference = null;

        public BLECallback(BTDeviceScanActivity deviceScanActivity) {
            reference = new WeakReference<>(deviceScanActivity);
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            BTDeviceScanActivity deviceScanActivity = reference.get();
            if (deviceScanActivity != null)
                deviceScanActivity.onLeScan(device, rssi, scanRecord);
        }
    }

    private void onLeScan(final BluetoothDevice device, int rssi, final byte[] scanRecord){
        // Results are handled on the UI thread so device checks, connection and subclass callbacks
        // all run on the same thread as the rest of the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns null for devices that are unsupported or of the wrong type, and those
                // results are ignored. The scan keeps running until a match appears.
                BTDevice btDevice = BTDeviceSupport.checkSupport(device, BTDeviceScanActivity.this.getDeviceType());
                if (btDevice != null) {
                    // Scanning stops before connecting, and connection setup runs alongside an
                    // active scan.
                    scanLeDevice(false);
                    LOG.i(TAG, "已经找到设备:" + "mac=" + device.getAddress() + "   "
                            + "name=" + device.getName());
                    LOG.i(TAG, "已找到设备，准备连接...");
                    onBTDeviceFound(device);
                    // Chooses one connection route: QN scale devices go through the QN SDK, while
                    // the manager only records them as the current device. Third-party-SDK devices
                    // are recorded and handed to doByThirdSdk. Everything else is connected by
                    // BTControlManager using the MAC address.
                    if(BTDeviceSupport.isYolandaFatScale(btDevice)){
                        if(mBTControlManager!=null){
                            mBTControlManager.setConnectDevice(btDevice);
                        }
                        doYolandaConnect(device,btDevice,rssi,scanRecord);
                    }else if(BTDeviceSupport.isMiaoSdk(btDevice)){
                        // Band devices get their MAC address as the device number before being
                        // passed on.
                        if (btDevice instanceof LakalaBandDevice) {
                            ((LakalaBandDevice)btDevice).setDeviceNo(device.getAddress());
                        }
                        if(mBTControlManager!=null){
                            mBTControlManager.setConnectDevice(btDevice);
                        }
                        doByThirdSdk();
                    }else {
                        if(mBTControlManager!=null){
                            mBTControlManager.connect(btDevice, device.getAddress());
                        }
                    }
                }
            }
        });
    }

    /**
     * Yolanda体脂秤连接
     */
    private void doYolandaConnect(BluetoothDevice device,BTDevice btDevice,int rssi, byte[] scanRecord){
        // The SDK instance and both listeners are set up on the first call only and reused by
        // later connections.
        if (mQNBleApi == null) {
            mQNBleApi = QNBleApi.getInstance(getApplicationContext());
            mQNBleConnectionChangeListener = new QNBleConnectionChangeListener() {
                @Override
                public void onConnecting(QNBleDevice device) {
                    //设备连接中
                    Log.i(TAG, "onConnecting: ");
                }

                @Override
                public void onConnected(QNBleDevice device) {
                    //当设备连接成功时
                    onBTStateChanged(CONNECTED);
                }

                @Override
                public void onDisconnecting(QNBleDevice device) {
                    //设备断开连接中
                }

                @Override
                public void onDisconnected(QNBleDevice device) {
                    //设备已断开连接
                }

                @Override
                public void onServiceSearchComplete(QNBleDevice device) {
                    //服务发现完成
                }

                @Override
                public void onConnectError(QNBleDevice device, int errorCode) {
                    //连接出错
                    MobclickAgent.reportError(BTDeviceScanActivity.this,"错误代码:"+errorCode + " --- mConnectTime = " + mConnectTime + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile());
                    // Retries by rescanning while mConnectTime is 0, 1 or 2, so three retries in
                    // all; the counter is only ever incremented, so the limit spans the activity's
                    // lifetime.
                    if(mConnectTime<3) {
                        scanLeDevice(true);
                        mConnectTime++;
                    }
                }

                @Override
                public void onStartInteracting(QNBleDevice device) {
                    //开始进行数据交互
                }

            };
            // Forwards live, unsettled weights to onUnsteadyValue and turns each final measurement
            // into a FatScaleData.
            mQNDataListener = new QNScaleDataListener() {
                @Override
                public void onGetUnsteadyWeight(QNBleDevice device, double weight) {
                    BTDeviceScanActivity.this.onUnsteadyValue(weight);
                }

                @Override
                public void onGetScaleData(QNBleDevice device, QNScaleData data) {
                    //当接收到单次测量结果
                    /*
                     * 获取测量的各项详细数据
                     */
                    LOG.i(TAG, "onReceivedData: ");
                    if (data != null) {
                        // Each item's type code selects one FatScaleData field, which receives the
                        // value as a float. Unlisted codes are ignored, and fields with no item
                        // keep their defaults.
                        List<QNScaleItemData> scaleItemDataList = data.getAllItem();
                        FatScaleData fatScaleData = new FatScaleData();
                        if (scaleItemDataList != null) {
                            int count = scaleItemDataList.size();
                            for (int i = 0; i < count; i++) {
                                QNScaleItemData itemData = scaleItemDataList.get(i);
                                if(itemData.getType()==2) {
                                    fatScaleData.bmi= (float) itemData.getValue();
                                }else if(itemData.getType()==7){
                                    fatScaleData.skeletal = (float) itemData.getValue();
                                }else if(itemData.getType()==11){
                                    fatScaleData.proteins= (float) itemData.getValue();
                                }else if(itemData.getType()==1){
                                    fatScaleData.weight= (float) itemData.getValue();
                                }else if(itemData.getType()==9){
                                    fatScaleData.metabolic= (float) itemData.getValue();
                                }else if(itemData.getType()==4){
                                    fatScaleData.subcutaneousfat= (float) itemData.getValue();
                                }else if(itemData.getType()==5){
                                    fatScaleData.viscerallevel= (float) itemData.getValue();
                                }else if(itemData.getType()==6){
                                    fatScaleData.tbw= (float) itemData.getValue();
                                }else if(itemData.getType()==3){
                                    fatScaleData.fat= (float) itemData.getValue();
                                }else if(itemData.getType()==8){
                                    fatScaleData.bonemass= (float) itemData.getValue();
                                }else if(itemData.getType()==14){
                                    fatScaleData.bodyage= (float) itemData.getValue();
                                }else if(itemData.getType()==15){
                                    fatScaleData.score= (float) itemData.getValue();
                                }else if(itemData.getType()==10){
                                    // The item value is truncated to an int and used as an index
                                    // into these ten labels; a value of 4.0 picks index 4, the
                                    // fifth label.
                                    String[] shape = new String[]{"未知体型","隐形肥胖型","运动不足型","偏瘦型","标准型","偏瘦肌肉型","肥胖型","偏胖型","标准肌肉型","非常肌肉型"};
                                    fatScaleData.bodyshape= shape[(int)itemData.getValue()];
                                }
                            }
                        }
                        // Tags the result with the ID of the btDevice captured when this listener
                        // was created, then hands it to the subclass like any other BTData.
                        fatScaleData.setDeviceID(btDevice.getBTDeviceID());
                        BTDeviceScanActivity.this.onBTDataReceived(fatScaleData);

                    }
                }

                @Override
                public void onScaleStateChange(QNBleDevice device, int scaleState) {
                    //当称的状态改变时

                }

                @Override
                public void onScaleEventChange(QNBleDevice device, int scaleEvent) {
                    //当称的事件改变时

                }

                @Override
                public void readSnComplete(QNBleDevice device, String sn) {
                    //收到设备SN码推送

                }

                @Override
                public void onGetElectric(QNBleDevice device, int battery) {
                    //返回电量结果的接口

                }

                @Override
                public void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDatas) {
                    //设备内存储的测量结果回调
                }
            };
            mQNBleApi.setBleConnectionChangeListener(mQNBleConnectionChangeListener);
            mQNBleApi.setDataListener(mQNDataListener);
        }
        // The selected family member's profile provides the SDK user; getSelectFamilyExtra must
        // not return null here, as its fields are read directly.
        FamilyExtra familyExtra = getSelectFamilyExtra();
        String gender = "male";
        // Only the exact value "女士" maps to female; null or any other value maps to male.
        if(familyExtra.user_sex!=null&&familyExtra.user_sex.equals("女士")){
            gender = "female";
        }else{
            gender = "male";
        }
        // Height falls back to 165 when it is missing or zero; a stored 172 is used as 172.
        int height = 165;
        if(familyExtra.user_height!=null&&familyExtra.user_height.intValue()!=0){
            height = familyExtra.user_height.intValue();
        }

        // The user ID is passed as a string together with height, gender and birthday; a nonzero
        // result code is reported through MobclickAgent and the connection still proceeds.
        QNUser qnUser = mQNBleApi.buildUser(String.valueOf(familyExtra.user_id), height, gender,
                familyExtra.birth_day, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != 0) {
                    MobclickAgent.reportError(BTDeviceScanActivity.this, "创建用户信息返回:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                }
                Log.d("ConnectActivity", "创建用户信息返回:" + msg);
            }
        });

        // Builds the SDK device from the raw scan result (device, rssi, advertisement bytes); a
        // nonzero code is reported.
        QNBleDevice qnBleDevice = mQNBleApi.buildDevice(device, rssi, scanRecord, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != 0) {
                    MobclickAgent.reportError(BTDeviceScanActivity.this, getClass().getSimpleName() + "生成设备:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                }
                Log.d("LeScanCallback", msg);
            }
        });
        // With no device built, the failure is reported and scanning resumes. This path does not
        // count toward mConnectTime, so it can repeat without limit.
        if (qnBleDevice != null) {
            mQNBleApi.connectDevice(qnBleDevice, qnUser, new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code != 0) {
                        MobclickAgent.reportError(BTDeviceScanActivity.this, getClass().getSimpleName() + "连接设备返回:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                    }
                    Log.d("连接设备返回:", msg);
                }
            });

        } else {
            MobclickAgent.reportError(this, " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
            scanLeDevice(true);
        }
    }

    /**
     * 第三方SDK
     */
    public void doByThirdSdk(){

    }

    /**
     * Receives SCAN_START, NOT_FOUND or CONNECTED from every route, including the QN listener and
     * the Bluetooth state receiver.
     */
    public abstract void onBTStateChanged(int flag);

    /**
     * Single sink for measurements from both BTControlManager and the QN SDK (as FatScaleData).
     */
    public abstract void onBTDataReceived(BTData data);

    /**
     * Filters scan results: BTDeviceSupport.checkSupport accepts only devices of this type.
     */
    public abstract BTDeviceSupport.DeviceType getDeviceType();

    /**
     * Supplies the profile used to build the QN user before each scale connection.
     */
    public abstract FamilyExtra getSelectFamilyExtra();

    //返回不稳定值
    public void onUnsteadyValue(double unstable){}

    /**
     * 本地蓝牙状态变更
     * @param enable
     */
    public void onLocalBTEnabled(boolean enable){}

    /**
     * 发现蓝牙设备
     * @param device
     */
    public void onBTDeviceFound(BluetoothDevice device){}

    /**
     * Lets a subclass connect a chosen device directly; scanning stops first so new results do not
     * start a second connection. BTControlManager must already exist, so realOpenBle must have
     * run.
     */
    public boolean connectDevice(BTDevice device, String address){
        scanLeDevice(false);
        return mBTControlManager.connect(device, address);
    }

    /**
     * 收到设备通知
     */
    public void onNotification(){

    }

    /**
     * Releases BTControlManager and detaches both QN listeners from mQNBleApi, so the SDK stops
     * calling back into this activity after destroy.
     */
    public void dispose() {
        if (mBTControlManager != null) {
            mBTControlManager.dispose();
            mBTControlManager = null;
        }

        if(mQNBleApi != null){
            mQNBleApi.setDataListener(null);
            mQNBleApi.setBleConnectionChangeListener(null);
        }
        if(mQNDataListener!= null){
            mQNDataListener = null;
        }
        if(mQNBleConnectionChangeListener != null){
            mQNBleConnectionChangeListener = null;
        }

    }

    public int getConnectDeviceIconRes(){
        // Returns 0 when no manager or connected device exists, so callers must treat 0 as "no
        // icon".
        if(mBTControlManager!=null&&mBTControlManager.getConnectDevice()!=null){
            return mBTControlManager.getConnectDevice().getImageResource();
        }else{
            return 0;
        }
    }

    public String getConnectDeviceName(){
        // Returns an empty string rather than null when nothing is connected.
        if(mBTControlManager!=null&&mBTControlManager.getConnectDevice()!=null){
            return mBTControlManager.getConnectDevice().deviceAlias;
        }else{
            return "";
        }
    }


    /**
     * Returns null before realOpenBle has created the manager or after dispose.
     */
    public BTDevice getConnectDevice(){
        if(mBTControlManager!=null){
            return mBTControlManager.getConnectDevice();
        }
        return null;
    }

    public void disconectDevice(){
        // No null check, so it must not be called before setup or after dispose.
        mBTControlManager.disconnect();
    }

    public class BluetoothStateReceiver extends BroadcastReceiver{

        private BluetoothStateReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is missing, which matches no case and is ignored.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state){
                case BluetoothAdapter.STATE_OFF:
                // Turning off is treated like off: subclasses see Bluetooth disabled and
                // NOT_FOUND, and the scan flag is cleared.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    BTDeviceScanActivity.this.onLocalBTEnabled(false);
                    BTDeviceScanActivity.this.onBTStateChanged(BTDeviceScanActivity.NOT_FOUND);
                    scanLeDevice(false);
                    break;
                case BluetoothAdapter.STATE_ON:
                    BTDeviceScanActivity.this.onLocalBTEnabled(true);
                    // Turning on restarts scanning; the earlier enabled check in scanLeDevice now
                    // passes.
                    scanLeDevice(true);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
            }
        }
    }

}
