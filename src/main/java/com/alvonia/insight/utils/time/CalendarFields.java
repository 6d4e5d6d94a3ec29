package com.alvonia.insight.utils.time;

/**
 * Fields of a local time; month runs 1..12.
 */
public class CalendarFields {
    public int year, month, day, hour, minute;
}
