package com.norvidor.doctor.bluetooth.device.nox;

/**
 * A sleep device: its serial (shown to the user) and its Bluetooth address. Stored as JSON under
 * the "nox_info" preference, so the field names are the saved keys.
 */
public class Device {
    /** Serial of the device, the name it advertises. */
    public String deviceId;
    /** Bluetooth MAC address. */
    public String address;
}
