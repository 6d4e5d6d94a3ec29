package com.alvonia.insight.json;

import com.google.gson.Gson;

/**
 * Counters of one latency-test server, stored as the JSON that toString gives: a the server, b
 * the tests, c the successful tests.
 */
public class LtrItem {
    public String a;
    public int b, c;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
