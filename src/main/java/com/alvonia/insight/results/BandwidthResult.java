package com.alvonia.insight.results;

import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;

import java.util.ArrayList;

/**
 * Result of a TCP or FTP bandwidth test (BWR).
 */
public class BandwidthResult extends P3TestResult {
    public int MeasurementDuration;
    public long BytesTransmitted;
    public int ThroughputAvg;
    public MeasurementPointThroughput[] MeasurementPoints = new MeasurementPointThroughput[0];

    public BandwidthResult(String projectId, String guid) {
        super(projectId, guid);
    }

    public void calculateStats(ArrayList<MeasurementPointThroughput> points) {
        MeasurementPoints = points.toArray(new MeasurementPointThroughput[points.size()]);
        ThroughputAvg = MeasurementPointThroughput.averageRate(points);
    }
}
