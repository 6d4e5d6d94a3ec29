package com.alvonia.insight.enums;

/**
 * Where a timestamp comes from.
 */
public enum TimeSources {
    Device, NTP, GPS
}
