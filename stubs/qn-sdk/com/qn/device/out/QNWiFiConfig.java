// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the Wi-Fi network a scale is to join.
package com.qn.device.out;

public class QNWiFiConfig {
    private String ssid;
    private String pwd;
    private String serveUrl;

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getServeUrl() {
        return serveUrl;
    }

    public void setServeUrl(String serveUrl) {
        this.serveUrl = serveUrl;
    }

    public boolean checkSSIDVail() {
        return ssid != null && !ssid.isEmpty();
    }

    public boolean checkPWDVail() {
        return pwd != null;
    }

    public boolean checkServerVail() {
        return serveUrl != null && !serveUrl.isEmpty();
    }
}
