package com.norvidor.doctor.bluetooth.device.nox.utils;

import com.norvidor.doctor.bluetooth.device.nox.bean.NoxWorkMode;

/**
 * What the app last learned of the sleep light, shared by the sleep screens: its work mode (as
 * the device reported it) and whether its light is on.
 */
public class NoxGlobalInfo {
    public static NoxWorkMode noxWorkMode = new NoxWorkMode();
    public static boolean mIsLightOpen;
}
