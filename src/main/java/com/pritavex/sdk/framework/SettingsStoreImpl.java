package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote configuration's entries in shared preferences of their own, so that clear() drops
 * them alone.
 */
final class SettingsStoreImpl implements SettingsStore {
    private final SharedPreferences prefs;

    SettingsStoreImpl(Context context) {
        prefs = context.getSharedPreferences(NetworkHelper.getPrefsName(context) + "_dsc", Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
    }
}
