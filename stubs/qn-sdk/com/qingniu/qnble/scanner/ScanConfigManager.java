// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): holds the scan settings.
package com.qingniu.qnble.scanner;

public final class ScanConfigManager {
    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    private ScanConfigManager() {}

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ScanConfig config) {}
}
