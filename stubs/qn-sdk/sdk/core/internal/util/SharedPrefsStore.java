// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): small values the SDK keeps between calls.
package sdk.core.internal.util;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class SharedPrefsStore {
    private static SharedPrefsStore sInstance;

    private final Map<String, Long> longs = new HashMap<>();

    private SharedPrefsStore() {}

    public static synchronized SharedPrefsStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPrefsStore();
        }
        return sInstance;
    }

    public synchronized long getLong(String key, long defaultValue) {
        Long value = longs.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized void putLong(String key, long value) {
        longs.put(key, value);
    }
}
