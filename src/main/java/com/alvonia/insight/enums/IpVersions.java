package com.alvonia.insight.enums;

/**
 * IP version of the test server.
 */
public enum IpVersions {
    Unknown, IPv4, IPv6
}
