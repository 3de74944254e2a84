/*
 * Reports whether the device runs API level 29 or later.
 */
package com.welveto.utils;

import android.os.Build;

public class SystemHelper {

    /** Android 10 or later. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
