package com.alvonia.insight.results.speedtest;

/**
 * Throughput of one UDP sample interval with its packet count and mean jitter (ms).
 */
public class MeasurementPointUdpThroughput extends MeasurementPointThroughput {
    public int Packets;
    public double Jitter;
}
