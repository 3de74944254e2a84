// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the SDK's log, written to logcat.
package sdk.core.internal.util;

import android.util.Log;

public final class SdkLog {
    private static final String TAG = "QNSdk";

    private SdkLog() {}

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg, String detail) {
        Log.d(tag, msg + detail);
    }
}
