package com.norvidor.doctor.bluetooth.device;

import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodSugarData;
import com.norvidor.doctor.bluetooth.data.CholestenoneData;
import com.norvidor.doctor.bluetooth.data.UricAcidData;

import java.util.UUID;

/**
 * Meters speaking the Bluetooth SIG Glucose Measurement record (service 0x1808, characteristic
 * 0x2A18): flags, sequence, base time (year, month, day, hour, minute, second), optional time
 * offset, then concentration (SFLOAT, kg/L or mol/L by flag bit 2) and type/sample location. The
 * three-in-one meters use the same record; the sample-type nibble tells the measurement
 * (1..10 glucose, 11 uric acid, 12 cholesterol).
 */
public class GlucoseDevice extends BTDevice {
    private static final int TYPE_URIC_ACID = 11;
    private static final int TYPE_CHOLESTEROL = 12;

    public GlucoseDevice(BTDeviceSupport.DeviceType type) {
        super(type, type == BTDeviceSupport.DeviceType.URIC_ACID ? "尿酸仪"
                        : type == BTDeviceSupport.DeviceType.THREEONONE ? "三合一检测仪" : "血糖仪",
                "BeneCheck", "Glucose", "BG", "UA", "BDE");
    }

    @Override
    public UUID getServiceUUID() {
        return uuid16(0x1808);
    }

    @Override
    public UUID getNotifyUUID() {
        return uuid16(0x2A18);
    }

    @Override
    public BTData parseData(byte[] v) {
        if (v == null || v.length < 10) {
            return null;
        }
        int flags = v[0] & 0xFF;
        int year = uint16(v, 3);
        int month = v[5] & 0xFF;
        int day = v[6] & 0xFF;
        int hour = v[7] & 0xFF;
        int minute = v[8] & 0xFF;
        int offset = 10;
        if ((flags & 0x01) != 0) {
            offset += 2; // time offset
        }
        if ((flags & 0x02) == 0 || v.length < offset + 2) {
            return null; // no concentration in this record
        }
        float value = sfloat(v, offset);
        boolean molPerLitre = (flags & 0x04) != 0;
        int sampleType = v.length > offset + 2 ? (v[offset + 2] & 0x0F) : 1;
        BTData data;
        if (sampleType == TYPE_URIC_ACID) {
            UricAcidData uric = new UricAcidData();
            uric.mYear = year;
            uric.mMonth = month;
            uric.mday = day;
            uric.mHour = hour;
            uric.mMinute = minute;
            // mol/L to mmol/L
            uric.mUricAcid = molPerLitre ? value * 1000f : value;
            data = uric;
        } else if (sampleType == TYPE_CHOLESTEROL) {
            CholestenoneData chol = new CholestenoneData();
            chol.cholestenone = molPerLitre ? value * 1000f : value;
            data = chol;
        } else {
            BloodSugarData sugar = new BloodSugarData();
            if (molPerLitre) {
                sugar.bloodSugar = Math.round(value * 1000f * 10f) / 10f;
                sugar.useMmolUnit = true;
            } else {
                // kg/L to mg/dL
                sugar.bloodSugar = Math.round(value * 100000f);
                sugar.useMmolUnit = false;
            }
            data = sugar;
        }
        data.setDeviceID(getBTDeviceID());
        return data;
    }
}
