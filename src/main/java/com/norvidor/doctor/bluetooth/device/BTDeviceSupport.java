package com.norvidor.doctor.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.doctor.bluetooth.device.oximeter.OximeterDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Which devices the app can use for each measurement, found by their advertised names.
 */
public class BTDeviceSupport {

    public enum DeviceType {
        BLOOD_PRESSURE, BLOOD_SUGAR, URIC_ACID, FAT_SCALE, OXIMETER, WRIST_BANDS,
        /** Three-in-one meter: blood sugar, uric acid and cholesterol. */
        THREEONONE
    }

    /** A new instance of every device kind for the type. */
    private static List<BTDevice> devicesOf(DeviceType type) {
        List<BTDevice> list = new ArrayList<>();
        switch (type) {
            case BLOOD_PRESSURE:
                list.add(new BloodPressureDevice());
                break;
            case BLOOD_SUGAR:
                list.add(new GlucoseDevice(DeviceType.BLOOD_SUGAR));
                break;
            case URIC_ACID:
                list.add(new GlucoseDevice(DeviceType.URIC_ACID));
                break;
            case THREEONONE:
                list.add(new GlucoseDevice(DeviceType.THREEONONE));
                break;
            case FAT_SCALE:
                list.add(new YolandaFatScale());
                break;
            case OXIMETER:
                list.add(new OximeterDevice());
                break;
            case WRIST_BANDS:
                list.add(new LakalaBandDevice());
                break;
            default:
                break;
        }
        return list;
    }

    /** The device kind of type that the scanned device is, null if it is none. */
    public static BTDevice checkSupport(BluetoothDevice device, DeviceType type) {
        if (device == null || type == null) {
            return null;
        }
        String name = device.getName();
        for (BTDevice btDevice : devicesOf(type)) {
            if (btDevice.matches(name)) {
                return btDevice;
            }
        }
        return null;
    }

    /** Fat scales driven through the scale vendor's SDK rather than plain GATT. */
    public static boolean isYolandaFatScale(BTDevice device) {
        return device instanceof YolandaFatScale;
    }

    /** Wrist bands driven through their vendor SDK. */
    public static boolean isMiaoSdk(BTDevice device) {
        return device instanceof LakalaBandDevice;
    }
}
