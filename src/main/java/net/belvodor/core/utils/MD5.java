package net.belvodor.core.utils;

import com.welveto.utils.MD5Utils;

/**
 * MD5 digest used to sign the protocol requests, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String md5(String text) {
        return MD5Utils.md5(text);
    }
}
