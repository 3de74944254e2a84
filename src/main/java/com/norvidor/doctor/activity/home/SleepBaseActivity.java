/*
 * Base for sleep setting screens: holds the shared device manager, the alert-type and request-code
 * constants, and an optional receiver that forwards Bluetooth adapter state changes to
 * bleStateChanged.
 */
package com.norvidor.doctor.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SleepBaseActivity extends YiBaoBaseActivity {
    /**
     * Set in initUI to the runtime class name; a subclass that declares its own TAG hides this
     * field.
     */
    protected String TAG;
    public BlueStateBroadcastReceiver mBlueStateBroadcastReceiver;
    public ExecutorService sThreadExecutor;
    /**
     * Alert types that subclasses pass to their own alert handling.
     */
    protected static final int TYPE_OPEN_BLE = 33;
    protected static final int TYPE_RECONNECT = 34;
    protected static final int TYPE_CONNECTING = 35;
    protected static final int TYPE_SCANNING = 36;

    protected static final int REQUEST_DEL_DEVICE_CODE = 1;
    /**
     * Request code for the system enable-Bluetooth prompt, matched in onActivityResult.
     */
    protected static final int REQUEST_OPEN_BLE_CODE = 2;

    protected Nox2BManager mNox2BManager;
    protected Handler mhandler;

    {
        // Each instance gets its own cached thread pool.
        sThreadExecutor = Executors.newCachedThreadPool();
    }

    @Override
    public void initUI() {
        TAG = getClass().getSimpleName();
        mhandler = new Handler();
    }

    /**
     * Pair it with unRegisterBleStateReceiver on the same instance.
     */
    public void registerBleStateReceiver() {
        mBlueStateBroadcastReceiver = new BlueStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBlueStateBroadcastReceiver, intentFilter);
    }

    public abstract void bleStateChanged(int blueState);

    public void unRegisterBleStateReceiver() {
        unregisterReceiver(mBlueStateBroadcastReceiver);
    }

    public class BlueStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields 0, which matches none of the BluetoothAdapter STATE_ values
            // (10–13), so subclasses receive a value their switch does not handle.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            bleStateChanged(blueState);
        }
    }
}
