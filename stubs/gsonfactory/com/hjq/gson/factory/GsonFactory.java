// Stand-in for the GsonFactory library (com.hjq.gson.factory): hands out a plain Gson builder.
package com.hjq.gson.factory;

import com.google.gson.GsonBuilder;

public final class GsonFactory {

    private GsonFactory() {}

    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }
}
