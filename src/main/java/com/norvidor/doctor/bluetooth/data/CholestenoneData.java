package com.norvidor.doctor.bluetooth.data;

/** A total cholesterol reading in mmol/L. */
public class CholestenoneData extends BTData {
    public float cholestenone;
}
