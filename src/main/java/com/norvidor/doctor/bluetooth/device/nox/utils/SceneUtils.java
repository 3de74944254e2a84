package com.norvidor.doctor.bluetooth.device.nox.utils;

import com.norvidor.doctor.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;

/**
 * Sleep scene helpers.
 */
public class SceneUtils {

    /** A new sleep scene with an empty light setting, for the caller to fill in. */
    public static SleepSceneConfig getSleepSceneConfig() {
        SleepSceneConfig config = new SleepSceneConfig();
        config.light = new NoxLight();
        return config;
    }
}
