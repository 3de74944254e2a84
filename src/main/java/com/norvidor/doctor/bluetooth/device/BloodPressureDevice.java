package com.norvidor.doctor.bluetooth.device;

import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodPressureData;

import java.util.UUID;

/**
 * Blood pressure monitor speaking the Bluetooth SIG Blood Pressure profile: service 0x1810,
 * Blood Pressure Measurement 0x2A35 (flags, systolic, diastolic, mean arterial as SFLOAT, optional
 * time stamp, optional pulse rate).
 */
public class BloodPressureDevice extends BTDevice {

    public BloodPressureDevice() {
        super(BTDeviceSupport.DeviceType.BLOOD_PRESSURE, "血压计", "BP", "BLESMART", "A&D", "Yuwell");
    }

    @Override
    public UUID getServiceUUID() {
        return uuid16(0x1810);
    }

    @Override
    public UUID getNotifyUUID() {
        return uuid16(0x2A35);
    }

    @Override
    public BTData parseData(byte[] v) {
        if (v == null || v.length < 7) {
            return null;
        }
        int flags = v[0] & 0xFF;
        BloodPressureData data = new BloodPressureData();
        data.systolicPressure = Math.round(sfloat(v, 1));
        data.diastolicPressure = Math.round(sfloat(v, 3));
        int offset = 7;
        if ((flags & 0x02) != 0) {
            offset += 7; // time stamp
        }
        if ((flags & 0x04) != 0 && v.length >= offset + 2) {
            data.heartRate = Math.round(sfloat(v, offset));
        }
        data.setDeviceID(getBTDeviceID());
        return data;
    }
}
