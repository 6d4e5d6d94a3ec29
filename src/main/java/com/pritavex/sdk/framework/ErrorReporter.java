package com.pritavex.sdk.framework;

/**
 * The part's log calls by level, handed on to SessionRegistry's listener.
 */
final class ErrorReporter {

    private ErrorReporter() {
    }

    static void log(int level, String tag, String message, Exception e) {
        SessionRegistry.log(level, tag, message, e);
    }

    static void error(String tag, String message, Exception e) {
        log(LogLevel.ERROR.value, tag, message, e);
    }

    static void error(String tag, String message) {
        log(LogLevel.ERROR.value, tag, message, null);
    }

    static void warn(String tag, String message) {
        log(LogLevel.WARNING.value, tag, message, null);
    }

    static void info(String tag, String message) {
        log(LogLevel.INFO.value, tag, message, null);
    }

    static void debug(String tag, String message) {
        log(LogLevel.DEBUG.value, tag, message, null);
    }
}
