// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a tape measure.
package com.qn.device.out;

public class QNBleRulerDevice {
    public String getMac() {
        return null;
    }

    public String getModeId() {
        return null;
    }

    public String getBluetoothName() {
        return null;
    }
}
