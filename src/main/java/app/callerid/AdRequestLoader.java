/*
 * Runs one ad request through an AdLoader and reports the outcome to java.util.Observer instances.
 * The constructor builds the loader with AdLoaderFactory, registers itself as its listener and
 * calls setup; load() then either fails at once when the request disallows fill or starts loading.
 * Both callbacks end in onLoadFinished, which marks the request finished, records a status,
 * broadcasts when debug logging is on and passes an AdResultSet to observers.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

import java.util.Observable;

public class AdRequestLoader extends Observable implements AdCallbacks.AdLoadListener {

    private static final String TAG = "HP6";
    private final int priority;
    private Context context;
    private AdProfileModel request;
    private ClientConfig config;
    private AdResultSet.LoadTrigger listener;

    private AdLoader adLoader;

    public AdRequestLoader(Context context, AdProfileModel request, int priority, AdResultSet.LoadTrigger listener) {
        this.context = context;
        this.request = request;
        this.priority = priority;
        this.listener = listener;


        AdLoaderFactory factory = new AdLoaderFactory(context, request);
        this.config = CalldoradoApplication.getInstance(context).getClientConfig();
        adLoader = factory.createLoader();

        if(isLoaderReady()){
            adLoader.setAdLoadListener(this);
            adLoader.setup();
        } else {
            DebugLog.error(TAG, "adLoader==null - can't setup ad loading");
        }
    }

    /**
     * Requires isLoaderReady() to be true whenever fill is allowed, since adLoader is used here
     * without a null check. A forced nofill goes through onAdFailed, so observers still receive a
     * result.
     */
    public void load(){
        if (request != null && !request.isFillAllowed()) {
            onAdFailed("Forced nofill");
        }else {
            adLoader.loadAd(context);
        }
    }

    public boolean isLoaderReady() {
        return adLoader != null;
    }

    public void onLoadFinished(boolean succcess, String cause) {
        // setChanged must come before notifyObservers; java.util.Observable skips notification
        // otherwise.
        setChanged();
        DebugLog.debug(TAG, "loadFinished result: " + succcess);

        // Without a fill the result is given priority 50
        AdResultSet result = new AdResultSet(adLoader, succcess, System.currentTimeMillis(),
                succcess ? priority : 50, request, listener);
        request.setFinished(true);
        if (!succcess) {
            result.setNofillCause(cause);
            // For example, a forced nofill sets the status to "Failed=Forced nofill".
            request.setStatus("Failed=" + cause);
        } else {
            request.setStatus("Success");
        }

        if (config.isDebugLoggingEnabled()) {
            Intent intent = new Intent("ad-received-status");
            intent.putExtra("fill", succcess);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        notifyObservers(result);
    }

    @Override
    public void onAdSuccess() {
        DebugLog.debug(TAG, "onAdSuccess");
        onLoadFinished(true, null);
    }

    @Override
    public void onAdFailed(String typeName) {
        DebugLog.debug(TAG, "onAdFailed");
        onLoadFinished(false, typeName);
    }
}
