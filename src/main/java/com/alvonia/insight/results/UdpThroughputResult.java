package com.alvonia.insight.results;

import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;
import com.alvonia.insight.results.speedtest.MeasurementPointUdpThroughput;

import java.util.ArrayList;

/**
 * Result of a UDP throughput test (UTR), client (download) and server (upload) side.
 */
public class UdpThroughputResult extends P3TestResult {
    public int MeasurementPackageSizeClient, MeasurementPackageSizeServer;
    public int ThroughputAvgClient, ThroughputAvgServer;
    public MeasurementPointUdpThroughput[] MeasurementPointsClient = new MeasurementPointUdpThroughput[0];
    public MeasurementPointUdpThroughput[] MeasurementPointsServer = new MeasurementPointUdpThroughput[0];

    public UdpThroughputResult(String projectId, String guid) {
        super(projectId, guid);
    }

    public void calculateClientStats(ArrayList<MeasurementPointUdpThroughput> points) {
        MeasurementPointsClient = points.toArray(new MeasurementPointUdpThroughput[points.size()]);
        ThroughputAvgClient = MeasurementPointThroughput.averageRate(points);
    }

    public void calculateServerStats(ArrayList<MeasurementPointUdpThroughput> points) {
        MeasurementPointsServer = points.toArray(new MeasurementPointUdpThroughput[points.size()]);
        ThroughputAvgServer = MeasurementPointThroughput.averageRate(points);
    }
}
