package com.belvodor.lib.utils;

/**
 * The library's name for the app's 3DES helper: the same key and cipher as norvidor.DES3Utils.
 */
public class DES3Utils {

    public static String encryptMode(String value) {
        return norvidor.DES3Utils.encryptMode(value);
    }

    public static String decrypt(String value) {
        return norvidor.DES3Utils.decrypt(value);
    }
}
