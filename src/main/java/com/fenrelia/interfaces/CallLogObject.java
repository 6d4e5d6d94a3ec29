package com.fenrelia.interfaces;

import com.dorrolor.mobilelocator.sms.Sms;
import com.fenrelia.ContactIdNumber;

/**
 * One row of the merged call and SMS log: log type 0 is a call, 1 an SMS. The type follows
 * CallLog.Calls.TYPE (1 incoming, 2 outgoing, 3 missed).
 */
public class CallLogObject {

    private final int logType;
    private final int type;
    private final String number;
    private final long date;
    private final long durationSeconds;
    private final ContactIdNumber numberAndId;
    private final Sms sms;

    public CallLogObject(int logType, int type, String number, long date, long durationSeconds,
                         ContactIdNumber numberAndId, Sms sms) {
        this.logType = logType;
        this.type = type;
        this.number = number;
        this.date = date;
        this.durationSeconds = durationSeconds;
        this.numberAndId = numberAndId;
        this.sms = sms;
    }

    public int getLogType() {
        return logType;
    }

    public int getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public long getDate() {
        return date;
    }

    public ContactIdNumber getNumberAndId() {
        return numberAndId;
    }

    public Sms getSms() {
        return sms;
    }

    /**
     * The duration as m:ss, or h:mm:ss from an hour on; empty when the call did not connect.
     */
    public String getCoolDuration() {
        if (durationSeconds <= 0) {
            return "";
        }
        long hours = durationSeconds / 3600;
        long minutes = durationSeconds / 60 % 60;
        long seconds = durationSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }
}
