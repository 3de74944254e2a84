/*
 * Static helpers that URL-encode and decode strings as UTF-8 form data.
 */
package com.welveto.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtils {
    private UrlUtils() {
        // Throws so the class cannot be instantiated, even through reflection.
        throw new RuntimeException("can not be init");
    }

    public static String doubleUrlEncoder(String url) throws Exception {
        // Encodes twice. For example, "a b" becomes "a+b" and then "a%2Bb".
        return URLEncoder.encode(URLEncoder.encode(url, "UTF-8"), "UTF-8");
    }

    public static String singleUrlEncoder(String url) throws Exception {
        // Gives the same result as urlEncoder.
        return URLEncoder.encode(url, "UTF-8");
    }

    public static String urlDecoder(String url) throws UnsupportedEncodingException {
        // Decodes once and turns "+" into a space, so a doubly encoded value needs two calls.
        return URLDecoder.decode(url, "UTF-8");
    }

    public static String urlEncoder(String url) throws Exception {
        return URLEncoder.encode(url, "UTF-8");
    }
}
