// Stand-in for the BDE BLE transport (com.bde.parentcyTransport): there is no BLE radio behind it, so no port
// is ever found or opened and nothing is sent; callbacks come only from the caller's own code.
package com.bde.parentcyTransport;

import android.content.Context;

public class ACSUtility {

    public interface IACSUtilityCallback {
        void utilReadyForUse();

        void didFoundPort(blePort port);

        void didFinishedEnumPorts();

        void didOpenPort(blePort port, Boolean result);

        void didClosePort(blePort port);

        void didPackageReceived(blePort port, byte[] buffer);

        void didPackageSended(boolean result);

        void heartbeatDebug();
    }

    /** A BLE serial port of a device. */
    public static class blePort {
    }

    public ACSUtility(Context context, IACSUtilityCallback callback) {
    }

    public void enumAllPorts(float timeoutSeconds) {
    }

    public void stopEnum() {
    }

    public void openPort(blePort port) {
    }

    public void openPort(String address) {
    }

    public boolean isPortOpened(blePort port) {
        return false;
    }

    public void closePort() {
    }

    public void writePort(byte[] data) {
    }

    public void closeACSUtility() {
    }
}
