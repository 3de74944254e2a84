// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the SDK settings.
package com.qn.device.out;

public class QNConfig {
    public boolean isNotCheckGPS() {
        return false;
    }

    public boolean isEnhanceBleBroadcast() {
        return false;
    }

    public int getUnit() {
        return 0;
    }

    public int getHeightUnit() {
        return 0;
    }

    public void setDuration(int duration) {}
}
