package com.pritavex.sdk.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The part's in-process broadcasts, over the support library's LocalBroadcastManager.
 */
final class BroadcastHelper {

    private final LocalBroadcastManager manager;

    private BroadcastHelper(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    static BroadcastHelper getInstance(Context context) {
        return new BroadcastHelper(context);
    }

    void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
