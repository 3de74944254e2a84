package com.norvidor.doctor.bluetooth.device.nox;

import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;

/**
 * Receives what a sleep-device manager reports: data answers (CallbackData) and connection state
 * changes. Managers may call it from a Bluetooth thread, so implementations post view work to the
 * UI thread.
 */
public interface BaseCallback {
    void onDataCallback(CallbackData data);

    /**
     * @param deviceManager the manager that reports
     * @param id            the address of the device the state belongs to
     */
    void onStateChange(IDeviceManager deviceManager, String id, ConnectionState state);
}
