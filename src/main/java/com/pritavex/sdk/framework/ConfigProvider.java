package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The part's settings, in the shared preferences "pritavex": the servers it talks to
 * (register_url, verify_url, config_url; none is in the tree, so a run points them at this
 * machine) and the minimum log level (log_level).
 */
final class ConfigProvider {
    private final SharedPreferences settings;

    private ConfigProvider(Context context) {
        settings = context.getApplicationContext().getSharedPreferences("pritavex", Context.MODE_PRIVATE);
    }

    static ConfigProvider getInstance(Context context) {
        return new ConfigProvider(context);
    }

    int getLogLevel() {
        return settings.getInt("log_level", LogLevel.WARNING.value);
    }

    String getRegisterUrl() {
        return settings.getString("register_url", "");
    }

    String getVerifyUrl() {
        return settings.getString("verify_url", "");
    }

    String getBaseUrl() {
        return settings.getString("config_url", "");
    }
}
