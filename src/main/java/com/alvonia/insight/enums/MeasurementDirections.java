package com.alvonia.insight.enums;

/**
 * Direction of a traffic measurement.
 */
public enum MeasurementDirections {
    Downlink, Uplink
}
