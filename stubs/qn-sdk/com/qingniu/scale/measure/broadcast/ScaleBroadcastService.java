// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): listens to broadcasting scales; none is heard.
package com.qingniu.scale.measure.broadcast;

import android.content.Context;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public final class ScaleBroadcastService {
    private ScaleBroadcastService() {}

    public static void start(Context context, BleScale scale, BleUser user, boolean notCheckGps) {}

    public static void stop(Context context) {}
}
