package com.calldorado.android.actionreceiver.chain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callerid.SdkBootstrap;

/** After an update of the app (MY_PACKAGE_REPLACED) the part starts again, as a new version. */
public class OreoReplacedReceiver extends BroadcastReceiver {

    private static final String TAG = "OreoReplacedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            SdkBootstrap.runStartupChecks(context, TAG);
        }
    }
}
