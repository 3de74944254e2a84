// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the network a Wi-Fi scale joins.
package com.qingniu.scale.model;

public class WSPWiFIInfo {
    public void setWifiName(String wifiName) {}

    public void setWifiPassword(String wifiPassword) {}

    public void setServerUrl(String serverUrl) {}

    public void setFotaUrl(String fotaUrl) {}

    public void setEncryptionKey(String encryptionKey) {}
}
