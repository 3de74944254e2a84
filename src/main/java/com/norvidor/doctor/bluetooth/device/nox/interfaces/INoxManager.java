package com.norvidor.doctor.bluetooth.device.nox.interfaces;

import com.norvidor.doctor.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;

/**
 * Commands of a sleep light.
 */
public interface INoxManager extends IDeviceManager {

    /** How a light command is meant: a preview while editing the sleep aid, or the sleep aid itself. */
    enum SleepAidCtrlMode {
        PRE_SLEEPAID,
        SLEEPAID
    }

    void infoSync();

    void lightColorSet(NoxLight light);

    void lightBrightness(NoxLight light);

    void preview(byte previewFlag, byte lightFlag, byte musicFlag);

    void sceneConfigSet(SleepSceneConfig config);

    void sceneStartSyn(int sceneId, boolean wait, SleepSceneConfig config);

    void sceneStop(int sceneId);
}
