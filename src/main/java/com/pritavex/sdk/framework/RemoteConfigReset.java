package com.pritavex.sdk.framework;

/**
 * The measures of the latest QoS and throughput test, overwritten by each run (with the base
 * error code when a run fails).
 */
final class RemoteConfigReset {

    static volatile double avgJitter;
    static volatile double maxJitter;
    static volatile double minJitter;
    static volatile double avgLatency;
    static volatile double maxLatency;
    static volatile double minLatency;
    static volatile double packetsSent;
    static volatile double packetsLost;
    static volatile double packetLossPercent;
    static volatile double packetsOutOfSequence;
    static volatile double packetsDiscarded;
    static volatile double packetDiscardPercent;
    static volatile double downloadThroughput;
    static volatile double uploadThroughput;

    private RemoteConfigReset() {
    }

    static void setAvgJitter(double v) {
        avgJitter = v;
    }

    static void setMaxJitter(double v) {
        maxJitter = v;
    }

    static void setMinJitter(double v) {
        minJitter = v;
    }

    static void setAvgLatency(double v) {
        avgLatency = v;
    }

    static void setMaxLatency(double v) {
        maxLatency = v;
    }

    static void setMinLatency(double v) {
        minLatency = v;
    }

    static void setPacketsSent(double v) {
        packetsSent = v;
    }

    static void setPacketsLost(double v) {
        packetsLost = v;
    }

    static void setPacketLossPercent(double v) {
        packetLossPercent = v;
    }

    static void setPacketsOutOfSequence(double v) {
        packetsOutOfSequence = v;
    }

    static void setPacketsDiscarded(double v) {
        packetsDiscarded = v;
    }

    static void setPacketDiscardPercent(double v) {
        packetDiscardPercent = v;
    }

    static void setDownloadThroughput(double v) {
        downloadThroughput = v;
    }

    static void setUploadThroughput(double v) {
        uploadThroughput = v;
    }
}
