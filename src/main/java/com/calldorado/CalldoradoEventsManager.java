package com.calldorado;

import android.content.Context;

import app.callerid.DebugLog;

/** Follows the part's loading: from the first config request to the server's handshake or an error. */
public class CalldoradoEventsManager {

    private static final String TAG = "CalldoradoEventsManager";
    private static CalldoradoEventsManager instance;

    private boolean loading;

    public static synchronized CalldoradoEventsManager getInstance() {
        if (instance == null) {
            instance = new CalldoradoEventsManager();
        }
        return instance;
    }

    public synchronized void startLoadingSDK() {
        loading = true;
        DebugLog.debug(TAG, "Loading started");
    }

    public synchronized void finishedLoadingSDK(Context context) {
        loading = false;
        DebugLog.debug(TAG, "Loading finished in " + context.getPackageName());
    }

    public synchronized void onLoadingError(String error, Context context) {
        if (loading) {
            loading = false;
            DebugLog.error(TAG, "Loading failed in " + context.getPackageName() + ": " + error);
        }
    }
}
