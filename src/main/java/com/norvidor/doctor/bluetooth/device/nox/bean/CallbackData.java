package com.norvidor.doctor.bluetooth.device.nox.bean;

/**
 * One answer from a sleep-device manager: what it answers (type), whether it succeeded and its
 * result object. Types: 6000 scene started, 6012 scene configuration saved, 10008 the device's
 * work mode (result a NoxWorkMode), 10012 result of a phone-side sleep collection (result a
 * PhoneAlgorithmOut).
 */
public class CallbackData {
    private int type;
    private boolean success;
    private Object result;

    public CallbackData(int type, boolean success, Object result) {
        this.type = type;
        this.success = success;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CallbackData{type=" + type + ", success=" + success + ", result=" + result + "}";
    }
}
