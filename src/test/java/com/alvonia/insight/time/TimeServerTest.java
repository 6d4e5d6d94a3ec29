package com.alvonia.insight.time;

import android.app.Application;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.enums.TimeSources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.callerid.InsightKeyProvider;
import standin.insight.SntpHost;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeServerTest {

    @Test
    public void syncsWithTheNtpHostOfTheSettings() throws Exception {
        SntpHost host = new SntpHost(123);
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("insight", 0).edit().putString("ntp_host", "127.0.0.1").commit();
            InsightCore.init(app, InsightKeyProvider.getKey());

            TimeInfo time = TimeServer.getTimeInfo();
            for (int i = 0; i < 100 && time.TimeSource != TimeSources.NTP; i++) {
                Thread.sleep(100);
                time = TimeServer.getTimeInfo();
            }
            assertEquals(TimeSources.NTP, time.TimeSource);
            assertEquals((double) System.currentTimeMillis(), time.TimestampMillis, 2000);
        } finally {
            host.close();
        }
    }
}
