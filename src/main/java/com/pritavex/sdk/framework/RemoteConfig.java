/*
 * Holds one parsed remote configuration: JSON arrays of QT, download, upload and ping servers, a
 * settings object, and strings identifying the SDK key, app, device, network, hardware and locale.
 * All values are set once in the constructor and read only through getters. The config version is
 * the one value converted, from a string to a long.
 */
package com.pritavex.sdk.framework;

import org.json.JSONArray;
import org.json.JSONObject;

class RemoteConfig {
    private JSONArray qtServers = null;
    private JSONArray downloadServers = null;
    private JSONArray uploadServers = null;
    private JSONArray pingServers = null;
    private String sdkKey = null;
    private String appVersion = null;
    private String appName = null;
    private String deviceId = null;
    /**
     * Stays 0 when the constructor receives a null version string.
     */
    private long configVersion = 0;
    private String configUrl = null;
    private JSONObject settings = null;
    private String countryCode = null;
    private String carrierName = null;
    private String networkType = null;
    private String manufacturer = null;
    private String model = null;
    private String osVersion = null;
    private String locale = null;

    /**
     * The JSON arrays and the settings object are kept by reference, so later changes made by the
     * caller show through the getters.
     */
    protected RemoteConfig(JSONArray qtServers, JSONArray downloadServers,
                           JSONArray uploadServers, JSONArray pingServers, String sdkKey,
                           String appVersion, String appName, String deviceId,
                           String configVersion, String configUrl, JSONObject settings,
                           String countryCode, String carrierName, String networkType,
                           String manufacturer, String model, String osVersion, String locale) {
        this.qtServers = qtServers;
        this.downloadServers = downloadServers;
        this.uploadServers = uploadServers;
        this.pingServers = pingServers;
        this.sdkKey = sdkKey;
        this.appVersion = appVersion;
        this.appName = appName;
        this.deviceId = deviceId;
        // Long.parseLong turns "42" into 42 but throws NumberFormatException for text such as
        // "12a" or "". The constructor then fails instead of falling back to 0.
        if (configVersion != null) {
            this.configVersion = Long.parseLong(configVersion);
        }
        this.configUrl = configUrl;
        this.settings = settings;
        this.countryCode = countryCode;
        this.carrierName = carrierName;
        this.networkType = networkType;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        this.locale = locale;
    }

    /**
     * Each array getter returns the stored reference itself, so edits made through it change this
     * config.
     */
    protected JSONArray getQtServers() {
        return qtServers;
    }

    protected JSONArray getDownloadServers() {
        return downloadServers;
    }

    protected JSONArray getUploadServers() {
        return uploadServers;
    }

    protected JSONArray getPingServers() {
        return pingServers;
    }

    protected String getDeviceId() {
        return deviceId;
    }

    protected long getConfigVersion() {
        return configVersion;
    }

    protected String getConfigUrl() {
        return configUrl;
    }

    /**
     * Returns null when no settings object was passed in.
     */
    protected JSONObject getSettings() {
        return settings;
    }

    protected String getCountryCode() {
        return countryCode;
    }

    protected String getCarrierName() {
        return carrierName;
    }

    protected String getNetworkType() {
        return networkType;
    }

    protected String getSdkKey() {
        return sdkKey;
    }

    protected String getAppVersion() {
        return appVersion;
    }

    protected String getAppName() {
        return appName;
    }

    protected String getManufacturer() {
        return manufacturer;
    }

    protected String getModel() {
        return model;
    }

    protected String getOsVersion() {
        return osVersion;
    }

    protected String getLocale() {
        return locale;
    }
}
