package com.alvonia.insight.enums;

/**
 * Doze state of the device.
 */
public enum IdleStates {
    Unknown, NonIdle, Idle
}
