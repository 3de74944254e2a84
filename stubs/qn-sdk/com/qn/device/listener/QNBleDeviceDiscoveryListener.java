// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): scan events.
package com.qn.device.listener;

public interface QNBleDeviceDiscoveryListener {
    void onStopScan();
}
