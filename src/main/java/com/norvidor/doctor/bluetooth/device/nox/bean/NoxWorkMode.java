package com.norvidor.doctor.bluetooth.device.nox.bean;

/**
 * The work mode a sleep light reports; holds its current light setting.
 */
public class NoxWorkMode {
    public NoxLight light = new NoxLight();
}
