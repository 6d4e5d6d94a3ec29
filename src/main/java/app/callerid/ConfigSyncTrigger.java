package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/**
 * Config requests beyond the start: trigger asks now (a changed setting, a removed package, a new
 * spid, charging), sync after a reply only while the user's screen settings changed since a request
 * last sent them. A request carries the settings while the counters differ.
 */
public class ConfigSyncTrigger {

    public void trigger(Context context, String tag) {
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        int counter = config.getSettingsCounter();
        DebugLog.debug(tag, "Syncing settings " + counter);
        // The request carries the setting while the counters differ, so they meet only after it is built.
        SdkBootstrap.startCommunicationService(context);
        config.setSyncedSettingsCounter(counter);
    }

    public void sync(Context context, String tag) {
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        if (config.getSettingsCounter() != config.getSyncedSettingsCounter()) {
            trigger(context, tag);
        }
    }
}
