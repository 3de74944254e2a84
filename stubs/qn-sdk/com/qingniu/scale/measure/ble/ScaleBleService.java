// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the connection service of a plain scale; it never connects.
package com.qingniu.scale.measure.ble;

import android.content.Context;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public final class ScaleBleService {
    private ScaleBleService() {}

    public static void start(Context context, BleScale scale, BleUser user) {}

    public static void stop(Context context) {}

    public static boolean setMeasureFatMode(Context context, boolean close) {
        return false;
    }
}
