package com.pritavex.sdk.framework;

import android.net.TrafficStats;
import android.os.Bundle;

import org.json.JSONArray;

import java.net.InetAddress;
import java.net.URL;

/**
 * Runs a queued test: the UDP QoS test against the test's QoS server and, for a throughput test,
 * the download/upload pair; then publishes the result and stores it as a QoS row.
 */
final class TestRunner {

    static final String DNS_TIME_KEY = "TTQoS: DNS_TIME";
    static final String DNS_TIME_ALT_KEY = "TTQoS: DNS_TIME_ALT";

    private TestRunner() {
    }

    static void runThroughputTest(RemoteConfig test, int connectionId, int trigger, Bundle extras)
            throws InterruptedException, TUException {
        run(test, connectionId, trigger, extras, true);
    }

    /** The row goes to the current connection; tableVersion (the database's) changes nothing here. */
    static void runServerResponseTest(RemoteConfig test, int tableVersion, int trigger, Bundle extras)
            throws InterruptedException, TUException {
        run(test, AutomatedCollectionManager.getConnectionId(), trigger, extras, false);
    }

    private static void run(RemoteConfig test, int connectionId, int trigger, Bundle extras, boolean throughput)
            throws InterruptedException, TUException {
        String qosServer = firstServer(test.getQtServers());
        if (qosServer == null) {
            throw new TUException("The test names no QoS server");
        }
        long startTime = System.currentTimeMillis();
        ThroughputTester.sendTestStatus(throughput);
        try {
            Bundle results = new Bundle();
            if (extras != null) {
                results.putAll(extras);
            }
            results.putLong(DNS_TIME_KEY, resolveMs(qosServer));
            UdpQoSTester tester = new UdpQoSTester();
            results.putAll(tester.measureQoS(test, qosServer));
            if (throughput) {
                String download = firstServer(test.getDownloadServers());
                results.putLong(DNS_TIME_ALT_KEY, resolveMs(new URL(download).getHost()));
                boolean passed = results.getBoolean(TestConfiguration.getPassedKey());
                boolean stopped = results.getBoolean(TestConfiguration.getQoSTestStoppedKey());
                results.putAll(tester.runTestPair(TestConfiguration.getAppContext(), test,
                        new String[]{download, firstServer(test.getUploadServers())}));
                results.putBoolean(TestConfiguration.getPassedKey(),
                        passed && results.getBoolean(TestConfiguration.getPassedKey()));
                results.putBoolean(TestConfiguration.getQoSTestStoppedKey(),
                        stopped || results.getBoolean(TestConfiguration.getQoSTestStoppedKey()));
            }
            results.putBoolean(TestConfiguration.getThroughputTestOccurredKey(), throughput);
            results.putInt(TestConfiguration.getConnectionIdKey(), connectionId);
            results.putLong(TestConfiguration.getRxByteCountKey(), TrafficStats.getTotalRxBytes());
            results.putLong(TestConfiguration.getTxByteCountKey(), TrafficStats.getTotalTxBytes());
            ThroughputTester.sendThroughputResult(results);
            InsertDataHelper.insertQos(new QosSample(results, trigger, connectionId, startTime,
                    System.currentTimeMillis()), false, false);
        } catch (java.net.MalformedURLException e) {
            throw new TUException("Bad download server: " + e.getMessage());
        } finally {
            RunState.setTestRunning(false);
        }
    }

    static String firstServer(JSONArray servers) {
        return servers == null ? null : servers.optString(0, null);
    }

    /** Milliseconds to resolve the host, or the half error code when it does not resolve. */
    private static long resolveMs(String host) {
        long start = System.nanoTime();
        try {
            InetAddress.getByName(host);
            return (System.nanoTime() - start) / 1000000L;
        } catch (Exception e) {
            return TestConfiguration.getHalfErrorCode();
        }
    }
}
