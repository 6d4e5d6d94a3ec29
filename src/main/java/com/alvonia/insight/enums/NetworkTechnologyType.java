package com.alvonia.insight.enums;

/**
 * Technology a traffic result belongs to.
 */
public enum NetworkTechnologyType {
    WiFi, Mobile2G, Mobile3G, Mobile4G
}
