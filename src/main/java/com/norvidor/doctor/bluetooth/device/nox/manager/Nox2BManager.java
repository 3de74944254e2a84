package com.norvidor.doctor.bluetooth.device.nox.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.INoxManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sleep light's device layer (Nox 2, Bluetooth LE), written for this project: one
 * shared instance that scans for the light, holds the chosen device, connects over GATT and reports
 * connection states to every registered BaseCallback. The light's command protocol is not known
 * here, so it sends no command to the light and no answer comes back: a scene save, a preview or a
 * colour change reaches no device.
 */
@SuppressLint("MissingPermission")
public class Nox2BManager implements INoxManager {
    private static final String TAG = "Nox2BManager";
    private static Nox2BManager sInstance;

    private final Context mContext;
    private final Map<BaseCallback, String> mCallbacks = new ConcurrentHashMap<>();
    private final BleManager mBleManager;
    private BleDevice mDevice;
    private BluetoothGatt mGatt;
    private volatile ConnectionState mState = ConnectionState.DISCONNECT;

    public static synchronized Nox2BManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Nox2BManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private Nox2BManager(Context context) {
        mContext = context;
        mBleManager = new BleManager(new BleManager.ScanStopListener() {
            @Override
            public void onScanStop() {
                notifyState(null, ConnectionState.STOP_SCAN);
            }
        });
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnected() {
        return mState == ConnectionState.CONNECTED;
    }

    public BleDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BleDevice device) {
        mDevice = device;
    }

    @Override
    public void registCallBack(BaseCallback callback, String tag) {
        if (callback != null) {
            mCallbacks.put(callback, tag == null ? "" : tag);
        }
    }

    @Override
    public void unRegistCallBack(BaseCallback callback) {
        if (callback != null) {
            mCallbacks.remove(callback);
        }
    }

    private void notifyState(String address, ConnectionState state) {
        if (state != ConnectionState.STOP_SCAN) {
            mState = state;
        }
        for (BaseCallback callback : mCallbacks.keySet()) {
            callback.onStateChange(this, address, state);
        }
    }

    public void setDeviceListener(BleManager.DeviceFoundListener listener) {
        mBleManager.setDeviceListener(listener);
    }

    /** Scans for timeoutMillis; found devices go to the device listener, the end to STOP_SCAN. */
    public void scan(int timeoutMillis) {
        mBleManager.scan(getAdapter(), timeoutMillis);
    }

    public void stopScan() {
        mBleManager.stopScan();
    }

    /** Connects the device set by setDevice; reports CONNECTING, then CONNECTED or DISCONNECT. */
    public void connectDevice() {
        BleDevice device = mDevice;
        BluetoothAdapter adapter = getAdapter();
        if (device == null || device.address == null || adapter == null
                || !BluetoothAdapter.checkBluetoothAddress(device.address)) {
            notifyState(device == null ? null : device.address, ConnectionState.DISCONNECT);
            return;
        }
        closeGatt();
        notifyState(device.address, ConnectionState.CONNECTING);
        BluetoothDevice remote = adapter.getRemoteDevice(device.address);
        mGatt = remote.connectGatt(mContext, false, mGattCallback);
        if (mGatt == null) {
            notifyState(device.address, ConnectionState.DISCONNECT);
        }
    }

    public void disconnect() {
        String address = mDevice == null ? null : mDevice.address;
        closeGatt();
        notifyState(address, ConnectionState.DISCONNECT);
    }

    private void closeGatt() {
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (gatt != mGatt) {
                return;
            }
            String address = gatt.getDevice().getAddress();
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
                notifyState(address, ConnectionState.CONNECTED);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                closeGatt();
                notifyState(address, ConnectionState.DISCONNECT);
            }
        }
    };

    /** Stops scanning, drops the connection and forgets the device and every callback. */
    @Override
    public void release() {
        mBleManager.setDeviceListener(null);
        mBleManager.stopScan();
        closeGatt();
        mState = ConnectionState.DISCONNECT;
        mDevice = null;
        mCallbacks.clear();
    }

    // The commands below are frames of the light's own protocol, which ships inside the maker's
    // SDK and is not available here: a command reaches no device and no answer (device info
    // 10008, scene start 6000, scene save 6012) comes back.
    private void send(String command) {
        Log.d(TAG, command + (isConnected() ? ": device protocol not available, nothing sent" : ": not connected"));
    }

    @Override
    public void infoSync() {
        send("infoSync");
    }

    @Override
    public void lightColorSet(NoxLight light) {
        send("lightColorSet");
    }

    @Override
    public void lightBrightness(NoxLight light) {
        send("lightBrightness");
    }

    @Override
    public void preview(byte previewFlag, byte lightFlag, byte musicFlag) {
        send("preview");
    }

    @Override
    public void sceneConfigSet(SleepSceneConfig config) {
        send("sceneConfigSet");
    }

    @Override
    public void sceneStartSyn(int sceneId, boolean wait, SleepSceneConfig config) {
        send("sceneStart");
    }

    @Override
    public void sceneStop(int sceneId) {
        send("sceneStop");
    }
}
