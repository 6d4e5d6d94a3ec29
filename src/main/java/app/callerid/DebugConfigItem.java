package app.callerid;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The "config" item of a server reply: ret (0, or the error codes CommReplyHandler shows), the
 * error message, the activation's expiry days and the values that CommReplyHandler copies into
 * ClientConfig. Each value is read under the name ClientConfig keeps it by; a missing one reads as
 * its default.
 */
public class DebugConfigItem {

    /** The values a config carries, by the names ClientConfig keeps them under. */
    private static final String[] KEYS = {"screenPriority", "configRevision", "forced", "packageConfigVersion",
            "commUrl", "commRetryCount", "commTimeout", "adProviderOrder", "waterfallVersion", "campaignId",
            "campaignIdOverride", "aftercallEnabled", "adZones", "blockedNumbers", "blockedNumbersOverride",
            "blockedPrefixes", "statsUrl", "statsInterval", "wicEnabled", "wicDelay", "optInDelay", "searchEnabled",
            "cardListVersion", "featureFlags", "optInShowCount", "optInUrl", "privacyPolicyUrl", "termsUrl",
            "termsUrlOverride", "contactSyncInterval", "brandingColor", "supportUrl", "aftercallLayout",
            "nativeAdsEnabled", "adRefreshInterval", "aftercallTimeout", "interstitialFrequency", "adLoadTimeout",
            "adLoadTimeoutOverride", "spamThreshold", "reviewPromptDelay", "notificationInterval", "adRetryCount",
            "adCacheTimeout", "interstitialEnabled", "permissionPromptDelay", "reEngagementInterval",
            "optInVersion", "aftercallMode", "debugLoggingEnabled", "contactSyncEnabled", "adUnitConfig",
            "language", "adsEnabled", "expiryDays", "contactSyncUrl", "optInTextVersion", "optInTitle",
            "optInForced", "upgradeUrl", "loadType", "cacheSize", "p3Enabled", "p3Interval", "marsMediaEnabled",
            "marsMediaInterval", "marsMediaConsentKey", "profileProviders", "blockHomeEnabled", "blockBackEnabled", "consentVersion"};

    private final JSONObject json;

    private DebugConfigItem(JSONObject json) {
        this.json = json;
    }

    public static DebugConfigItem fromJson(JSONObject json) {
        return new DebugConfigItem(json);
    }

    /** The config this install holds, in the reply's shape (for the debug server). */
    public static JSONObject toJson(Context context) {
        Map<String, ?> stored = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getAll();
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            for (String key : KEYS) {
                if (stored.containsKey(key)) {
                    json.put(key, stored.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private String string(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    private Boolean bool(String key) {
        return json.has(key) ? json.optBoolean(key) : null;
    }

    public Integer getRet() {
        return json.optInt("ret", -1);
    }

    public String getErrorMessage() {
        return string("errorMessage");
    }

    public Long getExpiryDays() {
        return json.optLong("expiryDays");
    }

    public int getScreenPriority() {
        return json.optInt("screenPriority");
    }

    public Integer getConfigRevision() {
        return json.optInt("configRevision");
    }

    /** The server's config applies even over one set in the debug dialog. */
    public boolean isForced() {
        return json.optBoolean("forced");
    }

    /**
     * Marks a config that the debug config server gave (the debug screens' "Update config"): it
     * applies as a forced server config does, also while "Debug config" keeps the others out.
     */
    public void prepare() {
        try {
            json.put("forced", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPackageConfigVersion() {
        return json.optInt("packageConfigVersion");
    }

    public String getCommUrl() {
        return string("commUrl");
    }

    public Integer getCommRetryCount() {
        return json.optInt("commRetryCount", 1);
    }

    public Integer getCommTimeout() {
        return json.optInt("commTimeout", 15000);
    }

    public String getAdProviderOrder() {
        return string("adProviderOrder");
    }

    public int getWaterfallVersion() {
        return json.optInt("waterfallVersion");
    }

    public String getCampaignId() {
        return string("campaignId");
    }

    public String getCampaignIdOverride() {
        return string("campaignIdOverride");
    }

    public boolean isAftercallEnabled() {
        return json.optBoolean("aftercallEnabled", true);
    }

    public String getAdZones() {
        return string("adZones");
    }

    public String getBlockedNumbers() {
        return string("blockedNumbers");
    }

    public String getBlockedNumbersOverride() {
        return string("blockedNumbersOverride");
    }

    public String getBlockedPrefixes() {
        return string("blockedPrefixes");
    }

    public String getStatsUrl() {
        return string("statsUrl");
    }

    public long getStatsInterval() {
        return json.optLong("statsInterval");
    }

    public boolean isWicEnabled() {
        return json.optBoolean("wicEnabled", true);
    }

    public int getWicDelay() {
        return json.optInt("wicDelay");
    }

    public int getOptInDelay() {
        return json.optInt("optInDelay");
    }

    public boolean isSearchEnabled() {
        return json.optBoolean("searchEnabled", true);
    }

    public int getCardListVersion() {
        return json.optInt("cardListVersion");
    }

    public String getFeatureFlags() {
        return string("featureFlags");
    }

    public int getOptInShowCount() {
        return json.optInt("optInShowCount");
    }

    public String getOptInUrl() {
        return json.optString("optInUrl");
    }

    public String getPrivacyPolicyUrl() {
        return string("privacyPolicyUrl");
    }

    public String getTermsUrl() {
        return string("termsUrl");
    }

    public String getTermsUrlOverride() {
        return string("termsUrlOverride");
    }

    public int getContactSyncInterval() {
        return json.optInt("contactSyncInterval");
    }

    public String getBrandingColor() {
        return string("brandingColor");
    }

    public String getSupportUrl() {
        return string("supportUrl");
    }

    public String getAftercallLayout() {
        return string("aftercallLayout");
    }

    public boolean isNativeAdsEnabled() {
        return json.optBoolean("nativeAdsEnabled");
    }

    public int getAdRefreshInterval() {
        return json.optInt("adRefreshInterval");
    }

    public int getAftercallTimeout() {
        return json.optInt("aftercallTimeout");
    }

    public int getInterstitialFrequency() {
        return json.optInt("interstitialFrequency");
    }

    public String getAdLoadTimeout() {
        return string("adLoadTimeout");
    }

    public String getAdLoadTimeoutOverride() {
        return string("adLoadTimeoutOverride");
    }

    public int getSpamThreshold() {
        return json.optInt("spamThreshold");
    }

    public int getReviewPromptDelay() {
        return json.optInt("reviewPromptDelay");
    }

    public int getNotificationInterval() {
        return json.optInt("notificationInterval");
    }

    public int getAdRetryCount() {
        return json.optInt("adRetryCount");
    }

    public int getAdCacheTimeout() {
        return json.optInt("adCacheTimeout");
    }

    public boolean isInterstitialEnabled() {
        return json.optBoolean("interstitialEnabled");
    }

    public int getPermissionPromptDelay() {
        return json.optInt("permissionPromptDelay");
    }

    public int getReEngagementInterval() {
        return json.optInt("reEngagementInterval");
    }

    public String getOptInVersion() {
        return string("optInVersion");
    }

    /** 0 or 1 switches the after-call mode off or on; -1 (unset) leaves it. */
    public int getAftercallMode() {
        return json.optInt("aftercallMode", -1);
    }

    public Boolean isDebugLoggingEnabled() {
        return json.optBoolean("debugLoggingEnabled");
    }

    public Boolean isContactSyncEnabled() {
        return json.optBoolean("contactSyncEnabled");
    }

    public String getAdUnitConfig() {
        return string("adUnitConfig");
    }

    public String getLanguage() {
        return string("language");
    }

    public Boolean isAdsEnabled() {
        return bool("adsEnabled");
    }

    public String getContactSyncUrl() {
        return string("contactSyncUrl");
    }

    public String getOptInTextVersion() {
        return string("optInTextVersion");
    }

    public String getOptInTitle() {
        return string("optInTitle");
    }

    public Boolean getOptInForced() {
        return bool("optInForced");
    }

    public String getUpgradeUrl() {
        return string("upgradeUrl");
    }

    public int getLoadType() {
        return json.optInt("loadType");
    }

    public int getCacheSize() {
        return json.optInt("cacheSize", 1);
    }

    public boolean isP3Enabled() {
        return json.optBoolean("p3Enabled");
    }

    public int getP3Interval() {
        return json.optInt("p3Interval");
    }

    public boolean isMarsMediaEnabled() {
        return json.optBoolean("marsMediaEnabled");
    }

    public int getMarsMediaInterval() {
        return json.optInt("marsMediaInterval");
    }

    /** The sources of the user profile that ad requests carry, merged in this order (comma-separated). */
    public String getProfileProviders() {
        return string("profileProviders");
    }

    /** The key under which the user accepts Mars Media's conditions (among the opt-in's third parties). */
    public String getMarsMediaConsentKey() {
        return string("marsMediaConsentKey");
    }

    public boolean isBlockHomeEnabled() {
        return json.optBoolean("blockHomeEnabled");
    }

    public boolean isBlockBackEnabled() {
        return json.optBoolean("blockBackEnabled");
    }

    public String getConsentVersion() {
        return string("consentVersion");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
