package com.pritavex.sdk.framework;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The throughput tests, one per test server of the remote configuration (its top-level "qos"
 * object holds the "servers" array that QosServerParser reads), and when each test last ran.
 */
final class TestRecordStore {

    static final String CONFIG_KEY = "qos";
    private static final String LAST_RUN_KEY = "TTQoS: LAST_RUN ";

    // UDP probes of a test: payload bytes, gap between probes (ms) and the longest wait (s).
    private static final int PAYLOAD_BYTES = 1;
    private static final int PROBE_GAP_MS = 100;
    private static final int WAIT_SEC = 5;

    private TestRecordStore() {
    }

    /** servers null reads the stored remote configuration. */
    static List<RemoteConfig> getTests(Context context, JSONArray servers) {
        if (servers == null) {
            servers = storedServers(context);
        }
        List<RemoteConfig> tests = new ArrayList<>();
        if (servers != null) {
            for (QosServerParser.QosServer server : QosServerParser.parseServers(servers)) {
                if (server.getServer() != null) {
                    tests.add(toTest(server.getServer(), server.getDownloadThroughput(), server.getUploadThroughput()));
                }
            }
        }
        return tests;
    }

    private static JSONArray storedServers(Context context) {
        try {
            String config = new SettingsStoreImpl(context).get(CONFIG_KEY);
            return config == null ? null : new JSONObject(config).optJSONArray("servers");
        } catch (Exception e) {
            ErrorReporter.warn("TestRecordStore", "No test servers: " + e.getMessage());
            return null;
        }
    }

    /**
     * RemoteConfig carries the test's numbers in its string fields, where UdpQoSTester and the
     * test tasks read them: sdkKey the TestSize id, appVersion/appName the download/upload
     * timeouts (s), manufacturer the payload, model the packet count, osVersion the wait (s),
     * locale the probe gap (ms); configUrl names the test. The ping server, which must answer a TCP
     * connection before the test runs, is the download server.
     */
    static RemoteConfig toTest(String server, String download, String upload) {
        JSONArray pingServers = new JSONArray().put(new JSONObject(
                Collections.singletonMap("server", download != null ? download : server)));
        return new RemoteConfig(array(server), array(download), array(upload), pingServers,
                String.valueOf(TestConfiguration.getCurrentTestSize().ordinal()),
                String.valueOf(TestConfiguration.getDownloadTimeoutSec()),
                String.valueOf(TestConfiguration.getUploadTimeoutSec()), null, null, server, null, null, null, null,
                String.valueOf(PAYLOAD_BYTES), String.valueOf(TestConfiguration.getPingCountSetting()),
                String.valueOf(WAIT_SEC), String.valueOf(PROBE_GAP_MS));
    }

    private static JSONArray array(String value) {
        JSONArray array = new JSONArray();
        return value == null ? array : array.put(value);
    }

    static void recordRun(Context context, String test, long timeSec) {
        NetworkHelper.putLong(context, LAST_RUN_KEY + test, timeSec);
    }

    static long getLastRun(Context context, String test) {
        return NetworkHelper.getLong(context, LAST_RUN_KEY + test, 0);
    }
}
