/*
 * Starts the caller-ID SDK once an Android context is available. init checks the platform level
 * and the context, stores the first context and a SettingsStore in static fields, checks the
 * send-data permission, then reads the key from the string resource mobileSdkKey and passes it to
 * setSdkKey. setSdkKey may reset the service, then starts CallerIdService and the apps sync on a
 * new thread while holding the shared static lock, so concurrent starts run one after another.
 */
package app.callerid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class SdkInitializer
{
    static Context context;
    private static SettingsStore prefs;
    public static Object lock = new Object();
    
    public static boolean init(final Context context) {
        // API level 14 and below are rejected, so the lowest accepted level is 15.
        if (Build.VERSION.SDK_INT <= 14) {
            Log.e("MOBKNOWSDK", "API IS LOWER THEN 14");
            return false;
        }
        // A lock object is created only if none exists yet, before any of the checks.
        if (SdkInitializer.lock == null) {
            SdkInitializer.lock = new Object();
        }
        if (context == null) {
            Log.e("MOBKNOWSDK", "SET APP : no context provide");
            return false;
        }
        // Only the first non-null context is kept; later calls with another context still use the
        // stored one.
        if (SdkInitializer.context == null) {
            SdkInitializer.context = context;
        }
        if (SdkInitializer.prefs == null) {
            SdkInitializer.prefs = new SettingsStore(context);
        }
        if (!isSendDataPermitted()) {
            return false;
        }
        String string = "";
        try {
            // A missing resource makes getIdentifier return 0 and getString throw. The exception
            // is swallowed, the key stays empty, setSdkKey then does nothing, and init still
            // returns true.
            string = SdkInitializer.context.getString(SdkInitializer.context.getResources().getIdentifier("mobileSdkKey", "string", SdkInitializer.context.getPackageName()));
        }
        catch (Exception ex) {}
        if (string.equals("")) {
            Log.e("MOBKNOWSDK", "Make sour you insert your key in res/values/strings.xml. In case you already did that contact us");
        }
        setSdkKey(string);
        return true;
    }
    
    /**
     * Relies on init having set prefs and context first. The service is reset when PUB_ID reads as
     * the DP value or the stored KEY differs from s. After a reset while PUB_ID is set to
     * something else, FTO_APPS is stored as DS.
     */
    public static void setSdkKey(final String s) {
        if (s != null) {
            if (!s.equals("")) {
                if (SdkInitializer.prefs.getString(PrefKey.PUB_ID, ConfigKey.DP).equals(ConfigKey.DP.toString()) || !SdkInitializer.prefs.getString((Enum)PrefKey.KEY).equals(s)) {
                    CallerIdService.reset(SdkInitializer.context);
                    if (!SdkInitializer.prefs.getString(PrefKey.PUB_ID, ConfigKey.DP).equals(ConfigKey.DP.toString())) {
                        SdkInitializer.prefs.putString((Object)ConfigKey.FTO_APPS, ConfigKey.DS.toString());
                    }
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (SdkInitializer.lock) {
                            CallerIdService.initialize(SdkInitializer.context, s);
                            AppsSyncManager.startAppsSync(SdkInitializer.context);
                        }
                    }
                }).start();
            }
        }
    }
    
    private static boolean isSendDataPermitted() {
        String string = "";
        try {
            string = SdkInitializer.context.getString(SdkInitializer.context.getResources().getIdentifier("mobileSdkSendDataPermission", "string", SdkInitializer.context.getPackageName()));
        }
        catch (Exception ex) {}
        // Returns false only when the resource reads "true" and the stored SEND_DATA_PERMMISION is
        // "false" or absent. For example, resource "true" with nothing stored gives false, while a
        // missing resource gives true.
        return !string.equals("true") || !SdkInitializer.prefs.getString((Enum)ConfigKey.SEND_DATA_PERMMISION, "false").equals("false");
    }
}
