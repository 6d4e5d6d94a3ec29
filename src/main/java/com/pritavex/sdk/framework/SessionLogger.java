package com.pritavex.sdk.framework;

import android.util.Log;

/**
 * A session's logger: writes to Android's log while the session runs, from the configured
 * minimum level up.
 */
class SessionLogger extends AbstractLogger {
    private final SessionConfig config;
    private boolean started;

    SessionLogger(SessionConfig config) {
        this.config = config;
    }

    @Override
    protected void onStart() {
        started = true;
    }

    @Override
    protected void onStop() {
        started = false;
    }

    @Override
    protected void onReset() {
        started = false;
    }

    @Override
    protected void onConfigChanged(boolean dataConnectionTypeChanged, boolean connectivityEstablished) {
    }

    @Override
    protected void writeLog(int logLevel, String tag, String message, String stackTrace) {
        if (started && logLevel >= getMinLogLevel(config.getContext())) {
            Log.println(logLevel, tag, stackTrace.isEmpty() ? message : message + "\n" + stackTrace);
        }
    }
}
