// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): settings of a Wi-Fi scale.
package com.qingniu.scale.model;

public class WspCustomConfig {
    public void setCloseMeasureFat(boolean closeMeasureFat) {}

    public void setEffectDurable(boolean effectDurable) {}
}
