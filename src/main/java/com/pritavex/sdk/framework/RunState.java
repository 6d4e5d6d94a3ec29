package com.pritavex.sdk.framework;

/**
 * Whether a network test is running or should stop, and the timing the throughput tests use.
 */
final class RunState {

    // A throughput rate counts as stable once it moved by at most this percentage
    // this many checks in a row, the checks being this far apart, after this minimum run time.
    private static final double CHANGE_THRESHOLD_PERCENT = 10.0;
    private static final int STABLE_COUNT_REQUIRED = 3;
    private static final int INTERMEDIATE_INTERVAL_MS = 500;
    private static final int MIN_INTERVAL_MS = 2000;

    private RunState() {
    }

    static void setTestRunning(boolean running) {
        TestConfiguration.testRunning = running;
    }

    static boolean isRunning() {
        return TestConfiguration.testRunning;
    }

    static boolean isCancelled() {
        return TestConfiguration.paused;
    }

    static int getConnectTimeout() {
        return TestConfiguration.getDefaultTimeoutMs();
    }

    static int getReadTimeout() {
        return TestConfiguration.getUploadTimeoutSec() * 1000;
    }

    static int getDownloadConnectTimeout() {
        return TestConfiguration.getDefaultTimeoutMs();
    }

    static int getDownloadReadTimeout() {
        return TestConfiguration.getDownloadTimeoutSec() * 1000;
    }

    static long getIntermediateIntervalMs() {
        return INTERMEDIATE_INTERVAL_MS;
    }

    static long getMinIntervalMs() {
        return MIN_INTERVAL_MS;
    }

    static double getChangeThresholdPercent() {
        return CHANGE_THRESHOLD_PERCENT;
    }

    static int getStableCountRequired() {
        return STABLE_COUNT_REQUIRED;
    }
}
