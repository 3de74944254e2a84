// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): runs work on the main thread.
package org.webrtc.ali;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {}

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
