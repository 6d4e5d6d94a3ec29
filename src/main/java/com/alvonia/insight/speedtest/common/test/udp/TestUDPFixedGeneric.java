package com.alvonia.insight.speedtest.common.test.udp;

import com.alvonia.insight.speedtest.common.test.TestInterface;

/**
 * A UDP test of the speed-test engine; pkgDown and pkgUp are set for the directions it runs.
 */
public abstract class TestUDPFixedGeneric implements TestInterface {
    public Object pkgDown, pkgUp;
}
