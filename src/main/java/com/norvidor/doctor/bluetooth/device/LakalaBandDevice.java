package com.norvidor.doctor.bluetooth.device;

/** Wrist band measuring heart rate through its vendor SDK. */
public class LakalaBandDevice extends BTDevice {
    private String mDeviceNo;

    public LakalaBandDevice() {
        super(BTDeviceSupport.DeviceType.WRIST_BANDS, "手环", "Lakala", "LKL");
    }

    public void setDeviceNo(String deviceNo) {
        mDeviceNo = deviceNo;
    }

    public String getDeviceNo() {
        return mDeviceNo;
    }
}
