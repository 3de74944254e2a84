package com.norvidor.doctor.bluetooth;

import com.norvidor.doctor.bluetooth.data.BTData;

/** What BleHelper reports: the BTDeviceScanActivity states (SCAN_START, NOT_FOUND, CONNECTED) and readings. */
public interface IBleCallback {
    int SCAN_START = 0;
    int NOT_FOUND = -1;
    int CONNECTED = 1;

    void onBTStateChanged(int state);

    void onBTDataReceived(BTData data);
}
