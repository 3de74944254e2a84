// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): changes of the phone's Bluetooth state.
package com.qn.device.listener;

import com.qn.device.constant.QNBLEState;

public interface QNBleStateListener {
    void onBleSystemState(QNBLEState state);
}
