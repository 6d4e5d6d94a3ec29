package com.alvonia.insight.time;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NtpClientTest {

    @Test
    public void failsWithoutServer() {
        NtpClient client = new NtpClient();
        assertFalse(client.requestTime("127.0.0.1", 500));
        assertEquals(0, client.getServerTimeMillis());
    }
}
