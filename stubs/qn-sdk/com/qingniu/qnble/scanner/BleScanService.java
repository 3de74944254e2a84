// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the scanning service; no scan is run.
package com.qingniu.qnble.scanner;

import android.content.Context;

public final class BleScanService {
    private BleScanService() {}

    public static void startScan(Context context, String scanId, boolean notCheckGps) {}
}
