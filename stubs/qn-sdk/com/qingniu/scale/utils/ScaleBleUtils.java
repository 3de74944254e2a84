// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): recognises QN scales in scan records; none is recognised.
package com.qingniu.scale.utils;

import com.qingniu.qnble.scanner.ScanResult;

public final class ScaleBleUtils {
    private ScaleBleUtils() {}

    public static boolean isQNScale(ScanResult scanResult) {
        return false;
    }

    public static int checkScaleType(ScanResult scanResult) {
        return 0;
    }
}
