package com.norvidor.doctor.bluetooth.device.nox;

/**
 * A sleep device found by a Bluetooth LE scan.
 */
public class BleDevice extends Device {

    public BleDevice() {
    }

    public BleDevice(String deviceId, String address) {
        this.deviceId = deviceId;
        this.address = address;
    }

    @Override
    public String toString() {
        return "BleDevice{deviceId='" + deviceId + "', address='" + address + "'}";
    }
}
