package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import standin.pritavex.QosEchoHost;
import standin.pritavex.TransferHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LoopbackTrafficStats.class)
public class ThroughputTest {

    /** The download and upload pair of the test that a config body's test server names. */
    private static Bundle runTestPair(String download, String upload) throws Exception {
        JSONArray servers = new JSONArray().put(new JSONObject().put("server", "127.0.0.1")
                .put("downloadThroughput", download).put("uploadThroughput", upload));
        RemoteConfig test = TestRecordStore.getTests(RuntimeEnvironment.getApplication(), servers).get(0);
        return new UdpQoSTester().runTestPair(RuntimeEnvironment.getApplication(), test, new String[]{
                TestRunner.firstServer(test.getDownloadServers()), TestRunner.firstServer(test.getUploadServers())});
    }

    @Test
    public void aDownloadAndAnUploadGiveTheSizesAndRatesOfWhatMoved() throws Exception {
        TransferHost host = new TransferHost();
        try {
            long served = TransferHost.bytesServed();
            long taken = TransferHost.bytesTaken();
            long start = System.nanoTime();

            Bundle result = runTestPair(host.url() + "download/testfile", host.url() + "uploadfile");

            double seconds = (System.nanoTime() - start) / 1e9;
            assertTrue(result.getBoolean(TestConfiguration.getPassedKey()));
            double downloaded = result.getDouble(TestConfiguration.getDltpBytesKey());
            assertEquals(TransferHost.bytesServed() - served, downloaded, 0);
            assertTrue(downloaded >= TestConfiguration.getDefaultTestSize().getMinBytes());
            // kbit/s over the transfer, which took less than the whole call
            assertTrue(result.getDouble(TestConfiguration.getDltpKey()) >= downloaded / 1000 / seconds * 8);
            double uploaded = result.getDouble(TestConfiguration.getUltpBytesKey());
            assertEquals(TransferHost.bytesTaken() - taken, uploaded, 0);
            double uploadRate = result.getDouble(TestConfiguration.getUltpKey());
            assertTrue(uploadRate > 0 && uploadRate != TestConfiguration.getBaseErrorCode());
        } finally {
            host.close();
        }
    }

    /** Behind an accepted key a throughput test that queueSpeedTest queues runs, and its QoS row is stored. */
    @Test
    public void aThroughputTestQueuedBehindAnAcceptedKeyStoresItsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TransferHost host = new TransferHost();
        QosEchoHost echo = new QosEchoHost();
        try {
            // What AutomatedCollectionManager.start and the registry leave once the key was accepted,
            // its expiry stored in epoch seconds, on a recorded connection.
            FrameworkFacade.initialize(app);
            BackgroundExecutor.initialize(app, "test-key", TnDataDbHelper.getInstance(app).getWritableDatabase());
            DeploymentKeyRegistry.storeExpirationTime(app, System.currentTimeMillis() / 1000 + 3600);
            BackgroundExecutor.setConnectionId(1);
            app.getSharedPreferences("pritavex", Context.MODE_PRIVATE).edit().putString("test_server", "127.0.0.1")
                    .putString("download_url", host.url() + "download/testfile")
                    .putString("upload_url", host.url() + "uploadfile").commit();
            long served = TransferHost.bytesServed();
            long start = System.nanoTime();

            assertTrue(new InsertDataHelper().queueSpeedTest(true, TriggerType.OnThroughputTimer.getCode(),
                    System.currentTimeMillis(), null));
            NetworkQueueController.startQueue();
            long end = System.currentTimeMillis() + 60000;
            while (DbRetrieval.getQosDataAsStrings().length == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }

            double seconds = (System.nanoTime() - start) / 1e9;
            List<String> columns = Arrays.asList(DbRetrieval.getQosDataColumns());
            String[] row = DbRetrieval.getQosDataAsStrings()[0];
            // kbit/s of what was served, over the whole run, which the download took less than
            assertTrue(Double.parseDouble(row[columns.indexOf("Q1")])
                    >= (TransferHost.bytesServed() - served) / 1000.0 / seconds * 8);
            double uploadRate = Double.parseDouble(row[columns.indexOf("Q2")]);
            assertTrue(uploadRate > 0 && uploadRate != TestConfiguration.getHalfErrorCode());
            assertEquals(String.valueOf(TransferHost.bytesServed()), row[columns.indexOf("TQ25")]);
            assertEquals(String.valueOf(TransferHost.bytesTaken()), row[columns.indexOf("TQ26")]);
        } finally {
            NetworkQueueController.stopQueue();
            BackgroundExecutor.reset();
            TnDataDbHelper.closeInstance();
            echo.close();
            host.close();
        }
    }

    @Test
    public void aDownloadFromAClosedPortIsReportedAsFailed() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();

        Bundle result = runTestPair(url + "download/testfile", url + "uploadfile");

        assertFalse(result.getBoolean(TestConfiguration.getPassedKey()));
    }
}
