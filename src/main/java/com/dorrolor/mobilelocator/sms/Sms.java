package com.dorrolor.mobilelocator.sms;

/**
 * The text of one SMS shown in a log row.
 */
public class Sms {

    private final String msg;

    public Sms(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
