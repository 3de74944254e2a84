// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): one figure of a measurement.
package com.qn.device.out;

public class QNScaleItemData {
    private int type;
    private double value;

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
