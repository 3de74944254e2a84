/*
 * Describes the finger oximeter to the generic Bluetooth layer. The service and notify UUIDs pick
 * the link, and each notified packet becomes an OximeterData tagged with this device's ID. Each
 * device owns one OximeterHelper, which the reader and writer wrap so the protocol code can stream
 * from and send to this connection.
 */
package com.norvidor.doctor.bluetooth.device.oximeter;

import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.OximeterData;
import com.norvidor.doctor.bluetooth.device.BTDevice;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;

import java.util.UUID;

/**
 * Finger oximeter on a serial-over-GATT link (service 6e400001, notify 6e400003, write 6e400002).
 * Notified bytes are handed on raw (OximeterData) and parsed by FingerOximeter.
 */
public class OximeterDevice extends BTDevice {
    public static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Created with the device and handed out by getOximeterHelper; the same instance holds this
     * device's buffered bytes and its sender.
     */
    private final OximeterHelper mOximeterHelper = new OximeterHelper();

    public OximeterDevice() {
        super(BTDeviceSupport.DeviceType.OXIMETER, "血氧仪", "PC-60", "POD", "PC60", "OxySmart");
    }

    public OximeterHelper getOximeterHelper() {
        return mOximeterHelper;
    }

    @Override
    public UUID getServiceUUID() {
        return SERVICE;
    }

    @Override
    public UUID getNotifyUUID() {
        return NOTIFY;
    }

    @Override
    public BTData parseData(byte[] value) {
        // The bytes are kept unparsed. Setting the device ID lets receivers tell which device sent
        // them.
        OximeterData data = new OximeterData(value);
        data.setDeviceID(getBTDeviceID());
        return data;
    }
}
