package com.calldorado.android.ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

import java.util.Iterator;

import app.callerid.AdLoadingListener;
import app.callerid.AdLoadingObserver;
import app.callerid.AdQueue;
import app.callerid.AdResultSet;
import app.callerid.BooleanCallback;
import app.callerid.CompletionCallback;
import app.callerid.DebugLog;
import app.callerid.NetworkPollTask;
import app.callerid.UiUtils;

/**
 * The caller-id part's ad buffer. Each start names a zone (2 incoming, 3 outgoing after-call) and
 * a trigger; the service then runs ad waterfalls for that zone until the buffer holds the
 * configured number of ads (ClientConfig.getCacheSize), and keeps each filled ad in its AdQueue
 * until a screen takes it or it expires. Premium users get no ads. Without a network it waits
 * (NetworkPollTask) and loads once one is back. The screens bind it (LocalBinder).
 */
public class AdLoadingService extends Service implements AdLoadingListener, BooleanCallback {

    private static final String TAG = "AdLoadingService";
    private static final String EXTRA_ZONE = "zone";
    private static final String EXTRA_TRIGGER = "trigger";
    /** The zone loaded when a start names none: the after-call of an incoming call. */
    private static final int DEFAULT_ZONE = 2;

    private final IBinder binder = new LocalBinder();
    private final AdQueue adQueue = new AdQueue();
    private int startCommandId;
    private int activeWaterfallCount;
    private int zone = DEFAULT_ZONE;
    private AdResultSet.LoadTrigger trigger;
    private NetworkPollTask networkPollTask;
    private CompletionCallback bufferListener;

    public class LocalBinder extends Binder {
        public AdLoadingService getService() {
            return AdLoadingService.this;
        }
    }

    /** Fills the buffer for a zone; the trigger (e.g. "START_CALL_INTENT") says why. */
    public static void startLoading(Context context, int zone, String trigger) {
        Intent intent = new Intent(context, AdLoadingService.class);
        intent.putExtra(EXTRA_ZONE, zone);
        intent.putExtra(EXTRA_TRIGGER, trigger);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a service from the background; the next start retries.
            DebugLog.error(TAG, "could not start: " + e.getMessage());
        }
    }

    /** Fills the buffer for the default zone. */
    public static void start(Context context, String trigger) {
        startLoading(context, DEFAULT_ZONE, trigger);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCommandId = startId;
        if (intent != null) {
            zone = intent.getIntExtra(EXTRA_ZONE, DEFAULT_ZONE);
            trigger = toLoadTrigger(intent.getStringExtra(EXTRA_TRIGGER));
        }
        DebugLog.debug(TAG, "start " + startId + ", zone " + zone + ", trigger " + trigger);
        loadAds();
        return START_NOT_STICKY;
    }

    /**
     * "START_CALL_INTENT" is CALL, "INIT_SDK_INTENT" INIT_SDK, ...; the config reply's "NEW_CACHE_SIZE"
     * loads as its INIT_SDK_INTENT does; null for one of no kind.
     */
    private static AdResultSet.LoadTrigger toLoadTrigger(String name) {
        for (AdResultSet.LoadTrigger value : AdResultSet.LoadTrigger.values()) {
            if (name != null && name.contains(value.name())) {
                return value;
            }
        }
        return "NEW_CACHE_SIZE".equals(name) ? AdResultSet.LoadTrigger.INIT_SDK : null;
    }

    private void loadAds() {
        ClientConfig config = CalldoradoApplication.getInstance(this).getClientConfig();
        if (!config.isAdsEnabled()) {
            DebugLog.debug(TAG, "premium user: no ads");
            return;
        }
        if (!UiUtils.isNetworkConnected(this)) {
            if (networkPollTask == null) {
                networkPollTask = new NetworkPollTask(this, this);
                networkPollTask.execute();
            }
            return;
        }
        removeExpiredAds();
        int missing = config.getCacheSize() - adQueue.size() - activeWaterfallCount;
        for (int i = 0; i < missing; i++) {
            activeWaterfallCount++;
            new AdLoadingObserver(this, this, zone, trigger);
        }
    }

    private void removeExpiredAds() {
        for (Iterator<AdResultSet> it = adQueue.iterator(); it.hasNext(); ) {
            if (it.next().isExpired(this)) {
                it.remove();
            }
        }
    }

    /** The end of one waterfall: a filled ad joins the buffer. */
    @Override
    public void onAdResult(AdResultSet resultSet) {
        activeWaterfallCount = Math.max(0, activeWaterfallCount - 1);
        if (resultSet != null && resultSet.isFillResultSuccess()) {
            adQueue.addAd(this, resultSet);
        }
        if (bufferListener != null) {
            bufferListener.onComplete();
        }
    }

    /** The network is back (NetworkPollTask): the waiting load runs. */
    @Override
    public void onResult(boolean connected) {
        networkPollTask = null;
        if (connected) {
            trigger = AdResultSet.LoadTrigger.RECOVERED;
            loadAds();
        }
    }

    public AdQueue getAdQueue() {
        return adQueue;
    }

    public int getStartCommandId() {
        return startCommandId;
    }

    public int getActiveWaterfallCount() {
        return activeWaterfallCount;
    }

    public int getBufferSize() {
        return CalldoradoApplication.getInstance(this).getClientConfig().getCacheSize();
    }

    public void setBufferListener(CompletionCallback bufferListener) {
        this.bufferListener = bufferListener;
    }

    /** The debug screens changed the ads' timeout (ClientConfig.getDebugAdTimeout): ads now past it leave. */
    public void setDebugAdTimeout(long timeout) {
        DebugLog.debug(TAG, "debug ad timeout " + timeout);
        removeExpiredAds();
    }
}
