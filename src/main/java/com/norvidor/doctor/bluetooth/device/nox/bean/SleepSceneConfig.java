package com.norvidor.doctor.bluetooth.device.nox.bean;

/**
 * The sleep scene sent to the sleep light: sleep-aid light and its auto-off rules, alarm and the
 * monitoring device. Saved as JSON under the "nox_sleep_scene" preference.
 */
public class SleepSceneConfig {
    public int sceneId;
    public int seqId;
    public byte enable;
    public byte sceneType;
    public int countTime;
    /** Sleep aid on (1) or off (0). */
    public byte sleepAidFlag;
    public byte sleepAidOpenFlag;
    /** 1: the sleep aid ends by itself once the user falls asleep. */
    public byte sleepAidSmartFlag;
    /** Minutes after falling asleep until the sleep aid turns off. */
    public int sleepAidCountTime;
    public byte smartAlarmFlag;
    /** -1: no monitoring device. */
    public byte monitorDeviceType;
    public String monitorDeviceId;
    public String monitorDeviceName;
    public NoxLight light;
    /** Mark of the colour picker the light colour was picked at. */
    public float pickerX;
    public float pickerY;
}
