/*
 * Runs an ad waterfall for one zone and passes its outcome to a listener. The constructor logs a
 * start event tagged with the load trigger. It then looks up the zone's profile list in the
 * application's banner configuration and hands the list to an AdLoadChain, registering itself as
 * observer before starting the chain. If the zone or its profiles cannot be found, it logs what
 * was present and calls update with null itself, so the listener is still called. update logs an
 * end event named by outcome and source, then forwards the result set.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ad.AdLoadingService;

import java.util.Observable;
import java.util.Observer;

public class AdLoadingObserver
    implements Observer {
    private static final String TAG = "QB";
    private BannerConfigStore adContainer = null;
    private TargetingStore adProfiles = null;
    private final Context context;
    private AdLoadingListener listener;

    public AdLoadingObserver(AdLoadingService paramAdLoadingService, AdLoadingService paramAdLoadingListener, int paramInt, AdResultSet.LoadTrigger paramLoadTrigger) {
        context = paramAdLoadingService;
        listener = paramAdLoadingListener;
        // The start event is "waterfall_start_" plus the lowercased trigger, so a trigger whose
        // toString is "Abc" logs "waterfall_start_abc"; a null trigger logs a null event name.
        StatsReceiver.logWaterfallEvent(paramAdLoadingService, paramLoadTrigger != null ? "waterfall_start_" + paramLoadTrigger.toString().toLowerCase() : null, System.currentTimeMillis());
        CalldoradoApplication application = CalldoradoApplication.getInstance(paramAdLoadingService.getApplicationContext());
        adContainer = application.getBannerConfigStore();
        adProfiles = application.getTargetingStore();
        // The numeric zone is turned into the name that keys the zone-list lookup.
        String zone = LocationHelper.getZoneName(paramInt);
        // Each link of the chain can be null, so all three are checked before loading starts.
        if ((adContainer != null) && (adContainer.getAdZoneList() != null) && (adContainer.getAdZoneList().getAdZone(zone) != null)) {
            AdProfileList profiles = adContainer.getAdZoneList().getAdZone(zone).getAdProfiles();
            AdLoadChain loader = new AdLoadChain(paramAdLoadingService, profiles, paramLoadTrigger);
            loader.addObserver(this);
            loader.loadNext();
            return;
        }
        // Fallback path: the warnings below show how far the lookup got before it broke.
        DebugLog.error(TAG, "Could not load zone or profiles");
        if (adContainer != null) {
            DebugLog.warning(TAG, "adContainer " + adContainer.toString());
        }
        if ((adContainer != null) && (adContainer.getAdZoneList() != null)) {
            DebugLog.warning(TAG, "adContainer.getAdZoneList() " + adContainer.getAdZoneList().toString());
        }
        if ((adContainer != null) && (adContainer.getAdZoneList() != null) && (adContainer.getAdZoneList().getAdZone(zone) != null)) {
            DebugLog.warning(TAG, "adContainer.getAdZoneList().getAdZone(zone) " + adContainer.getAdZoneList().getAdZone(zone).toString());
        }
        // A null result makes update log "waterfall_end_null" and still hand null to the listener.
        update(null, null);
    }

    @Override
    public synchronized void update(Observable paramObservable, Object paramObject) {
        if (paramObject != null) {
            DebugLog.debug(TAG, "update result: " + paramObject.toString());
        } else {
            DebugLog.debug(TAG, "REsult is null");
        }
        // Any non-null argument is assumed to be an AdResultSet.
        AdResultSet resultSet = (AdResultSet) paramObject;
        String event = null;
        // A success with a source logs "waterfall_end_positive_<source>" and a failure with a
        // source logs "waterfall_end_negative_<source>". A non-null result without a source leaves
        // the event null.
        if (resultSet != null) {
            if (resultSet.isFillResultSuccess()) {
                if (resultSet.getLoadedFrom() != null) {
                    event = "waterfall_end_positive_" + resultSet.getLoadedFrom().toString().toLowerCase();
                }
            } else if (resultSet.getLoadedFrom() != null) {
                event = "waterfall_end_negative_" + resultSet.getLoadedFrom().toString().toLowerCase();
            }
        } else {
            event = "waterfall_end_null";
        }
        StatsReceiver.logWaterfallEvent(context, event, System.currentTimeMillis());
        // The listener receives the result even when it is null.
        listener.onAdResult(resultSet);
    }
}
