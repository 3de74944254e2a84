package com.norvidor.doctor.bluetooth.data;

/** A blood pressure monitor reading: pressures in mmHg, heart rate in beats per minute. */
public class BloodPressureData extends BTData {
    public int systolicPressure;
    public int diastolicPressure;
    public int heartRate;
}
