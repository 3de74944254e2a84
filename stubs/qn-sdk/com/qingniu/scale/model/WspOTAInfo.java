// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a firmware update for a Wi-Fi scale.
package com.qingniu.scale.model;

public class WspOTAInfo {
    public void setOTAData(byte[] OTAData) {}

    public void setOTAVer(int OTAVer) {}
}
