/*
 * Runs the SDK startup sequence and builds the request data for its communication service.
 * runStartupChecks clears two ad-network preference stores, resets the handshake flag, syncs
 * opt-in state with the EEA terms, migrates legacy preferences once, starts the SDK service by one
 * of three paths chosen by API level, and may broadcast an ad-list request. initSdkService, and
 * handleSdkIntent when the handshake flag is false, call startCommunicationService, which sends
 * the Bundle from createBundle to CalldoradoCommunicationService. ClientConfig is the shared
 * state: the settings counter raised by applyOptIn and initSdkService decides whether createBundle
 * attaches user settings.
 */
package app.callerid;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.calldorado.CalldoradoEventsManager;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.db.dao.EventDbHandler;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.data.Setting;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.permissions.DynamicOptIn;
import com.calldorado.permissions.OptInActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SdkBootstrap {

    public static final String TAG = "B7K";

    /**
     * Clears two ad-network preference stores, syncs the opt-in state, picks how the SDK service
     * starts, and may broadcast a request for a new ad list. conf.setPreviousVersion(currentCalldoradoVersion) is
     * always the last step.
     */
    public static void runStartupChecks(final Context context, final String tag) {
        // Logs the stored device id hash if present, then wipes the whole store; commit writes
        // synchronously, so the store is empty before the next step.
        SharedPreferences preferences = context.getSharedPreferences("FBAdPrefs",
                Context.MODE_PRIVATE);

        if (preferences != null) {

            if (preferences.contains("deviceIdHash")) {
                String deviceIdHash = preferences.getString("deviceIdHash", "Non existent");
                DebugLog.debug(TAG, "FB deviceIdHash: " + deviceIdHash);
            }

            preferences.edit().clear().commit();
        }

        // The feature-config store follows the same pattern: three keys are logged when present,
        // then every key is cleared.
        preferences = context.getSharedPreferences("com.facebook.ads.FEATURE_CONFIG",
                Context.MODE_PRIVATE);

        if (preferences != null) {

            if (preferences.contains("adnw_enable_exoplayer")) {
                String adnwEnableExoplayer = preferences.getString("adnw_enable_exoplayer",
                        "Non existent");
                DebugLog.debug(TAG, "FB adnw_enable_exoplayer=" + adnwEnableExoplayer);
            }

            if (preferences.contains("ios_load_app_store_in_background_enabled")) {
                String iosLoadAppStoreInBackground =
                        preferences.getString("ios_load_app_store_in_background_enabled",
                                "Non existent");
                DebugLog.debug(TAG, "FB ios_load_app_store_in_background_enabled=" +
                        iosLoadAppStoreInBackground);
            }

            if (preferences.contains("adnw_android_video_caching_enabled")) {
                String adnwAndroidVideoCaching = preferences.getString(
                        "adnw_android_video_caching_enabled",
                        "Non existent");
                DebugLog.debug(TAG, "FB adnw_android_video_caching_enabled=" +
                        adnwAndroidVideoCaching);
            }

            preferences.edit().clear().commit();
        }

        CalldoradoApplication app = CalldoradoApplication.getInstance(context.getApplicationContext());
        ClientConfig conf = app.getClientConfig();

        // Dots are stripped from the version name and the rest is read as one number, e.g. "5.0.1"
        // becomes 501; any other non-digit character throws NumberFormatException here, outside
        // the try below.
        int currentCalldoradoVersion =
                Integer.parseInt(app.getVersionName().replaceAll("\\.", ""));

        DebugLog.debug(tag, "currentCalldoradoVersion " + currentCalldoradoVersion);
        DebugLog.debug(tag, "conf.getPreviousVersion() " + conf.getPreviousVersion());
        DebugLog.debug(tag, "conf.isNewXMLLoaded() " + conf.isNewXmlLoaded());
        // Resetting the flag to false makes the next handleSdkIntent call reset the settings
        // counter and restart the communication service, unless the flag is set again in between.
        if (conf.getCfgSrvHandshake()) {
            conf.setCfgSrvHandshake(false);
        }

        try {
            // Runs once, since the loaded flag is set first: the stored response gets xlid "0", or
            // a new response with xlid "0" is saved; createBundle later sends the stored xlid.
            if (!conf.isNewXmlLoaded()) {
                conf.setNewXmlLoaded(true);
                XMLAttributes xml = XMLAttributes.getInstance(context);
                XmlResponse watefak = xml.getXmlResponse();
                if (watefak != null) {
                    DebugLog.debug(tag, "xml != null");
                    watefak.setXlid("0");
                    xml.saveResponse(watefak);
                } else {
                    DebugLog.debug(tag, "xml == null");
                    xml.saveResponse(new XmlResponse("0", ""));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        SharedPreferences laziness_con = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
        // optInHasBeenShown and bypassActionRec are read from the "calldorado" store, the same
        // store the branches below write.
        boolean optinHasBeenShown = laziness_con.getBoolean("optInHasBeenShown", false);
        DebugLog.debug(tag, "optinHasBeenShown=" + optinHasBeenShown);

        // With no stored acceptance key, the opt-in is marked not accepted and declined settings
        // are applied. If it was accepted, only the declined flag is cleared. Otherwise the
        // declined settings are applied again; the last test is always true when it is reached.
        if (optinHasBeenShown) {
            if (!laziness_con.contains("cfgIsOptInAccepted")) {
                conf.setOptinAccepted(false);
                applyOptIn(context, false);
            } else if (conf.isOptinAccepted()) {
                conf.setOptInDeclined(false);
            } else if (!conf.isOptinAccepted()) {
                applyOptIn(context, false);
            }
        } else {
            // Without the bypassActionRec setting the opt-in is marked as shown and accepted
            if (!laziness_con.contains("bypassActionRec")) {
                context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                       .putBoolean("optInHasBeenShown", true)
                       .commit();
                app.getClientConfig().setOptinAccepted(true);
                app.getClientConfig().setOptInDeclined(false);
            }
        }
        DebugLog.debug(tag, "isCountryInEEA " + CalldoradoApplication.getInstance(context).isEeaUser());
        DebugLog.debug(tag, "isEEAModeEnabled " + UiUtils.isEEAModeEnabled(context));
        DebugLog.debug(tag, "isEEATermsAccepted " + conf.isTermsAccepted());

        // EEA mode is active but its terms are not accepted: reset the opt-in state
        if (UiUtils.isEEAModeEnabled(context) && conf.isTermsAccepted() == false) {
            context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                   .putBoolean("optInHasBeenShown", false)
                   .commit();
            app.getClientConfig().setOptinAccepted(false);
            app.getClientConfig().setOptInDeclined(true);
            app.getClientConfig().setClid("");
            // Declined settings are applied again only for a previous version of at least 4401433
            // other than the two listed values; e.g. a previous 4401432 keeps the reset flags but
            // skips applyOptIn.
            if (conf.getPreviousVersion() >= 4401433
                    && conf.getPreviousVersion() != 5001371
                    && conf.getPreviousVersion() != 5011379) {
                applyOptIn(context, false);
            }


        }

        String str = context.getClass().getPackage().getName();
        // Migration runs at most once, since the flag is set before copying, and only for a
        // current version of 2000 or more whose context class package name contains "ciamedia".
        // app.reload afterwards lets the copied values be read.
        if (currentCalldoradoVersion >= 2000 && !conf.isPrefsMigrated() && str.contains("ciamedia")) {
            conf.setPrefsMigrated(true);
            migrateLegacyPrefs(context);
            app.reload();
        }


        conf.markStartTime();

        // apply writes asynchronously, unlike the commits above.
        context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
               .putBoolean("resumeSync", true)
               .apply();

        // Exactly one start path runs. API 26+ with a target SDK of 26+ schedules a job, API 26+
        // with an older target uses PacemakerBroadcaster, and older devices call initSdkService
        // directly.
        if (Build.VERSION.SDK_INT >= 26 && UiUtils.getTargetSdkVersion(context) >= 26) {
            CalldoradoJobSchedulerService.scheduleJob(context, 2);
        } else if (android.os.Build.VERSION.SDK_INT >= 26) {
            new PacemakerBroadcaster(context, tag, null);

        } else {
            initSdkService(context);
        }

        boolean updatedLibrary = true;
        int libraryVersion = 420;
        int currentLibraryVersion = conf.getPreviousVersion();
        String str2 = String.valueOf(currentLibraryVersion);

        // Digits are compared by position, not by numeric size. E.g. 5001371 gives 5 > 4, so
        // false; 4401433 gives 4 = 4 and 4 > 2, so false; 412 gives 1 < 2, so it stays true. A
        // previous value under 100 skips the comparison and stays true.
        if (str2.length() >= 3) {
            int currentLibraryMajor =
                    Integer.parseInt(Integer.toString(currentLibraryVersion).substring(0, 1));
            int libraryMajor =
                    Integer.parseInt(Integer.toString(libraryVersion).substring(0, 1));
            int currentLibraryMinor =
                    Integer.parseInt(Integer.toString(currentLibraryVersion).substring(1, 2));
            int libraryMinor =
                    Integer.parseInt(Integer.toString(libraryVersion).substring(1, 2));
            int currentLibraryIteration =
                    Integer.parseInt(Integer.toString(currentLibraryVersion).substring(2, 3));
            int libraryIteration =
                    Integer.parseInt(Integer.toString(libraryVersion).substring(2, 3));


            // Only a previous version whose first three digits are newer than 420 counts as not lesser
            if ((currentLibraryMajor > libraryMajor)
                    || (currentLibraryMajor == libraryMajor && currentLibraryMinor > libraryMinor)
                    || (currentLibraryMajor == libraryMajor
                    && currentLibraryMinor == libraryMinor
                    && currentLibraryIteration > libraryIteration)) {
                updatedLibrary = false;
            }
        }
        DebugLog.debug(tag, "Version is lesser = " + updatedLibrary);

        // A new ad list is requested when the previous version counts as lesser or equals the
        // current one. The custom waterfall flag and the stored ad list are cleared first, and
        // setPackage limits the INITSDK broadcast to this app.
        if (updatedLibrary || (conf.getPreviousVersion() == currentCalldoradoVersion)) {
            conf.setCustomWaterfall(false);
            // Sending out intent
            DebugLog.debug(tag, "Requesting new ad list");
            app.getBannerConfigStore().setAdListJson("");
            Intent requestIntent = new Intent();
            requestIntent.setAction("com.calldorado.android.intent.INITSDK");
            requestIntent.setPackage(context.getPackageName());

            context.sendBroadcast(requestIntent);
        }

        // Stored last, so every check above compares against the version from the previous run,
        // and the next startup compares against this one.
        conf.setPreviousVersion(currentCalldoradoVersion);
    }

    /**
     * Each mapping copies a store with a "calldorado" name into the matching "ciamedia" name, e.g.
     * "calldorado.xml" into "ciamedia.xml".
     */
    private static void migrateLegacyPrefs(Context context) {
        ArrayList<PrefsMapping> prefsMappings = new ArrayList<>();
        prefsMappings.add(new PrefsMapping("calldorado.screenPrio", "ciamedia.screenPrio"));
        prefsMappings.add(new PrefsMapping("calldorado", "ciamedia"));
        prefsMappings.add(new PrefsMapping("com.calldorado.stats.receiver.shared_preferences",
                "com.ciamedia.stats.receiver.shared_preferences"));
        prefsMappings.add(new PrefsMapping("calldorado.adContainer", "ciamedia.adContainer"));
        prefsMappings.add(new PrefsMapping("calldorado.targeting", "ciamedia.targeting"));
        prefsMappings.add(new PrefsMapping("calldorado.xml", "ciamedia.xml"));

        for (PrefsMapping mapping : prefsMappings) {
            copyPrefs(context, mapping);
        }

    }

    /**
     * Copies each Boolean, Float, Integer, Long and String entry into the target store, with one
     * commit at the end. Other value types, such as string sets, are logged but not copied. The
     * source is left unchanged, and target keys that are absent from the source are kept.
     */
    private static void copyPrefs(Context context, PrefsMapping mapping) {
        SharedPreferences calldoradoPrefs =
                context.getSharedPreferences(mapping.sourceName, Context.MODE_PRIVATE);
        SharedPreferences ciamediaPrefs =
                context.getSharedPreferences(mapping.targetName, Context.MODE_PRIVATE);
        Map<String, ?> prefsMap = calldoradoPrefs.getAll();
        SharedPreferences.Editor editor = ciamediaPrefs.edit();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            if (entry.getValue().getClass().equals(Boolean.class)) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue().getClass().equals(Float.class)) {
                editor.putFloat(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue().getClass().equals(Integer.class)) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue().getClass().equals(Long.class)) {
                editor.putLong(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue().getClass().equals(String.class)) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            }
            DebugLog.debug("map values", entry.getKey() + ": " + entry.getValue().toString());
        }

        editor.commit();
    }

    static final class PrefsMapping {
        public String targetName;
        public String sourceName;

        /**
         * The constructor takes the source name first, the reverse of the field order.
         */
        public PrefsMapping(String source, String target) {
            this.targetName = target;
            this.sourceName = source;
        }
    }

    public static void applyOptIn(Context context, boolean accepted) {
        ClientConfig conf = CalldoradoApplication.getInstance(context).getClientConfig();
        // All ten flags of the new Setting take the same accepted value.
        conf.setClientSetting(new Setting(accepted, accepted, accepted, accepted, accepted, accepted, accepted, accepted, accepted, accepted));
        // Raising the counter makes it differ from the synced counter, which is what lets
        // createBundle attach the setting JSON to the next request.
        int count = conf.getSettingsCounter();
        count++;
        conf.setSettingsCounter(count);
        if (!accepted) {
            CalldoradoApplication.getInstance(context).revokeThirdPartyConsent();
        }

        // The sync trigger and settings refresh run only when the context itself is an
        // OptInActivity or DynamicOptIn, so calls from runStartupChecks with another context only
        // change local state.
        if (context instanceof OptInActivity || context instanceof DynamicOptIn) {
            new ConfigSyncTrigger().trigger(context, TAG);
            DebugLog.debug(TAG, "TRIGGER FROM OPTIN ACTIVITY");

            // The settings screen is refreshed only if the permission handler's current activity
            // is a SettingsActivity.
            if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity) {
                ((SettingsActivity) CalldoradoPermissionHandler.getActivityContext()).refresh();
            }
        }
    }

    /**
     * Each call advances the stored host index and asks nextRequestSequence for an rseq value, so
     * a new bundle is built for every request.
     */
    public static Bundle createBundle(Context context, String command) {
        Bundle bundle = new Bundle();
        ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();
        int roundRobinCount = config.getHostIndex();
        List<String> hosts = config.getHosts();
        // Round robin over hosts: the stored index plus one wraps to 0 at the list size, e.g.
        // three hosts and stored index 2 give index 0. The host list must hold at least one entry.
        roundRobinCount++;
        if (roundRobinCount >= hosts.size()) {
            roundRobinCount = 0;
        }
        String host = hosts.get(roundRobinCount);

        config.setHostIndex(roundRobinCount);
        bundle.putString("host", host);

        CalldoradoApplication application = CalldoradoApplication.getInstance(context.getApplicationContext());
        String clid = application.getClientConfig().getClid();
        // A clid of "0" is replaced by conf.getGuid() (the device id), and the request then also carries the
        // identification fields below.
        if (clid.equals("0")) {
            clid = application.getClientConfig().getGuid();
            DebugLog.debug(TAG, "createBundle CLID (guid) = " + clid);
            bundle.putString("package", context.getPackageName());
            bundle.putString("am", application.getInstallerPackageName());
            bundle.putString("av", application.getVersionName());
            bundle.putString("diid", application.getClientConfig().getDeviceId());
            bundle.putString("acid", application.getClientConfig().getAccountId());
            bundle.putString("name", XMLAttributes.getInstance(context.getApplicationContext()).getAppName());
            bundle.putString("inst", application.getInstallTime());
            bundle.putInt("asdk", Build.VERSION.SDK_INT);
        }

        bundle.putString("clid", clid);
        bundle.putString("bnid", application.getVersionCode());
        // pkid falls back to "0" when no package registration is stored.
        if (application.getClientConfig().getPackageRegistration() != null) {
            bundle.putString("pkid", application.getClientConfig().getPackageRegistration().getPackageId());
        } else {
            bundle.putString("pkid", "0");
        }
        bundle.putString("sdks",
                "com.google.android.gms:play-services-ads:11.8.0,com.facebook.android:audience-network-sdk:4.27.0,com.mopub:mopub-sdk-banner:4.15.0,com.smaato:soma:6.1.1,com.flurry.android:ads:8.2.0");
        bundle.putString("apid", application.getClientConfig().getApId());
        bundle.putString("rseq", application.getClientConfig().nextRequestSequence());
        bundle.putString("adid", application.getAdId(context.getApplicationContext()));
        DebugLog.debug(TAG, "sending to server adid or cdoid " + application.getClientConfig().getDeviceId());
        // adid and advid both carry the same getAdId value.
        bundle.putString("advid", application.getAdId(context.getApplicationContext()));
        bundle.putString("bpid", application.getBannerConfigStore().getBpid());
        bundle.putBoolean("addt", application.getClientConfig().isAdTrackingLimited());
        bundle.putString("said", application.getClientConfig().getSaid());
        // premium is the inverse of the ads-enabled flag.
        bundle.putBoolean("premium", !application.getClientConfig().isAdsEnabled());
        bundle.putString("suid", application.getClientConfig().getSubscriptionId());
        bundle.putString("fuid", application.getClientConfig().getFollowUpList().getFollowUpId());
        bundle.putString("caid", application.getClientConfig().getCardList().getCaid());
        bundle.putString("taid", application.getTargetingStore().getHistoricVersion());
        bundle.putString("mcc", application.getMcc(context.getApplicationContext()));
        bundle.putString("mnc", application.getMnc(context.getApplicationContext()));
        bundle.putString("command", command);
        bundle.putString("spid", application.getScreenPrioritySettings().getLegacySpid());

        DebugLog.debug(TAG, "clid = " + clid);
        /** Add user settings if needed*/

        if (application.getClientConfig().getSettingsCounter() != application.getClientConfig().getSyncedSettingsCounter() && clid != null && clid.length() > 3
                && !clid.substring(0, 3).equals("bx-")) {
            // Settings are attached only when the local counter differs from the synced one and
            // the clid has more than three characters and does not start with "bx-"; e.g.
            // "bx-1234" never carries settings.
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setCustomStateId(application.getClientConfig().getSettingsCounter());
            sessionInfo.setClientId(clid);
            sessionInfo.activate();
            sessionInfo.setSetting(application.getClientConfig().getClientSetting());
            bundle.putString("setting", SessionInfo.toJson(sessionInfo).toString());
        }
        /** Add library changes if needed */
        if (application.getClientConfig().getPackageConfig() != null && application.getClientConfig().getPackageConfig().getCclId() !=
                application.getClientConfig().getPackageConfigVersion()) {
            // The changelist is sent only when the stored package config's cclId differs from the
            // recorded package config version.
            bundle.putString("changelist",
                    PackageConfig.toJson(application.getClientConfig().getPackageConfig()).toString());
        }
        bundle.putString("reid", EventDbHandler.getInstance(context.getApplicationContext())
                                  .getReEngagementListID());
        XMLAttributes xmlAttributes = XMLAttributes.getInstance(context);
        // A null XMLAttributes instance falls back to xlid "0".
        bundle.putString("xlid", xmlAttributes == null ? "0" : xmlAttributes.getXlid());

        // list_names and list_vers are parallel lists: entry i of each comes from the same
        // audience target, and both stay empty when no name lists are stored.
        ArrayList<String> list_names = new ArrayList<>();
        ArrayList<String> list_vers = new ArrayList<>();
        NameListResponse nameListResponse = application.getTargetingStore().getNameLists();
        if (nameListResponse != null) {
            for (AudienceTarget audienceTarget : nameListResponse.getNameList()) {
                String name = audienceTarget.getName();
                list_names.add(name);

                String version = audienceTarget.getVersion();
                list_vers.add(version);
            }
        }
        bundle.putStringArrayList("list_names", list_names);
        bundle.putStringArrayList("list_vers", list_vers);
        bundle.putString("store_id", application.getClientConfig().getStoreId());
        // The install referrer is sent until the config marks it; tenjinCampaignId likewise stops
        // once handleTenjinCampaign sets the sent flag.
        if (!application.getClientConfig().isReferralMarked()) {
            bundle.putString("google_referral", application.getClientConfig().getInstallReferrer());
        }
        if (application.getClientConfig().getExternalAdUnitId() != null) {
            bundle.putString("externalAdUnitId", application.getClientConfig().getExternalAdUnitId());
        }
        if (application.getClientConfig().getDistributionPartnerId() != null) {
            bundle.putString("distributionPartnerId", application.getClientConfig().getDistributionPartnerId());
        }
        if (application.getClientConfig().getTenjinCampaignId() != null && !application.getClientConfig().isTenjinCampaignSent()) {
            bundle.putString("tenjinCampaignId", application.getClientConfig().getTenjinCampaignId());
        }

        return bundle;
    }

    /**
     * Always sends the "config" command. createBundle runs outside the try, so its exceptions
     * propagate; only a failing startService, such as a refused background start on newer Android
     * versions, is caught and printed.
     */
    public static void startCommunicationService(Context context) {
        Intent communicationIntent = new Intent(context, CalldoradoCommunicationService.class);
        Bundle communicationBundle = createBundle(context, "config");
        communicationIntent.putExtras(communicationBundle);
        try {
            context.startService(communicationIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleSdkIntent(Context context, Intent intent, boolean enableChargeServices) {
        ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();
        // With the handshake flag false, as runStartupChecks leaves it, the settings counter is
        // reset to 0, the communication service starts and the events manager is told loading has
        // begun.
        if (!config.getCfgSrvHandshake()) {
            config.setSettingsCounter(0);
            startCommunicationService(context);
            CalldoradoEventsManager.getInstance().startLoadingSDK();
            DebugLog.debug(TAG, "handshake is false");
        } else {
            DebugLog.debug(TAG, "handshake is true");
        }

        // Each intent sets the logging flag, so an intent without the extra turns logging off. The
        // action is read with no null check, so the intent must carry one.
        DebugLog.setLoggingEnabled(intent.getBooleanExtra("EnableThirdPartyLogging", false));

        // Charge logging and a config sync happen only for power-connected intents, and only when
        // the caller enables charge services.
        if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED) && enableChargeServices) {
            StatsReceiver.logSystemCharge(context);
            new ConfigSyncTrigger().trigger(context, TAG);
        }
    }

    public static void initSdkService(Context context) {


        ClientConfig conf = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();

        // The counter is raised before the bundle is built, so the config request carries user
        // settings whenever the counter then differs from the synced one and the clid qualifies.
        int repeat = conf.getSettingsCounter();
        repeat = repeat + 1;

        conf.setSettingsCounter(repeat);

        // A missing READ_PHONE_STATE permission is only recorded in the config; the service still
        // starts.
        if (!PermissionState.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            conf.setPhoneStatePermissionMissing(true);
        }

        startCommunicationService(context);
        // The upgrade intent goes to AdLoadingService only when conf.getLoadType() returns exactly 4.
        if (conf.getLoadType() == 4) {
            AdLoadingService.start(context, "UPGRADE_INTENT");
        }

    }

    public static void handleTenjinCampaign(CalldoradoCommunicationService context, JSONObject serverResponse) {
        // Marks the campaign id as sent when the server response contains it, so createBundle
        // stops adding it. serverResponse is read only when context is non-null, and it must then
        // be non-null itself.
        if (context != null && serverResponse.has("tenjin-campaign-id")) {
            CalldoradoApplication app = CalldoradoApplication.getInstance(context);
            ClientConfig config = app.getClientConfig();
            config.setTenjinCampaignSent(true);
        }
    }
}
