// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): unit code conversions.
package com.qingniu.scale.decoder.utils;

public final class UnitTransform {
    private UnitTransform() {}

    public static int bleToBroadcast(int unit) {
        return unit;
    }
}
