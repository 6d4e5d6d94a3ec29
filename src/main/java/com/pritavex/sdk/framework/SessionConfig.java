package com.pritavex.sdk.framework;

import android.content.Context;

/**
 * What a logging session is created from: its key and the context whose settings give the
 * minimum level.
 */
class SessionConfig {
    private final String sessionKey;
    private final Context context;

    SessionConfig(String sessionKey, Context context) {
        this.sessionKey = sessionKey;
        this.context = context;
    }

    String getSessionKey() {
        return sessionKey;
    }

    Context getContext() {
        return context;
    }
}
