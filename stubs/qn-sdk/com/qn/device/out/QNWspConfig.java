// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the settings of a connection to a Wi-Fi scale.
package com.qn.device.out;

import java.util.ArrayList;
import java.util.List;

/**
 * Only longitude and latitude are stored; every other getter returns a fixed null or false, and
 * getDeleteUsers gives a new empty list on each call.
 */
public class QNWspConfig {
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

    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDataUrl() {
        return null;
    }

    public boolean isBleTransfer() {
        return false;
    }

    public boolean isCloseHeartRate() {
        return false;
    }

    public boolean isHideWeight() {
        return false;
    }
}
