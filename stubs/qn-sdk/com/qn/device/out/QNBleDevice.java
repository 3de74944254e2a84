// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a scale found by a scan. No scan finds one here.
package com.qn.device.out;

import android.bluetooth.BluetoothDevice;

/**
 * Only buildFromInfo keeps data: it stores the model id and MAC and returns the same object, while
 * every other method returns a fixed null, zero or false, so all capability checks report
 * unsupported.
 */
public class QNBleDevice {
    private String mac;
    private String modeId;

    /** Builds a device from a scan record; no record is recognised, so there is none. */
    public QNBleDevice buildFromScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        return null;
    }

    public QNBleDevice buildFromInfo(String modeId, String mac) {
        this.modeId = modeId;
        this.mac = mac;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getModeId() {
        return modeId;
    }

    public String getBluetoothName() {
        return null;
    }

    public int getAlgorithm() {
        return 0;
    }

    public int getDeviceType() {
        return 0;
    }

    public int getScaleCategory() {
        return 0;
    }

    public boolean getOneToOne() {
        return false;
    }

    public boolean isUserScale() {
        return false;
    }

    public boolean isBlockedScaleType() {
        return false;
    }

    public boolean isDualModeBroadcast() {
        return false;
    }

    public boolean isNewWspScale() {
        return false;
    }

    public boolean isOldWspScale() {
        return false;
    }

    public boolean isNormalPregnantScale() {
        return false;
    }

    public boolean isVaScale() {
        return false;
    }

    public boolean isSupportAdjustBodyAge() {
        return false;
    }

    public boolean isSupportBabyCarryingModel() {
        return false;
    }

    public boolean isSupportBow() {
        return false;
    }

    public boolean isSupportBuzzer() {
        return false;
    }

    public boolean isSupportEightElectrodes() {
        return false;
    }

    public boolean isSupportEncryptRes() {
        return false;
    }

    public boolean isSupportReadDeviceInfo() {
        return false;
    }

    public boolean isSupportReadSN() {
        return false;
    }

    public boolean isSupportUpdateIdentifyWeight() {
        return false;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return false;
    }

    public boolean isSupportWifi() {
        return false;
    }
}
