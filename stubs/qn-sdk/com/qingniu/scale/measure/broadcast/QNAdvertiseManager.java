// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): advertises settings to broadcasting scales; nothing is sent.
package com.qingniu.scale.measure.broadcast;

import android.content.Context;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;

public final class QNAdvertiseManager {
    private static final QNAdvertiseManager INSTANCE = new QNAdvertiseManager();

    private QNAdvertiseManager() {}

    public static QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        return INSTANCE;
    }

    public void advertise(Context context, String mac, String modelId, int unit) {}

    public void stop(Context context) {}
}
