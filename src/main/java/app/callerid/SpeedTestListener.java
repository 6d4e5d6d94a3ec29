package app.callerid;

import com.alvonia.insight.speedtest.common.test.TestInterface;

/**
 * Callbacks through which a speed test reports state changes and errors, each tagged with the test
 * that raised it.
 */
public interface SpeedTestListener {
    // Gets informed about internal states
    void testReportState(TestInterface oTest, SocketState newState);

    // Gets informed about internal errors
    void testReportError(TestInterface aSource, ResultCode newError, String errorMessage);
}
