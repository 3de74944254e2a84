// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the units a scale shows.
package com.qingniu.scale.model;

public class BleScaleConfig {
    public void setScaleUnit(int scaleUnit) {}

    public void setHeightUnit(int heightUnit) {}
}
