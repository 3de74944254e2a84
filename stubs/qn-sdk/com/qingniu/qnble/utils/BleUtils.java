// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): Bluetooth checks, answered from the phone's real state.
package com.qingniu.qnble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * hasBlePermission returns true outright unless both the OS and the app's targetSdkVersion are at
 * API 31 or above, when it needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT granted;
 * setIgnoreAdvertise does nothing.
 */
public final class BleUtils {
    private BleUtils() {}

    public static boolean isSupportBLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public static boolean isEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isRunOnAndroid12Mode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    public static boolean hasBlePermission(Context context) {
        if (isRunOnAndroid12Mode(context)) {
            return granted(context, "android.permission.BLUETOOTH_SCAN") && granted(context, "android.permission.BLUETOOTH_CONNECT");
        }
        return true;
    }

    public static boolean hasLocationPermission(Context context) {
        return granted(context, "android.permission.ACCESS_FINE_LOCATION") || granted(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    public static void setIgnoreAdvertise(boolean ignore) {}

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
