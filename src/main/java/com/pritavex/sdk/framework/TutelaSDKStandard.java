/*
 * Starts and coordinates a background data-collection service for the host app from an API key or
 * a deployment key, and lets several apps on a device that embed the same SDK agree on which one
 * runs it. Initialization checks the network, a stored 48-hour block, per-version init slots with
 * a 3-day window, and whether the service already runs in this app. On API level 26 and above it
 * then broadcasts a timestamped running request and waits up to three seconds in ApiKeyInitTask
 * for an older session to answer before starting. A stored deployment key is reused; otherwise the
 * API key is exchanged through DeploymentKeyRegistry, whose result arrives on referrerReceiver and
 * is retried up to two more times. Success reported on deploymentReceiver starts the service, and
 * key status is broadcast locally along the way.
 */
package com.pritavex.sdk.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * This class will communicate with the API and interpret the results for the
 * TutelaSDKService.
 */
class TutelaSDKStandard implements TutelaSDK {

    private final String tag = this.getClass().getName();            // to identify source of log writes during debugging

    // Retry delay timing constants
    private final int[] retryDelays = {2000, 4000};                 // retry referrer after increasing waits

    /**
     * Stored by each initialize entry point and read by most helpers and all three instance
     * receivers, so those paths rely on an initialize call having stored it first.
     */
    private Application application = null;

    /**
     * Guards unregisterKeyReceiver, because unregistering a receiver that was never registered
     * makes Context.unregisterReceiver throw.
     */
    private boolean keyReceiverRegistered = false;

    /**
     * 3 days in milliseconds: 3 * 86,400,000 = 259,200,000, which still fits in an int. It is
     * added to the stored defeat-window start in checkInitAllowed.
     */
    private static final int retryWindowMillis = 3 * (24 * 60 * 60 * 1000);  // multiple SDK init defeat window (3 days)

    /**
     * Action and extra names for the cross-app running check. They are sent with sendBroadcast, so
     * every app embedding this SDK must use the same strings for requests and responses to match.
     */
    private static final String runningRequestAction = "REQUEST_SDK_RUNNING_ACTION";
    private static final String runningResponseAction = "RESPONSE_SDK_RUNNING_ACTION";
    private static final String runningTsExtra = "REQUEST_SDK_RUNNING_TS_EXTRA";
    private static final String runningPackageExtra = "REQUEST_SDK_RUNNING_PACKAGE_EXTRA";
    /**
     * Upper bound on ApiKeyInitTask's wait. With its 250 ms polling, that is at most about 12
     * sleeps before it gives up waiting.
     */
    private static final int runningCheckTimeoutMs = 3000;

    /**
     * Static, so one registration of runningCheckReceiver is shared by every instance in the
     * process.
     */
    private static boolean runningCheckRegistered;
    /**
     * Stays true until runningCheckReceiver sees an older session in another app. ApiKeyInitTask
     * polls it from a background thread and proceeds with startup only if it is still true.
     */
    private static boolean runningCheckPending = true;
    /**
     * Set when the running-check receiver is registered and reset to 0 when it is unregistered. It
     * is sent in requests and responses, and the lower timestamp marks the session that started
     * first.
     */
    private static long sessionTimestamp;

    /**
     * Tells ApiKeyInitTask.onPostExecute which start path to take: true starts from an API key,
     * false starts from a deployment key.
     */
    private static boolean apiKeyMode = true;
    /**
     * Cleared in onPreExecute and set at the end of onPostExecute. It tells the running-check
     * receiver whether a start decision has already been made, so a late conflict stops the
     * service instead of just cancelling startup.
     */
    private static boolean initTaskFinished = false;

    /**
     * Intent to start the TutelaSDKService. Keeping this a class variable allows us to
     * stop the Service in the future.
     */
    private static Intent serviceIntent;

    /**
     * These two flags also make setConfig reject new configuration once either receiver has been
     * registered by an initialization.
     */
    private static boolean deploymentReceiverRegistered = false;
    private static boolean installReceiverRegistered = false;

    /**
     * Answers running-check broadcasts from other apps. The session with the earlier timestamp
     * keeps running, and the later one unregisters and either aborts its pending start or stops
     * its service.
     */
    private static BroadcastReceiver runningCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // An app receives its own broadcasts, so messages carrying this app's package name are
            // ignored.
            if (intent.getStringExtra(TutelaSDKStandard.runningPackageExtra) != null && intent.getStringExtra(TutelaSDKStandard.runningPackageExtra).equals(context.getPackageName()))
                return;

            // A request from another app. If the request has no timestamp extra, the default
            // equals our own timestamp, so the less-than test fails and we reply.
            if (intent.getAction().equals(TutelaSDKStandard.runningRequestAction)) {
                // Example: our session started at 5,000 and the request carries 4,000. The other
                // app started first, so this session gives way.
                if (intent.getLongExtra(TutelaSDKStandard.runningTsExtra, sessionTimestamp) < sessionTimestamp) {
                    TutelaSDKStandard.unregisterRunningCheckReceiver(context);
                    TutelaSDKStandard.runningCheckPending = false;
                    // If the start decision is already made, a service running in this app is
                    // stopped; otherwise the executor is flagged to stop later. If the decision is
                    // not yet made, clearing runningCheckPending makes onPostExecute abort.
                    if (TutelaSDKStandard.initTaskFinished || BackgroundExecutor.isInitialized()) {
                        if (TutelaSDKStandard.isServiceRunningInApp(context))
                            TutelaSDKStandard.stopService(context);
                        else
                            BackgroundExecutor.setStopPending(true);
                    }
                } else {
                    // The requester started at the same time or later, so we reply with our own
                    // timestamp so it can see it should back off.
                    TutelaSDKStandard.sendRunningResponse(context);
                }
            } else if (intent.getAction().equals(TutelaSDKStandard.runningResponseAction)) {
                // A reply carrying an earlier timestamp means the other app's session predates
                // this one, so this session steps aside.
                if (intent.getLongExtra(TutelaSDKStandard.runningTsExtra, sessionTimestamp) < sessionTimestamp) {
                    TutelaSDKStandard.unregisterRunningCheckReceiver(context);
                    TutelaSDKStandard.runningCheckPending = false;
                    // The response branch checks only initTaskFinished, whereas the request branch
                    // also accepts an initialized BackgroundExecutor.
                    if (TutelaSDKStandard.initTaskFinished) {
                        if (TutelaSDKStandard.isServiceRunningInApp(context))
                            TutelaSDKStandard.stopService(context);
                        else
                            BackgroundExecutor.setStopPending(true);
                    }
                }
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopTutelaService(Context context) {
        // Stops the service through the shared static intent, so it targets the same intent used
        // to start it.
        stopService(context);
    }

    /**
     * Creates the static serviceIntent lazily from the application context.
     * startTutelaServiceInternal reuses the same object.
     */
    private static void stopService(Context context) {
        if (serviceIntent == null) {
            serviceIntent = new Intent(context.getApplicationContext(), TutelaSDKService.class);
        }
        // Stopping a service that is not running has no effect.
        context.stopService(serviceIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTutelaServiceActive(Context context) {
        // Matches the service class name in any package, not only this app's package.
        return isServiceRunning(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initializeWithApiKey(String apiKey, Application app, boolean consentStatus) throws TUException {
        // The application is checked before consent is stored, because userConsent needs a
        // context.
        if (app == null) {
            throw new TUException("Missing application reference. Please initialize with application reference.");
        }
        // Consent is recorded before initializing, so the start that follows sees the current
        // choice.
        userConsent(app.getApplicationContext(), consentStatus);
        initializeWithApiKey(apiKey, app);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initializeWithApiKey(String apiKey, Application app) throws TUException {
        // Assigned before the null check. If null is passed, the field becomes null, and
        // broadcastKeyStatus then sends nothing.
        this.application = app;
        if (app == null) {
            throw new TUException("Missing application reference. Please initialize with application reference.");
        }
        // A null key and the literal placeholder key (compared case-insensitively) both broadcast
        // a false key status before throwing.
        if (apiKey == null) {
            broadcastKeyStatus(false);
            throw new TUException("Missing API key. Please initialize with a valid API key.");
        } else if (apiKey.equalsIgnoreCase("Your Acme API Key")) {
            broadcastKeyStatus(false);
            throw new TUException("Your Acme API Key is an invalid API key. Please initialize with a valid API key.");
        } else {

            // Test the connection to the internet
            if (!NetworkHelper.isNetworkAvailable(app.getApplicationContext()))
                return;

            // checkInitAllowed may refuse, or may hand the key to an SDK copy already running in
            // this app; either way initialization ends here without an error.
            if (!checkInitAllowed(apiKey, config.getReferrer(), false))
                return;

            // Below API 26 there is no running-check handshake, and startup begins immediately.
            if (Build.VERSION.SDK_INT < 26)
                startSdkWithKey(apiKey, config.getReferrer(), this.application);
            else {
                // The order matters. Registering first sets runningCheckPending and a non-zero
                // sessionTimestamp, the task starts polling, and only then is the request sent, so
                // the request carries the timestamp and replies can be received.
                registerRunningCheckReceiver(app.getApplicationContext());
                apiKeyMode = true;
                // The wait runs off the main thread. The start decision in onPostExecute runs back
                // on the main thread.
                new ApiKeyInitTask().execute(apiKey);
                sendRunningRequest(app.getApplicationContext());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initializeWithApiKey(String apiKey, Context context, boolean consentStatus) throws TUException {
        // The context must itself be an Application instance; an Activity or a service context is
        // rejected even though it can reach one.
        if (!(context instanceof Application)) {
            throw new TUException("Context passed into SDK is missing or not an application context");
        }
        userConsent(context, consentStatus);
        initializeWithApiKey(apiKey, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initializeWithApiKey(String apiKey, Context context) throws TUException {
        // Same flow as the Application overload, except this context is used directly for the
        // network check and the running check.
        if (context instanceof Application) {
            this.application = (Application) context;

            if (apiKey == null) {
                broadcastKeyStatus(false);
                throw new TUException("Missing API key. Please initialize with a valid API key.");
            } else if (apiKey.equalsIgnoreCase("Your Acme API Key")) {
                broadcastKeyStatus(false);
                throw new TUException("Your Acme API Key is an invalid API key. Please initialize with a valid API key.");
            } else {

                // Test the connection to the internet
                if (!NetworkHelper.isNetworkAvailable(context))
                    return;

                if (!checkInitAllowed(apiKey, config.getReferrer(), false))
                    return;

                if (Build.VERSION.SDK_INT < 26)
                    startSdkWithKey(apiKey, config.getReferrer(), this.application);
                else {
                    registerRunningCheckReceiver(context);
                    apiKeyMode = true;
                    new ApiKeyInitTask().execute(apiKey);
                    sendRunningRequest(context);
                }
            }
        } else {
            throw new TUException("Context passed into SDK is missing or not an application context");
        }
    }

    /**
     * Start Data collection with a Deployment Key
     *
     * @param deploymentKey Deployment key
     * @param app           Application context required by the sdk
     * @throws TUException if the application or the key is missing or invalid
     */
    protected void initializeWithDeploymentKey(String deploymentKey, Application app) throws TUException {
        // Deployment-key entry point. The key is used directly without API-key registration, and
        // no referrer is passed to the init check.
        this.application = app;
        if (app == null) {
            throw new TUException("Missing application reference. Please initialize with application reference.");
        }
        if (deploymentKey == null) {
            broadcastKeyStatus(false);
            throw new TUException("Missing API key. Please initialize with a valid API key.");
        } else if (deploymentKey.equalsIgnoreCase("Your Acme Deployment Key")) {
            broadcastKeyStatus(false);
            throw new TUException("Your Acme API Key is an invalid API key. Please initialize with a valid API key.");
        } else {

            // Test the connection to the internet
            if (!NetworkHelper.isNetworkAvailable(app.getApplicationContext()))
                return;

            // The referrer is null here, so any start broadcast from checkInitAllowed carries no
            // referrer.
            if (!checkInitAllowed(deploymentKey, null, false))
                return;

            // On older API levels the deployment key is started at once. Otherwise it goes through
            // the same running-check wait as the API-key path.
            if (Build.VERSION.SDK_INT < 26)
                initializeServiceWithKey(app, deploymentKey);
            else {
                registerRunningCheckReceiver(app.getApplicationContext());
                // Makes onPostExecute call initializeServiceWithKey instead of startSdkWithKey.
                apiKeyMode = false;
                new ApiKeyInitTask().execute(deploymentKey);
                sendRunningRequest(app.getApplicationContext());
            }
        }
    }

    /**
     * Inner, non-static task, so it reads the outer instance's application and config fields when
     * it finishes.
     */
    class ApiKeyInitTask extends AsyncTask<String, Void, String> {

        private ApiKeyInitTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the calling thread before the background wait, so the running-check receiver
            // treats this session as not yet decided.
            initTaskFinished = false;
        }

        @Override
        protected String doInBackground(String... params) {
            // wait for another app's SDK to answer the running check, or time out
            long timeoutTs = System.currentTimeMillis() + runningCheckTimeoutMs;
            // Exits early only when runningCheckPending turns false because an older session was
            // found. When no other app answers, the full 3000 ms passes before startup continues.
            while (runningCheckPending && System.currentTimeMillis() < timeoutTs) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The key is passed through unchanged to onPostExecute.
            return params[0];
        }

        @Override
        protected void onPostExecute(String key) {
            // Still pending after the wait means no older session objected, so startup proceeds.
            if (runningCheckPending) {
                if (apiKeyMode) {
                    try {
                        startSdkWithKey(key, config.getReferrer(), application);
                    } catch (Exception e) {
                        Log.e(tag, "Acme Intialization failed: #E1");
                        // On failure the running-check receiver is removed, so this app stops
                        // answering other apps as a live session.
                        unregisterRunningCheckReceiver(application.getApplicationContext());
                    }
                } else {
                    try {
                        initializeServiceWithKey(application, key);
                    } catch (Exception e) {
                        Log.e(tag, "Acme Intialization failed: #E2");
                        unregisterRunningCheckReceiver(application.getApplicationContext());
                    }
                }
            } else {
                // An older session in another app won, so this one stops listening and does not
                // start.
                Log.w(tag, "Acme start aborted #E3");
                unregisterRunningCheckReceiver(application.getApplicationContext());
            }
            // Set after the decision, so any later running-check conflict stops the service or
            // flags a pending stop instead.
            initTaskFinished = true;
        }
    }

    /**
     * Returns silently if a service with this class name runs in any package. Otherwise it
     * requires a manifest declaration and starts collection with the given deployment key.
     */
    private void initializeServiceWithKey(Context context, String key) throws TUException {
        if (isServiceRunning(context))
            return;

        //Check if serviceDeclaration exists in Manifest
        if (!TimeUtils.isServiceDeclared(application.getApplicationContext(), TutelaSDKService.class)) {
            // A missing manifest declaration is reported both as a false key status and as an
            // exception.
            broadcastKeyStatus(false);
            throw new TUException("Missing TutelaSDKService declaration. Please add the " +
                    "`com.pritavex.c1o.sdk.framework.TutelaSDKService` to your app manifest");
        }

        //start collecting data
        initDeploymentKey(key);
    }

    /**
     * Defaults come from the builder. setConfig may replace them only before any initialization;
     * the referrer is read from the config at init time.
     */
    private TutelaSDKConfig config = TutelaSDKConfig.builder().build();

    @Override
    public void setConfig(TutelaSDKConfig config) throws TUException {
        if (config == null) {
            throw new TUException("TutelaSDKConfig is null. Please add valid TutelaSDKConfig");
        }

        // The flags are static, so an initialization through any instance in the process blocks
        // later configuration.
        if (deploymentReceiverRegistered || installReceiverRegistered) {
            throw new TUException
                    ("SDK has already been initialized. Please set the configuration before calling initialize methods");
        }

        this.config = config;

        // Notification and foreground settings are pushed into static setters on the service
        // class, so they apply to the next service start.
        TutelaSDKService.setForegroundService(this.config.isForegroundService());
        TutelaSDKService.setSmallIcon(this.config.getSmallIcon());
        TutelaSDKService.setLargeBitmap(this.config.getLargeBitmap());
        TutelaSDKService.setText(this.config.getText());
        TutelaSDKService.setTitle(this.config.getTitle());
        TutelaSDKService.setLaunchIntent(this.config.getLaunchIntent());
        TutelaSDKService.setTicker(this.config.getTicker());
    }

    /**
     * Starts from an API key. It returns if the service already runs anywhere, requires the
     * manifest declaration, then either reuses the saved deployment key or asks
     * DeploymentKeyRegistry to exchange the API key for one.
     */
    private void startSdkWithKey(String APIKey, String referrer, Application app) throws TUException {
        //Check if service is already running.
        if (isServiceRunning(app.getApplicationContext()))
            return;

        //Check if serviceDeclaration exists in Manifest
        if (!TimeUtils.isServiceDeclared(app.getApplicationContext(), TutelaSDKService.class)) {
            // As in initializeServiceWithKey, the missing declaration is both broadcast as a
            // failure and thrown.
            broadcastKeyStatus(false);
            throw new TUException("Missing TutelaSDKService declaration. Please add the " +
                    "`com.pritavex.c1o.sdk.framework.TutelaSDKService` to your app manifest");
        }

        //Fetch last known deployment key
        String deploymentKey = getStoredApiKey();

        // A saved deployment key skips the exchange entirely. Null and empty values both fall
        // through to registration.
        if (deploymentKey != null && !"".equals(deploymentKey)) {
            //Initialize the last known deployment key
            initDeploymentKey(deploymentKey);
        } else {
            //Register and initialize a new deployment key for this session
            if (!TimeUtils.isDeviceSupported()) {
                // An unsupported device gets a false key status and no registration, without an
                // exception.
                broadcastKeyStatus(false);
                return;
            }

            // The result receiver is registered before the registry call, so the result broadcast
            // is not missed.
            registerInstallReceiver(app.getApplicationContext());

            // The registration with a referrer is used only when the config supplied a non-null
            // referrer.
            if (referrer != null) {
                DeploymentKeyRegistry.registerWithReferrer(app, APIKey, referrer);
            } else {
                DeploymentKeyRegistry.register(app, APIKey);
            }
        }
    }

    /**
     * Determine if an NAT SDK is conflicting with this SDK
     *
     * @return true if the NAT SDK class is present but has no getSdkId method, false otherwise
     */
    @Deprecated
    private static boolean hasConflictingNatSdk() {
        // Reflection detects whether the named class is present and whether it offers a
        // getSdkId-like method.
        boolean foundSdk = false;   // does the class exist?
        boolean gsiMethod = false;  // does the class have the method to get the SDK ID?

        try {
            // Class.forName throws ClassNotFoundException when the class is absent. The outer
            // catch turns that into foundSdk staying false.
            Class<?> natSdk = Class.forName("com.pritavex.nat.sdk.TNAT_SDK");
            foundSdk = true;

            try {
                // getMethods lists public methods, including inherited ones. Any name containing
                // getSdkId counts as a match.
                Method[] methods = natSdk.getMethods();
                for (Method method : methods)
                    if (method.getName().contains("getSdkId")) {
                        gsiMethod = true;
                        break;
                    }
            } catch (Exception ex) {
                // this catch is for possible method listing exception in the try above
            }
        } catch (Exception ignored) {
            // the NAT SDK is not present
        }

        // an NAT SDK without the method to get the ID is treated as conflicting
        return foundSdk && !gsiMethod;
    }

    /**
     * Determine if we are allowed to initialize the SDK or not.
     *
     * @param apiKey apiKey to be used for initialization
     * @return true if initialization is allowed
     */
    private boolean checkInitAllowed(String apiKey, String referrer, boolean nat_optin) {
        // A conflicting SDK blocks initialization before any stored state is touched.
        if(hasConflictingNatSdk())
            return false;

        // NetworkHelper is initialized before any of its stored values are read below.
        NetworkHelper.initialize(application.getApplicationContext());

        // The target SDK version code identifies this SDK copy in the slot list and the init-owner
        // value.
        int currentSDKVersionCode = SystemConfiguration.getTargetSdkVersion();

        // get the next init date
        String nextInitDate = NetworkHelper.getNextInitDate(application.getApplicationContext());

        // we may have had an init failure
        // but now we are at a later date
        if (nextInitDate != null && !nextInitDate.equals("")) {
            // The stored date is parsed as epoch milliseconds. A non-numeric value throws
            // NumberFormatException out of this method.
            long initDate = Long.parseLong(nextInitDate);

            // init is blocked for 48 hours after the stored date
            long nextAvailableInit = initDate + (1000 * 60 * 60 * 48);
            // Example: a stored date of 1,000,000 blocks initialization until 1,000,000 +
            // 172,800,000 = 173,800,000 ms. After that the date is cleared and the checks
            // continue.
            if (System.currentTimeMillis() < nextAvailableInit) {
                // we are within 48 hours of the api failure
                // do not allow init
                System.out.println("API key failure, next available init: " + nextAvailableInit);
                return false;
            } else
                // we are past the api failure window
                // remove the future init condition
                // and allow the sequence to continue
                NetworkHelper.setNextInitDate(application.getApplicationContext(), "");
        }

        // The current version is recorded as a slot before the window check, so a newly seen
        // version also restarts the window timestamp.
        recordSdkSlot(application.getApplicationContext(), currentSDKVersionCode);

        // we want to limit init window to
        // 3 days
        if (!NetworkHelper.isInitAllowed(application.getApplicationContext(), currentSDKVersionCode)) {
            // The stored start of the defeat window. -1 means nothing was recorded, and
            // initialization is refused.
            long dateEnd = NetworkHelper.getDefeatWindowStart(application.getApplicationContext());
            if (dateEnd == -1)
                return false;
            long defeatWindow = retryWindowMillis; // defeat window 3 days from init
            // Example: a window starting at 0 stays closed until 259,200,000 ms. After that the
            // slot list is emptied and this version becomes its first entry.
            if (System.currentTimeMillis() >= dateEnd + defeatWindow) {
                // the defeat window has passed
                // remove the block
                NetworkHelper.setSdkSlots(application.getApplicationContext(), new ArrayList<String>());
                recordSdkSlot(application.getApplicationContext(), currentSDKVersionCode); // first slot of reset window
            } else {
                // the defeat window is still in progress
                return false;
            }
        }


        // check if we are within the multiple sdk defeat window
        int currentInitSDK = NetworkHelper.getInitSdk(application.getApplicationContext());
        // Another SDK version already holds the init flag, so this one yields. -1 means no holder
        // is recorded.
        if (currentSDKVersionCode != currentInitSDK && currentInitSDK != -1)
            return false;

        // store the current system time to know when the last init occurred
        NetworkHelper.setLastInitTime(application.getApplicationContext(), System.currentTimeMillis());
        // This version claims the init flag and records the time of the attempt.
        NetworkHelper.setInitSdk(application.getApplicationContext(), currentSDKVersionCode);


        // The service already runs in this app, so this instance never starts a second one. It
        // either releases the flag or forwards the key.
        if (isServiceRunningInApp(application.getApplicationContext())) {
            //if the SDK ids are the same then we don't need to broadcast them
            if (currentInitSDK == currentSDKVersionCode) {
                // The same version is already running, so the claim is undone and nothing more is
                // needed.
                NetworkHelper.setInitSdk(application.getApplicationContext(), -1); // reset the current init sdk
                return false;
            }

            // Versions waiting to start receive the key by broadcast, and keyReceiver listens for
            // their response. With none pending, the claim is released.
            if (!NetworkHelper.getPendingSdks(application.getApplicationContext()).isEmpty()) {
                //create intent and broadcast to each sdk
                registerKeyReceiver(application.getApplicationContext());
                sendStartBroadcast(apiKey, referrer, nat_optin);
            } else
                NetworkHelper.setInitSdk(application.getApplicationContext(), -1); // reset the current init sdk


            // this sdk instance needs to stop
            // so we won't allow it to continue
            return false;
        }
        int retrievedSDKVersionCode = NetworkHelper.getInitSdk(application.getApplicationContext());
        if (currentSDKVersionCode != retrievedSDKVersionCode && retrievedSDKVersionCode != -1) {
            TimeUtils.clearStoredData(application.getApplicationContext());
        }

        // All checks passed. The init flag now holds this version.
        return true;
    }

    /**
     * Adds the version only if it is new. Only then is the defeat-window start re-marked, so
     * repeat calls for a known version leave the window unchanged.
     */
    private void recordSdkSlot(Context context, int version) {
        ArrayList<String> sdkSlots = NetworkHelper.getSdkSlots(application.getApplicationContext());
        if (!sdkSlots.contains(String.valueOf(version))) {
            // first slot of new defeat window
            sdkSlots.add(String.valueOf(version));
            NetworkHelper.setSdkSlots(context, sdkSlots);
            // take note of the time at the beginning of the new defeat window
            NetworkHelper.markDefeatWindowStart(context);
        }
    }

    private void unregisterKeyReceiver(Context context) {
        // Only removes the receiver if registerKeyReceiver succeeded earlier.
        if (keyReceiverRegistered) {
            if (keyReceiver != null)
                context.unregisterReceiver(keyReceiver);
            keyReceiverRegistered = false;
        }
    }

    /**
     * If registration throws, the message is printed and the flag stays false, so
     * unregisterKeyReceiver later does nothing.
     */
    private void registerKeyReceiver(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter(BundleKeys.getStartResponseAction());
            context.registerReceiver(keyReceiver, intentFilter);
            keyReceiverRegistered = true;
        } catch (Exception e) {
            System.out.println("Unexpected exception during BroadcastReceiver registration.");
        }
    }

    /**
     * The broadcast carries the key, referrer, opt-in flag and this app's package name.
     * keyReceiver compares the echoed package name to ignore other apps' replies.
     */
    private void sendStartBroadcast(String APIKey, String referrer, boolean nat_optin) {
        Intent intent = new Intent(BundleKeys.getStartRequestAction());
        intent.putExtra(BundleKeys.getApiKeyExtraKey(), APIKey);
        intent.putExtra(BundleKeys.getReferrerExtraKey(), referrer);
        intent.putExtra(BundleKeys.getNatOptInExtraKey(), nat_optin);
        intent.putExtra(BundleKeys.getPackageExtraKey(), application.getApplicationContext().getPackageName());
        application.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Starts collection with a deployment key. An unsupported device gets a false status and
     * returns without an exception.
     */
    private void initDeploymentKey(String deploymentKey) throws TUException {
        if (!TimeUtils.isDeviceSupported()) {
            broadcastKeyStatus(false);
            return;
        }

        //save the latest deployment key
        if (deploymentKey != null && !"".equals(deploymentKey)) {
            // Null and empty keys are not saved, so the call then falls back to whatever key was
            // saved earlier.
            saveLastKnownDeploymentKey(deploymentKey);
        }

        // The key is re-read from storage, so collection always starts with the persisted value.
        deploymentKey = getLastKnownDeploymentKey();
        //begin data collection
        startDeploymentKey(deploymentKey);
    }

    private String getLastKnownDeploymentKey() {
        // The same preference entry backs both the deployment-key getter and getStoredApiKey.
        return NetworkHelper.getString(application.getApplicationContext(), "lastKnownDKKey");
    }

    private void saveLastKnownDeploymentKey(String deploymentKey) {
        NetworkHelper.putString(application.getApplicationContext(), "lastKnownDKKey", deploymentKey);
    }

    private String getStoredApiKey() {
        // Returns the saved deployment key, not an API key.
        return getLastKnownDeploymentKey();
    }

    /**
     * The completion receiver is registered before collection starts, so the init-complete
     * broadcast can be heard.
     */
    private void startDeploymentKey(String deploymentKey) throws TUException {
        //Register Deployment Receiver
        registerDeploymentReceiver();

        //Initialize key services
        AutomatedCollectionManager.start(deploymentKey, application);
    }


    private void registerDeploymentReceiver() {
        // The flag is static, so only one registration happens per process. It goes through
        // BroadcastHelper rather than a system-wide receiver.
        if (!deploymentReceiverRegistered) {
            IntentFilter filter = new IntentFilter(TestConfiguration.getInitCompleteActionKey());
            BroadcastHelper.getInstance(application.getApplicationContext()).registerReceiver(deploymentReceiver, filter);
            deploymentReceiverRegistered = true;
        }
    }

    private void unregisterDeploymentReceiver() {
        // Exceptions during unregistering are swallowed, and the flag then stays true.
        try {
            if (deploymentReceiverRegistered) {
                BroadcastHelper.getInstance(application.getApplicationContext()).unregisterReceiver(deploymentReceiver);
                deploymentReceiverRegistered = false;
            }
        } catch (Exception xc) {

        }
    }

    /**
     * Handles the one-time init-complete result from collection startup: success starts the
     * service, failure releases the init flag and the running check.
     */
    private final BroadcastReceiver deploymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Unregistered first, so a repeated completion broadcast cannot start the service
            // twice.
            unregisterDeploymentReceiver();
            try {
                // A missing success extra is treated as failure.
                boolean isSuccess = intent.getBooleanExtra(TestConfiguration.getInitIsSuccessExtraKey(), false);
                if (isSuccess) {
                    // success condition
                    startTutelaServiceInternal(context);
                } else {
                    // A failure frees the init flag, so another SDK version can try later.
                    NetworkHelper.setInitSdk(application.getApplicationContext(), -1); // reset the current init sdk
                    unregisterRunningCheckReceiver(application.getApplicationContext());
                }
                // The host app receives the outcome either way.
                broadcastKeyStatus(isSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void broadcastKeyStatus(boolean status) {
        // Does nothing when no application is stored, for example after a null Application was
        // passed in.
        if (application != null) {
            // The action and extra that host-app listeners registered through BroadcastHelper
            // receive with the true or false outcome.
            final Intent intent = new Intent("tutelaSdkDeploymentKeyBroadcast");
            intent.putExtra("tutelaSdkDeploymentKeyStatusExtra", status);
            BroadcastHelper.getInstance(application.getApplicationContext()).sendBroadcast(intent);
        }
    }

    private void registerInstallReceiver(Context context) {
        // The static flag also makes setConfig refuse configuration from this point on.
        if (!installReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(BundleKeys.getReferrerResultAction());
            BroadcastHelper.getInstance(context).registerReceiver(referrerReceiver, intentFilter);
            installReceiverRegistered = true;
        }
    }

    private void unregisterReferrerReceiver(Context context) {
        // Exceptions during unregistering are swallowed, as in unregisterDeploymentReceiver.
        try {
            if (installReceiverRegistered) {
                BroadcastHelper.getInstance(context).unregisterReceiver(referrerReceiver);
                installReceiverRegistered = false;
            }
        } catch (Exception xc) {

        }
    }

    /**
     * Receives the API-key exchange result. It starts collection on success and schedules delayed
     * retries on failure, up to the length of retryDelays.
     */
    private final BroadcastReceiver referrerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Assumes the broadcast carries extras; a null bundle would throw before the try
            // block.
            Bundle extras = intent.getExtras();
            Serializable obj = extras.getSerializable(BundleKeys.getAppConfigExtraKey());

            try {
                // A null or non-AppConfig payload fails at once: receivers are removed and the
                // init flag is released, with no retries.
                if (obj instanceof AppConfig) {
                    AppConfig appConfig = (AppConfig) obj;
                    // A checked referrer is the success signal.
                    boolean checked = appConfig.getReferrerChecked();
                    if (checked) {
                        // success!
                        // make sure to reset the retry attempts
                        resetRetryAttempts(appConfig.getApplication().getApplicationContext());
                        try {
                            // The returned app id is used as the deployment key and saved by
                            // initDeploymentKey.
                            initDeploymentKey(appConfig.getAppId());
                        } catch (Exception e) {
                            Log.e(tag, e.getMessage());
                        }
                    } else {
                        // check to see if we have any retry attempts left
                        checked = appConfig.getReferrerChecked();
                        // With two delays: attempts 0 schedules a retry after 2000 ms, attempts 1
                        // schedules one after 4000 ms, and attempts 2 gives up. The early return
                        // keeps this receiver registered for the retry's result.
                        int maxAttempts = retryDelays.length;
                        int attempts = getRetryAttempts(appConfig.getApplication().getApplicationContext());
                        if (attempts < maxAttempts) {
                            scheduleReferrerDelay(appConfig);
                            return;
                        } else {
                            // we have reached our max attempts
                            // reset the attempts
                            // and record the checked state
                            resetRetryAttempts(appConfig.getApplication().getApplicationContext());
                            // checked is false on this path, so the host app is told the key
                            // failed.
                            broadcastKeyStatus(checked);
                            NetworkHelper.setInitSdk(application.getApplicationContext(), -1); // reset the current init sdk
                        }
                    }
                } else {
                    // we did not get the appconfig right
                    unregisterReferrerReceiver(context);

                    // The deployment receiver is removed too, since no deployment key will arrive.
                    NetworkHelper.setInitSdk(application.getApplicationContext(), -1); // reset the current init sdk
                    if (deploymentReceiverRegistered)
                        unregisterDeploymentReceiver();
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached after a success, after retries run out, or after an exception inside the
            // try.
            unregisterReferrerReceiver(context);
        }

		/*
         * This method handles scheduling the aforementioned retries if any failure occurs
		 * when getting the server to send us a referrer back.
		 */

        private void scheduleReferrerDelay(AppConfig fail) {
            // A fresh AppConfig carrying the failed attempt's app, ids, flags and referrer is
            // passed to the delay task.
            AppConfig config = new AppConfig(fail.getApplication(), fail.getAppId(), fail.getAppKey(),
                    fail.isFirstRun(), fail.isDebugMode(), fail.getReferrer());
            new ReferrerDelayTask().execute(config);
        }

    };

    /**
     * Waits off the main thread for the current retry delay, bumps the stored attempt count, then
     * re-registers on the main thread.
     */
    class ReferrerDelayTask extends AsyncTask<AppConfig, Void, AppConfig> {
        @Override
        protected AppConfig doInBackground(AppConfig... params) {
            // Read before the increment, so the first retry indexes retryDelays[0] = 2000 and the
            // second retryDelays[1] = 4000.
            int attempts = getRetryAttempts(params[0].getApplication().getApplicationContext());
            try {
                Thread.sleep(retryDelays[attempts]);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Incremented after the sleep, so referrerReceiver sees the new count when the retry's
            // result arrives.
            incrementRetryAttempts(params[0].getApplication().getApplicationContext()); // increment retry attempts
            return params[0];
        }

        @Override
        protected void onPostExecute(AppConfig appConfig) {
            super.onPostExecute(appConfig);
            try {
                // Re-registers with the same key and referrer. The result comes back to
                // referrerReceiver, which is still registered.
                if (appConfig.getReferrer() != null) {
                    DeploymentKeyRegistry.registerWithReferrer(appConfig.getApplication(), appConfig.getAppKey(), appConfig.getReferrer());
                } else {
                    DeploymentKeyRegistry.register(appConfig.getApplication(), appConfig.getAppKey());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Get the number of retry attempts when getting the Install Referrer.
     *
     * @param context The application context.
     * @return the number of attempts so far.
     */
    private int getRetryAttempts(Context context) {
        // The count is stored as a string preference and parsed here. A missing value is written
        // back as "0".
        String attempts = NetworkHelper.getString(context, "GetDKFromKeyRetryAttempts");
        int numberOfAttempts = 0; // if it is null, we have only made 0 so far
        if (attempts == null)
            NetworkHelper.putString(context, "GetDKFromKeyRetryAttempts", "0"); // record 0 retries
        else
            numberOfAttempts = Integer.parseInt(attempts); // the actual attempts

        // Returns 0 when nothing was stored before.
        return numberOfAttempts;
    }

    /**
     * Increment the retry attempts when attempt to get Install Referrer is made.
     *
     * @param context The application context.
     */
    private void incrementRetryAttempts(Context context) {
        // A missing value counts as 0, so the first increment stores "1".
        String attempts = NetworkHelper.getString(context, "GetDKFromKeyRetryAttempts");
        int numberOfAttempts = 0; // if it is null, we have only made 0 so far
        if (attempts != null)
            numberOfAttempts = Integer.parseInt(attempts); // the actual attempts

        // take care of incrementing here
        numberOfAttempts++;

        // store the number of new number of retry attempts
        NetworkHelper.putString(context, "GetDKFromKeyRetryAttempts", String.valueOf(numberOfAttempts));
    }

    /**
     * Reset the retry attempts when we are finally successful reaching the API.
     *
     * @param context The application context.
     */
    private void resetRetryAttempts(Context context) {
        // Also clears the registry's stored error code once the exchange succeeds or retries are
        // exhausted.
        NetworkHelper.putString(context, "GetDKFromKeyRetryAttempts", "0");
        DeploymentKeyRegistry.clearErrorCode();
    }

    @Override
    public void setAaid(String aaid, Context context) {
        // Stores the advertising id through DeviceInfo2 for the given context.
        DeviceInfo2.setAaid(aaid, context);
    }

    @Override
    public void userConsent(Context context, boolean consentStatus) {
        // The returned consent status is handed to a running executor as its defaultNetworkType.
        ConsentManager.ConsentStatus status = ConsentManager.setConsent(context, consentStatus);
        // Without an initialized executor, consent is only stored and takes effect at the next
        // start.
        if (BackgroundExecutor.isInitialized()) {
            BackgroundExecutor.getInstance().defaultNetworkType = status;
            // Before the executor starts, rows are always refreshed. Once started, they refresh
            // only when the context is not restricted and the last known location is valid.
            if (!BackgroundExecutor.getInstance().isStarted())
                AppUsageRowBuilder.refresh(true);
            else if (!TimeUtils.isRestricted(context) && GoogleLocationService.isValidLocation(GoogleLocationService.getLastKnownLocation()))
                AppUsageRowBuilder.refresh(true);
        }
        if (!consentStatus) {
            // Revoking consent also triggers DeviceInfo2's revocation handling.
            DeviceInfo2.onConsentRevoked(context);
        }
    }

    /**
     * Checks whether the location permissions are granted.
     *
     * @param activity Needed for the obtained reference to the user Context as parameter
     */
    @Override
    public boolean checkLocationPermissions(Activity activity) {
        // Checks permissions on the application context taken from the activity.
        return TimeUtils.hasLocationPermissions(activity.getApplicationContext());
    }

    @Override
    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Each null argument is named in the exception message, so a caller can see which one was
        // missing.
        if (context == null || receiver == null || intentFilter == null)
            throw new RuntimeException
                    ("All arguments must be initialized: Context is null:=" + (context == null ? "true" : "false") +
                            " BroadcastReceiver is null:=" + (receiver == null ? "true" : "false") +
                            " IntentFilter is null:=" + (intentFilter == null ? "true" : "false"));

        // Registers through BroadcastHelper, the same channel used for key-status broadcasts.
        BroadcastHelper.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void unRegisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null)
            throw new RuntimeException
                    ("All arguments must be initialized: Context is null:=" + (context == null ? "true" : "false") +
                            " BroadcastReceiver is null:=" + (receiver == null ? "true" : "false"));

        // Delegates to BroadcastHelper after the same null checks.
        BroadcastHelper.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Checks to see if a service of the given class is running.
     * Will return true if it is running, false otherwise.
     */
    private static boolean isServiceRunningOfClass(Class<?> serviceClass, Context ctx, boolean checkPackage) {
        // When the system service or the list is unavailable, the service is assumed to be
        // running, which makes callers skip starting it.
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return true;

        // From API 26 this call returns only the caller's own services.
        List<ActivityManager.RunningServiceInfo> rsiList = manager.getRunningServices(Integer.MAX_VALUE);

        if (rsiList == null)
            return true;

        // An empty list means not running on API 26 and above, but is treated as running on older
        // levels.
        if (android.os.Build.VERSION.SDK_INT > 25) {
            if (rsiList.isEmpty())
                return false;
        } else {
            if (rsiList.isEmpty())
                return true;
        }

        for (ActivityManager.RunningServiceInfo cur : rsiList) {
            // Substring match on the simple class name, so any class whose name contains it also
            // counts.
            boolean correctClass = cur.service.getClassName().contains(serviceClass.getSimpleName());

            if (checkPackage) {
                // The package test is also a substring match against this app's package name.
                boolean correctPackage = cur.service.getPackageName().contains(ctx.getPackageName());
                if (correctClass && correctPackage)
                    return true;
            } else {
                if (correctClass)
                    return true;
            }
        }

        return false;
    }

    private static boolean isServiceRunning(Context ctx) {
        // Any package counts, which is why init paths return early if another app runs the
        // service.
        return isServiceRunningOfClass(TutelaSDKService.class, ctx, false);
    }

    private static boolean isServiceRunningInApp(Context ctx) {
        // Restricted to this app's package. The running check uses this to decide whether to stop
        // or flag a pending stop.
        return isServiceRunningOfClass(TutelaSDKService.class, ctx, true);
    }

    /**
     * Registers once per process. It resets the pending flag and stamps the session time, which
     * later requests and responses carry.
     */
    protected static void registerRunningCheckReceiver(Context context) {
        if (!runningCheckRegistered) {
            runningCheckPending = true;
            IntentFilter intentFilter = new IntentFilter(runningRequestAction);
            intentFilter.addAction(runningResponseAction);
            context.registerReceiver(runningCheckReceiver, intentFilter);
            sessionTimestamp = System.currentTimeMillis();
            runningCheckRegistered = true;
        }
    }

    /**
     * Resets the timestamp and registration flag, so a later initialization starts a fresh
     * session.
     */
    protected static void unregisterRunningCheckReceiver(Context context) {
        if (runningCheckRegistered) {
            sessionTimestamp = 0;
            context.unregisterReceiver(runningCheckReceiver);
            runningCheckRegistered = false;
        }
    }

    /**
     * Carries this app's package name so its own receiver can ignore the echo.
     */
    private void sendRunningRequest(Context context) {
        Intent requestIntent = new Intent(runningRequestAction);
        requestIntent.putExtra(runningPackageExtra, context.getPackageName());
        requestIntent.putExtra(runningTsExtra, sessionTimestamp);
        context.sendBroadcast(requestIntent);
    }

    /**
     * Sent when another app's request is newer. The same timestamp lets the requester compare and
     * back off.
     */
    private static void sendRunningResponse(Context context) {
        Intent responseIntent = new Intent(runningResponseAction);
        responseIntent.putExtra(runningPackageExtra, context.getPackageName());
        responseIntent.putExtra(runningTsExtra, sessionTimestamp);
        context.sendBroadcast(responseIntent);
    }

    /**
     * Handles the reply to sendStartBroadcast. It starts with the key and referrer taken from the
     * reply, choosing the deployment-key path when the reply's flag says so.
     */
    private final BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // Replies for other packages are ignored. A reply without a package extra throws,
                // and the exception is caught below.
                if (!intent.getStringExtra(BundleKeys.getPackageExtraKey()).equals(context.getPackageName()))
                    return;

                // encountered required key
                TutelaSDKStandard.this.unregisterKeyReceiver(context);
                // The key and referrer come from the reply, not from this instance's earlier call.
                String apikey = intent.getStringExtra(TestConfiguration.getNatUninitCompleteKeyExtraKey());
                String referrer = intent.getStringExtra(TestConfiguration.getUninitReferrerKey());
                // A missing flag defaults to false, which selects the API-key path.
                Boolean deploy_key = intent.getBooleanExtra(TestConfiguration.getUninitIsDefaultKey(), false);

                int currentSDKVersionCode = SystemConfiguration.getTargetSdkVersion();
                int intermediateSDK = NetworkHelper.getInitSdk(application.getApplicationContext());
                // If another version holds the init flag, stored data is cleared before this
                // start.
                if (currentSDKVersionCode != intermediateSDK) {
                    TimeUtils.clearStoredData(application.getApplicationContext());
                }

                // start with already obtained values
                if (!deploy_key)
                    startSdkWithKey(apikey, referrer, application);
                else {
                    // The deployment-key path uses the broadcast's context rather than the stored
                    // application.
                    initializeServiceWithKey(context, apikey);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Starts the shared service intent. Any exception from startService is logged instead of
     * thrown, so the caller's receiver still broadcasts the status.
     */
    private void startTutelaServiceInternal(Context context) {
        try {
            if (serviceIntent == null) {
                serviceIntent = new Intent(context.getApplicationContext(), TutelaSDKService.class);
            }
            context.startService(serviceIntent);
        } catch (Exception e) {
            Log.e(tag, "Error Starting TutelaSDK service: " + e.getMessage());
        }
    }
}
