package com.alvonia.insight.speedtest;

import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;
import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;
import com.alvonia.insight.results.speedtest.MeasurementPointUdpThroughput;

import java.util.List;

import app.callerid.ResultCode;

/**
 * Builds measurement points from engine samples.
 */
public class SpeedtestHelper {

    /**
     * A ping of rtt ms at time t (ms since the start), or null for a negative rtt.
     */
    public static MeasurementPointLatency createLatencyPoint(long rtt, RadioInfo radio, long t) {
        if (rtt < 0) return null;

        MeasurementPointLatency point = new MeasurementPointLatency();
        point.Delta = t;
        point.Rtt = (int) rtt;
        if (radio != null) {
            point.ConnectionType = radio.ConnectionType;
            point.NetworkType = radio.NetworkType;
            point.RxLev = radio.RXLevel;
        }
        return point;
    }

    /**
     * bytes transferred in interval ms as bit/s, or null for an interval that is not positive.
     */
    public static MeasurementPointThroughput createThroughputPoint(long bytes, int interval, RadioInfo radio, WifiInfo wifi, long t) {
        if (interval <= 0) return null;

        return fill(new MeasurementPointThroughput(), bytes * 8000 / interval, radio, wifi, t);
    }

    public static MeasurementPointUdpThroughput createUdpThroughputPoint(long firstPkgTime, long lastPkgTime, int pkgSize, int pkgs,
                                                                         long jitterSum, int jitterPkgCnt, RadioInfo radio, WifiInfo wifi, long t) {
        long duration = lastPkgTime - firstPkgTime;
        MeasurementPointUdpThroughput point = new MeasurementPointUdpThroughput();
        point.Packets = pkgs;
        point.Jitter = jitterPkgCnt > 0 ? (double) jitterSum / jitterPkgCnt : 0;
        return fill(point, duration > 0 ? (long) pkgs * pkgSize * 8000 / duration : 0, radio, wifi, t);
    }

    private static <T extends MeasurementPointThroughput> T fill(T point, long rate, RadioInfo radio, WifiInfo wifi, long t) {
        point.Delta = t;
        point.ThroughputRate = (int) rate;
        if (radio != null) {
            point.ConnectionType = radio.ConnectionType;
            point.NetworkType = radio.NetworkType;
            point.RxLev = radio.RXLevel;
        }
        if (wifi != null) {
            point.WifiSSID = wifi.WifiSSID;
        }
        return point;
    }

    /**
     * The sample taken nearest to time t, when one was taken every interval ms; null for none.
     */
    public static RadioInfo nearestRadioInfo(long t, int interval, List<RadioInfo> samples) {
        return nearest(t, interval, samples);
    }

    public static WifiInfo nearestWifiInfo(long t, int interval, List<WifiInfo> samples) {
        return nearest(t, interval, samples);
    }

    private static <T> T nearest(long t, int interval, List<T> samples) {
        if (samples == null || samples.isEmpty()) return null;

        int index = interval > 0 ? (int) Math.round((double) t / interval) : 0;
        return samples.get(Math.max(0, Math.min(index, samples.size() - 1)));
    }

    public static SpeedtestEngineError toEngineError(ResultCode code) {
        if (code == null || code == ResultCode.SUCCESS) return SpeedtestEngineError.OK;
        return SpeedtestEngineError.valueOf(code.name());
    }
}
