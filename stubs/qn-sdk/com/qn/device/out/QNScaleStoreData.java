// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a measurement the scale stored while offline.
package com.qn.device.out;

import java.util.Date;

public class QNScaleStoreData {
    public void setUser(QNUser user) {}

    public void setWeight(double weight) {}

    public void setInnerResistance50(int innerResistance50) {}

    public void setInnerResistance500(int innerResistance500) {}

    public void setHeartRate(int heartRate) {}

    public void setCategory(int category) {}

    public void setMeasureTime(Date measureTime) {}

    public void setUserScaleFlag(int userScaleFlag) {}

    public void setBleDevice(QNBleDevice bleDevice) {}

    public QNScaleData generateScaleData() {
        return new QNScaleData();
    }
}
