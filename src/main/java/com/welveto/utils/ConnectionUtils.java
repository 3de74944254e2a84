/*
 * Reads the device's network state through the system connectivity service and writes its first
 * usable IPv4 address into the shared RequestHeader singleton.
 */
package com.welveto.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import norvidor.protocal.RequestHeader;

/**
 * The network the device is on, and its address for the request header.
 */
public class ConnectionUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or no network is active; both callers then report
        // false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The network must be connected, so a Wi-Fi link that is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Puts the device's IPv4 address into the request header; it keeps its value when there is none. */
    public static void setRequestHeaderIp(Context context) {
        try {
            // Takes the first non-loopback IPv4 address in interface enumeration order and stops
            // there; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        RequestHeader.getInstance().setIp_addr(address.getHostAddress());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null interface list passed to Collections.list, is only
            // logged, and the header keeps its earlier value.
            LOG.e("ConnectionUtils", "no address: " + e);
        }
    }
}
