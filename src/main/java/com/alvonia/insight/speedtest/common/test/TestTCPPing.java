package com.alvonia.insight.speedtest.common.test;

/**
 * A TCP ping test of the speed-test engine.
 */
public interface TestTCPPing extends TestInterface {
}
