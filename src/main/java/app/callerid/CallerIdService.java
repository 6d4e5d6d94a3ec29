package app.callerid;

import android.content.Context;

/** The Mars Media SDK's key: set at its start (SdkInitializer.setSdkKey), cleared with its publisher id on a reset. */
public final class CallerIdService {

    public static void reset(Context context) {
        SettingsStore settings = new SettingsStore(context);
        settings.resetSetting(PrefKey.KEY);
        settings.resetSetting(PrefKey.PUB_ID);
    }

    public static void initialize(Context context, String key) {
        new SettingsStore(context).putString(PrefKey.KEY, key);
    }
}
