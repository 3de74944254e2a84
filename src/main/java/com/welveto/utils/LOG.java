package com.welveto.utils;

import android.util.Log;

/**
 * Log of the app, with one switch for all of it.
 */
public class LOG {

    public static boolean ENABLED = true;

    public static void d(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (ENABLED) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
