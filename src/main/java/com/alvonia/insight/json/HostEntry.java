package com.alvonia.insight.json;

import com.google.gson.Gson;

/**
 * Counters of one connectivity-test host, stored as the JSON that toString gives.
 */
public class HostEntry {
    public String hostname;
    public int testCount, dnsSuccessCount, tcpSuccessCount, fullSuccessCount;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
