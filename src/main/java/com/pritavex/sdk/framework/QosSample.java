package com.pritavex.sdk.framework;

import android.os.Bundle;

/**
 * One QoS test's results as insertQos stores them, read from the test's result bundle. A
 * measure the bundle lacks holds the half error code, insertQos's "not measured" value.
 */
class QosSample {

    private final Bundle results;
    private final int trigger;
    private final int connectionId;
    private final long startTime;
    private final long endTime;

    QosSample(Bundle results, int trigger, int connectionId, long startTime, long endTime) {
        this.results = results != null ? results : new Bundle();
        this.trigger = trigger;
        this.connectionId = connectionId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private double measure(String key) {
        return results.getDouble(key, TestConfiguration.getHalfErrorCode());
    }

    private long count(String key) {
        return (long) measure(key);
    }

    int getTrigger() {
        return trigger;
    }

    boolean hasThroughput() {
        return results.getBoolean(TestConfiguration.getThroughputTestOccurredKey(), false);
    }

    double getDownloadSpeed() {
        return measure(TestConfiguration.getDltpKey());
    }

    double getUploadSpeed() {
        return measure(TestConfiguration.getUltpKey());
    }

    // Latency: min, average and max.
    double getPingMin() {
        return measure(TestConfiguration.getMinLatencyKey());
    }

    double getPingAvg() {
        return measure(TestConfiguration.getAvgLatencyKey());
    }

    double getPingMax() {
        return measure(TestConfiguration.getMaxLatencyKey());
    }

    // Jitter: average, min and max (insertQos joins them as min, max, average).
    double getPingJitter() {
        return measure(TestConfiguration.getAvgJitterKey());
    }

    double getRttMin() {
        return measure(TestConfiguration.getMinJitterKey());
    }

    double getRttMinLong() {
        return measure(TestConfiguration.getMaxJitterKey());
    }

    // Packets sent, lost and loss percent; discarded and discard percent.
    long getRttMaxLong() {
        return results.getInt(TestConfiguration.getPacketsSentKey(), TestConfiguration.getHalfErrorCode());
    }

    long getRttMaxD() {
        return count(TestConfiguration.getPacketsLostKey());
    }

    double getDnsLong() {
        return measure(TestConfiguration.getPacketLossPercentKey());
    }

    long getDnsMin() {
        return count(TestConfiguration.getPacketsDiscardedKey());
    }

    double getDnsMax() {
        return measure(TestConfiguration.getPacketDiscardPercentKey());
    }

    String getServerName() {
        return results.getString(TestConfiguration.getServerResponseDnsKey());
    }

    // Milliseconds taken to resolve the QoS server's name and the download server's name.
    long getDnsTime() {
        return results.getLong(TestRunner.DNS_TIME_KEY, TestConfiguration.getHalfErrorCode());
    }

    long getDnsTimeAlt() {
        return results.getLong(TestRunner.DNS_TIME_ALT_KEY, TestConfiguration.getHalfErrorCode());
    }

    // Not measured by these tests.
    long getIpTime() {
        return TestConfiguration.getHalfErrorCode();
    }

    long getIpTimeAlt() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getRsrpA() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getRsrpB() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getRsrpC() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getRsrpD() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getRsrpE() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getSignalA() {
        return TestConfiguration.getHalfErrorCode();
    }

    int getSignalB() {
        return TestConfiguration.getHalfErrorCode();
    }

    long getRxBytes() {
        return results.getLong(TestConfiguration.getRxByteCountKey(), TestConfiguration.getHalfErrorCode());
    }

    long getTxBytes() {
        return results.getLong(TestConfiguration.getTxByteCountKey(), TestConfiguration.getHalfErrorCode());
    }

    int getConnectionId() {
        return connectionId;
    }

    // The addresses of the QoS, download and upload servers.
    String getSessionA() {
        return results.getString(TestConfiguration.getServerResponseIpKey());
    }

    String getSessionB() {
        return results.getString(TestConfiguration.getDltpIpKey());
    }

    String getSessionC() {
        return results.getString(TestConfiguration.getUltpIpKey());
    }

    long getStartTime() {
        return startTime;
    }

    long getEndTime() {
        return endTime;
    }

    boolean isPassed() {
        return results.getBoolean(TestConfiguration.getPassedKey(), false);
    }
}
