// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the settings of a connection to a multi-user scale.
package com.qn.device.out;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: each getter returns a fixed null, false or zero, and getDeleteUsers builds a new
 * empty list on every call.
 */
public class QNUserScaleConfig {
    public QNUser getCurUser() {
        return null;
    }

    public String getEncryption() {
        return null;
    }

    public QNBleOTAConfig getOtaConfig() {
        return null;
    }

    public String getOtaUrl() {
        return null;
    }

    public QNWiFiConfig getWifiConfig() {
        return null;
    }

    public boolean isChange() {
        return false;
    }

    public boolean isDelayScreenOff() {
        return false;
    }

    public boolean isReadSN() {
        return false;
    }

    public boolean isRegist() {
        return false;
    }

    public boolean isVisitor() {
        return false;
    }

    public List<Integer> getDeleteUsers() {
        return new ArrayList<>();
    }

    public List<QNUser> getUserlist() {
        return null;
    }

    public int getQnAreaType() {
        return 0;
    }

    public boolean isBabyCarryingModel() {
        return false;
    }

    public boolean isCloseMeasureFat() {
        return false;
    }

    public boolean isLongTimeValid() {
        return false;
    }
}
