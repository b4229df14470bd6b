/*
 * Reads and writes string and boolean values in the private "config" preferences file, opened on
 * every call through the application context. Writes use apply, so memory is updated at once and
 * disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import xix.exact.pigeon.App;

/**
 * The app's preferences (token, vip, first_open, push, mobile, ...) in one SharedPreferences file.
 */
public class SpUtil {
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string here and as false in getBoolean. get is only a
        // boxed form of getBoolean.
        return sp().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static Boolean get(String key) {
        return getBoolean(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
