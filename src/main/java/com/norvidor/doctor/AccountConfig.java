package com.norvidor.doctor;

/**
 * Keys of the third-party accounts of the app.
 */
public class AccountConfig {

    private static final String UMENG_APP_KEY = "your_umeng_app_key";

    public static String getUmengAPPKey() {
        return UMENG_APP_KEY;
    }
}
