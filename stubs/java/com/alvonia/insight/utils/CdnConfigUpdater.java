package com.alvonia.insight.utils;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.time.TimeServer;

/**
 * Stand-in for the refresh of the CDN configuration. Its source is not in the tree; the update
 * only records when it was checked, so the next check waits for its interval.
 */
public class CdnConfigUpdater {
    public static void updateCdnConfig() {
        InsightCore.getInsightSettings().setCdnConfigLastUpdate(TimeServer.getCurrentTimeMillis());
    }
}
