/*
 * Abstract base for pluggable components. It holds a context, stores, two callbacks and an ad
 * profile model in public fields, leaves init, isReady and release to subclasses, and forwards
 * stats events to StatsReceiver.logCombinedEvent.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.analytics.StatsReceiver;

public abstract class BaseComponent {
    public Context context;
    public BannerConfigStore bannerConfigStore;
    public TargetingStore targetingStore;
    public CompletionCallback completionCallback;
    public VisibilityCallback visibilityCallback;
    public AdProfileModel adProfileModel;

    public abstract void init(Context context);

    public void setTargetingStore(TargetingStore store) {
        this.targetingStore = store;
    }

    public void setCompletionCallback(CompletionCallback callback) {
        this.completionCallback = callback;
    }

    public abstract boolean isReady();

    public void sendStats(Context context, String str, String str2) {
        StatsReceiver.logCombinedEvent(context, str, str2);
    }

    public abstract void release();
}
