package com.alvonia.insight.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.json.HostEntry;
import com.alvonia.insight.results.ConnectivityTestDb;
import com.alvonia.insight.results.ConnectivityTestResult;
import com.alvonia.insight.results.LatencyResult;
import com.alvonia.insight.utils.JsonUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;

import app.callerid.InsightKeyProvider;
import standin.insight.HttpsHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSSLCertificateSocketFactory.class)
public class ConnectivityServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // no sync with the public NTP servers
        app.getSharedPreferences("insight", 0).edit().putBoolean("ntp_sync", false).commit();
        InsightCore.init(app, InsightKeyProvider.getKey());
    }

    @Test
    public void testOfTheSettingsHostStoresSuccessAndPing() throws Exception {
        File root = folder.newFolder("www");
        write(new File(root, InsightCore.getInsightConfig().CONNECTIVITY_TEST_FILENAME()), "connectivity");
        HttpsHost host = new HttpsHost("localhost", 443, root);
        try {
            app.getSharedPreferences("insight", 0).edit().putBoolean("icmp_test", true)
                    .putString("truststore_url", host.certificate().toURI().toString()).commit();

            ConnectivityTestResult result = runTest("localhost", FileTypes.CT, ConnectivityTestResult.class);
            assertTrue(result.ErrorReason + result.SslException, result.Success);
            assertEquals(200, result.HTTPStatus);
            assertEquals(CtTestTypes.SSLOwnTs, result.TestType);
            assertEquals("127.0.0.1", result.ServerIp);
            assertEquals("connectivity".length(), result.BytesRead - result.HeaderBytesRead);
            assertEquals(1, hostStats().fullSuccessCount);

            LatencyResult ping = waitFor(FileTypes.LTR, LatencyResult.class);
            assertEquals("127.0.0.1", ping.Server);
            assertEquals(10, ping.SuccessfulPings);
            assertEquals(result.CtId, ping.QuestionnaireName);
        } finally {
            host.close();
        }
    }

    @Test
    public void hostThatDoesNotAnswerStoresFailure() throws Exception {
        ConnectivityTestResult result = runTest("localhost", FileTypes.CT, ConnectivityTestResult.class);
        assertFalse(result.Success);
        assertTrue(result.ErrorReason, result.ErrorReason.contains("Exception"));
        assertEquals(-1, result.DurationTcpConnect);
        HostEntry stats = hostStats();
        assertEquals(1, stats.dnsSuccessCount);
        assertEquals(0, stats.tcpSuccessCount);
    }

    @Test
    public void keepAliveTestOfTheCdnConfigsHostIsUploadedWithItsIsp() throws Exception {
        File root = folder.newFolder("www");
        write(new File(root, InsightCore.getInsightConfig().CONNECTIVITY_TEST_FILENAME()), "connectivity");
        HttpsHost host = new HttpsHost("localhost", 443, root);
        File services = folder.newFolder("services");
        write(new File(services, "cdn"), "localhost\n");
        write(new File(services, "geoip/127.0.0.1"), "Loopback Net\n");
        HttpsHost service = new HttpsHost(0, services);
        try {
            String url = "http://127.0.0.1:" + service.port() + "/";
            app.getSharedPreferences("insight", 0).edit().putBoolean("keep_alive", true)
                    .putString("truststore_url", host.certificate().toURI().toString())
                    .putString("cdn_config_url", url + "cdn").putString("geoip_url", url + "geoip")
                    .putString("upload_url", url + "upload").commit();
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            startTest();

            File uploaded = new File(services, "upload/CT");
            File stored = new File(app.getFilesDir(), "insight/results/CT.json");
            for (int i = 0; i < 600 && (!uploaded.exists() || stored.length() > 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ConnectivityTestResult result = new Gson().fromJson(new BufferedReader(new FileReader(uploaded)).readLine(),
                    ConnectivityTestResult.class);
            assertTrue(result.ErrorReason + result.SslException, result.Success);
            assertEquals("localhost", result.ServerHostname);
            assertEquals("Loopback Net", result.IspInfo.IspName);
            assertEquals(0, stored.length());
        } finally {
            host.close();
            service.close();
        }
    }

    @Test
    public void testOnATrainsWifiCarriesItsTripAndPosition() throws Exception {
        File services = folder.newFolder("services");
        write(new File(services, "trip"), "{\"Vzn\":\"ICE 597\",\"TrainType\":\"ICE\",\"FinalStationName\":\"München Hbf\"}");
        write(new File(services, "position"), "{\"LocationLatitude\":50.11,\"LocationLongitude\":8.68}");
        HttpsHost service = new HttpsHost(0, services);
        try {
            String url = "http://127.0.0.1:" + service.port() + "/";
            app.getSharedPreferences("insight", 0).edit().putString("ice_trip_url", url + "trip")
                    .putString("ice_position_url", url + "position").commit();
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setSSID("Telekom_ICE");
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

            ConnectivityTestDb result = runTest("", FileTypes.CTDB, ConnectivityTestDb.class);
            assertEquals("ICE 597", result.DbIceTripInfo.Vzn);
            assertEquals("München Hbf", result.DbIceTripInfo.FinalStationName);
            assertEquals(50.11, result.LocationInfo.LocationLatitude, 0);
        } finally {
            service.close();
        }
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    private HostEntry hostStats() {
        Set<String> stats = InsightCore.getInsightSettings().getConnectivityTestHostStats();
        assertEquals(1, stats.size());
        return JsonUtils.fromJson(stats.iterator().next(), HostEntry.class);
    }

    private <T> T runTest(String hosts, FileTypes type, Class<T> resultClass) throws Exception {
        app.getSharedPreferences("insight", 0).edit().putString("connectivity_test_hosts", hosts).commit();
        startTest();
        return waitFor(type, resultClass);
    }

    private void startTest() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(InsightCore.getInsightConfig().CONNECTIVITY_KEEPALIVE_INTERVAL()));
        Robolectric.buildService(ConnectivityService.class).create().startCommand(0, 1);
    }

    private <T> T waitFor(FileTypes type, Class<T> resultClass) throws Exception {
        File stored = new File(app.getFilesDir(), "insight/results/" + type + ".json");
        for (int i = 0; i < 600 && !stored.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BufferedReader reader = new BufferedReader(new FileReader(stored));
        try {
            return new Gson().fromJson(reader.readLine(), resultClass);
        } finally {
            reader.close();
        }
    }
}
