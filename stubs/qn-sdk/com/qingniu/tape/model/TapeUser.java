// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the user of a tape measure.
package com.qingniu.tape.model;

public class TapeUser {
    public void setUserId(String userId) {}

    public void setMac(String mac) {}

    public void setInternalModel(String internalModel) {}

    public void setBluetoothName(String bluetoothName) {}
}
