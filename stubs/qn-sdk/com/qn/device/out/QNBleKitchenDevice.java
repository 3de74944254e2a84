// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a kitchen scale.
package com.qn.device.out;

import com.qingniu.qnble.scanner.ScanResult;

public class QNBleKitchenDevice {
    public void buildData(ScanResult scanResult, boolean bleConnect) {}

    public String getMac() {
        return null;
    }
}
