package com.welveto.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * JSON to beans and maps and back, with the app's date form.
 */
public class GsonHelper {

    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String beanToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static HashMap<String, String> stringToHashMap(String json) {
        return gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /** The fields of a JSON object sorted by name, values as Gson reads them. */
    public static TreeMap<String, Object> stringToTreeMap(String json) {
        return gson.fromJson(json, new TypeToken<TreeMap<String, Object>>() {
        }.getType());
    }
}
