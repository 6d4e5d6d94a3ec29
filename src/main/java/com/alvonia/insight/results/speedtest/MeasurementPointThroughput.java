package com.alvonia.insight.results.speedtest;

import com.alvonia.insight.enums.ConnectionTypes;

import java.util.List;

/**
 * Throughput of one sample interval, in bit/s.
 */
public class MeasurementPointThroughput {
    public long Delta;
    public int ThroughputRate;
    public ConnectionTypes ConnectionType;
    public int NetworkType;
    public int RxLev;
    public String WifiSSID;

    /**
     * Mean ThroughputRate of the points, 0 for none.
     */
    public static int averageRate(List<? extends MeasurementPointThroughput> points) {
        long sum = 0;
        for (MeasurementPointThroughput point : points) {
            sum += point.ThroughputRate;
        }
        return points.isEmpty() ? 0 : (int) (sum / points.size());
    }
}
