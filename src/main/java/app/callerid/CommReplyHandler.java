/*
 * Handles the broadcast that ends a server exchange. handleIntent checks the action and that the
 * sender's clid matches this app's. It then gunzips and decrypts the reply string, parses it into
 * a list of reply objects and hands that list with the request bundle to processReply.
 * processReply walks the list once and dispatches on each element's runtime type: a
 * DebugConfigItem is copied field by field into the shared ClientConfig and then starts or stops
 * third-party SDKs according to consent, while the other types go to their own stores or helpers.
 * The search branch and the error path share the inherited sLock and sActive with threads waiting
 * for a search, and wake them through notifyAll.
 */
package app.callerid;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.calldorado.CalldoradoEventsManager;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.android.service.DataUtilityService;
import com.calldorado.util.Country;
import com.calldorado.data.Item;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.alvonia.insight.InsightCore;
import com.pritavex.sdk.framework.TutelaSDKFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * One link in a chain of intent handlers: only the COMM_END action is consumed here, and any other
 * action is passed to the inherited next handler. The fields context, application, intent, next,
 * configDate, createdAt, isNewer, sLock, sActive and sThreads are all inherited, because none of
 * them is declared in this class.
 */
public class CommReplyHandler extends IntentHandler {

    /**
     * Log tag shared by every log call in this class, including the ones in the Tutela receiver.
     */
    private static final String TAG = "CS";
    private static int initCode = 183;
    // Encoded Tutela API key; placeholder bytes, replace with the real encoded key.
    private static final byte[] keyBytes = new byte[29];

    /**
     * Only forwards the context to the base class; the rest of the state this class reads lives in
     * inherited fields.
     */
    public CommReplyHandler(Context context) {
        super(context);
    }

    /**
     * Entry point for every intent in the chain. Decoding failures never stop the flow:
     * processReply still runs with whatever list was built, so even an undecodable reply ends in a
     * success or error outcome that waiting threads can see.
     */
    @Override
    public void handleIntent(Intent intent) {
        // The action is checked first, so an unrelated intent goes straight to the chain without
        // touching any extras.
        if(intent.getAction().equals("com.calldorado.android.intent.COMM_END")) {
            DebugLog.debug(TAG, " processing intent ...");
            // Keeps the current intent in the inherited field before any other processing starts.
            this.intent = intent;
            String senderClid = null;

            // A missing extra simply yields null; the catch only logs and also leaves senderClid
            // null, which sends the intent into the ignore branch below.
            try {
                senderClid = intent.getStringExtra("senderClidInit");
            } catch (Exception e) {
                DebugLog.debug(TAG, "No senderPid - old client");
            }

            // Replies addressed to a different app are dropped: the sender clid must equal this
            // app's clid, and a null sender clid also fails the check. Nothing in the ignore
            // branch is forwarded to next or reported as an error, so waiting search threads are
            // not woken by it.
            if(senderClid != null && senderClid.equals(this.application.getClientConfig().getClid())) {
                String error = intent.getStringExtra("errorString");
                String replyList = intent.getStringExtra("replyList");
                ArrayList replies = new ArrayList();
                // Decoding runs only when no error string came back and a reply string exists;
                // otherwise replies stays the empty list, and processReply takes its error path.
                if(error == null && replyList != null) {
                    try {
                        // An empty reply string skips decoding entirely and leaves replies empty,
                        // which processReply also treats as a failure.
                        if(!replyList.isEmpty()) {
                            // The UTF-8 bytes are decompressed first and the result is then
                            // decrypted. A null plaintext skips parsing, so replies stays empty.
                            String decrypted = CipherUtil.decrypt(GzipHelper.decompress(replyList.getBytes("UTF-8")));
                            if(decrypted != null) {
                                // The parsed list replaces the empty default. applyOptInSettings
                                // runs here, before processReply, so a forced opt-in flag is
                                // already in ClientConfig when the config element is handled.
                                replies = ConfigJsonBuilder.parseServerConfig(this.context, decrypted);
                                this.applyOptInSettings(replies);
                                StringBuilder message = new StringBuilder();
                                message.append("res: ");
                                message.append(decrypted);
                                DebugLog.debug(TAG, message.toString());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The bundle from the original request may be null; processReply reads only its
                // isAb flag.
                Bundle requestBundle = intent.getBundleExtra("requestBundle");
                // Runs on every reply that passed the clid check, including ones carrying an error
                // string, so the error path can release waiting threads.
                this.processReply(error, replies, requestBundle);
            } else {
                // On a mismatched or absent sender id nothing is processed and nothing is
                // forwarded, only logged.
                StringBuilder message = new StringBuilder();
                message.append("SenderGuidInit (");
                message.append(senderClid);
                message.append(") != Application bndi (");
                message.append(this.application.getClientConfig().getClid());
                message.append("). Ignore");
                DebugLog.debug(TAG, message.toString());
            }
        } else if(this.next != null) {
            this.next.handleIntent(intent);
        }

    }

    /**
     * Pre-pass over the parsed replies that copies only the optInForced flag of each
     * DebugConfigItem into the application's ClientConfig. Elements with a null flag are skipped,
     * and if several elements carry the flag, the last one wins.
     */
    private void applyOptInSettings(ArrayList replies) {
        Iterator iterator = replies.iterator();

        while(iterator.hasNext()) {
            Object reply = iterator.next();
            if(reply instanceof DebugConfigItem) {
                DebugConfigItem serverConfig = (DebugConfigItem)reply;
                if(serverConfig.getOptInForced() != null) {
                    boolean optInForced = serverConfig.getOptInForced().booleanValue();
                    (CalldoradoApplication.getInstance(this.context)).getClientConfig().setOptInForced(optInForced);
                }
            }
        }

    }

    /**
     * Consumes a decoded reply list. A null error together with a non-empty list counts as
     * success: onCommSuccess is recorded first, each element is then handled by type in list
     * order, and afterwards a config sync is triggered if opt-in is accepted and no debug config
     * is active. Any other combination takes the error branch at the bottom, which records
     * onCommError, clears sActive and wakes every thread waiting on sLock.
     */
    public void processReply(String error, ArrayList replies, Bundle requestBundle) {
        // Defaults to false when no bundle came with the reply; the value is used only in the
        // search log line.
        boolean isAbSearch = false;
        if(requestBundle != null) {
            isAbSearch = requestBundle.getBoolean("isAb", false);
        }

        DebugLog.logPerformance(TAG);
        // An empty list counts as a failure even when error is null; for example, a reply string
        // that failed to decrypt ends up here as a communication error.
        if(error == null && replies != null && replies.size() != 0) {
            DebugLog.debug(TAG, "comm ok ");
            // The success is recorded before any element is examined, so it is counted even if
            // every config element is later rejected by its return code.
            this.application.getClientConfig().onCommSuccess();
            Iterator iterator = replies.iterator();

            while(iterator.hasNext()) {
                Object reply = iterator.next();
                String tag;
                StringBuilder message;
                int retCode;
                // The config element: a nonzero return code is reported and skipped, a
                // debug-config guard may block it, and otherwise its settings are applied and the
                // third-party SDKs are updated. Every path through this branch ends in continue.
                if(reply instanceof DebugConfigItem) {
                    DebugConfigItem serverConfig = (DebugConfigItem)reply;
                    String errorMessage = null;
                    String errorTitle = null;
                    tag = TAG;
                    message = new StringBuilder();
                    message.append("return code: ");
                    message.append(serverConfig.getRet());
                    DebugLog.debug(tag, message.toString());
                    tag = TAG;
                    message = new StringBuilder();
                    message.append("package name: ");
                    message.append(this.context.getPackageName());
                    DebugLog.debug(tag, message.toString());
                    // A nonzero ret means the server rejected the request. The user sees a
                    // message, and continue skips the element, so none of its settings are
                    // applied.
                    if(serverConfig.getRet().intValue() != 0) {
                        retCode = serverConfig.getRet().intValue();
                        // Code 99 shows the server's own error message, and codes 11, 13, 14 and
                        // 15 show fixed texts. Any other nonzero code sets no text but still goes
                        // through the same reporting step.
                        if(retCode != 99) {
                            if(retCode != 11) {
                                switch(retCode) {
                                    case 13:
                                        errorMessage = "Package name already in use by another calldorado account!";
                                        errorTitle = "Calldorado";
                                        break;
                                    case 14:
                                        errorMessage = "Invalid account id";
                                        errorTitle = "Calldorado";
                                        break;
                                    case 15:
                                        errorMessage = "Invalid distributor id";
                                        errorTitle = "Calldorado";
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                errorMessage = "Invalid binary id";
                                errorTitle = "Calldorado";
                            }
                        } else {
                            errorMessage = serverConfig.getErrorMessage();
                            errorTitle = "Calldorado";
                        }

                        DebugLog.error(TAG, errorMessage);
                        // UiUtils.prefersToast chooses between a long toast and a dialog for the
                        // same title and message.
                        if(UiUtils.prefersToast()) {
                            Toast.makeText(this.context, errorTitle + " - " + errorMessage, Toast.LENGTH_LONG).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                            builder.setMessage(errorMessage).setTitle(errorTitle);
                            AlertDialog dialog = builder.create();
                            // 2003 is WindowManager.LayoutParams.TYPE_SYSTEM_ALERT. The window
                            // type is set because this.context need not be an activity, and an
                            // AlertDialog shown on a non-activity context has no window token of
                            // its own.
                            dialog.getWindow().setType(2003);
                            dialog.show();
                        }
                        // Skips the remaining config handling for this rejected element and moves
                        // on to the next reply.
                        continue;
                    }

                    // Screen priority and config revision are written before the debug-config
                    // guard, so they change even when the rest of the config is ignored.
                    ClientConfig config = this.application.getClientConfig();
                    config.setScreenPriority(serverConfig.getScreenPriority());
                    this.application.getClientConfig().setConfigRevision(serverConfig.getConfigRevision().intValue());
                    // A locally enabled debug config shields the client settings unless the server
                    // marks its config as forced. When shielded, the element ends at the error log
                    // at the end of this branch.
                    if(!config.isDebugConfigEnabled() || serverConfig.isForced()) {
                        // On a version change the stored PackageConfig is reset to an empty
                        // package list unless its cclId already equals the new version. For
                        // example, with server version 7, a stored config with cclId 7 is kept,
                        // while cclId 6 or no config at all is replaced.
                        if(serverConfig.getPackageConfigVersion() != config.getPackageConfigVersion()) {
                            config.setPackageConfigVersion(serverConfig.getPackageConfigVersion());
                            if(config.getPackageConfig() == null || config.getPackageConfigVersion() != config.getPackageConfig().getCclId()) {
                                PackageConfig packageConfig = new PackageConfig();
                                packageConfig.setPackages(new ArrayList());
                                config.setPackageConfig(packageConfig);
                            }
                        }

                        // Bulk copy of server values into ClientConfig. Several fields are written
                        // again further down (campaign id, ad load timeout, terms URL, blocked
                        // numbers, opt-in URL, screen priority), and the later write wins, so
                        // moving a line past its override changes which value sticks.
                        config.setCommUrl(serverConfig.getCommUrl());
                        config.setCommRetryCount(serverConfig.getCommRetryCount().intValue());
                        config.setCommTimeout(serverConfig.getCommTimeout().intValue());
                        config.setAdProviderOrder(serverConfig.getAdProviderOrder());
                        config.setWaterfallVersion(serverConfig.getWaterfallVersion());
                        config.setCampaignId(serverConfig.getCampaignId());
                        config.setAftercallEnabled(serverConfig.isAftercallEnabled());
                        config.setAdZones(serverConfig.getAdZones());
                        config.setBlockedNumbers(serverConfig.getBlockedNumbers());
                        config.setBlockedPrefixes(serverConfig.getBlockedPrefixes());
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("cfg.showOptInDialog(): ");
                        message.append(config.showOptInDialog());
                        message.append(",      optinAccepted: ");
                        message.append((CalldoradoApplication.getInstance(this.context.getApplicationContext())).getClientConfig().isOptinAccepted());
                        DebugLog.debug(tag, message.toString());

                        // If the opt-in dialog is currently off but the preference says it has
                        // never been shown, the dialog is re-armed and acceptance is cleared. A
                        // user who never saw the opt-in therefore does not keep an accepted state.
                        if(!config.showOptInDialog()) {
                            boolean optInHasBeenShown = (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).getBoolean("optInHasBeenShown", false);
                            tag = TAG;
                            message = new StringBuilder();
                            message.append("optinHasBeenShown=");
                            message.append(optInHasBeenShown);
                            DebugLog.debug(tag, message.toString());

                            if(!optInHasBeenShown) {
                                config.setShowOptInDialog(true);
                                config.setOptinAccepted(false);
                            }
                        }

                        config.setStatsUrl(serverConfig.getStatsUrl());
                        config.setStatsInterval(serverConfig.getStatsInterval());
                        config.setWicEnabled(serverConfig.isWicEnabled());
                        config.setWicDelay(serverConfig.getWicDelay());
                        config.setOptInDelay(serverConfig.getOptInDelay());
                        config.setSearchEnabled(serverConfig.isSearchEnabled());
                        config.setReferralCampaignId(serverConfig.getCampaignId());
                        config.setCardListVersion(serverConfig.getCardListVersion());
                        config.setFeatureFlags(serverConfig.getFeatureFlags());
                        config.setOptInShowCount(serverConfig.getOptInShowCount());
                        config.setOptInUrl(serverConfig.getOptInUrl());
                        config.setPrivacyPolicyUrl(serverConfig.getPrivacyPolicyUrl());
                        config.setTermsUrl(serverConfig.getTermsUrl());
                        config.setContactSyncInterval(serverConfig.getContactSyncInterval());
                        config.setBrandingColor(serverConfig.getBrandingColor());
                        config.setSupportUrl(serverConfig.getSupportUrl());
                        config.setAftercallLayout(serverConfig.getAftercallLayout());
                        config.setNativeAdsEnabled(serverConfig.isNativeAdsEnabled());
                        config.setAdRefreshInterval(serverConfig.getAdRefreshInterval());
                        config.setAftercallTimeout(serverConfig.getAftercallTimeout());
                        config.setInterstitialFrequency(serverConfig.getInterstitialFrequency());
                        config.setAdLoadTimeout(serverConfig.getAdLoadTimeout());
                        config.setSpamThreshold(serverConfig.getSpamThreshold());
                        config.setReviewPromptDelay(serverConfig.getReviewPromptDelay());
                        config.setNotificationInterval(serverConfig.getNotificationInterval());
                        config.setAdRetryCount(serverConfig.getAdRetryCount());
                        config.setAdCacheTimeout(serverConfig.getAdCacheTimeout());
                        config.setInterstitialEnabled(serverConfig.isInterstitialEnabled());
                        config.setPermissionPromptDelay(serverConfig.getPermissionPromptDelay());
                        config.setReEngagementInterval(serverConfig.getReEngagementInterval());
                        // On first launch, the show count copied from the server just above is
                        // reset to zero.
                        if(config.isFirstLaunch()) {
                            config.setOptInShowCount(0);
                        }

                        // A null opt-in version from the server keeps the stored one.
                        if(serverConfig.getOptInVersion() != null) {
                            config.setOptInVersion(serverConfig.getOptInVersion());
                        }

                        // Any non-empty local screen priority override forces the stored priority
                        // to 0, replacing the server value set at the start of this branch.
                        if(!config.getScreenPriorityOverride().isEmpty()) {
                            config.setScreenPriority(0);
                        }

                        // For a web opt-in whose permissions were not handled yet, the shown flag
                        // is cleared. The re-arm check above already read the flag, so clearing it
                        // here only affects the next config reply.
                        if(CalldoradoPermissionHandler.isWebOptin(this.context) && !CalldoradoPermissionHandler.permissionsWereHandled(this.context) && (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).getBoolean("optInHasBeenShown", false)) {
                            (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).edit().putBoolean("optInHasBeenShown", false).apply();
                        }

                        // For EEA users, the opt-in URL copied above is rewritten to its
                        // index_eea.html page. The first time only, EEA consent is initialised as
                        // not given; the eeaInitialized flag stops later replies from resetting
                        // consent the user has since given.
                        if((CalldoradoApplication.getInstance(this.context)).isEeaUser()) {
                            config.setOptInUrl(serverConfig.getOptInUrl().replace("index.html", "index_eea.html"));
                            if(!config.isEeaInitialized()) {
                                config.setEeaInitialized(true);
                                config.setEeaConsentGiven(false);
                            }
                        }

                        // The override list replaces the blocked numbers only when present; a null
                        // override keeps the list set earlier.
                        if(serverConfig.getBlockedNumbersOverride() != null) {
                            config.setBlockedNumbers(serverConfig.getBlockedNumbersOverride());
                        }

                        // A value of -1 leaves the stored aftercall mode untouched, 0 disables it,
                        // and 1 or any other value enables it.
                        if(serverConfig.getAftercallMode() != -1) {
                            switch(serverConfig.getAftercallMode()) {
                                case 0:
                                    config.setAftercallModeEnabled(false);
                                    break;
                                case 1:
                                    config.setAftercallModeEnabled(true);
                                    break;
                                default:
                                    config.setAftercallModeEnabled(true);
                            }
                        }

                        // Run state 0 advances to 1 on the first accepted config; any other state
                        // is left as it is.
                        if(this.application.getClientConfig().getRunState() == 0) {
                            this.application.getClientConfig().setRunState(1);
                        }

                        config.setDebugLoggingEnabled(serverConfig.isDebugLoggingEnabled().booleanValue());
                        config.setContactSyncEnabled(serverConfig.isContactSyncEnabled().booleanValue());
                        config.setAdUnitConfig(serverConfig.getAdUnitConfig());
                        config.setLanguage(serverConfig.getLanguage());
                        if(serverConfig.getTermsUrlOverride() != null) {
                            config.setTermsUrl(serverConfig.getTermsUrlOverride());
                        }

                        if(serverConfig.isAdsEnabled() != null) {
                            config.setAdsEnabled(serverConfig.isAdsEnabled().booleanValue());
                        }

                        // A configDate equal to Long.MAX_VALUE is treated as unset, and only then
                        // is the expiry computed as createdAt plus expiryDays. For example, 30
                        // days adds 30 × 86,400,000 = 2,592,000,000 ms; otherwise the stored
                        // expiry is kept.
                        if(this.configDate.getTime() == 9223372036854775807L) {
                            Date expiryDate = new Date(this.createdAt.getTime() + TimeUnit.MILLISECONDS.convert(serverConfig.getExpiryDays().longValue(), TimeUnit.DAYS));
                            config.setExpiryDate(expiryDate);
                        }

                        config.setContactSyncUrl(serverConfig.getContactSyncUrl());
                        config.setOptInTextVersion(serverConfig.getOptInTextVersion());
                        // isNewer becomes true once the current time is past the stored expiry
                        // date, which this line expects to be already set.
                        this.isNewer = Calendar.getInstance(TimeZone.getDefault()).getTime().after(config.getExpiryDate());
                        (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).edit().putLong("endTiming", System.currentTimeMillis()).commit();
                        // endTiming is committed synchronously before it is read back, so the
                        // logged figure is endTiming minus startTiming. If startTiming was never
                        // stored it defaults to 0, and the raw timestamp is logged instead.
                        tag = "timing";
                        StringBuilder timingMessage = new StringBuilder();
                        timingMessage.append("end receiver ");
                        timingMessage.append((this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).getLong("endTiming", 0L) - (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).getLong("startTiming", 0L));
                        DebugLog.debug(tag, timingMessage.toString());

                        tag = TAG;
                        message = new StringBuilder();
                        message.append("procesConfig()   serverConfig.getRet() = ");
                        message.append(serverConfig.getRet());
                        message.append(",        !application.getClientConfig().getCfgSrvHandshake() = ");
                        message.append(!this.application.getClientConfig().getCfgSrvHandshake());
                        DebugLog.debug(tag, message.toString());
                        // The return code is always 0 at this point, since nonzero codes continued
                        // earlier, so only the handshake flag decides. The first accepted config
                        // sets the flag, commits sdkIsInitialized and fires finishedLoadingSDK;
                        // later replies skip this block because the flag is then true.
                        if(serverConfig.getRet().intValue() == 0 && !this.application.getClientConfig().getCfgSrvHandshake()) {
                            this.application.getClientConfig().setCfgSrvHandshake(true);
                            (this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)).edit().putBoolean("sdkIsInitialized", true).commit();
                            CalldoradoEventsManager.getInstance().finishedLoadingSDK(this.context);
                        }

                        // The override campaign id is written unconditionally and replaces the one
                        // set earlier, even when the override is null. The same holds for the ad
                        // load timeout two lines below.
                        config.setCampaignId(serverConfig.getCampaignIdOverride());
                        config.setProfileProviders(serverConfig.getProfileProviders());
                        // Profiles are merged only after the new providers are stored, so the
                        // merge sees the server's list.
                        ProfileUtils.mergeProfiles(this.context);
                        config.setOptInTitle(serverConfig.getOptInTitle());
                        config.setAdLoadTimeout(serverConfig.getAdLoadTimeoutOverride());
                        config.setUpgradeUrl(serverConfig.getUpgradeUrl());
                        boolean loadTypeChanged;
                        // The change is detected against the old load type before it is
                        // overwritten. The ad service is started with INIT_SDK_INTENT only when
                        // the type changed and the new type is 4.
                        if(config.getLoadType() != serverConfig.getLoadType()) {
                            loadTypeChanged = true;
                        } else {
                            loadTypeChanged = false;
                        }

                        config.setLoadType(serverConfig.getLoadType());
                        StringBuilder loadTypeMessage = new StringBuilder();
                        loadTypeMessage.append("SDK loadtype=");
                        loadTypeMessage.append(config.getLoadType());
                        loadTypeMessage.append(", new loadtype=");
                        loadTypeMessage.append(loadTypeChanged);
                        DebugLog.debug(TAG, loadTypeMessage.toString());

                        if(loadTypeChanged && config.getLoadType() == 4) {
                            AdLoadingService.start(this.context, "INIT_SDK_INTENT");
                        }

                        boolean cacheSizeChanged;
                        // As with the load type, the comparison has to run before setCacheSize;
                        // any change, up or down, restarts ad loading with NEW_CACHE_SIZE.
                        if(serverConfig.getCacheSize() != config.getCacheSize()) {
                            cacheSizeChanged = true;
                        } else {
                            cacheSizeChanged = false;
                        }

                        config.setCacheSize(serverConfig.getCacheSize());
                        if(cacheSizeChanged) {
                            AdLoadingService.start(this.context, "NEW_CACHE_SIZE");
                        }

                        // The P3 and Mars Media flags, intervals and consent key are stored first,
                        // because the consent checks below read them back from config.
                        config.setP3Enabled(serverConfig.isP3Enabled());
                        config.setP3Interval(serverConfig.getP3Interval());
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("P3 enabled state: ");
                        message.append(serverConfig.isP3Enabled());
                        DebugLog.debug(tag, message.toString());
                        config.setMarsMediaEnabled(serverConfig.isMarsMediaEnabled());
                        config.setMarsMediaInterval(serverConfig.getMarsMediaInterval());
                        config.setMarsMediaConsentKey(serverConfig.getMarsMediaConsentKey());
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("Mars Media enabled state: ");
                        message.append(serverConfig.isMarsMediaEnabled());
                        DebugLog.debug(tag, message.toString());
                        config.setBlockHomeEnabled(serverConfig.isBlockHomeEnabled());
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("Block home enabled state: ");
                        message.append(serverConfig.isBlockHomeEnabled());
                        DebugLog.debug(tag, message.toString());
                        config.setBlockBackEnabled(serverConfig.isBlockBackEnabled());
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("Block back enabled state: ");
                        message.append(serverConfig.isBlockBackEnabled());
                        DebugLog.debug(tag, message.toString());
                        config.setConsentVersion(serverConfig.getConsentVersion());
                        // P3 is handled only when UiUtils.isRestricted is false. On a restricted
                        // context InsightCore is neither started nor stopped, and keeps whatever
                        // state it had.
                        if(!UiUtils.isRestricted(this.context)) {
                            // P3 needs both the server flag and the user's acceptance of the P3
                            // consent key among the accepted third parties. If either is missing,
                            // the else branch switches all five InsightCore services off, provided
                            // InsightCore was initialised.
                            if(config.isP3Enabled() && UiUtils.isAccepted(config.getAcceptedThirdParties(), config.getP3ConsentKey())) {
                                DebugLog.debug(TAG, "ThirdParty: P3 is enabled and accepted!");
                                // Below API 14 nothing happens, even when P3 is enabled and
                                // accepted.
                                if(Build.VERSION.SDK_INT >= 14) {
                                    try {
                                        InsightCore.init(this.context.getApplicationContext(), InsightKeyProvider.getKey());
                                        DebugLog.debug(TAG, "ThirdParty: P3 GUID: " + InsightCore.getGUID());
                                        // Each service is switched on only if it is currently off,
                                        // so repeated config replies leave an already running
                                        // setup unchanged.
                                        if(InsightCore.isInitialized()) {
                                            DebugLog.debug(TAG, "ThirdParty: P3 is initialized!");
                                            if(!InsightCore.getConnectivityTestEnabled()) {
                                                InsightCore.setConnectivityTestEnabled(true);
                                            }

                                            if(!InsightCore.getCoverageMapperServiceEnabled()) {
                                                InsightCore.setCoverageMapperServiceEnabled(true);
                                            }

                                            if(!InsightCore.getVoiceServiceEnabled()) {
                                                InsightCore.setVoiceServiceEnabled(true);
                                            }

                                            if(!InsightCore.getAppUsageServiceEnabled()) {
                                                InsightCore.setAppUsageServiceEnabled(true);
                                            }

                                            if(!InsightCore.getTrafficAnalyzerEnabled()) {
                                                InsightCore.setTrafficAnalyzerEnabled(true);
                                            }
                                        } else {
                                            DebugLog.debug(TAG, "ThirdParty: P3 not successfully initialized.");
                                        }
                                    } catch (Exception e) {
                                        DebugLog.debug(TAG, "ThirdParty: P3 not successfully initialized.");
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                DebugLog.debug(TAG, "ThirdParty: P3 disabled and/or rejected");
                                if(InsightCore.isInitialized()) {
                                    InsightCore.setConnectivityTestEnabled(false);
                                    InsightCore.setCoverageMapperServiceEnabled(false);
                                    InsightCore.setVoiceServiceEnabled(false);
                                    InsightCore.setAppUsageServiceEnabled(false);
                                    InsightCore.setTrafficAnalyzerEnabled(false);
                                    DebugLog.debug(TAG, "ThirdParty: P3 deactivated!");
                                } else {
                                    DebugLog.debug(TAG, "ThirdParty: P3 not successfully initialized.");
                                }
                            }
                        }

                        // Mars Media needs the flag and consent, and its initialisation also needs
                        // API 17 and an unrestricted context. Unlike P3, it has no shutdown path
                        // when disabled or rejected; only a log line is written.
                        if(config.isMarsMediaEnabled() && UiUtils.isAccepted(config.getAcceptedThirdParties(), config.getMarsMediaConsentKey())) {
                            DebugLog.debug(TAG, "ThirdParty: Mars Media is enabled and accepted!");
                            if(Build.VERSION.SDK_INT >= 17 && !UiUtils.isRestricted(this.context)) {
                                SdkInitializer.init(this.context.getApplicationContext());
                                SdkInitializer.setSdkKey("YOUR_MARS_MEDIA_SDK_KEY");
                                DebugLog.debug(TAG, "ThirdParty: Mars Media is initialized!");
                            }
                        } else {
                            DebugLog.debug(TAG, "ThirdParty: Mars Media disabled and/or rejected");
                        }

                        // The Tutela receiver is registered first, so it is already listening when
                        // initialisation starts; it later unregisters itself. The continue ends
                        // this config element after initialisation.
                        if(config.isTutelaEnabled() && UiUtils.isAccepted(config.getAcceptedThirdParties(), config.getTutelaConsentKey())) {
                            DebugLog.debug(TAG, "ThirdParty: Tutela is enabled and accepted!");
                            IntentFilter filter = new IntentFilter("tutelaSdkDeploymentKeyBroadcast");
                            TutelaSDKFactory.getTheSDK().registerReceiver(this.context, this.tutelaReceiver, filter);

                            try {
                                // The decoded key string is interned before use. A failure here is
                                // only printed, and the receiver stays registered until a status
                                // broadcast arrives.
                                TutelaSDKFactory.getTheSDK().initializeWithApiKey(buildKeyString().intern(), this.context.getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }

                        // If Tutela is disabled or not accepted, a running Tutela service is
                        // stopped; an inactive one is left alone.
                        DebugLog.debug(TAG, "ThirdParty: Tutela disabled and/or rejected");
                        if(TutelaSDKFactory.getTheSDK().isTutelaServiceActive(this.context)) {
                            TutelaSDKFactory.getTheSDK().stopTutelaService(this.context);
                            DebugLog.debug(TAG, "ThirdParty: Tutela deactivated!");
                        }
                        continue;
                    }

                    // Reached only when the debug-config guard blocked an unforced server config;
                    // apart from screen priority and revision, nothing from the element is
                    // applied.
                    DebugLog.error(TAG, "Debug config is set in the debug dialog and a new conf is received from the server, the new conf is ignored");
                    continue;
                }

                // Search results: the result manager and search observer are updated first. Then
                // either the manual-search path or the locked automatic path stores the search and
                // signals whoever is waiting for it.
                if(reply instanceof Search) {
                    tag = TAG;
                    message = new StringBuilder();
                    message.append("reply = ");
                    message.append(replies);
                    DebugLog.debug(tag, message.toString());
                    Search search = (Search)reply;
                    tag = TAG;
                    message = new StringBuilder();
                    message.append("search obj = ");
                    message.append(search.toString());
                    message.append(" return val : ");
                    message.append(search.getResultCode());
                    message.append(", isAbSearch:");
                    message.append(isAbSearch);
                    DebugLog.debug(tag, message.toString());
                    // The query and cache flag are taken through static Search helpers, and the
                    // observer is notified right after, before any waiting thread is woken.
                    SearchResultManager.getInstance(this.context).processSearch(Search.getQuery(search), Search.isFromCache(search));
                    (CalldoradoApplication.getInstance(this.context)).getSearchObserver().onSearchUpdated(this.context);
                    ClientConfig searchConfig = (CalldoradoApplication.getInstance(this.context)).getClientConfig();
                    // Manual searches skip the lock. The search is stored, sActive is cleared
                    // without notifying waiters, and ManualSearchManager is told success for
                    // result code 0, or ERROR_SERVER_NO_RESULT for any other code.
                    if(searchConfig.isManualSearch()) {
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("cfg.isManualSearch()=");
                        message.append(searchConfig.isManualSearch());
                        DebugLog.debug(tag, message.toString());
                        searchConfig.setServerSearch(search);
                        sActive = false;
                        if(search.getResultCode().intValue() == 0) {
                            ManualSearchManager.getInstance(this.context).notifySearchSuccess();
                        } else {
                            ManualSearchManager.getInstance(this.context).notifySearchFailed("ERROR_SERVER_NO_RESULT");
                        }
                        continue;
                    }

                    // Automatic search: under sLock the result is stored and, if a search is still
                    // marked active, an optional scrape is started and waiters are woken. A reply
                    // arriving when sActive is already false is stored but wakes no one.
                    synchronized (sLock) {
                        tag = TAG;
                        message = new StringBuilder();
                        message.append("Lock held by processSearch: ");
                        message.append(sLock.isHeldByCurrentThread());
                        DebugLog.debug(tag, message.toString());

                        searchConfig.setServerSearch(search);
                        if(sActive) {
                            // A scrape starts only when the server requested it and either the
                            // lookup failed (nonzero code) or the first item came from the
                            // zx-phone source. Because && binds tighter than ||, the size check
                            // guards the get(0) call.
                            if(search.isScrapeRequested() && (search.getResultCode().intValue() != 0 || search.getItems().size() > 0 && ((Item) search.getItems().get(0)).getSource().equals("zx-phone"))) {
                                StringBuilder scrapeMessage = new StringBuilder();
                                scrapeMessage.append("seach = ");
                                scrapeMessage.append(search.isScrapeRequested());
                                DebugLog.debug(TAG, scrapeMessage.toString());

                                String phoneNumber = (CalldoradoApplication.getInstance(this.context)).getPhoneStateData().getPhoneNumber();
                                StringBuilder numberMessage = new StringBuilder();
                                numberMessage.append("Scrapping number: ");
                                numberMessage.append(phoneNumber);
                                DebugLog.debug(TAG, numberMessage.toString());

                                // If no country is resolved for the number, no scrape service is
                                // started, but the waiters are still notified below.
                                Country country = CountryLookup.getCountry(this.context, phoneNumber);
                                if(country != null) {
                                    tag = TAG;
                                    message = new StringBuilder();
                                    message.append("Scrapping Country: ");
                                    message.append(country.toString());
                                    DebugLog.debug(tag, message.toString());

                                    Intent scrapeIntent = new Intent(this.context, DataUtilityService.class);
                                    scrapeIntent.putExtra("country", country.countryCode);
                                    scrapeIntent.putExtra("prefix", country.dialCode);
                                    scrapeIntent.putExtra("number", phoneNumber);

                                    try {
                                        // A refused service start is only printed and does not
                                        // stop the notification that follows.
                                        this.context.startService(scrapeIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            this.notifySearchReady();
                        }
                    }
                } else if(reply instanceof NameListResponse) {
                    // Name lists, pair targeting and historic API data each go straight into the
                    // application's targeting store.
                    NameListResponse nameListResponse = (NameListResponse)reply;
                    this.application.getTargetingStore().setNameLists(nameListResponse);
                } else if(reply instanceof PairResponse) {
                    PairResponse pairResponse = (PairResponse)reply;
                    TargetingStore targetingStore = this.application.getTargetingStore();
                    targetingStore.setCurrentTargeting(pairResponse);
                    // A pair response also marks a single target as available, in addition to
                    // storing the current targeting.
                    targetingStore.setSingleTargetAvailable(true);
                } else if(reply instanceof ApiResponse) {
                    ApiResponse apiResponse = (ApiResponse)reply;
                    this.application.getTargetingStore().setHistoric(apiResponse);
                } else if(reply instanceof AddressResponse) {
                    AddressResponse addressResponse = (AddressResponse)reply;
                    ClientConfig addressConfig = this.application.getClientConfig();
                    // A non-empty address list is stored and resets the retry count to 0; an empty
                    // or missing list turns address lookup off instead.
                    if(addressResponse != null && addressResponse.getAddresses() != null && addressResponse.getAddresses().size() != 0) {
                        addressConfig.setAddressResponse(addressResponse);
                        addressConfig.setAddressRetryCount(0);
                    } else {
                        addressConfig.setAddressLookupEnabled(false);
                    }
                } else if(reply instanceof SubscriptionInfo) {
                    SubscriptionInfo subscriptionInfo = (SubscriptionInfo)reply;
                    // The subscription info is stored before GoogleSyncService is started; a
                    // failed start is only printed.
                    this.application.getClientConfig().setSubscriptionInfo(subscriptionInfo);

                    try {
                        this.context.startService(new Intent(this.context, GoogleSyncService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(reply instanceof ReEngagementResponse) {
                    this.processReEngagements((ReEngagementResponse)reply);
                } else if(reply instanceof XmlResponse) {
                    XmlResponse xmlResponse = (XmlResponse)reply;
                    String xmlTag = TAG;
                    StringBuilder xmlMessage = new StringBuilder();
                    xmlMessage.append("return code: ");
                    xmlMessage.append(xmlResponse.getRet());
                    DebugLog.debug(xmlTag, xmlMessage.toString());
                    // Only responses with return code 0 are handled. The response is saved before
                    // it is applied; other codes are just logged.
                    if(xmlResponse.getRet().intValue() == 0) {
                        String xlid = xmlResponse.getXlid();
                        DebugLog.debug(TAG, "xlid: " + xlid);
                        String data = xmlResponse.getData();
                        DebugLog.debug(TAG, "data: " + data);
                        XMLAttributes attributes = XMLAttributes.getInstance(this.context);
                        attributes.saveResponse(xmlResponse);
                        attributes.applyResponse(xmlResponse);
                    }
                } else if(reply instanceof PackageRegistration) {
                    this.processPackageInfo((PackageRegistration)reply);
                } else if(reply instanceof PackageInfoList) {
                    this.processScreenPriority((PackageInfoList)reply);
                } else if(reply instanceof FollowUpList) {
                    // Follow-up and card lists are logged as JSON and then stored whole in
                    // ClientConfig, replacing the previous lists.
                    FollowUpList followUpList = (FollowUpList)reply;
                    ClientConfig followUpConfig = this.application.getClientConfig();
                    DebugLog.debug(TAG, "fuList=" + FollowUpList.toJson(followUpList).toString());
                    followUpConfig.setFollowUpList(followUpList);
                } else if(reply instanceof CardList) {
                    CardList cardList = (CardList)reply;
                    ClientConfig cardConfig = this.application.getClientConfig();
                    DebugLog.debug(TAG, "acList=" + CardList.toJson(cardList).toString());
                    cardConfig.setCardList(cardList);
                } else if(reply instanceof String) {
                    String command = (String)reply;
                    if("referral".equalsIgnoreCase(command)) {
                        this.application.getClientConfig().markReferral();
                    }

                    if("kill-staging".equalsIgnoreCase(command)) {
                        this.application.getClientConfig().setStaging(false);
                    }
                }
            }

            // After all elements are processed, a config sync runs only when the user has accepted
            // opt-in and no debug config is active.
            ClientConfig finalConfig = (CalldoradoApplication.getInstance(this.context)).getClientConfig();
            if(finalConfig.isOptinAccepted() && !finalConfig.isDebugConfigEnabled()) {
                new ConfigSyncTrigger().sync(this.context, TAG);
            }

        } else {
            // Error path, taken when an error string came back or the list is null or empty; the
            // extra log line marks the empty-list case.
            if(replies == null || replies.size() == 0) {
                DebugLog.debug(TAG, "ERROR!!!!! reply list is empty or null!!");
            }

            DebugLog.debug(TAG, "ERROR!!!!! COMM_END COMMUNICATION ERROR: " + error);
            // Under sLock the failure is recorded, sActive is cleared, the loading error is
            // reported and every thread waiting on sLock is woken. A search waiter is therefore
            // released even though no Search element arrived.
            synchronized (sLock) {
                this.application.getClientConfig().onCommError();
                sActive = false;
                CalldoradoEventsManager.getInstance().onLoadingError(error, this.context);
                sLock.notifyAll();
            }
        }
    }

    /**
     * Accepts a screen priority list only when none is stored or the new one has a strictly later
     * created date; an equal or older date is ignored entirely. The old packages are only logged
     * and the new list replaces them. The entry whose package name matches this app, ignoring
     * case, sets ClientConfig's screen priority; if several match, the last wins. A
     * PacemakerBroadcaster is then constructed and the object discarded.
     */
    private void processScreenPriority(PackageInfoList screenPriority) {
        CalldoradoApplication application = CalldoradoApplication.getInstance(this.context);
        ScreenPrioritySettings settings = application.getScreenPrioritySettings();
        if(settings.getScreenPrioValue() == null || screenPriority.getCreatedDate().after(settings.getScreenPrioValue().getCreatedDate())) {
            if(settings.getScreenPrioValue() != null && settings.getScreenPrioValue().getPackages() != null) {
                Iterator localIterator = (settings.getScreenPrioValue().getPackages()).iterator();

                while(localIterator.hasNext()) {
                    PackageSettings localPackage = (PackageSettings)localIterator.next();
                    String tag = TAG;
                    StringBuilder message = new StringBuilder();
                    message.append("localScreenPriority getPackageName: ");
                    message.append(localPackage.getPackageName());
                    DebugLog.debug(tag, message.toString());
                }
            }

            application.getScreenPrioritySettings().setScreenPrio(screenPriority);
            Iterator iterator = (screenPriority.getPackages()).iterator();

            while(iterator.hasNext()) {
                PackageSettings packageSettings = (PackageSettings)iterator.next();
                if(this.context.getPackageName().equalsIgnoreCase(packageSettings.getPackageName())) {
                    application.getClientConfig().setScreenPriority(packageSettings.getSettings());
                    String tag = TAG;
                    StringBuilder message = new StringBuilder();
                    message.append("Found prio ");
                    message.append(packageSettings.getSettings());
                    DebugLog.debug(tag, message.toString());
                }
            }

            new PacemakerBroadcaster(this.context);
        }

    }

    /**
     * Must run while holding sLock, as processReply does, because notifyAll needs the monitor and
     * otherwise throws IllegalMonitorStateException. The sThreads loop only logs names, while
     * notifyAll wakes every waiter; clearing sActive keeps a second reply from notifying again.
     */
    private void notifySearchReady() {
        if(sActive) {
            DebugLog.debug("ReceiverThread", "Search ready. Notifying threads.");
            Iterator iterator = sThreads.iterator();

            while(iterator.hasNext()) {
                Thread thread = (Thread)iterator.next();
                StringBuilder message = new StringBuilder();
                message.append("Notifying ");
                message.append(thread.getName());
                DebugLog.debug("ReceiverThread", message.toString());
            }

            sActive = false;
            sLock.notifyAll();
        } else {
            DebugLog.warning("ReceiverThread", "searchActive was already false when the reply arrived...");
        }

    }

    /**
     * Replaces the stored re-engagements. A non-empty list clears the table and then inserts each
     * entry in order, while an empty list only clears it. A reengagement id of "0" clears the
     * table afterwards as well, even after new entries were inserted.
     */
    private void processReEngagements(ReEngagementResponse response) {
        List engagements = response.getEngagements();
        String tag = TAG;
        StringBuilder message = new StringBuilder();
        message.append("reEngagements.size(): ");
        message.append(engagements.size());
        DebugLog.debug(tag, message.toString());
        ReEngagementDao dao = ReEngagementDao.getInstance(this.context);
        if(!engagements.isEmpty()) {
            String removedTag = TAG;
            StringBuilder removedMessage = new StringBuilder();
            removedMessage.append("Nr of re-engagements removed: ");
            removedMessage.append(dao.removeAllReEngagements());
            DebugLog.debug(removedTag, removedMessage.toString());
            Iterator iterator = engagements.iterator();

            while(iterator.hasNext()) {
                ReEngagement engagement = (ReEngagement)iterator.next();
                String insertTag = TAG;
                StringBuilder insertMessage = new StringBuilder();
                insertMessage.append("Inserting re-engagement : ");
                insertMessage.append(engagement.toString());
                DebugLog.debug(insertTag, insertMessage.toString());
                dao.insertReEngagement(engagement);
            }
        } else {
            dao.removeAllReEngagements();
        }

        if(response.getReengagementId().equals("0")) {
            dao.removeAllReEngagements();
        }

    }

    /**
     * Stores the registration in ClientConfig first, then logs each entry's package name, clid and
     * apid, and finally hands the registration to PackageInfoProcessor.
     */
    private void processPackageInfo(PackageRegistration registration) {
        this.application.getClientConfig().setPackageRegistration(registration);
        String tag = TAG;
        StringBuilder message = new StringBuilder();
        message.append("processPackageInfo");
        message.append(registration.getPackageId());
        DebugLog.debug(tag, message.toString());
        Iterator iterator = registration.getPackages().iterator();

        while(iterator.hasNext()) {
            PackageEntry entry = (PackageEntry)iterator.next();
            String entryTag = TAG;
            StringBuilder entryMessage = new StringBuilder();
            entryMessage.append("processPackageInfo packag.getId(): ");
            entryMessage.append(entry.getPackageName());
            DebugLog.debug(entryTag, entryMessage.toString());
            entryTag = TAG;
            entryMessage = new StringBuilder();
            entryMessage.append("processPackageInfo  packag.getClid(): ");
            entryMessage.append(entry.getClid());
            DebugLog.debug(entryTag, entryMessage.toString());
            entryTag = TAG;
            entryMessage = new StringBuilder();
            entryMessage.append("processPackageInfo packag.getApid():");
            entryMessage.append(entry.getApid());
            DebugLog.debug(entryTag, entryMessage.toString());
        }

        (new PackageInfoProcessor()).process(this.context, registration);
    }

    // Decodes the Tutela API key from keyBytes.
    private static String buildKeyString() {
        // Rolling decoder: output byte 0 is the seed 103, and each following byte is the previous
        // value minus key[keyIndex] minus 3, reading key positions 4 to 28 for output bytes 1 to
        // 25. For example, if key[4] were 10, byte 1 would be 103 - 10 - 3 = 90.
        byte[] key = keyBytes;
        // 26 output bytes, filled at indexes 0 to 25; the loop returns as soon as index 25 has
        // been written.
        byte[] result = new byte[26];
        int value = 103;
        int keyIndex = 4;
        int index;
        if(key == null) {
            keyIndex++;
            value = 25 + -value - 3;
            index = 0;
        } else {
            keyIndex = 4;
            index = 0;
        }

        while(true) {
            // value is kept as an int and only the stored copy is cast, so out-of-range values
            // wrap. For example, -143 is stored as 113, while the running value stays -143 for the
            // next step.
            result[index] = (byte)value;
            if(index == 25) {
                // new String(bytes, 0) uses the hibyte constructor: each char is (0 << 8) | (b &
                // 0xff), so every byte becomes the char with the same unsigned value, with no
                // charset involved.
                return new String(result, 0);
            }

            index++;
            byte step = key[keyIndex];
            keyIndex++;
            value = value + -step - 3;
        }
    }

    /**
     * One-shot receiver for the Tutela deployment key status. When the status extra is true, it
     * runs AaidFetchTask and passes the fetched aaid to the SDK. In every case, including an
     * exception, it unregisters itself at the end.
     */
    private final BroadcastReceiver tutelaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                // A missing status extra reads as false and is logged as a failed initialisation.
                boolean keyAccepted = intent.getBooleanExtra("tutelaSdkDeploymentKeyStatusExtra", false);
                if(keyAccepted) {
                    DebugLog.debug(CommReplyHandler.TAG, "ThirdParty: Tutela is initialized!");
                    (new AaidFetchTask(context, new AaidFetchTask.AaidCallback() {
                        @Override
                        public void onAaidFetched(String aaid) {
                            if(context != null) {
                                TutelaSDKFactory.getTheSDK().setAaid(aaid, context);
                            }

                        }
                    })).execute(new Void[0]);
                } else {
                    DebugLog.debug(CommReplyHandler.TAG, "ThirdParty: Tutela not successfully initialized.");
                }
            } catch (Exception e) {
                DebugLog.debug(CommReplyHandler.TAG, "ThirdParty: Tutela not successfully initialized.");
                e.printStackTrace();
            }

            // Runs after the try/catch, so the receiver is removed whether the key was accepted,
            // rejected or an exception occurred.
            TutelaSDKFactory.getTheSDK().unRegisterReceiver(context, CommReplyHandler.this.tutelaReceiver);
        }
    };
}
