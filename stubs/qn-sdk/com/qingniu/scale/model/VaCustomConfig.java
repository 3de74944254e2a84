// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): settings of a multi-user scale.
package com.qingniu.scale.model;

public class VaCustomConfig {
    public void setCloseMeasureFat(boolean closeMeasureFat) {}

    public void setEffectDurable(boolean effectDurable) {}

    public void setBabyMeasure(boolean babyMeasure) {}
}
