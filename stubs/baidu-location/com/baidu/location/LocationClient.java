// Stand-in for the Baidu Location SDK (com.baidu.location): a client with no positioning engine behind it -
// it can be started and stopped but never delivers a fix.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
