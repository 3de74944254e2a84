package com.norvidor.doctor.bluetooth.data;

/** Raw bytes notified by an oximeter; OximeterHelper buffers them for the protocol reader. */
public class OximeterData extends BTData {
    private final byte[] data;

    public OximeterData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
