package com.alvonia.insight.traffic;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.results.NetworkTrafficThroughputResult;
import com.alvonia.insight.results.TrafficThroughputResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callerid.InsightKeyProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrafficAnalyzerTest {
    /** 2024-01-01 10:00:00 UTC, the start of a quarter hour */
    private static final long QUARTER = 1704103200000L;

    @Test
    public void quarterHourOfSamplesGivesOneRowPerNetworkWithItsTotals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.getSharedPreferences("insight", 0).edit().putBoolean("ntp_sync", false).commit();
        InsightCore.init(app, InsightKeyProvider.getKey());
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("26201");
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        connect(app, ConnectivityManager.TYPE_WIFI);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(QUARTER);
        InsightCore.getTimeServer().updateFromLocation(fix);
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setMobileTxBytes(0);

        InsightCore.setTrafficAnalyzerEnabled(true);
        try {
            Looper looper = analyzerLooper();
            // a second a sample: 450 on Wi-Fi, 449 on LTE, then the first of the next quarter
            int rx = 0, tx = 0, mobileRx = 0, mobileTx = 0;
            for (int second = 1; second <= 900; second++) {
                if (second == 451) {
                    connect(app, ConnectivityManager.TYPE_MOBILE);
                }
                if (second == 452) {
                    // a new analyzer goes on from the state saved with sample 451
                    InsightCore.setTrafficAnalyzerEnabled(false);
                    InsightCore.setTrafficAnalyzerEnabled(true);
                    looper = analyzerLooper();
                }
                rx += second <= 450 ? 1000 : 3000;
                tx += second <= 450 ? 100 : 300;
                mobileRx += second <= 450 ? 0 : 3000;
                mobileTx += second <= 450 ? 0 : 300;
                ShadowTrafficStats.setTotalRxBytes(rx);
                ShadowTrafficStats.setTotalTxBytes(tx);
                ShadowTrafficStats.setMobileRxBytes(mobileRx);
                ShadowTrafficStats.setMobileTxBytes(mobileTx);
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                shadowOf(looper).idle();
            }
        } finally {
            InsightCore.setTrafficAnalyzerEnabled(false);
        }

        List<String> lines = Files.readAllLines(new File(app.getFilesDir(), "insight/results/NTR.json").toPath());
        Map<String, NetworkTrafficThroughputResult> rows = new HashMap<>();
        for (String line : lines) {
            NetworkTrafficThroughputResult row = new Gson().fromJson(line, NetworkTrafficThroughputResult.class);
            rows.put(row.Technology + " " + row.TrafficDirection, row);
        }
        assertEquals(4, lines.size());
        assertRow(rows.get("WiFi Downlink"), 450, 1000, 450 * 1000);
        assertRow(rows.get("WiFi Uplink"), 450, 100, 450 * 100);
        assertRow(rows.get("Mobile4G Downlink"), 449, 3000, 449 * 3000);
        assertRow(rows.get("Mobile4G Uplink"), 449, 300, 449 * 300);
        // the operator's row of the period is stamped with its quarter, as the NTR rows are
        String ttr = Files.readAllLines(new File(app.getFilesDir(), "insight/stats/TTR.json").toPath()).get(0);
        TrafficThroughputResult operator = new Gson().fromJson(new Gson().fromJson(ttr, JsonArray.class).get(0),
                TrafficThroughputResult.class);
        assertEquals(rows.get("WiFi Downlink").TimestampBin, operator.TimestampBin);
    }

    private static Looper analyzerLooper() {
        for (Looper each : ShadowLooper.getAllLoopers()) {
            if (each.getThread().getName().equals("TrafficAnalyzer") && each.getThread().isAlive()) {
                shadowOf(each).idle();
                return each;
            }
        }
        throw new AssertionError("no analyzer thread");
    }

    private static void assertRow(NetworkTrafficThroughputResult row, int samples, long perSecond, long total) {
        assertEquals(samples, row.Samples);
        assertEquals(perSecond, row.ThroughputRv);
        assertEquals(total, row.TrafficBytes);
    }

    private static void connect(Application app, int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
