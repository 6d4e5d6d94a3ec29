package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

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

    @Test
    public void aDownloadFromAClosedPortIsReportedAsFailed() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();

        Bundle result = runTestPair(url + "download/testfile", url + "uploadfile");

        assertFalse(result.getBoolean(TestConfiguration.getPassedKey()));
    }
}
