package com.norvidor.doctor.bluetooth.data;

/**
 * One oximeter result: spO2 in %, PR (pulse rate) in beats per minute, PI (perfusion index) in %.
 * isStatus is false for a reading the oximeter flags as unreliable.
 */
public class SpO2Data extends BTData {
    public int spO2;
    public int PR;
    public float PI;
    public boolean isStatus = true;

    public SpO2Data() {
    }

    public SpO2Data(int spO2, int pr, float pi, boolean status) {
        this.spO2 = spO2;
        this.PR = pr;
        this.PI = pi;
        this.isStatus = status;
    }

    public int getSpO2() {
        return spO2;
    }

    public int getPR() {
        return PR;
    }

    public float getPI() {
        return PI;
    }
}
