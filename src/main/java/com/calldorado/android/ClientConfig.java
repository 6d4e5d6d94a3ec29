package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.calldorado.data.Search;
import com.calldorado.data.Setting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.callerid.AddressResponse;
import app.callerid.CardList;
import app.callerid.FollowUpList;
import app.callerid.NoShowList;
import app.callerid.PackageConfig;
import app.callerid.PackageRegistration;
import app.callerid.SubscriptionInfo;

/**
 * The caller-id part's settings, kept in the preferences file "calldorado" (the file that
 * NumberMapStore and the other readers of these keys open), so that a value set survives a
 * restart. The server's config reply, the debug screens and the host app's API set them.
 */
public class ClientConfig {

    private final SharedPreferences preferences;
    private final String packageName;
    /** Start times of the searches of the last minute, for the search rate limit. */
    private final List<Long> searchStarts = new ArrayList<>();

    public ClientConfig(Context context) {
        preferences = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
        packageName = context.getPackageName();
    }

    private void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    private JSONObject getJson(String key) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private Search getSearch(String key) {
        JSONObject json = getJson(key);
        return json == null ? null : Search.fromJson(json);
    }

    private void putSearch(String key, Search search) {
        put(key, search == null ? null : Search.toJson(search));
    }

    /** Writes the changes made so far to disk before it returns. */
    public void commitChanges() {
        preferences.edit().commit();
    }

    // Account and install

    /** The package of the app that carries the part. */
    public String getPackageName() {
        return packageName;
    }

    public String getAccountId() {
        return preferences.getString("accountId", null);
    }

    public String getApId() {
        return preferences.getString("apId", null);
    }

    /** The client id the server gave this install; "0" until then. */
    public String getClid() {
        return preferences.getString("clid", "0");
    }

    public void setClid(String clid) {
        put("clid", clid);
    }

    /** This install's id (the device id), "0" until DeviceIdHandler has made or adopted one. */
    public String getGuid() {
        return preferences.getString("deviceId", "0");
    }

    public boolean isSdkEnabled() {
        return preferences.getBoolean("sdkEnabled", true);
    }

    public boolean isInitialized() {
        return preferences.getBoolean("sdkIsInitialized", false);
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean("firstLaunch", true);
    }

    public long getStartTime() {
        return preferences.getLong("startTiming", 0);
    }

    public String getInstallReferrer() {
        return preferences.getString("installReferrer", null);
    }

    public void setInstallReferrer(String referrer) {
        put("installReferrer", referrer);
    }

    public void setReferrerFetchTime(long millis) {
        put("referrerFetchTime", millis);
    }

    public String getGoogleReferrerId() {
        return preferences.getString("googleReferrerId", null);
    }

    public void setGoogleReferrerId(String referrer) {
        put("googleReferrerId", referrer);
    }

    public void setTenjinCampaignId(String id) {
        put("tenjinCampaignId", id);
    }

    /**
     * The date from which caller-id is active, set from the server's config; until the server has
     * set it, it lies in the future.
     */
    public Date getExpiryDate() {
        return new Date(preferences.getLong("expiryDate", Long.MAX_VALUE));
    }

    public void setExpiryDate(Date date) {
        put("expiryDate", date.getTime());
    }

    // Server communication

    public void setCommUrl(String url) {
        put("commUrl", url);
        setServerConfigured(true);
    }

    public void setCommRetryCount(int count) {
        put("commRetryCount", count);
    }

    public void setCommTimeout(int timeout) {
        put("commTimeout", timeout);
    }

    public int getCommunicationState() {
        return preferences.getInt("communicationState", 0);
    }

    public void setCommunicationState(int state) {
        put("communicationState", state);
    }

    public boolean isDebugConfigEnabled() {
        return preferences.getBoolean("debugConfigEnabled", false);
    }

    public void setDebugConfigEnabled(boolean enabled) {
        put("debugConfigEnabled", enabled);
    }

    public int getDummyHttpCode() {
        return preferences.getInt("dummyHttpCode", 0);
    }

    public void setDummyHttpCode(int code) {
        put("dummyHttpCode", code);
    }

    public boolean isStaging() {
        return preferences.getBoolean("staging", false);
    }

    public void setStaging(boolean staging) {
        put("staging", staging);
    }

    /** False after the debug screens chose a server (CalldoradoApplication.trafficUrl), until a config reply sets the comm URL. */
    public void setServerConfigured(boolean configured) {
        put("serverConfigured", configured);
    }

    /** The debug config server (the debug screens' "Send config" and "Update config"). */
    public String getDebugConfigUrl() {
        return preferences.getString("debugConfigUrl", "https://debugconf.vendor.example/api/rootObject");
    }

    public int getPackageConfigVersion() {
        return preferences.getInt("packageConfigVersion", 0);
    }

    public void setPackageConfigVersion(int version) {
        put("packageConfigVersion", version);
    }

    public PackageConfig getPackageConfig() {
        JSONObject json = getJson("packageConfig");
        try {
            return json == null ? null : PackageConfig.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setPackageConfig(PackageConfig packageConfig) {
        put("packageConfig", packageConfig == null ? null : PackageConfig.toJson(packageConfig));
    }

    public void setAddressResponse(AddressResponse response) {
        put("addressResponse", response == null ? null : AddressResponse.toJson(response));
    }

    public void setAddressLookupEnabled(boolean enabled) {
        put("addressLookupEnabled", enabled);
    }

    public void setAddressRetryCount(int count) {
        put("addressRetryCount", count);
    }

    public String getLanguage() {
        return preferences.getString("language", null);
    }

    public void setLanguage(String language) {
        put("language", language);
    }

    // Stats

    public String getStatsUrl() {
        return preferences.getString("statsUrl", "");
    }

    public void setStatsUrl(String url) {
        put("statsUrl", url);
    }

    /** The time between two dispatches of the stats, 0 for the default (a day). */
    public long getStatTimer() {
        return preferences.getLong("statTimer", 0);
    }

    public void setStatTimer(long millis) {
        put("statTimer", millis);
    }

    public boolean isServerStatsEnabled() {
        return preferences.getBoolean("serverStatsEnabled", true);
    }

    public int getRowLimit() {
        return preferences.getInt("rowLimit", 100);
    }

    /** Never null: an empty filter. */
    public String getStatsLoggingFilter() {
        return preferences.getString("statsLoggingFilter", "");
    }

    public int getLogFileIndex() {
        return preferences.getInt("logFileIndex", 0);
    }

    public void setLogFileIndex(int index) {
        put("logFileIndex", index);
    }

    public boolean isDebugLoggingEnabled() {
        return preferences.getBoolean("debugLoggingEnabled", false);
    }

    public void setDebugLoggingEnabled(boolean enabled) {
        put("debugLoggingEnabled", enabled);
    }

    // Consent and opt-in

    public boolean isOptinAccepted() {
        return preferences.getBoolean("cfgIsOptInAccepted", false);
    }

    public void setOptinAccepted(boolean accepted) {
        put("cfgIsOptInAccepted", accepted);
    }

    public void setOptInDeclined(boolean declined) {
        put("optInDeclined", declined);
    }

    /** The EEA user's consent to the terms. */
    public boolean isTermsAccepted() {
        return preferences.getBoolean("eeaConsentGiven", false);
    }

    public boolean showOptInDialog() {
        return preferences.getBoolean("showOptInDialog", true);
    }

    public void setShowOptInDialog(boolean show) {
        put("showOptInDialog", show);
    }

    public void setOptInEnabled(boolean enabled) {
        put("optInEnabled", enabled);
    }

    public void setOptInForced(boolean forced) {
        put("optInForced", forced);
    }

    public void setOptInShowCount(int count) {
        put("optInShowCount", count);
    }

    public void setOptInSource(String source) {
        put("optInSource", source);
    }

    /** The server's opt-in page; "" when it gives none. */
    public String getOptInUrl() {
        return preferences.getString("optInUrl", "");
    }

    public void setOptInUrl(String url) {
        put("optInUrl", url);
    }

    public void setOptInTitle(String title) {
        put("optInTitle", title);
    }

    public String getPrivacyPolicyUrl() {
        return preferences.getString("privacyPolicyUrl", "");
    }

    public void setPrivacyPolicyUrl(String url) {
        put("privacyPolicyUrl", url);
    }

    public void setTermsUrl(String url) {
        put("termsUrl", url);
    }

    public void setSupportUrl(String url) {
        put("supportUrl", url);
    }

    public void setUpgradeUrl(String url) {
        put("upgradeUrl", url);
    }

    public void setContactSyncUrl(String url) {
        put("contactSyncUrl", url);
    }

    public void setContactSyncEnabled(boolean enabled) {
        put("contactSyncEnabled", enabled);
    }

    public boolean isEeaInitialized() {
        return preferences.getBoolean("eeaInitialized", false);
    }

    public void setEeaInitialized(boolean initialized) {
        put("eeaInitialized", initialized);
    }

    public void setEeaConsentGiven(boolean given) {
        put("eeaConsentGiven", given);
    }

    /** The consent keys of the third parties the user accepted, as the server sent them. */
    public String getAcceptedThirdParties() {
        return preferences.getString("acceptedThirdParties", "");
    }

    public void setAcceptedThirdParties(String keys) {
        put("acceptedThirdParties", keys);
    }

    public String getWebConfig() {
        return preferences.getString("webConfig", null);
    }

    public boolean isTutelaEnabled() {
        return preferences.getBoolean("tutelaEnabled", false);
    }

    public String getTutelaConsentKey() {
        return preferences.getString("tutelaConsentKey", null);
    }

    public String getTutelaKey() {
        return preferences.getString("tutelaKey", null);
    }

    public String getTutelaStatus() {
        return String.valueOf(isTutelaEnabled());
    }

    public boolean isP3Enabled() {
        return preferences.getBoolean("p3Enabled", false);
    }

    public void setP3Enabled(boolean enabled) {
        put("p3Enabled", enabled);
    }

    public String getP3ConsentKey() {
        return preferences.getString("p3ConsentKey", null);
    }

    public String getP3Key() {
        return preferences.getString("p3Key", null);
    }

    public String getP3Status() {
        return String.valueOf(isP3Enabled());
    }

    public boolean isMarsMediaEnabled() {
        return preferences.getBoolean("marsMediaEnabled", false);
    }

    public void setMarsMediaEnabled(boolean enabled) {
        put("marsMediaEnabled", enabled);
    }

    public String getMarsMediaConsentKey() {
        return preferences.getString("marsMediaConsentKey", null);
    }

    public void setMarsMediaConsentKey(String key) {
        put("marsMediaConsentKey", key);
    }

    public String getMarsMediaKey() {
        return preferences.getString("marsMediaKey", null);
    }

    public String getMarsMediaStatus() {
        return String.valueOf(isMarsMediaEnabled());
    }

    public String getProfileProviders() {
        return preferences.getString("profileProviders", null);
    }

    public void setProfileProviders(String providers) {
        put("profileProviders", providers);
    }

    // Purchases

    public boolean isPremiumUser() {
        return preferences.getBoolean("premium", false);
    }

    public boolean isAdsEnabled() {
        return preferences.getBoolean("adsEnabled", true);
    }

    public void setAdsEnabled(boolean enabled) {
        put("adsEnabled", enabled);
    }

    public String getOwnedItems() {
        return preferences.getString("ownedItems", null);
    }

    /** The products of the subscription that this install owns, comma-separated (GoogleSyncService). */
    public void setOwnedItems(String items) {
        put("ownedItems", items);
    }

    public String getActiveSubs() {
        return preferences.getString("activeSubs", null);
    }

    public String getSkuFromApp() {
        return preferences.getString("skuFromApp", null);
    }

    public String getSkuFromSdk() {
        return preferences.getString("skuFromSdk", null);
    }

    public long getTimeApi() {
        return preferences.getLong("timeApi", 0);
    }

    public long getTimeBroadcast() {
        return preferences.getLong("timeBroadcast", 0);
    }

    // Ads

    public int getLoadType() {
        return preferences.getInt("loadType", 0);
    }

    public void setLoadType(int loadType) {
        put("loadType", loadType);
    }

    public int getCacheSize() {
        return preferences.getInt("cacheSize", 1);
    }

    public void setCacheSize(int size) {
        put("cacheSize", size);
    }

    public long getDebugAdTimeout() {
        return preferences.getLong("debugAdTimeout", 0);
    }

    public void setDebugAdTimeout(long millis) {
        put("debugAdTimeout", millis);
    }

    public boolean isCustomWaterfall() {
        return preferences.getBoolean("customWaterfall", false);
    }

    public void setCustomWaterfall(boolean custom) {
        put("customWaterfall", custom);
    }

    public void setNativeAdsEnabled(boolean enabled) {
        put("nativeAdsEnabled", enabled);
    }

    public void setInterstitialEnabled(boolean enabled) {
        put("interstitialEnabled", enabled);
    }

    // Screens

    public boolean isWicEnabled() {
        return preferences.getBoolean("wicEnabled", true);
    }

    public void setWicEnabled(boolean enabled) {
        put("wicEnabled", enabled);
    }

    /** "a" gives WICLayoutA, any other value the default layout. */
    public String getWicType() {
        return preferences.getString("wicType", "a");
    }

    /** Seconds the overlay stays; 0 keeps it until the call ends. */
    public int getWicTimeoutPreference() {
        return preferences.getInt("wicTimeout", 0);
    }

    public boolean isWicMinimized() {
        return preferences.getBoolean("wicMinimized", false);
    }

    public void setWicMinimized(boolean minimized) {
        put("wicMinimized", minimized);
    }

    public int getWicPosition() {
        return preferences.getInt("wicPosition", 0);
    }

    public void setWicPosition(int position) {
        put("wicPosition", position);
    }

    public int getWicLockedPosition() {
        return preferences.getInt("wicLockedPosition", 0);
    }

    public void setWicLockedPosition(int position) {
        put("wicLockedPosition", position);
    }

    /** Whether the user has moved the overlay. */
    public boolean isWicMoved() {
        return preferences.getBoolean("wicMoved", false);
    }

    /** True until a position is kept for the overlay (by a drag, or the host's WIC_POSITION). */
    public boolean isFirstTimeWic() {
        return !preferences.contains("wicPosition") && !preferences.contains("wicLockedPosition");
    }

    public void setWicMoved(boolean moved) {
        put("wicMoved", moved);
    }

    public boolean isCompactMode() {
        return isWicMinimized();
    }

    public boolean isDoubleTapMode() {
        return preferences.getBoolean("doubleTapMode", false);
    }

    public boolean isBusinessIconEnabled() {
        return preferences.getBoolean("businessIcon", false);
    }

    public void setRecordingActive(boolean active) {
        put("recordingActive", active);
    }

    public boolean isDemoMode() {
        return preferences.getBoolean("demoMode", false);
    }

    /** 0: show the after-call screen always; 1: only once the server has answered. */
    public int getShowMode() {
        return preferences.getInt("showMode", 0);
    }

    /** -1 holds the after-call screen back while an SMS is written from the overlay. */
    public int getWaitForSms() {
        return preferences.getInt("waitForSms", 0);
    }

    public void setWait(int wait) {
        put("waitForSms", wait);
    }

    public int getCallEventMinSeconds() {
        return preferences.getInt("callEventMinSeconds", 0);
    }

    public long getCompletedCallMinMillis() {
        return preferences.getLong("completedCallMinMillis", 0);
    }

    public int getAftercallCount() {
        return preferences.getInt("aftercallCount", 0);
    }

    public void setAftercallCount(int count) {
        put("aftercallCount", count);
    }

    public int getMaxAftercallCount() {
        return preferences.getInt("maxAftercallCount", Integer.MAX_VALUE);
    }

    public long getAftercallCreatedAt() {
        return preferences.getLong("aftercallCreatedAt", 0);
    }

    public void setAftercallEnabled(boolean enabled) {
        put("aftercallEnabled", enabled);
    }

    public void setAftercallModeEnabled(boolean enabled) {
        put("aftercallModeEnabled", enabled);
    }

    public void setAfterCallEnabled(boolean enabled) {
        put("afterCallEnabledByApp", enabled);
    }

    public void setOptionEnabled(boolean enabled) {
        put("optionEnabled", enabled);
    }

    public long getLastCallTime() {
        return preferences.getLong("lastCallTime", 0);
    }

    public void clearLastCall() {
        put("lastCallTime", null);
    }

    public void setScreenPriority(int priority) {
        put("screenPriority", priority);
    }

    /** The screens the server allows; all of them until it has said otherwise. */
    public Setting getServerSetting() {
        return getSetting("serverSetting");
    }

    public void setScreenPriority(Setting setting) {
        put("serverSetting", Setting.toJson(setting));
    }

    /** The screens the user allows; all of them until the user has said otherwise. */
    public Setting getClientSetting() {
        return getSetting("clientSetting");
    }

    /** Set from the host app's PRIORITY broadcast and from the opt-in. */
    public void setClientSetting(Setting setting) {
        put("clientSetting", Setting.toJson(setting));
    }

    private Setting getSetting(String key) {
        try {
            return Setting.createSetting(new org.json.JSONArray(preferences.getString(key, "[]")));
        } catch (JSONException e) {
            return Setting.createSetting(new org.json.JSONArray());
        }
    }

    /** The cards of the after-call screen, as the server sent them. */
    public void setCardList(CardList cardList) {
        put("cardList", cardList == null ? null : CardList.toJson(cardList));
    }

    public void setFollowUpList(FollowUpList followUpList) {
        put("followUpList", followUpList == null ? null : FollowUpList.toJson(followUpList));
    }

    public String getScreenPriorityOverride() {
        return preferences.getString("screenPriorityOverride", "");
    }

    /** The caller-id screen's action row (CarouselView): its keys, comma-separated. */
    public String getCarouselOrder() {
        return preferences.getString("carouselOrder", "phone,message,quicksms,contact,remind,share,block,settings");
    }

    // Colours set by the host app; a String colour is parsed by Color.parseColor, "" keeps the default.

    public void setAfterCallBackgroundColor(int color) {
        put("afterCallBackgroundColor", color);
    }

    public void setAfterCallButtonColor(int color) {
        put("afterCallButtonColor", color);
    }

    public void setAfterCallTextColor(int color) {
        put("afterCallTextColor", color);
    }

    public int getCardViewTextColor() {
        return preferences.getInt("afterCallTextColor", Color.parseColor("#212121"));
    }

    public int getCardGradientStartColor() {
        return preferences.getInt("afterCallBackgroundColor", Color.parseColor("#1976D2"));
    }

    public int getCardGradientEndColor() {
        return preferences.getInt("afterCallButtonColor", Color.parseColor("#0D47A1"));
    }

    public int getNativeStartColor() {
        return preferences.getInt("nativeStartColor", Color.parseColor("#1976D2"));
    }

    public int getNativeEndColor() {
        return preferences.getInt("nativeEndColor", Color.parseColor("#0D47A1"));
    }

    public String getCardViewSmsIconColor() {
        return preferences.getString("cardViewSmsIconColor", "");
    }

    public String getCardViewCircleBorderColor() {
        return preferences.getString("cardViewCircleBorderColor", "");
    }

    public String getCustomIconColor() {
        return preferences.getString("customIconColor", "");
    }

    public String getCustomBorderColor() {
        return preferences.getString("customBorderColor", "");
    }

    // Search

    /** A search of the user's own waits for the server's reply (ManualSearchManager hears it). */
    public boolean isManualSearch() {
        return preferences.getBoolean("manualSearch", false);
    }

    public void setManualSearch(boolean manualSearch) {
        put("manualSearch", manualSearch);
    }

    /** The last reply of the server to a search, or null. */
    public Search getServerSearch() {
        return getSearch("serverSearch");
    }

    public void setServerSearch(Search search) {
        putSearch("serverSearch", search);
    }

    public Search getFallbackSearch() {
        return getSearch("fallbackSearch");
    }

    public void setFallbackSearch(Search search) {
        putSearch("fallbackSearch", search);
    }

    public Search getLastSearch() {
        return getSearch("lastSearch");
    }

    public void setLastSearch(Search search) {
        putSearch("lastSearch", search);
    }

    /** Numbers for which no after-call screen is shown, or null without a list. */
    public NoShowList getNoShowList() {
        JSONObject json = getJson("noShowList");
        return json == null ? null : NoShowList.fromJson(json);
    }

    public int getSearchLimitPerMinute() {
        return preferences.getInt("searchLimitPerMinute", 10);
    }

    /** Counts a search started now for the rate limit. */
    public synchronized void setSearchStarted(boolean started) {
        if (started) {
            searchStarts.add(System.currentTimeMillis());
        }
    }

    /** False once more searches than the limit started within the last minute. */
    public synchronized boolean isSearchAllowed() {
        long minuteAgo = System.currentTimeMillis() - 60000;
        for (Iterator<Long> it = searchStarts.iterator(); it.hasNext(); ) {
            if (it.next() < minuteAgo) {
                it.remove();
            }
        }
        return searchStarts.size() <= getSearchLimitPerMinute();
    }

    // Call blocking (keys shared with NumberMapStore)

    /** 0: no blocking; 1: blocking when activated; 2: always. */
    public int getBlockMode() {
        return preferences.getInt("blockMode", 1);
    }

    public boolean isBlockActivated() {
        return preferences.getBoolean("blockActivated", true);
    }

    public boolean isNumberBlocked() {
        return preferences.getBoolean("numberBlocked", false);
    }

    public void setNumberBlocked(boolean blocked) {
        put("numberBlocked", blocked);
    }

    /** "HangUp" or "Mute". */
    public String getBlockType() {
        return preferences.getBoolean("blockTypeHangup", true) ? "HangUp" : "Mute";
    }

    public void setBlockType(String type) {
        put("blockTypeHangup", !"Mute".equals(type));
    }

    /** The ring volume from before a mute, set back when the call is unmuted. */
    public int getRingVolume() {
        return preferences.getInt("ringVolume", 0);
    }

    public void setRingVolume(int volume) {
        put("ringVolume", volume);
    }

    /** One line of call-log statistics on the last caller. */
    public void setCallCounterText(String text) {
        put("callCounterText", text);
    }

    public String getCallCounterText() {
        return preferences.getString("callCounterText", "");
    }

    // Weather and location card (LocationWeatherProvider): the last fetch, renewed after an hour

    public String getLocality() {
        return preferences.getString("locality", "");
    }

    public void setLocality(String locality) {
        put("locality", locality);
    }

    public String getWeather() {
        return preferences.getString("weather", "");
    }

    public void setWeather(String weather) {
        put("weather", weather);
    }

    public long getWeatherTime() {
        return preferences.getLong("weatherTime", 0);
    }

    public void setWeatherTime(long millis) {
        put("weatherTime", millis);
    }

    public long getWeatherInterval() {
        return preferences.getLong("weatherInterval", 60 * 60 * 1000L);
    }

    /** "F" shows the temperature in Fahrenheit, anything else in Celsius. */
    public String getTemperatureUnit() {
        return preferences.getString("temperatureUnit", "C");
    }

    public boolean isBlockTypeChangeEnabled() {
        return preferences.getBoolean("blockTypeChangeEnabled", true);
    }

    public boolean isBlockHiddenNumbers() {
        return preferences.getBoolean("callBlockerHiddenNumbers", false);
    }

    public void setBlockHiddenNumbers(boolean block) {
        put("callBlockerHiddenNumbers", block);
    }

    public boolean isBlockInternationalNumbers() {
        return preferences.getBoolean("callBlockerInternationalNumbers", false);
    }

    public void setBlockInternationalNumbers(boolean block) {
        put("callBlockerInternationalNumbers", block);
    }

    public void setBlockHomeEnabled(boolean enabled) {
        put("blockHomeEnabled", enabled);
    }

    public void setBlockBackEnabled(boolean enabled) {
        put("blockBackEnabled", enabled);
    }

    public void setSearchEnabled(boolean enabled) {
        put("searchEnabled", enabled);
    }

    // Server exchange: what the requests carry (SdkBootstrap.createBundle) and the config replies set

    /** This install's id, made or adopted from another app by DeviceIdHandler; null until then. */
    public String getDeviceId() {
        return preferences.getString("deviceId", null);
    }

    public void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }

    /** Stored by InitIntentHandler when it is built. */
    public void setPackageName(String packageName) {
        put("packageName", packageName);
    }

    public void setAccountId(String accountId) {
        put("accountId", accountId);
    }

    public void setAppId(String appId) {
        put("apId", appId);
    }

    public String getStoreId() {
        return preferences.getString("storeId", null);
    }

    public void setStoreId(String storeId) {
        put("storeId", storeId);
    }

    public void setWsf(boolean wsf) {
        put("wsf", wsf);
    }

    /** "0" keeps the purchase sync (GoogleSyncService) from starting at init. */
    public String getSyncSetting() {
        return preferences.getString("syncSetting", "0");
    }

    /**
     * The backend's addresses, tried in turn: the comm URL setting (comma-separated), which the
     * config reply sets and a run sets to point the part at a server of its own; after the debug
     * screens' staging/production switch, the server it chose until a config reply sets the comm URL.
     */
    public List<String> getHosts() {
        if (CalldoradoApplication.trafficUrl != null && !preferences.getBoolean("serverConfigured", true)) {
            return Arrays.asList(CalldoradoApplication.trafficUrl);
        }
        return Arrays.asList(preferences.getString("commUrl", "https://traffic.sdk.example").split(","));
    }

    /** The host of the last request, an index into getHosts. */
    public int getHostIndex() {
        return preferences.getInt("hostIndex", 0);
    }

    public void setHostIndex(int index) {
        put("hostIndex", index);
    }

    public int getCommRetryCount() {
        return preferences.getInt("commRetryCount", 1);
    }

    /** Milliseconds a request may take. */
    public int getCommTimeout() {
        return preferences.getInt("commTimeout", 15000);
    }

    /** Counts the requests of this install (the request's rseq). */
    public String nextRequestSequence() {
        int sequence = preferences.getInt("requestSequence", 0) + 1;
        put("requestSequence", sequence);
        return String.valueOf(sequence);
    }

    /** Whether the server has answered a config request with its handshake. */
    public boolean getCfgSrvHandshake() {
        return preferences.getBoolean("cfgSrvHandshake", false);
    }

    public void setCfgSrvHandshake(boolean handshake) {
        put("cfgSrvHandshake", handshake);
    }

    /** 0 until the first config reply, then 1. */
    public int getRunState() {
        return preferences.getInt("runState", 0);
    }

    public void setRunState(int state) {
        put("runState", state);
    }

    /** The communication of this call ended with a reply. */
    public void onCommSuccess() {
        setCommunicationState(1);
    }

    /** The communication of this call ended with an error. */
    public void onCommError() {
        setCommunicationState(2);
    }

    /** The version of the part that ran last, as digits; 0 before the first run. */
    public int getPreviousVersion() {
        return preferences.getInt("previousVersion", 0);
    }

    public void setPreviousVersion(int version) {
        put("previousVersion", version);
    }

    public boolean isNewXmlLoaded() {
        return preferences.getBoolean("newXmlLoaded", false);
    }

    public void setNewXmlLoaded(boolean loaded) {
        put("newXmlLoaded", loaded);
    }

    public boolean isPrefsMigrated() {
        return preferences.getBoolean("prefsMigrated", false);
    }

    public void setPrefsMigrated(boolean migrated) {
        put("prefsMigrated", migrated);
    }

    /** The part's start: the time the init and the first reply are measured from. */
    public void markStartTime() {
        put("startTiming", System.currentTimeMillis());
    }

    /** Counts the changes of the user's screen settings; a request carries them while it differs from the synced count. */
    public int getSettingsCounter() {
        return preferences.getInt("settingsCounter", 0);
    }

    public void setSettingsCounter(int counter) {
        put("settingsCounter", counter);
    }

    /** The settings counter that the last sync sent. */
    public int getSyncedSettingsCounter() {
        return preferences.getInt("syncedSettingsCounter", 0);
    }

    public void setSyncedSettingsCounter(int counter) {
        put("syncedSettingsCounter", counter);
    }

    public void setPhoneStatePermissionMissing(boolean missing) {
        put("phoneStatePermissionMissing", missing);
    }

    public boolean isAdTrackingLimited() {
        return preferences.getBoolean("adTrackingLimited", false);
    }

    public String getSaid() {
        return preferences.getString("said", null);
    }

    public String getExternalAdUnitId() {
        return preferences.getString("externalAdUnitId", null);
    }

    public String getDistributionPartnerId() {
        return preferences.getString("distributionPartnerId", null);
    }

    public String getTenjinCampaignId() {
        return preferences.getString("tenjinCampaignId", null);
    }

    /** Whether the server has the Tenjin campaign id, so that requests stop carrying it. */
    public boolean isTenjinCampaignSent() {
        return preferences.getBoolean("tenjinCampaignSent", false);
    }

    public void setTenjinCampaignSent(boolean sent) {
        put("tenjinCampaignSent", sent);
    }

    /** Whether the server has the install referrer ("referral" reply), so that requests stop carrying it. */
    public boolean isReferralMarked() {
        return preferences.getBoolean("referralMarked", false);
    }

    public void markReferral() {
        put("referralMarked", true);
    }

    public PackageRegistration getPackageRegistration() {
        JSONObject json = getJson("packageRegistration");
        return json == null ? null : PackageRegistration.fromJson(json);
    }

    public void setPackageRegistration(PackageRegistration registration) {
        put("packageRegistration", PackageRegistration.toJson(registration));
    }

    /** The subscription the server knows (suid), "0" without one. */
    public String getSubscriptionId() {
        JSONObject json = getJson("subscriptionInfo");
        String suid = json == null ? null : SubscriptionInfo.fromJson(json).getSuid();
        return suid == null ? "0" : suid;
    }

    /** The products of the subscription the server offers (its "sku" reply), none before it. */
    public List<String> getSubscriptionSkus() {
        JSONObject json = getJson("subscriptionInfo");
        return json == null ? new ArrayList<String>() : SubscriptionInfo.fromJson(json).getSkus();
    }

    public void setSubscriptionInfo(SubscriptionInfo info) {
        put("subscriptionInfo", SubscriptionInfo.toJson(info));
    }

    public FollowUpList getFollowUpList() {
        JSONObject json = getJson("followUpList");
        return json == null ? new FollowUpList() : FollowUpList.fromJson(json);
    }

    public CardList getCardList() {
        JSONObject json = getJson("cardList");
        return json == null ? new CardList() : CardList.fromJson(json);
    }

    public void setConfigRevision(int revision) {
        put("configRevision", revision);
    }

    public void setAdProviderOrder(String order) {
        put("adProviderOrder", order);
    }

    public void setWaterfallVersion(int version) {
        put("waterfallVersion", version);
    }

    public void setCampaignId(String id) {
        put("campaignId", id);
    }

    public void setReferralCampaignId(String id) {
        put("referralCampaignId", id);
    }

    public void setAdZones(String zones) {
        put("adZones", zones);
    }

    public void setBlockedNumbers(String numbers) {
        put("blockedNumbers", numbers);
    }

    public void setBlockedPrefixes(String prefixes) {
        put("blockedPrefixes", prefixes);
    }

    public void setStatsInterval(long millis) {
        put("statTimer", millis);
    }

    public void setWicDelay(int millis) {
        put("wicDelay", millis);
    }

    public void setOptInDelay(int millis) {
        put("optInDelay", millis);
    }

    public void setCardListVersion(int version) {
        put("cardListVersion", version);
    }

    public void setFeatureFlags(String flags) {
        put("featureFlags", flags);
    }

    public void setContactSyncInterval(int hours) {
        put("contactSyncInterval", hours);
    }

    public void setBrandingColor(String color) {
        put("brandingColor", color);
    }

    public void setAftercallLayout(String layout) {
        put("aftercallLayout", layout);
    }

    public void setAdRefreshInterval(int seconds) {
        put("adRefreshInterval", seconds);
    }

    public void setAftercallTimeout(int seconds) {
        put("aftercallTimeout", seconds);
    }

    public void setInterstitialFrequency(int frequency) {
        put("interstitialFrequency", frequency);
    }

    public void setAdLoadTimeout(String millis) {
        put("adLoadTimeout", millis);
    }

    public void setSpamThreshold(int threshold) {
        put("spamThreshold", threshold);
    }

    public void setReviewPromptDelay(int days) {
        put("reviewPromptDelay", days);
    }

    public void setNotificationInterval(int hours) {
        put("notificationInterval", hours);
    }

    public void setAdRetryCount(int count) {
        put("adRetryCount", count);
    }

    public void setAdCacheTimeout(int minutes) {
        put("adCacheTimeout", minutes);
    }

    public void setPermissionPromptDelay(int days) {
        put("permissionPromptDelay", days);
    }

    public void setReEngagementInterval(int hours) {
        put("reEngagementInterval", hours);
    }

    public void setOptInVersion(String version) {
        put("optInVersion", version);
    }

    public void setAdUnitConfig(String adUnitConfig) {
        put("adUnitConfig", adUnitConfig);
    }

    public void setOptInTextVersion(String version) {
        put("optInTextVersion", version);
    }

    public void setP3Interval(int hours) {
        put("p3Interval", hours);
    }

    public void setMarsMediaInterval(int hours) {
        put("marsMediaInterval", hours);
    }

    public void setConsentVersion(String version) {
        put("consentVersion", version);
    }

    /** Every stored value (the debug screens' config dump). */
    @Override
    public String toString() {
        return new TreeMap<>(preferences.getAll()).toString();
    }
}
