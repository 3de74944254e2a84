// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): checks a scan record; none is recognised.
package sdk.core.internal.util;

import com.qingniu.qnble.scanner.ScanResult;

public final class ScanResultCheck {
    private ScanResultCheck() {}

    public static boolean isValid(ScanResult scanResult) {
        return false;
    }
}
