package com.alvonia.insight.speedtest.common.test;

/**
 * A TCP throughput test of the speed-test engine.
 */
public interface TestTCPGeneric extends TestInterface {
}
