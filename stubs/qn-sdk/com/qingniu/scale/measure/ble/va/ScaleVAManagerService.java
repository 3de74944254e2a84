// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the connection of a multi-user scale; it never connects, so
// every command fails.
package com.qingniu.scale.measure.ble.va;

import android.content.Context;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.vaconfig.Buzzer;
import java.util.List;

/**
 * getInstance ignores its Context and returns the one shared instance, and no method reads its
 * arguments.
 */
public final class ScaleVAManagerService {
    private static final ScaleVAManagerService INSTANCE = new ScaleVAManagerService();

    private ScaleVAManagerService() {}

    public static ScaleVAManagerService getInstance(Context context) {
        return INSTANCE;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {}

    public void stopConnect() {}

    public boolean deleteUser(List<Integer> userIndexes) {
        return false;
    }

    public boolean identifyWeight(double weight) {
        return false;
    }

    public boolean switchUser(BleUser user) {
        return false;
    }

    public boolean setBuzzerSwitch(Buzzer buzzer) {
        return false;
    }

    public boolean setFatMeasurementSwitch(boolean close, boolean measureMode) {
        return false;
    }

    public boolean setBabyCarryingModelSwitch(boolean enable) {
        return false;
    }
}
