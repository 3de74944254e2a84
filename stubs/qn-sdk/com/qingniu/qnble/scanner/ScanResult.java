// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a scanned device with its record.
package com.qingniu.qnble.scanner;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi) {}
}
