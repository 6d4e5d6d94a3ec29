package com.alvonia.insight.time;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.insight.SntpHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NtpClientTest {

    @Test
    public void takesTheTimeOfTheServer() throws Exception {
        SntpHost host = new SntpHost(123);
        try {
            NtpClient client = new NtpClient();
            assertTrue(client.requestTime("127.0.0.1", 5000));
            assertEquals(System.currentTimeMillis(), client.getServerTimeMillis(), 2000);
        } finally {
            host.close();
        }
    }

    @Test
    public void failsWithoutServer() {
        NtpClient client = new NtpClient();
        assertFalse(client.requestTime("127.0.0.1", 500));
        assertEquals(0, client.getServerTimeMillis());
    }
}
