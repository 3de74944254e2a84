/*
 * Reads and writes single values in one private SharedPreferences file under caller-chosen keys;
 * each call looks the file up again through the application context, and each put opens an editor
 * and applies one change. Doubles go through the long slot as raw bit patterns and are turned back
 * on read.
 */
package norvidor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app in one SharedPreferences file.
 */
public class PreferenceUtils {

    public static final String PREFERENCE_NAME = "norvidor_preferences";

    private static SharedPreferences getPreferences(Context context) {
        // Going through the application context makes every caller reach the same file whatever
        // Context it passes.
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background and reports no failure; a get right after it
        // already sees the new value in memory.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /** A double is kept as the long of its bits, so it comes back exactly. */
    public static void putDouble(Context context, String key, double value) {
        getPreferences(context).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static double getDouble(Context context, String key, double defValue) {
        SharedPreferences preferences = getPreferences(context);
        // A key stored with another type, for example by putInt, still passes this check, and
        // getLong then throws ClassCastException.
        if (!preferences.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits(defValue)));
    }
}
