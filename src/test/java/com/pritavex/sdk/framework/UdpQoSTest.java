package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.pritavex.QosEchoHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdpQoSTest {

    @Test
    public void everyProbeEchoedOnLoopbackGivesAPassedResultWithNoLoss() throws Exception {
        QosEchoHost echo = new QosEchoHost();
        try {
            // The QoS server as a config body's test servers name it.
            RemoteConfig test = TestRecordStore.getTests(RuntimeEnvironment.getApplication(),
                    new JSONArray("[{\"server\":\"127.0.0.1\"}]")).get(0);

            Bundle result = new UdpQoSTester().measureQoS(test, TestRunner.firstServer(test.getQtServers()));

            assertTrue(result.getBoolean(TestConfiguration.getPassedKey()));
            assertEquals(Integer.parseInt(test.getModel()), result.getInt(TestConfiguration.getPacketsSentKey()));
            assertEquals(0, result.getDouble(TestConfiguration.getPacketsLostKey()), 0);
            assertEquals("127.0.0.1", result.getString(TestConfiguration.getServerResponseIpKey()));
            double latency = result.getDouble(TestConfiguration.getAvgLatencyKey());
            assertTrue(latency >= 0 && latency < 1000);
        } finally {
            echo.close();
        }
    }
}
