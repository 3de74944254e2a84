// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): holds the kitchen scale settings.
package com.qn.device.out;

public final class BleKitchenConfigHelper {
    private static final BleKitchenConfigHelper INSTANCE = new BleKitchenConfigHelper();

    private BleKitchenConfigHelper() {}

    public static BleKitchenConfigHelper getInstance() {
        return INSTANCE;
    }

    public void setBleKitchenConfig(QNBleKitchenConfig config) {}
}
