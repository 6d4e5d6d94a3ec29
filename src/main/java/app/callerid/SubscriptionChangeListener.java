/*
 * Logs each subscription-change event from the platform and forwards it to the one
 * SubscriptionCallback given at construction.
 */
package app.callerid;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener{

    private static final String TAG = "HY8";
    private SubscriptionCallback callback;

    public SubscriptionChangeListener(SubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscriptionsChanged() {
        super.onSubscriptionsChanged();
        DebugLog.debug(TAG, "onSubscriptionsChanged");
        callback.onChanged();
    }

    public interface SubscriptionCallback{
        void onChanged();
    }


}
