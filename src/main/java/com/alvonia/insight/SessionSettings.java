package com.alvonia.insight;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;
import java.util.UUID;

/**
 * The SDK's settings and state, kept in the shared preferences "insight". Host and server lists
 * are comma-separated strings.
 */
public class SessionSettings {
    private final SharedPreferences prefs;

    public SessionSettings(Context context) {
        this.prefs = context.getSharedPreferences("insight", Context.MODE_PRIVATE);
    }

    /** The GUID of this installation, made on first use. Results carry it as GUID and session id. */
    public synchronized String getGuid() {
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString("guid", guid).apply();
        }
        return guid;
    }

    public String getSessionId() {
        return getGuid();
    }

    boolean isNtpSyncEnabled() {
        return prefs.getBoolean("ntp_sync", true);
    }

    /** The server that TimeServer's NTP sync asks. */
    public String getNtpHost() {
        return prefs.getString("ntp_host", "0.de.pool.ntp.org");
    }

    public String[] getConnectivityTestHosts() {
        return list("connectivity_test_hosts");
    }

    public void setConnectivityTestHosts(String[] hosts) {
        prefs.edit().putString("connectivity_test_hosts", TextUtils.join(",", hosts)).apply();
    }

    /** A CtCriteriaTypes name. */
    public String getConnectivityTestCriteria() {
        return prefs.getString("connectivity_test_criteria", "NoChange");
    }

    public Set<String> getConnectivityTestHostStats() {
        return prefs.getStringSet("connectivity_test_host_stats", null);
    }

    public void setConnectivityTestHostStats(Set<String> stats) {
        prefs.edit().putStringSet("connectivity_test_host_stats", stats).apply();
    }

    /** Elapsed realtime of the last connectivity test. */
    public long getLastConnectivityTestTime() {
        return prefs.getLong("last_connectivity_test", 0);
    }

    public void setLastConnectivityTestTime(long time) {
        prefs.edit().putLong("last_connectivity_test", time).apply();
    }

    public boolean isKeepAliveEnabled() {
        return prefs.getBoolean("keep_alive", false);
    }

    public boolean isIcmpTestEnabled() {
        return prefs.getBoolean("icmp_test", false);
    }

    public String[] getLtrServers() {
        return list("ltr_servers");
    }

    /** A LtrCriteriaTypes name; CTItem pings the server of the connectivity test. */
    public String getLtrCriteria() {
        return prefs.getString("ltr_criteria", "CTItem");
    }

    public Set<String> getLtrHistory() {
        return prefs.getStringSet("ltr_history", null);
    }

    public void setLtrHistory(Set<String> history) {
        prefs.edit().putStringSet("ltr_history", history).apply();
    }

    /** Where TruststoreLoader fetches the app's own truststore (PEM certificates) from; "" for nowhere. */
    public String getTruststoreUrl() {
        return prefs.getString("truststore_url", "");
    }

    public long getTruststoreLastCheck() {
        return prefs.getLong("truststore_last_check", 0);
    }

    public void setTruststoreLastCheck(long time) {
        prefs.edit().putLong("truststore_last_check", time).apply();
    }

    /** Time of the truststore in use (its last modification at the source). */
    public long getTruststoreTimestamp() {
        return prefs.getLong("truststore_timestamp", 0);
    }

    public void setTruststoreTimestamp(long time) {
        prefs.edit().putLong("truststore_timestamp", time).apply();
    }

    /** Where CdnConfigUpdater fetches the hosts of the connectivity test from; "" for nowhere. */
    public String getCdnConfigUrl() {
        return prefs.getString("cdn_config_url", "");
    }

    /** The GeoIP service that GeoIpLookup asks; "" for none. */
    public String getGeoIpUrl() {
        return prefs.getString("geoip_url", "");
    }

    /** The trip and position services of a train's on-board Wi-Fi; "" for none. */
    public String getIceTripUrl() {
        return prefs.getString("ice_trip_url", "");
    }

    public String getIcePositionUrl() {
        return prefs.getString("ice_position_url", "");
    }

    /** The result server that UploadManager sends the stored results to; "" for none. */
    public String getUploadUrl() {
        return prefs.getString("upload_url", "");
    }

    public long getCdnConfigLastUpdate() {
        return prefs.getLong("cdn_config_last_update", 0);
    }

    public void setCdnConfigLastUpdate(long time) {
        prefs.edit().putLong("cdn_config_last_update", time).apply();
    }

    /** TrafficAggregator's unfinished quarter hour; "" for none. */
    public String getTrafficAggregatorState() {
        return prefs.getString("traffic_aggregator_state", "");
    }

    public void setTrafficAggregatorState(String state) {
        prefs.edit().putString("traffic_aggregator_state", state).apply();
    }

    private String[] list(String key) {
        String value = prefs.getString(key, "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }
}
