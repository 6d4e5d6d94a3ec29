package com.alvonia.insight.enums;

/**
 * Order in which the latency test tries its servers.
 */
public enum LtrCriteriaTypes {
    FullSuccessful, TotalTests, Random, CTItem, NoChange
}
