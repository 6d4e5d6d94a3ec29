package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.SubscriptionManager;

/**
 * The part's settings, in the shared preferences "pritavex": the servers it talks to
 * (register_url, verify_url, config_url; none is in the tree, so a run points them at this
 * machine), the default throughput test's QoS server and transfer URLs (test_server,
 * download_url, upload_url; TestConfiguration's placeholders unless set), the minimum log level (log_level), connection reporting per kind
 * (wifi_connection_reporting, mobile_connection_reporting; off unless set) and where reports go
 * (connection_report_url; none is in the tree), and how the operator name is found when the data
 * SIM is unknown (operator_overridden plus operator_fallback: take the default SIM's name;
 * fallback_code: the subscription to ask, by default the data subscription).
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

    String getTestServer() {
        return settings.getString("test_server", TestConfiguration.getServerHost());
    }

    String getDownloadUrl() {
        return settings.getString("download_url", TestConfiguration.getDownloadUrl());
    }

    String getUploadUrl() {
        return settings.getString("upload_url", TestConfiguration.getUploadUrl());
    }

    boolean isWifiConnectionReportingEnabled() {
        return settings.getBoolean("wifi_connection_reporting", false);
    }

    boolean isMobileConnectionReportingEnabled() {
        return settings.getBoolean("mobile_connection_reporting", false);
    }

    String getConnectionReportUrl() {
        return settings.getString("connection_report_url", "");
    }

    boolean isOverridden() {
        return settings.getBoolean("operator_overridden", false);
    }

    boolean isFallbackEnabled() {
        return settings.getBoolean("operator_fallback", false);
    }

    int getFallbackCode() {
        int dataSubscription = (Build.VERSION.SDK_INT >= 24) ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
        return settings.getInt("fallback_code", dataSubscription);
    }
}
