/*
 * Callback contract adding to SpeedTestListener one method that receives a traceroute
 * TestInterface with its ConfigHolder.
 */
package app.callerid;

import com.alvonia.insight.speedtest.common.test.TestInterface;

public interface TracerouteReportListener extends SpeedTestListener {
	public void reportTracerouteResult(TestInterface test, ConfigHolder config);
}
