package com.alvonia.insight.enums;

/**
 * Order in which the connectivity test tries its hosts.
 */
public enum CtCriteriaTypes {
    NoChange, Random, DNSSuccessful, TCPSuccessful, FullSuccessful, TotalTests
}
