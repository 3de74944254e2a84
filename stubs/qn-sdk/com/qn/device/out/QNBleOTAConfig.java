// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a firmware update for a scale.
package com.qn.device.out;

public class QNBleOTAConfig {
    public byte[] getOTAData() {
        return null;
    }

    public int getOTAVer() {
        return 0;
    }
}
