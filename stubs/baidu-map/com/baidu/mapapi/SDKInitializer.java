// Stand-in for the Baidu Map SDK (com.baidu.mapapi): there is no map engine; initialising only checks that privacy consent was given first.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public final class SDKInitializer {

    private static volatile boolean sAgreePrivacy;

    private SDKInitializer() {}

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!sAgreePrivacy) {
            throw new BaiduMapSDKException("Privacy consent must be given before the map SDK is initialised");
        }
    }
}
