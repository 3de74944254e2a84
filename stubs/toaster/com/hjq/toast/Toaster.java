// Stand-in for the Toaster library (com.hjq.toast): shows each message as a real android.widget.Toast on the
// main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static Handler sHandler;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void show(CharSequence text) {
        post(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        post(text(id), Toast.LENGTH_SHORT);
    }

    public static void show(Object object) {
        post(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        post(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        post(text(id), Toast.LENGTH_SHORT);
    }

    public static void showShort(Object object) {
        post(object != null ? object.toString() : "null", Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        post(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int id) {
        post(text(id), Toast.LENGTH_LONG);
    }

    public static void showLong(Object object) {
        post(object != null ? object.toString() : "null", Toast.LENGTH_LONG);
    }

    private static CharSequence text(int id) {
        checkInit();
        return sApplication.getResources().getText(id);
    }

    private static void post(final CharSequence text, final int duration) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        // Each message is a plain system Toast in the default look; the library's custom layouts,
        // styles and gravity settings do not exist here.
        Runnable show = () -> Toast.makeText(sApplication, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            synchronized (Toaster.class) {
                if (sHandler == null) {
                    sHandler = new Handler(Looper.getMainLooper());
                }
            }
            sHandler.post(show);
        }
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
    }
}
