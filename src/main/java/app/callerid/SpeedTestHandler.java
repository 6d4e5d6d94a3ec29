/*
 * Contract for one speed test: start it with a config, stop it, poll its state and fetch its
 * result.
 */
package app.callerid;

import com.alvonia.insight.speedtest.common.test.TestInterface;

public interface SpeedTestHandler {

	public boolean startTest(SpeedTestConfig config);

	public void stopTest();

	public boolean isRunning();

	public void setTestInterface(TestInterface testInterface);

	public TestInterface getTestInterface();
	
	public boolean isFinished();
	
	public SpeedTestListener getTestResult();
}
