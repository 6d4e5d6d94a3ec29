package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataStoreTest {

    private Application app;

    /** The state AutomatedCollectionManager.start leaves once the deployment key was accepted. */
    @Before
    public void startBehindTheKeyCheck() {
        app = RuntimeEnvironment.getApplication();
        FrameworkFacade.initialize(app);
        BackgroundExecutor.initialize(app, "test-key", TnDataDbHelper.getInstance(app).getWritableDatabase());
        AppDataUsageCollector.reset();
        AppDataUsageCollector.getIgnoredPackages().clear();
    }

    @After
    public void stop() throws InterruptedException {
        awaitInserts();
        BackgroundExecutor.reset();
        TnDataDbHelper.closeInstance();
    }

    private static void awaitInserts() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** A Wi-Fi connection (ConnectionType.Wifi = 1) on network "net-1". */
    private static ConnectionSample wifi(String bssid, long timestamp) {
        return new ConnectionSample(NetworkType.UNKNOWN, 1, "HomeNet", timestamp, 0, 0, bssid, "net-1",
                0, 0, -55, 0, 0, 0, 0, 0, 0);
    }

    /** The next connection closes the open one, whose end-of-connection QoS row is stored. */
    @Test
    public void anOpenConnectionIsStoredOnceAndTheNextOneClosesIt() throws Exception {
        long t0 = 1700000000000L;
        long t2 = t0 + 120500;
        assertTrue(InsertDataHelper.insertConnection(wifi("aa:bb", t0), t0, false, false));
        assertTrue(InsertDataHelper.insertConnection(wifi("aa:bb", t0 + 60000), t0 + 60000, false, false));
        assertTrue(InsertDataHelper.insertConnection(wifi("cc:dd", t2), t2, false, false));
        awaitInserts();
        awaitInserts();

        List<String> columns = Arrays.asList(DbRetrieval.getConnectionDataColumns());
        String[][] rows = DbRetrieval.getConnectionDataAsStrings();
        int bssid = columns.indexOf("C8");
        int end = columns.indexOf("C5");
        assertEquals(2, rows.length);
        assertEquals("aa:bb", rows[0][bssid]);
        assertEquals("cc:dd", rows[1][bssid]);
        assertEquals(String.valueOf(t2), rows[0][end]);
        assertEquals("0", rows[1][end]);

        List<String> qosColumns = Arrays.asList(DbRetrieval.getQosDataColumns());
        String[][] qos = DbRetrieval.getQosDataAsStrings();
        assertEquals(1, qos.length);
        assertEquals("1", qos[0][qosColumns.indexOf("CID")]);
        assertEquals(String.valueOf(t2), qos[0][qosColumns.indexOf("Q0")]);
        assertEquals(String.valueOf(TriggerType.ConnectionEnd.getCode()), qos[0][qosColumns.indexOf("TQ27")]);
    }

    @Test
    public void aRepeatedCellIsStoredOnceWithItsCellAreaAndPci() throws Exception {
        long t0 = 1700000000000L;
        for (long t : new long[]{t0, t0 + 60000}) {
            // An LTE cell (ConnectionType.Mobile = 3): cell 123456, area 4321, PCI 77, signal -95.
            assertTrue(InsertDataHelper.insertConnection(new ConnectionSample(NetworkType.LTE, 3, "Carrier", t,
                    123456, 4321, "", "23410", 0, 0, -95, -100, -10, 77, 0, 0, 2), t, false, false));
        }
        awaitInserts();

        assertEquals(1, DbRetrieval.getConnectionDataAsStrings().length);
        Bundle last = ConnectionRecordStore.getLastConnectionInfo();
        assertEquals("123456", last.getString("CID"));
        assertEquals("4321", last.getString("LAC"));
        assertEquals("77", last.getString("PCI"));
    }

    @Test
    public void appUsageRowsAreStoredForTheConnectionOncePerSession() throws Exception {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.requestedPermissions = new String[]{"android.permission.INTERNET"};
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = 10123;
        shadowOf(app.getPackageManager()).installPackage(browser);

        assertTrue(InsertDataHelper.insertAppUsageRows(1700000000L, 3, false, TriggerType.OnStart.getCode())
                .getBoolean("Success"));

        List<String> columns = Arrays.asList(DbRetrieval.getAppDataUsageColumns());
        boolean stored = false;
        for (String[] row : DbRetrieval.getAppDataUsageAsStrings()) {
            if (browser.packageName.equals(row[columns.indexOf("PACKAGE")])) {
                stored = true;
                assertEquals("3", row[columns.indexOf("CID")]);
            }
        }
        assertTrue(stored);
        // From API 26 the byte counters cannot be read, so the apps are handed out once per session.
        assertFalse(InsertDataHelper.insertAppUsageRows(1700000060L, 3, false, TriggerType.OnStart.getCode())
                .getBoolean("Success"));
    }
}
