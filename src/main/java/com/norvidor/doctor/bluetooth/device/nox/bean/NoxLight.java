package com.norvidor.doctor.bluetooth.device.nox.bean;

import com.norvidor.doctor.bluetooth.device.nox.interfaces.INoxManager;

/**
 * Light setting of the sleep light: on/off flag, colour channels (bytes, so 200 is stored as -56),
 * white channel, brightness 0-100 and the control mode it is set in.
 */
public class NoxLight {
    public INoxManager.SleepAidCtrlMode ctrlMode;
    /** 1 on, 0 off. */
    public byte lightFlag;
    public byte r;
    public byte g;
    public byte b;
    public byte w;
    public byte brightness;
}
