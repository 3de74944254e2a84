// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a scale that only broadcasts its readings.
package com.qn.device.out;

import android.content.Context;
import com.qingniu.qnble.scanner.ScanResult;

public class QNBleBroadcastDevice {
    public void buildData(Context context, ScanResult scanResult) {}
}
