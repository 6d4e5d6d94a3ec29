package com.alvonia.insight.utils;

public class StringHelper {
    /** "" for null, else the string itself. */
    public static String normalize(String value) {
        return value == null ? "" : value;
    }
}
