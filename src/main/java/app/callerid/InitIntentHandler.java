/*
 * Handles the SDK start-up intent as one link in a chain of intent handlers, and passes any other
 * intent to the next handler. Start-up first makes sure an install referrer is stored. If none is,
 * it connects to the Play Install Referrer service and resumes in onInstallReferrerSetupFinished
 * once the connection result arrives; otherwise it continues at once. Both routes end in
 * applyManifestSettings. That method records timing, copies manifest meta-data into the shared
 * config, starts sync, sets up an optional SDK through reflection, and then either creates a
 * broadcaster or processes the intent.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.XMLAttributes;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Acts as its own referrer listener, so the client built in handleIntent reports back to the two
 * callbacks at the end of this class.
 */
public class InitIntentHandler extends IntentHandler implements InstallReferrerStateListener {

    public static final String TAG2 = "JG" + "1";
    /**
     * Built only when no referrer is stored yet. onInstallReferrerSetupFinished reads the referrer
     * from it and, on success, closes it, so it must be assigned before startConnection is called.
     */
    private InstallReferrerClient referrerClient;


    public InitIntentHandler(Context context) {
        super(context);

        // The package name goes into the shared config as soon as the handler is built, whatever
        // intent it later receives.
        ServiceLocator.config().setPackageName(context.getPackageName());

    }

    @Override
    public void handleIntent(Intent intent) {
        ClientConfig config = CalldoradoApplication.getInstance(context)
                .getClientConfig();
        // Only the init action and power-connected broadcasts are handled, and only while the SDK
        // is enabled. Anything else, or either action with the SDK disabled, goes down the chain.
        // The intent must carry an action, because equals is called on it.
        if ((intent.getAction().equals("com.calldorado.android.intent.INITSDK")
                || intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) &&
                config.isSdkEnabled()) {
            DebugLog.debug(TAG2, " processing intent ...");

            // Saved on the handler before start-up may continue asynchronously.
            this.intent = intent;
            // Once a fetch succeeds, the referrer is stored in the config and this branch is
            // skipped on later intents. If an earlier lookup failed, the value is still null and
            // the service is asked again.
            if (config.getInstallReferrer() == null) {
                try {
                    referrerClient = InstallReferrerClient.newBuilder(context).build();
                    Log.i(TAG2, "Connecting to InstallReferrer service");
                    // Returns right after starting the connection. applyManifestSettings then runs
                    // from the listener callback instead of from here, so it doesn't run twice for
                    // one intent.
                    referrerClient.startConnection(this);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            applyManifestSettings();
        } else {
            // When next is null this is the last handler in the chain, and the intent is dropped.
            if (next != null) {
                next.handleIntent(intent);
            }
        }
    }


    /**
     * Runs once per handled start-up intent, either straight from handleIntent or from the
     * referrer setup callback.
     */
    private void applyManifestSettings() {
        /**
         * start parsing manifest meta-data
         */

        context.getSharedPreferences(
                "calldorado", Context.MODE_PRIVATE).edit()
                .putLong("initTiming", System.currentTimeMillis()).commit();

        // Logs the gap between startTiming and the initTiming just written. If startTiming was
        // never stored it reads as 0, and the logged value is then the raw current time in
        // milliseconds.
        DebugLog.debug("timing", "init receiver " + (context.getSharedPreferences(
                "calldorado", Context.MODE_PRIVATE).
                getLong("initTiming", 0) - context.getSharedPreferences(
                "calldorado", Context.MODE_PRIVATE).
                getLong("startTiming", 0)));

        try {
            ApplicationInfo ai;
            // GET_META_DATA is required for metaData to be filled in; without that flag the bundle
            // is null.
            ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;

            String accountId = aBundle.getString("com.calldorado.AccountId");
            String appId = aBundle.getString("com.calldorado.AppId");
            String storeId = aBundle.getString("com.calldorado.StoreId");
            // wsf is false when the manifest has no such key.
            boolean wsf = aBundle.getBoolean("com.calldorado.wsf", false);
            aBundle.getBoolean("showTopBar");

            // An absent or empty account id throws IllegalStateException. That stops the rest of
            // this block, so the app id, sync start, store id and wsf are not applied.
            if (accountId == null || accountId.isEmpty()) {
                throw new IllegalStateException("Missing account id --- Calldorado init failed! Please refer to the integration guide at portal.sdk-vendor.example.");
            }
            ServiceLocator.config().setAccountId(accountId);

            // we only save the app id if we dont already have an app id saved
            if (appId != null && ServiceLocator.config().getApId() == null) {
                ServiceLocator.config().setAppId(appId);
            }

            XMLAttributes.getInstance(context)
                    .load(context, "");

            // The sync service is started for every sync setting except the string "0".
            if (!ServiceLocator.config().getSyncSetting()
                    .equals("0")) {
                Intent syncIntent = new Intent(context, GoogleSyncService.class);
                context.startService(syncIntent);
            }

            // A missing or empty store id leaves whatever store id the config already holds.
            if (storeId != null && !storeId.isEmpty()) {
                ServiceLocator.config().setStoreId(storeId);
            }

            ServiceLocator.config().setWsf(wsf);
            DebugLog.debug(TAG2, "wsf=" + wsf);

        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(TAG2, "Failed to load meta-data, NameNotFound: " + e.getMessage());
            throw new IllegalStateException("Missing account id --- Calldorado init failed! Meta data can\u00b4t be found in the manifest, please refer to the integration guide at portal.sdk-vendor.example.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // resumeSync is set even when the meta-data block above failed with a caught exception.
        context.getSharedPreferences("calldorado",
                Context.MODE_PRIVATE).edit().putBoolean("resumeSync", true).apply();

        // Runs before the final branch. Its failures are only logged and never stop start-up.
        initTenjin();

        // When findInstance returns null a PacemakerBroadcaster is created instead of calling
        // processIntent.
        if (ServiceLocator.findInstance(context) == null) {

            new PacemakerBroadcaster(
                    context, TAG2, null);

        } else {
            processIntent();
        }

    }

    /**
     * Reads its key from the manifest meta-data again instead of reusing the bundle from
     * applyManifestSettings, so it runs even when that block failed. A missing piece — application
     * info, bundle, key, SDK class or callback interface — only logs a warning and skips the
     * setup.
     */
    private void initTenjin() {
        ApplicationInfo app = null;
        try {
            app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = null;

        if (app != null) {
            bundle = app.metaData;
        } else {
            DebugLog.warning(TAG2, "ApplicationInfo is null");
        }

        String TenjinAPIkey = null;

        if (bundle != null) {
            TenjinAPIkey = bundle.getString("com.calldorado.TenjinAPIKey");
        } else {
            DebugLog.warning(TAG2, "Metadata bundle is null");
        }

        try {
            if (TenjinAPIkey != null) {
                // Both classes are checked before anything is loaded, so an app without that SDK
                // just logs and skips.
                if (UiUtils.isClassAvailable("com.tenjin.android.TenjinSDK")) {
                    if (UiUtils.isClassAvailable("com.tenjin.android.Callback")) {
                        DebugLog.debug(TAG2, "Tenjin detected in the app");

                        final Class<?> cls = UiUtils.loadClass("com.tenjin.android.TenjinSDK");
                        try {
                            Method m = cls.getDeclaredMethod("getInstance",
                                    Context.class, String.class);
                            // Static factory: it is invoked with a null receiver and given the
                            // context and the key from the manifest.
                            Object instance = m.invoke(null, context, TenjinAPIkey);

                            // The field is looked up on the instance's class but read with
                            // get(null), so it has to be static. setAccessible lets it be read
                            // even if it is private.
                            Field sdkVersion = instance.getClass()
                                    .getDeclaredField("sdkVersion");
                            sdkVersion.setAccessible(true);
                            DebugLog.debug(TAG2, "Tenjin version = " +
                                    sdkVersion.get(null));

                            // A dynamic proxy implements the SDK's callback interface, which this
                            // code can name only through reflection. Every call made on the proxy
                            // arrives in invoke below.
                            Object callback = Proxy.newProxyInstance(
                                    Class.forName("com.tenjin.android.Callback")
                                            .getClassLoader(),
                                    new Class[]{
                                            Class.forName("com.tenjin.android.Callback")},
                                    new InvocationHandler() {
                                        @Override
                                        public Object invoke(Object proxy,
                                                             Method method, Object[] args)
                                                throws Throwable {
                                            String methodName = method.getName();
                                            // The arguments are taken as a clicked-link flag, a
                                            // first-session flag and a map of string keys to
                                            // string values.
                                            boolean clickedTenjinLink = (Boolean) args[0];
                                            boolean isFirstSession = (Boolean) args[1];
                                            Map<String, String> diction = (Map) args[2];

                                            if ("onSuccess".equals(methodName)) {
                                                if (args != null) {
                                                    StringBuilder tenjinOutput = new StringBuilder();
                                                    // Every entry is logged, and only a campaign_id
                                                    // entry is saved to the client config. For example,
                                                    // a map holding campaign_id=42 and ad=x stores 42.
                                                    for (String key : diction.keySet()) {
                                                        tenjinOutput.
                                                                append("key=").append(key).
                                                                append(";value=").append
                                                                (diction.get(key)).
                                                                append("\n");

                                                        if ("campaign_id".equals(key)) {
                                                            CalldoradoApplication.
                                                                    getInstance(context).
                                                                    getClientConfig().setTenjinCampaignId(diction.get(key));
                                                        }
                                                    }
                                                    tenjinOutput.
                                                            append("clickedTenjinLink=").
                                                            append(clickedTenjinLink).
                                                            append("\n").
                                                            append("isFirstSession=").
                                                            append(isFirstSession).append
                                                            ("\n");
                                                    DebugLog.debug(TAG2,
                                                            "Tenjin callback = \n" +
                                                                    tenjinOutput.toString());

                                                    return args[0] + " tenjin is back!";
                                                } else {
                                                    DebugLog.debug(TAG2,
                                                            "No arguments in the callback");
                                                }
                                            } else {
                                                DebugLog.warning(TAG2,
                                                        "No callback with overriding method " +
                                                                "called onSuccess");
                                            }

                                            // Any method other than onSuccess returns null.
                                            return null;
                                        }
                                    });

                            // getDeeplink is looked up on the instance's runtime class, with the
                            // callback interface as its parameter type, and is handed the proxy.
                            m = instance.getClass().
                                    getDeclaredMethod("getDeeplink",
                                            Class.forName("com.tenjin.android.Callback"));
                            m.invoke(instance, callback);

                            // optIn and then connect are called after the callback is registered.
                            // A reflection failure anywhere in this sequence is caught below and
                            // logged, and the calls after it don't run.
                            m = cls.getMethod("optIn");
                            m.invoke(instance);

                            m = cls.getMethod("connect");
                            m.invoke(instance);
                        } catch (Exception es) {
                            es.printStackTrace();
                            DebugLog.error(TAG2, "Tenjin reflection check " +
                                    "failed with: " + es.toString());
                        }
                    } else {
                        DebugLog.warning(TAG2, "No Tenjin callback interface detected");
                    }
                } else {
                    DebugLog.warning(TAG2, "No Tenjin SDK class detected");
                }
            } else {
                DebugLog.warning(TAG2, "Tenjin key is null");
            }
        } catch (Exception e) {
            // Covers anything thrown while checking for or loading the SDK classes.
            DebugLog.warning(TAG2, "Tenjin exception occurred");
        }
    }

    /**
     * Called once the referrer connection attempt finishes. Every response code, success or not,
     * reaches applyManifestSettings at the end, so start-up doesn't depend on the referrer.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                try {
                    DebugLog.debug(TAG2, "InstallReferrer service connected");
                    // On success the referrer string is stored, and the fetch time is recorded
                    // relative to the config's start time. For example, a start time of 1000 and a
                    // current time of 1800 store 800.
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    ClientConfig config = CalldoradoApplication
                            .getInstance(context).getClientConfig();
                    config.setInstallReferrer(response.getInstallReferrer());
                    config.setReferrerFetchTime(System.currentTimeMillis() - config.getStartTime());
                    Log.i(TAG2, "InstallReferrer from API is " + response.getInstallReferrer());
                    // A RemoteException from getInstallReferrer skips the storing and this call to
                    // endConnection.
                    referrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                DebugLog.warning(TAG2, "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                DebugLog.warning(TAG2, "Unable to connect to the referrer service");
                break;
            case 3:
                DebugLog.warning(TAG2,
                        "InstallReferrer - General errors caused by incorrect usage");
                break;
            default:
                DebugLog.warning(TAG2, "responseCode not found for InstallReferrer service");
        }
        applyManifestSettings();
    }

    /**
     * Only logs. No reconnect is tried here, and start-up goes on through the setup callback.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
        DebugLog.info(TAG2, "Disconnected from referrer service!");
    }
}
