package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/**
 * Config requests beyond the start: trigger asks now (a changed setting, a removed package, a new
 * spid, charging), sync after a reply only while the user's screen settings changed since a request
 * last sent them. A request carries the settings while the counters differ. Before the part's start
 * has stored the account id (a new user's opt-in answer) nothing is sent: the start's own request follows.
 */
public class ConfigSyncTrigger {

    public void trigger(Context context, String tag) {
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        if (config.getAccountId() == null) {
            return;
        }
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
