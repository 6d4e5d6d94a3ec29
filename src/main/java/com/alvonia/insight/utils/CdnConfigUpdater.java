package com.alvonia.insight.utils;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.SessionSettings;
import com.alvonia.insight.time.TimeServer;

/**
 * Refreshes the hosts of the connectivity test from the CDN configuration at the setting
 * cdn_config_url: their names, one a line. The time of the check is kept, so the next check
 * waits for its interval; a failed request leaves the hosts as they are.
 */
public class CdnConfigUpdater {
    public static void updateCdnConfig() {
        SessionSettings settings = InsightCore.getInsightSettings();
        settings.setCdnConfigLastUpdate(TimeServer.getCurrentTimeMillis());

        String config = HttpUtils.get(settings.getCdnConfigUrl());
        if (config != null) {
            settings.setConnectivityTestHosts(config.trim().split("\\s*\n\\s*"));
        }
    }
}
