// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the connection service of a newer Wi-Fi scale; it never connects.
package com.qingniu.scale.wsp.ble;

import android.content.Context;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;
import java.util.List;

public final class ScaleNewWspService {
    private ScaleNewWspService() {}

    public static void start(Context context, BleScale scale, BleUser user) {}

    public static void stop(Context context) {}

    public static boolean deleteUser(Context context, List<Integer> userIndexes) {
        return false;
    }

    public static boolean identifyWeight(Context context, double weight) {
        return false;
    }
}
