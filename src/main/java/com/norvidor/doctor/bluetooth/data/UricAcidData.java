package com.norvidor.doctor.bluetooth.data;

/** A uric acid meter reading with the meter's own measuring time. */
public class UricAcidData extends BTData {
    public int mYear;
    public int mMonth;
    public int mday;
    public int mHour;
    public int mMinute;
    public float mUricAcid;
}
