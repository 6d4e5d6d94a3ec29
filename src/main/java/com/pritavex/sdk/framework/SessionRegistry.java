/*
 * Holds one logger per session key in a static map, creating a SessionLogger the first time a key
 * is seen. It also remembers the most recent config so startSession and stopSession can find that
 * config's logger again. Log calls are forwarded to a single optional listener, and
 * hasPendingExportLogs reads a stored text flag.
 */
package com.pritavex.sdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class SessionRegistry {
    private static final Map<String, AbstractLogger> sessions = new HashMap<>();
    private static LogListener logListener;
    private static SessionConfig currentConfig;

    private SessionRegistry() {
    }

    protected static AbstractLogger getOrCreateSession(SessionConfig config) {
        // Recorded before validation, so an invalid config still replaces the one startSession and
        // stopSession use, and those calls then do nothing.
        currentConfig = config;

        if (config == null || config.getSessionKey() == null || config.getSessionKey().isEmpty()) {
            return null;
        }

        String key = config.getSessionKey();

        // An existing logger for the key is kept, so a later config with the same key does not
        // replace it.
        if (!sessions.containsKey(key)) {
            SessionLogger frameworkSession = new SessionLogger(config);
            sessions.put(key, frameworkSession);
        }

        return getSession(key);
    }

    protected static void clearSessions() {
        sessions.clear();
    }

    protected static AbstractLogger getSession(String projectToken) {
        if (projectToken == null || projectToken.isEmpty()) {
            return null;
        }

        return sessions.get(projectToken);
    }

    protected static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    protected static void log(int level, String tag, String message, Exception exception) {
        // With no listener set, the entry is dropped.
        if (logListener != null) {
            logListener.onLog(level, tag, message, exception);
        }
    }

    protected static boolean hasPendingExportLogs(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                // Only the text "true", in any case, yields true; null, other text or any
                // exception leaves the result false.
                result = Boolean.valueOf(NetworkHelper.getString(context, "sharedPreferencePendingExportLogs"));
            } catch (Exception e) {
            }
        }

        return result;
    }

    protected static void startSession() {
        if (currentConfig != null) {
            AbstractLogger session = getSession(currentConfig.getSessionKey());
            if (session != null) {
                session.onStart();
            }
        }
    }

    protected static void stopSession() {
        if (currentConfig != null) {
            AbstractLogger session = getSession(currentConfig.getSessionKey());
            if (session != null) {
                session.onStop();
            }
        }
    }

    public interface LogListener {
        void onLog(int logLevel, String tag, String message, Exception e);
    }
}
