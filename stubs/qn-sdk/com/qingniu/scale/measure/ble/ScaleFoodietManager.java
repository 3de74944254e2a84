// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the kitchen scale connection; it never connects.
package com.qingniu.scale.measure.ble;

import android.content.Context;
import com.qingniu.scale.model.BleScale;

public final class ScaleFoodietManager {
    private static final ScaleFoodietManager INSTANCE = new ScaleFoodietManager();

    private ScaleFoodietManager() {}

    public static ScaleFoodietManager getInstance(Context context) {
        return INSTANCE;
    }

    public void startConnect(BleScale scale) {}

    public void stopConnect() {}
}
