// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the tape measure connection; it never connects.
package com.qingniu.tape.ble;

import android.content.Context;
import com.qingniu.tape.model.TapeUser;

public final class TapeBleService {
    private TapeBleService() {}

    public static void start(Context context, TapeUser user) {}

    public static void stop(Context context) {}
}
