package com.pritavex.sdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the throughput tests by their QoS server, and gives the default test built from the
 * settings' server and URLs (TestConfiguration's placeholders unless set).
 */
final class TestServerSelector {

    private TestServerSelector() {
    }

    static RemoteConfig getDefaultServer() {
        ConfigProvider settings = ConfigProvider.getInstance(TestConfiguration.getAppContext());
        return TestRecordStore.toTest(settings.getTestServer(), settings.getDownloadUrl(), settings.getUploadUrl());
    }

    /**
     * Tests without a QoS server are left out; with no test left the default one stands alone.
     */
    static Map<String, List<RemoteConfig>> selectServers(List<RemoteConfig> tests, RemoteConfig defaultServer) {
        Map<String, List<RemoteConfig>> servers = new HashMap<>();
        for (RemoteConfig test : tests) {
            String server = TestRunner.firstServer(test.getQtServers());
            if (server != null) {
                if (!servers.containsKey(server)) {
                    servers.put(server, new ArrayList<RemoteConfig>());
                }
                servers.get(server).add(test);
            }
        }
        if (servers.isEmpty() && defaultServer != null) {
            List<RemoteConfig> only = new ArrayList<>();
            only.add(defaultServer);
            servers.put(TestRunner.firstServer(defaultServer.getQtServers()), only);
        }
        return servers;
    }
}
