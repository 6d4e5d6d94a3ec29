/*
 * Sends a one-time "set apps" request to the events endpoint, and records success in settings so
 * that later calls skip the request. startAppsSync runs only while FTO_APPS is empty. It adds the
 * ad id to the shared static cache and then starts a worker thread. That thread adds the method
 * name, encrypts, encodes and pads the map, and posts it. Only a "success" reply sets FTO_APPS to
 * "1"; any error thrown before the thread starts is logged under code203.
 */
package app.callerid;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppsSyncManager {

    /**
     * A static map shared by every call and by the worker thread, and never cleared, so entries
     * from an earlier call stay in it.
     */
    static Map<PrefKey, String> cache = new HashMap<>();

    public static void startAppsSync(final Context context) {

        final SettingsStore settings = new SettingsStore(context);
        // An empty value means no sync has succeeded yet. Once the value is "1", this method does
        // nothing.
        if (settings.getString(ConfigKey.FTO_APPS).equals("")) {

            try {
                String adIdValue = (new AdIdProvider(context)).getAdId();
                // An empty ad id is not stored, so UA is either absent or still holds a value from
                // an earlier call.
                if (!adIdValue.equals("")) {
                    cache.put(PrefKey.UA, adIdValue);
                }

                final ApiClient apiClient = new ApiClient(context);
                // The outer catch only covers the setup steps; an exception thrown inside run() is
                // not caught there.
                new Thread(new Runnable() {
                    public void run() {

                        RequestEncoder encoder = new RequestEncoder(context);
                        cache.put(PrefKey.METHOD, SettingsCommand.SET_APPS.toString());
                        Map<PrefKey, String> result = encoder.prepareParams(
                                encoder.encryptParams(cache));

                        String out = Encoder.encode(result);

                        try {
                            // If padding throws, out keeps the unpadded encoded string, and that
                            // string is what gets posted.
                            out = PaddedBase64.encodeBase64Padded(out, 5);
                        } catch (Exception e) {

                        }
                        String callback = apiClient.post(Endpoint.EVENTS, out);

                        // A null reply or any other text leaves FTO_APPS empty, so the next call
                        // sends the request again.
                        if (callback != null && callback.equals("success")) {
                            settings.putString(ConfigKey.FTO_APPS, "1");
                        }
                    }
                }).start();

            } catch(Exception e){
                String errorName = ResponseCodes.code203;
                try {
                    String exBody = "";
                    if (e.getMessage() != null) {
                        exBody = e.getMessage();
                    }
                    ErrorLogger.logError(context, AppsSyncManager.class, errorName, e, false);
                } catch (Exception e2) {
                    // Fallback used when the first logging call itself throws; it logs a fixed
                    // message in place of the exception.
                    String exBody = "Fail To Catch Exception";
                    ErrorLogger.logError(context, AppsSyncManager.class, errorName, exBody, false);
                }
            }
        }
    }
}
