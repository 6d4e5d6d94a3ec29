package com.pritavex.sdk.framework;

import android.util.Log;

/**
 * The levels of the part's log calls, with Android's log priorities as values.
 */
enum LogLevel {
    ERROR(Log.ERROR),
    WARNING(Log.WARN),
    INFO(Log.INFO),
    DEBUG(Log.DEBUG);

    final int value;

    LogLevel(int value) {
        this.value = value;
    }
}
