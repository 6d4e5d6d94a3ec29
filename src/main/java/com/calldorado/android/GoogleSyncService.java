package com.calldorado.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import app.callerid.DebugLog;
import standin.billing.PlayBilling;

/**
 * The purchase sync, started at init (unless the sync setting is "0") and on the server's
 * subscription reply: it asks the phone's billing service which products of the server's
 * subscription (its "sku" reply) this install owns and keeps them; an owner is premium, whose ads are
 * off. The billing service is a stand-in (README) that answers unpaid.
 */
public class GoogleSyncService extends Service {

    private static final String TAG = "GoogleSyncService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClientConfig config = CalldoradoApplication.getInstance(this).getClientConfig();
        List<String> owned = PlayBilling.getPurchases(this, config.getSubscriptionSkus());
        DebugLog.debug(TAG, "Owned items: " + owned);
        config.setOwnedItems(TextUtils.join(",", owned));
        if (!owned.isEmpty()) {
            config.setAdsEnabled(false);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
