/*
 * Mutable holder of speed-test settings as public fields, with defaults such as TLS on and a 10000
 * ms timeout.
 */
package app.callerid;

public final class SpeedTestConfig {

	/**
	 * Speedtest control server
	 */
	public String controlServer = "speedtest-server.example";

	public boolean useTls = true;

	public int retryCount = 0;

	public String token;

	public boolean autoStart = true;

	public int timeoutMs = 10000;

	public boolean enabled;

	public SpeedTestHandler[] tests;

	public SpeedTestHandler[] fallbackTests;
	

	public SpeedTestConfig() {
	}
}
