/*
 * Base for session loggers: subclasses implement the lifecycle hooks and a single writeLog sink,
 * and each final helper here ends in writeLog with a level, tag, message and stack-trace string.
 * The level-specific helpers go through logPlain or logWithThrowable, so only writeLog decides
 * where entries end up.
 */
package com.pritavex.sdk.framework;

import android.content.Context;
import android.util.Log;

abstract class AbstractLogger {

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract void onReset();

    protected abstract void onConfigChanged(boolean dataConnectionTypeChanged, boolean connectivityEstablished);

    protected abstract void writeLog(int logLevel, String tag, String message, String stackTrace);

    protected final void logPlain(int logLevel, String tag, String message) {
        // Plain entries pass an empty string, not null, as the stack trace.
        writeLog(logLevel, tag, message, "");
    }

    protected final void logWithThrowable(int logLevel, String tag, String message, Throwable t) {
        // A null throwable falls back to a plain entry instead of asking for a trace string.
        if (t == null) {
            logPlain(logLevel, tag, message);
            return;
        }

        writeLog(logLevel, tag, message, Log.getStackTraceString(t));
    }

    protected final void logErrorMessage(String tag, String header, String message) {
        // The header fills the message slot and the message fills the stack-trace slot.
        writeLog(LogLevel.ERROR.value, tag, header, message);
    }

    /**
     * Overridable; by default reads the level from the ConfigProvider bound to the context.
     */
    protected int getMinLogLevel(Context context) {
        return ConfigProvider.getInstance(context).getLogLevel();
    }

    protected final void logErrorWithThrowable(String tag, String message, Throwable t) {
        logWithThrowable(LogLevel.ERROR.value, tag, message, t);
    }

    protected final void logWarning(String tag, String message) {
        logPlain(LogLevel.WARNING.value, tag, message);
    }

    protected final void logInfo(String tag, String message) {
        logPlain(LogLevel.INFO.value, tag, message);
    }

    protected final void logDebug(String tag, String message) {
        logPlain(LogLevel.DEBUG.value, tag, message);
    }
}
