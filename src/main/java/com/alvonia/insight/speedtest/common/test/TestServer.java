package com.alvonia.insight.speedtest.common.test;

/**
 * A test server of the speed-test engine, by its addresses or host names.
 */
public class TestServer {
    public String[] ips;
}
