package engine;

import com.alvonia.insight.speedtest.common.test.TestTCPGeneric;

import app.callerid.SpeedTestListener;

/**
 * Start and end of a TCP transfer, as the speed-test engine reports them.
 */
public interface EngineControlCallback extends SpeedTestListener {
    void reportTcpStarttime(TestTCPGeneric test, long time);

    void reportTcpEndtime(TestTCPGeneric test, long time);
}
