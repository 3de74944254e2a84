// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): JSON helpers.
package com.qn.device.out;

import org.json.JSONObject;

public final class QNUtils {
    private QNUtils() {}

    /** Reads a flag stored either as a number or as a boolean (true is 1). */
    public static int getIntMaybeBoolean(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return json.optInt(key);
    }
}
