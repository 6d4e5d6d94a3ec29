package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The part's stored values, as strings in its own shared preferences.
 */
final class NetworkHelper {

    private NetworkHelper() {
    }

    private static SharedPreferences prefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    static String getPrefsName(Context context) {
        return "pritavex_" + context.getPackageName();
    }

    static String getString(Context context, String key) {
        return getString(context, getPrefsName(context), key);
    }

    static String getString(Context context, String prefsName, String key) {
        return prefs(context, prefsName).getString(key, null);
    }

    static void putString(Context context, String key, String value) {
        putString(context, getPrefsName(context), key, value);
    }

    static void putString(Context context, String prefsName, String key, String value) {
        prefs(context, prefsName).edit().putString(key, value).commit();
    }

    static void remove(Context context, String key) {
        prefs(context, getPrefsName(context)).edit().remove(key).commit();
    }

    static void putLong(Context context, String key, long value) {
        prefs(context, getPrefsName(context)).edit().putLong(key, value).commit();
    }

    static long getLong(Context context, String key, long defaultValue) {
        return prefs(context, getPrefsName(context)).getLong(key, defaultValue);
    }
}
