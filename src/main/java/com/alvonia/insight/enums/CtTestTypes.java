package com.alvonia.insight.enums;

/**
 * Which truststore accepted the server certificate of a connectivity test.
 */
public enum CtTestTypes {
    Unknown, SSLOwnTs, SSLDeviceTs
}
