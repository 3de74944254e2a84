package com.norvidor.doctor.bluetooth.device.nox.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvidor.doctor.bluetooth.device.nox.BleDevice;

/**
 * Bluetooth LE scan for sleep devices. Every advertising device with a name is reported once per
 * sighting (the listener deduplicates); the scan stops after its timeout or on stopScan, and the
 * stop listener hears about it either way.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    public interface DeviceFoundListener {
        void onDeviceFound(BleDevice device);
    }

    interface ScanStopListener {
        void onScanStop();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ScanStopListener mStopListener;
    private DeviceFoundListener mDeviceListener;
    private BluetoothAdapter mAdapter;
    private boolean mScanning;

    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String name = device.getName();
            DeviceFoundListener listener = mDeviceListener;
            if (!TextUtils.isEmpty(name) && listener != null) {
                listener.onDeviceFound(new BleDevice(name, device.getAddress()));
            }
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    BleManager(ScanStopListener stopListener) {
        mStopListener = stopListener;
    }

    void setDeviceListener(DeviceFoundListener listener) {
        mDeviceListener = listener;
    }

    /** Starts a scan of timeoutMillis; a scan already running is restarted. */
    boolean scan(BluetoothAdapter adapter, int timeoutMillis) {
        if (mScanning) {
            mHandler.removeCallbacks(mTimeout);
            mAdapter.stopLeScan(mScanCallback);
            mScanning = false;
        }
        mAdapter = adapter;
        if (adapter == null || !adapter.startLeScan(mScanCallback)) {
            mStopListener.onScanStop();
            return false;
        }
        mScanning = true;
        mHandler.postDelayed(mTimeout, timeoutMillis);
        return true;
    }

    void stopScan() {
        mHandler.removeCallbacks(mTimeout);
        if (mScanning) {
            mScanning = false;
            mAdapter.stopLeScan(mScanCallback);
            mStopListener.onScanStop();
        }
    }
}
