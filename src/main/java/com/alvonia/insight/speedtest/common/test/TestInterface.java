package com.alvonia.insight.speedtest.common.test;

/**
 * A test of the speed-test engine: its type and the server it runs against.
 */
public interface TestInterface {
    TestServer getServer();

    TestEnum getTestType();
}
