package com.alvonia.insight.results;

import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.MeasurementTypes;
import com.alvonia.insight.enums.NetworkGenerations;
import com.alvonia.insight.enums.ScreenStates;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Result of a latency test (LTR): its pings and their round-trip times in ms.
 */
public class LatencyResult extends P3TestResult {
    public ScreenStates ScreenStateOnStart, ScreenStateOnEnd;
    public MeasurementTypes MeasurementType;
    public String LtrId;
    public int Pings, Pause, SuccessfulPings;
    public long DurationOverall, DurationOverallNoSleep;
    public String AirportCode = "";
    public MeasurementPointLatency[] MeasurementPoints = new MeasurementPointLatency[0];
    /** Over the answered pings only; -1 when none was answered. */
    public int RttMin = -1, RttMax = -1, RttMedian = -1;
    public double RttAvg = -1;
    /** Share of the pings per radio access technology, 0..1. */
    public double RatShareWiFi, RatShare2G, RatShare3G, RatShare4G;

    public LatencyResult(String projectId, String sessionId) {
        super(projectId, sessionId);
    }

    public void calculateStats(ArrayList<MeasurementPointLatency> points) {
        MeasurementPoints = points.toArray(new MeasurementPointLatency[points.size()]);

        List<Integer> rtts = new ArrayList<Integer>();
        long sum = 0;
        for (MeasurementPointLatency point : points) {
            if (point.Rtt != -1) {
                rtts.add(point.Rtt);
                sum += point.Rtt;
            }
        }
        if (rtts.isEmpty()) {
            return;
        }
        Collections.sort(rtts);
        RttMin = rtts.get(0);
        RttMax = rtts.get(rtts.size() - 1);
        RttMedian = rtts.get(rtts.size() / 2);
        RttAvg = (double) sum / rtts.size();
    }

    public void calcRatShare(MeasurementPointLatency[] points) {
        int wifi = 0, gen2 = 0, gen3 = 0, gen4 = 0;
        for (MeasurementPointLatency point : points) {
            NetworkGenerations gen = RadioController.getNetworkGeneration(point.NetworkType);
            if (point.ConnectionType == ConnectionTypes.WiFi) wifi++;
            else if (gen == NetworkGenerations.Gen2) gen2++;
            else if (gen == NetworkGenerations.Gen3) gen3++;
            else if (gen == NetworkGenerations.Gen4) gen4++;
        }
        double n = Math.max(points.length, 1);
        RatShareWiFi = wifi / n;
        RatShare2G = gen2 / n;
        RatShare3G = gen3 / n;
        RatShare4G = gen4 / n;
    }
}
