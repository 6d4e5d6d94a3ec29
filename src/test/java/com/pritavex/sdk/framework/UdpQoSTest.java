package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdpQoSTest {

    @Test
    public void everyProbeEchoedOnLoopbackGivesAPassedResultWithNoLoss() throws Exception {
        // The test's own echo on the QoS port: each 1-byte probe goes back to its sender.
        final DatagramSocket echo = new DatagramSocket(10050, InetAddress.getByName("127.0.0.1"));
        Thread echoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket packet = new DatagramPacket(new byte[1], 1);
                try {
                    while (true) {
                        echo.receive(packet);
                        echo.send(new DatagramPacket(packet.getData(), 1, packet.getSocketAddress()));
                    }
                } catch (Exception closed) {
                    // the test closed the socket
                }
            }
        });
        echoThread.setDaemon(true);
        echoThread.start();
        try {
            RemoteConfig test = TestRecordStore.toTest("127.0.0.1", null, null);

            Bundle result = new UdpQoSTester().measureQoS(test, "127.0.0.1");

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
