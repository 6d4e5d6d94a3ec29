package com.alvonia.insight;

import com.alvonia.insight.controller.LocationController;

/**
 * The fixed configuration of the SDK. Hosts, servers and criteria that change come from
 * SessionSettings.
 */
public class InsightConfig {
    private static final long MINUTE = 60 * 1000;

    private final String projectId;
    private final SessionSettings settings;

    InsightConfig(String key, SessionSettings settings) {
        this.projectId = key;
        this.settings = settings;
    }

    /** The project the results belong to: the SDK key given to InsightCore.init. */
    public String PROJECT_ID() { return projectId; }

    /** Fallback host and address of the connectivity test while the settings name no host. */
    public String CONNECTIVITY_TEST_HOSTNAME() { return ""; }
    public String CONNECTIVITY_TEST_IP() { return ""; }
    public String CONNECTIVITY_TEST_FILENAME() { return "/ct"; }
    /** Battery level in percent below which no connectivity test runs; -1 for none. */
    public float CONNECTIVITY_TEST_MIN_BATTERY_LEVEL() { return 10; }
    public boolean CONNECTIVITY_TEST_ENABLED_IN_ROAMING() { return false; }
    public boolean CONNECTIVITY_TEST_ALLOW_IN_IDLE() { return false; }
    public long CONNECTIVITY_TEST_INTERVAL() { return 15 * MINUTE; }
    public long CONNECTIVITY_KEEPALIVE_INTERVAL() { return 60 * MINUTE; }
    public long CONNECTIVITY_TEST_TRUSTSTORE_UPDATE_INTERVAL() { return 24 * 60 * MINUTE; }
    public long CONNECTIVITY_TEST_CDNCONFIG_UPDATE_INTERVAL() { return 24 * 60 * MINUTE; }
    public boolean CLEAR_CT_LOCATION_INFO() { return false; }
    public boolean CLEAR_LTR_LOCATION_INFO() { return false; }
    public LocationController.ProviderMode LTR_LOCATIONPROVIDER() { return LocationController.ProviderMode.Passive; }
    public boolean GEOIP_MOBILE_ENABLED() { return false; }
    public boolean STATSMANAGER_ENABLED() { return true; }
    public boolean STATSMANAGER_LEGACY_ENABLED() { return false; }
    public boolean START_SERVICES_IN_FOREGROUND() { return false; }
    /** TimeServer's NTP sync (with the setting ntp_host); the setting ntp_sync, on unless set off. */
    public boolean NTP_SYNC_ENABLED() { return settings.isNtpSyncEnabled(); }
    public boolean BANDWDITH_TEST_MANAGER_GET_IMEI_IMSI() { return false; }
    /** Control server of the P3ST speed-test engine, which nothing in the tree starts. */
    public String P3ST_CONTROL_SERVER() { return ""; }
}
