package com.norvidor.doctor.bluetooth.device.nox.interfaces;

import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;

/**
 * A manager that reports to BaseCallbacks. Callbacks are kept by tag until unregistered.
 */
public interface IDeviceManager {
    void registCallBack(BaseCallback callback, String tag);

    void unRegistCallBack(BaseCallback callback);

    void release();
}
