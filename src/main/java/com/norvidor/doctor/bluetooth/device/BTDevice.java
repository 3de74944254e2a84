package com.norvidor.doctor.bluetooth.device;

import com.norvidor.doctor.bluetooth.data.BTData;

import java.util.UUID;

/**
 * A kind of Bluetooth LE measuring device: how its advertised name is recognised, which GATT
 * characteristic notifies its readings, and how a notified value becomes a BTData reading.
 */
public abstract class BTDevice {
    /** Input type stored with a reading taken by a device (manual input is 1). */
    public static final int DEVICE_INPUT_TYPE = 2;

    /** Bluetooth SIG base UUID for 16-bit assigned numbers. */
    public static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = uuid16(0x2902);

    /** The name shown for the connected device. */
    public String deviceAlias;

    private final BTDeviceSupport.DeviceType mDeviceType;
    private final String[] mNamePrefixes;

    protected BTDevice(BTDeviceSupport.DeviceType deviceType, String deviceAlias, String... namePrefixes) {
        mDeviceType = deviceType;
        this.deviceAlias = deviceAlias;
        mNamePrefixes = namePrefixes;
    }

    public int getBTDeviceID() {
        return DEVICE_INPUT_TYPE;
    }

    public BTDeviceSupport.DeviceType getDeviceType() {
        return mDeviceType;
    }

    /** Icon of the device, 0 if it has none. */
    public int getImageResource() {
        return 0;
    }

    /** True when an advertised name belongs to this kind of device. */
    public boolean matches(String name) {
        if (name == null) {
            return false;
        }
        for (String prefix : mNamePrefixes) {
            if (name.toUpperCase().startsWith(prefix.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /** GATT service holding the measurement characteristic, null for SDK-driven devices. */
    public UUID getServiceUUID() {
        return null;
    }

    /** Characteristic that notifies or indicates readings. */
    public UUID getNotifyUUID() {
        return null;
    }

    /** The reading in a notified value, null while it is incomplete or not a reading. */
    public BTData parseData(byte[] value) {
        return null;
    }

    /** IEEE-11073 16-bit SFLOAT at offset (little endian), as the SIG health profiles use it. */
    protected static float sfloat(byte[] v, int offset) {
        int raw = (v[offset] & 0xFF) | ((v[offset + 1] & 0xFF) << 8);
        int mantissa = raw & 0x0FFF;
        int exponent = raw >> 12;
        if (mantissa >= 0x0800) {
            mantissa = -(0x1000 - mantissa);
        }
        if (exponent >= 0x08) {
            exponent = -(0x10 - exponent);
        }
        return (float) (mantissa * Math.pow(10, exponent));
    }

    protected static int uint16(byte[] v, int offset) {
        return (v[offset] & 0xFF) | ((v[offset + 1] & 0xFF) << 8);
    }
}
