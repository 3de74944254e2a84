// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): switches the SDK's log.
package com.qingniu.qnble.utils;

public final class QNLogUtils {
    private QNLogUtils() {}

    public static void setLogEnable(boolean enable) {}
}
