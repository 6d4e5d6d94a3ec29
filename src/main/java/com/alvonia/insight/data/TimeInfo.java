package com.alvonia.insight.data;

import com.alvonia.insight.enums.TimeSources;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A timestamp as TimeServer gives it: the time, where it comes from and how far the device clock
 * is off.
 */
public class TimeInfo implements Serializable {
    public boolean IsSynced;
    public TimeSources TimeSource = TimeSources.Device;
    public long DeviceDriftMillis;
    public long MillisSinceLastSync;
    public long TimestampMillis;
    /** Local time as "yyyy-MM-dd HH:mm:ss.SSS". */
    public String TimestampTableau = "";
    /** Offset of the local time zone at TimestampMillis, in hours. */
    public double TimestampOffset;

    public void setMillis(long millis) {
        TimeZone zone = TimeZone.getDefault();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(zone);

        this.TimestampMillis = millis;
        this.TimestampOffset = zone.getOffset(millis) / 3600000.0;
        this.TimestampTableau = format.format(new Date(millis));
    }
}
