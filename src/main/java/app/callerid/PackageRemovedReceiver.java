/*
 * Acts as one link in a chain of intent handlers. For a package-removed broadcast while isNewer is
 * set, it stores the intent and triggers a config sync; any other intent goes to next, if there is
 * one.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class PackageRemovedReceiver extends IntentHandler {

    private static final String TAG = "AGC";

    public PackageRemovedReceiver(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED) && isNewer) {
            DebugLog.debug(TAG, " processing intent ...");
            super.intent = intent;
            ConfigSyncTrigger fuel = new ConfigSyncTrigger();
            fuel.trigger(context, TAG);
        } else if (next != null) {
            next.handleIntent(intent);
        }
    }
}
