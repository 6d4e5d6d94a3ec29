package com.pritavex.sdk.framework;

import android.content.Context;

/**
 * The part's stored values, as strings in its own shared preferences.
 */
final class NetworkHelper {

    private NetworkHelper() {
    }

    static String getPrefsName(Context context) {
        return "pritavex_" + context.getPackageName();
    }

    static String getString(Context context, String key) {
        return getString(context, getPrefsName(context), key);
    }

    static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    static void putString(Context context, String key, String value) {
        putString(context, getPrefsName(context), key, value);
    }

    static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static void remove(Context context, String key) {
        context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
