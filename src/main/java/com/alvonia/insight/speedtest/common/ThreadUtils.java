package com.alvonia.insight.speedtest.common;

/**
 * Sleeps of the speed-test threads.
 */
public class ThreadUtils {
    /**
     * Sleeps millis ms; false when the thread was interrupted before.
     */
    public static boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
