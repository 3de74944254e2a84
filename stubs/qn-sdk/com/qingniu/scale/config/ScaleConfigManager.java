// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): holds the scale settings.
package com.qingniu.scale.config;

import com.qingniu.scale.model.BleScaleConfig;

public final class ScaleConfigManager {
    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();

    private ScaleConfigManager() {}

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    private BleScaleConfig scaleConfig = new BleScaleConfig();

    public BleScaleConfig getScaleConfig() {
        return scaleConfig;
    }

    public void setScaleConfig(BleScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }
}
