// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the connection service of a height scale; it never connects.
package com.qingniu.heightscale.ble;

import android.content.Context;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public final class HeightScaleBleService {
    private HeightScaleBleService() {}

    public static void start(Context context, BleScale scale, BleUser user) {}

    public static void stop(Context context) {}
}
