package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.SubscriptionManager;

/**
 * The part's switches, in the shared preferences "pritavex" (beside ConfigProvider's servers):
 * connection reporting per kind (wifi_connection_reporting, mobile_connection_reporting; off
 * unless set) and where reports go (connection_report_url; none is in the tree), and how the
 * operator name is found when the data SIM is unknown (operator_overridden plus
 * operator_fallback: take the default SIM's name; fallback_code: the subscription to ask,
 * by default the data subscription).
 */
final class SdkConfiguration {
    private final SharedPreferences settings;

    private SdkConfiguration(Context context) {
        settings = context.getApplicationContext().getSharedPreferences("pritavex", Context.MODE_PRIVATE);
    }

    static SdkConfiguration getInstance(Context context) {
        return new SdkConfiguration(context);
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
