package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/** Sends the user's changed screen settings to the server: a config request, once per change. */
public class ConfigSyncTrigger {

    public void trigger(Context context, String tag) {
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        int counter = config.getSettingsCounter();
        if (counter != config.getSyncedSettingsCounter()) {
            DebugLog.debug(tag, "Syncing settings " + counter);
            // The request carries the setting while the counters differ, so they meet only after it is built.
            SdkBootstrap.startCommunicationService(context);
            config.setSyncedSettingsCounter(counter);
        }
    }
}
