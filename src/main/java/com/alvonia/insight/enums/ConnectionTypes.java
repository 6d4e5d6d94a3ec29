package com.alvonia.insight.enums;

/**
 * Kind of the active network connection.
 */
public enum ConnectionTypes {
    Unknown, None, Mobile, WiFi, Other
}
