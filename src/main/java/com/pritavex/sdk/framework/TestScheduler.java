package com.pritavex.sdk.framework;

import android.content.Context;

/**
 * When a throughput or server-response test is due, and whether a test's values can run.
 */
final class TestScheduler {

    private TestScheduler() {
    }

    /** Due when enabled and the last test of that kind (ThroughputTester's record) is an interval old. */
    static boolean isEligibleNow(Context context, long timeSec, boolean throughput) {
        if (context == null
                || !(throughput ? TestConfiguration.throughputTestEnabled : TestConfiguration.serverResponseTestEnabled)) {
            return false;
        }
        String last = NetworkHelper.getString(context, throughput ? TestConfiguration.lastThroughputTestTimeKey
                : TestConfiguration.lastServerResponseTestTimeKey);
        return last == null || timeSec - Long.parseLong(last) >= TestConfiguration.defaultInterval;
    }

    static boolean isEligibleTest(RemoteConfig test, Context context, long timeSec, boolean throughput) {
        return isValidTest(test) && isEligibleNow(context, timeSec, throughput);
    }

    static boolean isValidTest(RemoteConfig test) {
        if (test == null || TestRunner.firstServer(test.getQtServers()) == null
                || TestRunner.firstServer(test.getDownloadServers()) == null
                || TestRunner.firstServer(test.getUploadServers()) == null) {
            return false;
        }
        try {
            Integer.parseInt(test.getModel());
            Integer.parseInt(test.getManufacturer());
            Integer.parseInt(test.getLocale());
            Integer.parseInt(test.getOsVersion());
            Integer.parseInt(test.getAppVersion());
            Integer.parseInt(test.getAppName());
            return TestSize.fromId(Integer.parseInt(test.getSdkKey())) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
