package com.alvonia.insight.results.speedtest;

import com.alvonia.insight.enums.ConnectionTypes;

/**
 * One ping of a latency test. Rtt stays -1 when no reply came.
 */
public class MeasurementPointLatency {
    public long Delta;
    public int Rtt = -1;
    public ConnectionTypes ConnectionType;
    public int NetworkType;
    public int RxLev;
}
