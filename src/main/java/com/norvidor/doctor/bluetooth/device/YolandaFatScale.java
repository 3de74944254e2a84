package com.norvidor.doctor.bluetooth.device;

/**
 * Body-fat scale driven through the scale vendor's SDK (QNBleApi); the member's profile is set
 * before measuring so the SDK can compute body composition.
 */
public class YolandaFatScale extends BTDevice {
    private int mAge;
    private int mHeight;
    private int mSex;

    public YolandaFatScale() {
        super(BTDeviceSupport.DeviceType.FAT_SCALE, "体脂秤", "QN-Scale", "Yolanda", "QN-", "Renpho");
    }

    /** sex: 1 female, 0 male; height in cm. */
    public void setParams(int age, int height, int sex) {
        mAge = age;
        mHeight = height;
        mSex = sex;
    }

    public int getAge() {
        return mAge;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getSex() {
        return mSex;
    }
}
