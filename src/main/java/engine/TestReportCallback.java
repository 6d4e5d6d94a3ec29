package engine;

import com.alvonia.insight.speedtest.common.test.TestTCPGeneric;
import com.alvonia.insight.speedtest.common.test.TestTCPPing;

import app.callerid.SpeedTestListener;

/**
 * Samples that the speed-test engine's TCP tests report while they run.
 */
public interface TestReportCallback extends SpeedTestListener {
    void reportPingTime(TestTCPPing test, int sample, long time);

    void reportTcpLocalStats(TestTCPGeneric test, int sample, long progressByte);

    void reportTcpRemoteStats(TestTCPGeneric test, int serverInterval, long startTime, long endTime, long[] progressByte);
}
