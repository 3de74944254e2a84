/*
 * Runs a BLE scan, connects to a scanned device that BTDeviceSupport.checkSupport accepts for the
 * wanted type, and forwards readings to the IBleCallback. Scan results move to the main handler
 * before the check. The scan stops before each connect, and a lost or failed connection starts it
 * again. mScanning keeps startScan and stopScan from repeating; dispose ends both the scan and the
 * BTControlManager.
 */
package com.norvidor.doctor.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.device.BTDevice;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;

/**
 * Scans for and connects a device of one type outside BTDeviceScanActivity, reporting to an
 * IBleCallback. initHandler must run on the main thread before openBluetooth.
 */
@SuppressLint("MissingPermission")
public class BleHelper {
    private final Activity mActivity;
    private final IBleCallback mCallback;
    private final BTDeviceSupport.DeviceType mDeviceType;
    private Handler mHandler;
    private BluetoothAdapter mAdapter;
    private BTControlManager mControlManager;
    /**
     * True between a successful startLeScan and stopScan, so the same callback is never registered
     * twice.
     */
    private boolean mScanning;

    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results arrive on a Bluetooth thread; posting moves the support check and
            // connect to the main thread, where mScanning is also changed.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    BTDevice btDevice = BTDeviceSupport.checkSupport(device, mDeviceType);
                    // A null manager means dispose has run, so late results are dropped.
                    if (btDevice != null && mControlManager != null) {
                        stopScan();
                        mControlManager.connect(btDevice, device.getAddress());
                    }
                }
            });
        }
    };

    public BleHelper(Activity activity, IBleCallback callback, BTDeviceSupport.DeviceType deviceType) {
        mActivity = activity;
        mCallback = callback;
        mDeviceType = deviceType;
    }

    public void initHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /** Starts scanning when Bluetooth is on; reports NOT_FOUND when it is off or missing. */
    public void openBluetooth() {
        BluetoothManager manager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
        // Bluetooth is not turned on here: the caller hears NOT_FOUND and must enable it and call
        // again.
        if (mAdapter == null || !mAdapter.isEnabled()) {
            mCallback.onBTStateChanged(IBleCallback.NOT_FOUND);
            return;
        }
        // The manager is built once and reused when openBluetooth is called again.
        if (mControlManager == null) {
            mControlManager = new BTControlManager(mActivity).addBtControlListener(new BTControlManager.BTControlListener() {
                @Override
                public void onConnectChanged(boolean connected) {
                    if (connected) {
                        mCallback.onBTStateChanged(IBleCallback.CONNECTED);
                    } else {
                        // A disconnect or failed connect scans again, which also reports
                        // SCAN_START.
                        startScan();
                    }
                }

                @Override
                public void onActionNotification() {
                }

                @Override
                public void onDataReceived(BTData data) {
                    mCallback.onBTDataReceived(data);
                }
            });
        }
        startScan();
    }

    private void startScan() {
        // SCAN_START is reported only when the scan really started.
        if (mAdapter != null && !mScanning && mAdapter.startLeScan(mScanCallback)) {
            mScanning = true;
            mCallback.onBTStateChanged(IBleCallback.SCAN_START);
        }
    }

    private void stopScan() {
        if (mAdapter != null && mScanning) {
            mAdapter.stopLeScan(mScanCallback);
            mScanning = false;
        }
    }

    /**
     * Each step checks its state first, so calling this twice does nothing more.
     */
    public void dispose() {
        stopScan();
        if (mControlManager != null) {
            mControlManager.dispose();
            mControlManager = null;
        }
    }
}
