package com.calldorado.android.actionreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calldorado.android.CalldoradoApplication;

/** Keeps the referrer of Google Play's INSTALL_REFERRER broadcast as the Google referrer id. */
public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            CalldoradoApplication.getInstance(context).getClientConfig().setGoogleReferrerId(referrer);
        }
    }
}
