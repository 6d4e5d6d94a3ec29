package com.alvonia.insight.enums;

/**
 * Mobile network generation.
 */
public enum NetworkGenerations {
    Gen2, Gen3, Gen4
}
