package com.norvidor.doctor.bluetooth.device.nox.manager;

import android.content.Context;
import android.util.Log;

import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sleep monitoring by the phone itself (no device): collection runs between collectStartSyn and
 * collectStopSyn, and its result (a PhoneAlgorithmOut, type 10012) goes to the registered
 * BaseCallbacks. The Syn methods block, so callers run them off the UI thread.
 */
public class AppManager implements IDeviceManager {
    private static final String TAG = "AppManager";
    private static AppManager sInstance;

    private final Map<BaseCallback, String> mCallbacks = new ConcurrentHashMap<>();
    private volatile boolean mCollecting;

    public static synchronized AppManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    private AppManager() {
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

    public synchronized void collectStartSyn() {
        mCollecting = true;
    }

    // The sleep stages are worked out by the maker's native sleep algorithm, which is not
    // available here, so stopping a collection yields no result.
    public synchronized void collectStopSyn() {
        if (mCollecting) {
            mCollecting = false;
            Log.d(TAG, "collectStop: sleep algorithm not available, no result");
        }
    }

    /** Ends any collection and forgets every callback. */
    @Override
    public synchronized void release() {
        mCollecting = false;
        mCallbacks.clear();
    }
}
