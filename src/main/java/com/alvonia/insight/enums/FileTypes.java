package com.alvonia.insight.enums;

/**
 * Kinds of stored results: bandwidth, latency, UDP throughput, connectivity test (plain and on-train), network traffic throughput.
 */
public enum FileTypes {
    BWR, LTR, UTR, CT, CTDB, NTR
}
