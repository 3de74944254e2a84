package com.belvodor.lib.utils;

import com.welveto.utils.MD5Utils;

/**
 * MD5 digest of the library requests, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String md5(String text) {
        return MD5Utils.md5(text);
    }
}
