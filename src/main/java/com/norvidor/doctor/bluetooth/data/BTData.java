package com.norvidor.doctor.bluetooth.data;

import java.io.Serializable;

/**
 * A reading handed in by a Bluetooth device. Screens pass it on in intents ("data"), so it is
 * Serializable. deviceID is the id of the device kind (BTDevice.getBTDeviceID) and is stored as the
 * record's input_type.
 */
public abstract class BTData implements Serializable {
    private int deviceID;

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }
}
