// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): an advertising record.
package com.qingniu.qnble.scanner;

public class ScanRecord {
    public static ScanRecord parseFromBytes(byte[] bytes) {
        return new ScanRecord();
    }
}
