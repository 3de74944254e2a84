// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the scale a connection is made to.
package com.qingniu.scale.model;

/**
 * Each setter here drops its argument, so nothing set on this object is kept, whereas the SDK's
 * model stores each value.
 */
public class BleScale {
    public void setAlgorithm(int algorithm) {}

    public void setMac(String mac) {}

    public void setScaleCategory(int scaleCategory) {}

    public void setModelId(String modelId) {}

    public void setQardioScale(boolean qardioScale) {}

    public void setSupportVisitorResistanceAdjust(boolean supportVisitorResistanceAdjust) {}

    public void setSupportWSPEight(boolean supportWSPEight) {}

    public void setWspOTAInfo(WspOTAInfo wspOTAInfo) {}

    public void setWspWiFIInfo(WSPWiFIInfo wspWiFIInfo) {}

    public void setSupportWSPReadDeviceInfo(boolean supportWSPReadDeviceInfo) {}

    public void setUseResistanceEncrypt(boolean useResistanceEncrypt) {}

    public void setSupportChangeScaleBodyAge(boolean supportChangeScaleBodyAge) {}

    public void setVaSupportBabyMeasure(boolean vaSupportBabyMeasure) {}

    public void setVaSupportBuzzer(boolean vaSupportBuzzer) {}

    public void setSupportIdentifyWeight(boolean supportIdentifyWeight) {}

    public void setSupportBow(boolean supportBow) {}

    public void setDelayScreenOff(boolean delayScreenOff) {}

    public void setReadSN(boolean readSN) {}

    public void setSupportWSPReadSN(boolean supportWSPReadSN) {}

    public void setLongitude(String longitude) {}

    public void setLatitude(String latitude) {}
}
