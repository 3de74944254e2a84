package com.norvidor.doctor.bluetooth.data;

/** A glucose meter reading; useMmolUnit tells whether bloodSugar is in mmol/L (else mg/dL). */
public class BloodSugarData extends BTData {
    public float bloodSugar;
    public boolean useMmolUnit = true;
}
