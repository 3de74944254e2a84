/*
 * Keeps one GATT connection at a time for one BTDevice. connect drops any earlier link, remembers
 * the device and opens GATT. The callback then discovers services, turns on notification or
 * indication on the device's notify characteristic, and hands each changed value to the device's
 * parseData. GATT callbacks arrive off the main thread, so every listener call is posted to the
 * main handler. The listener is read when the posted task runs, so after dispose queued events are
 * dropped. init must be called for the ServiceConnectListener to hear that the manager is ready.
 */
package com.norvidor.doctor.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.device.BTDevice;
import com.norvidor.doctor.bluetooth.device.oximeter.OximeterDevice;

/**
 * Connects one BTDevice over GATT, turns on its measurement notifications and hands each reading
 * the device parses to the listener, on the main thread.
 */
@SuppressLint("MissingPermission")
public class BTControlManager {

    /**
     * All methods are called on the main thread.
     */
    public interface BTControlListener {
        /**
         * true only for a successful change to STATE_CONNECTED; any other status or state reports
         * false.
         */
        void onConnectChanged(boolean connected);

        /** Notifications are on: the device is ready to send. */
        void onActionNotification();

        /**
         * Only non-null results of the device's parseData reach this method.
         */
        void onDataReceived(BTData data);
    }

    public interface ServiceConnectListener {
        void onServiceConnected();
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BTControlListener mListener;
    private ServiceConnectListener mServiceConnectListener;
    private BTDevice mConnectDevice;
    private BluetoothGatt mGatt;

    public BTControlManager(Context context) {
        // The application context is kept so the manager holds no activity; it serves
        // getSystemService and connectGatt.
        mContext = context.getApplicationContext();
    }

    /**
     * Replaces any earlier listener, so only one is held; returns this for chaining.
     */
    public BTControlManager addBtControlListener(BTControlListener listener) {
        mListener = listener;
        return this;
    }

    public BTControlManager addServiceConnect(ServiceConnectListener listener) {
        mServiceConnectListener = listener;
        return this;
    }

    /** Ready at once (no bound service); the listener hears it on the main thread. */
    public BTControlManager init() {
        // Posting makes the listener run after init returns, on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mServiceConnectListener != null) {
                    mServiceConnectListener.onServiceConnected();
                }
            }
        });
        return this;
    }

    public BTDevice getConnectDevice() {
        return mConnectDevice;
    }

    /**
     * Changes which device parses incoming values, without reconnecting.
     */
    public void setConnectDevice(BTDevice device) {
        mConnectDevice = device;
    }

    /**
     * Returns false, leaving the current link alone, when the device, adapter or address is
     * missing. Otherwise it returns whether connectGatt gave a handle, before the link is up;
     * onConnectChanged reports the outcome.
     */
    public boolean connect(BTDevice device, String address) {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (device == null || adapter == null || address == null) {
            return false;
        }
        // The earlier GATT is closed first, so only one connection and one callback stream exist.
        disconnect();
        mConnectDevice = device;
        // getRemoteDevice throws IllegalArgumentException on a malformed address, and that reaches
        // the caller.
        BluetoothDevice remote = adapter.getRemoteDevice(address);
        // autoConnect false asks for a direct connection attempt now.
        mGatt = remote.connectGatt(mContext, false, mGattCallback);
        return mGatt != null;
    }

    public void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
            // close after disconnect frees the client; dropping the handle makes a second call do
            // nothing.
            mGatt.close();
            mGatt = null;
        }
    }

    public void dispose() {
        disconnect();
        mListener = null;
        mServiceConnectListener = null;
        // Drops posted events still queued, including a pending onServiceConnected.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            final boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            if (connected) {
                // Service discovery starts only after a successful connect; its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onConnectChanged(connected);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            BTDevice device = mConnectDevice;
            // On a failed discovery, or without the device or its service UUID, nothing is enabled
            // and onActionNotification never fires.
            if (status != BluetoothGatt.GATT_SUCCESS || device == null || device.getServiceUUID() == null) {
                return;
            }
            BluetoothGattService service = gatt.getService(device.getServiceUUID());
            if (service == null) {
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(device.getNotifyUUID());
            if (notify == null) {
                return;
            }
            // This only enables local delivery; the descriptor write below tells the device to
            // send.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(BTDevice.CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                // Indication is chosen when the characteristic supports it, otherwise
                // notification.
                boolean indicate = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // An oximeter's helper gets a sender that writes command bytes to the WRITE
            // characteristic of the same service; without that characteristic the sender drops the
            // data.
            if (device instanceof OximeterDevice) {
                final BluetoothGattCharacteristic write = service.getCharacteristic(OximeterDevice.WRITE);
                ((OximeterDevice) device).getOximeterHelper().setSender(data -> {
                    if (write != null) {
                        write.setValue(data);
                        gatt.writeCharacteristic(write);
                    }
                });
            }
            // Reported once the notify characteristic was found, even if its descriptor was
            // missing.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onActionNotification();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The device is read once into a local, since another thread may change the field.
            BTDevice device = mConnectDevice;
            if (device == null) {
                return;
            }
            // Parsing runs on the GATT callback thread; only a non-null reading is posted.
            final BTData data = device.parseData(characteristic.getValue());
            if (data != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onDataReceived(data);
                        }
                    }
                });
            }
        }
    };
}
