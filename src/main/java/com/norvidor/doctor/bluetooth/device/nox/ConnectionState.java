package com.norvidor.doctor.bluetooth.device.nox;

/**
 * States a sleep-device manager reports through BaseCallback.onStateChange. STOP_SCAN ends a scan
 * (after its timeout or when stopped).
 */
public enum ConnectionState {
    DISCONNECT,
    CONNECTING,
    CONNECTED,
    STOP_SCAN
}
