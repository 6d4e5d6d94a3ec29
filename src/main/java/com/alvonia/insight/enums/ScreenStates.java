package com.alvonia.insight.enums;

/**
 * Screen state of the device.
 */
public enum ScreenStates {
    Unknown, On, Off
}
