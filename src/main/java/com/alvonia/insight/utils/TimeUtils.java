package com.alvonia.insight.utils;

import com.alvonia.insight.utils.time.CalendarFields;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * The local time that lies offsetMs ahead of UTC at millis.
     */
    public static CalendarFields getCalendarFields(long millis, int offsetMs) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis + offsetMs);

        CalendarFields fields = new CalendarFields();
        fields.year = calendar.get(Calendar.YEAR);
        fields.month = calendar.get(Calendar.MONTH) + 1;
        fields.day = calendar.get(Calendar.DATE);
        fields.hour = calendar.get(Calendar.HOUR_OF_DAY);
        fields.minute = calendar.get(Calendar.MINUTE);
        return fields;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss.SSS" of the given local time, followed by its UTC offset
     * (e.g. " +01:00") when withOffset is set.
     */
    public static String getTimestampBin(int year, int month, int day, int hour, int minute, int second, int millis,
                                         boolean withOffset, int offsetMs) {
        String bin = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour, minute, second, millis);
        if (withOffset) {
            int minutes = Math.abs(offsetMs) / 60000;
            bin += String.format(Locale.US, " %s%02d:%02d", offsetMs < 0 ? "-" : "+", minutes / 60, minutes % 60);
        }
        return bin;
    }
}
