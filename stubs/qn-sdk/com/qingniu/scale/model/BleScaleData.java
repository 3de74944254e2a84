// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a raw measurement and the body composition computed from it (not computed here).
package com.qingniu.scale.model;

import java.util.Date;

public class BleScaleData {
    public static String NOW_APP_ID;

    public static double getAdjustProtein() {
        return 0;
    }

    public void setWeight(double weight) {}

    public void setMeasureTime(Date measureTime) {}

    public void initWithSecAthlete(int areaAlgorithm, double height, int age, int gender, int athleteType, double adjustProtein) {}

    public double calcCalibrationPublicResistance(double weight, int resistance) {
        return 0;
    }

    public double calcDecryptPublicResistance(double weight, int resistance) {
        return 0;
    }
}
