/*
 * Converts objects to JSON and back through one shared Gson instance.
 */
package com.belvodor.lib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON of the library requests and answers.
 */
public class GsonHelper {

    /**
     * Dates use this one pattern in both directions, so a Date written here parses back here.
     */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String beanToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
