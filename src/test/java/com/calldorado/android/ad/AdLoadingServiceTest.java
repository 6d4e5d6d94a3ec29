package com.calldorado.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.callerid.AdQueue;
import app.callerid.AdResultSet;
import app.callerid.ConfigJsonBuilder;
import app.callerid.InstallAdView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AdLoadingService service;

    @Before
    public void setUp() {
        CalldoradoApplication.getInstance(app).getClientConfig().setAdsEnabled(true);
        CalldoradoApplication.getInstance(app).getClientConfig().setCacheSize(1);
        service = Robolectric.buildService(AdLoadingService.class).create().get();
    }

    /** The server's config reply gives the incoming call's waterfall. */
    private void waterfall(String profiles) {
        ConfigJsonBuilder.parseServerConfig(app, "{\"command\": {\"config\": {}, \"banner-priority\": {\"bpid\": \"7\","
                + " \"zones\": [{\"name\": \"incoming\", \"profiles\": [" + profiles + "]}]}}}");
    }

    /** A ringing call's start (CallStateHandler), delivered to the service, and the networks' answers. */
    private AdQueue ring() {
        AdLoadingService.startLoading(app, 2, "START_CALL_INTENT");
        Intent start = shadowOf(app).getNextStartedService();
        service.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service.getAdQueue();
    }

    @Test
    public void firstNetworkFailingAndSecondFillingQueuesTheSecondsAd() {
        waterfall("{\"provider\": \"facebook\"}, {\"provider\": \"dfp\", \"adunit\": \"/1/native\", \"adsize\": \"NATIVE\"}");

        AdQueue queue = ring();

        assertEquals(1, queue.size());
        AdResultSet ad = queue.get(0);
        assertEquals("dfp", ad.getProfile().getProvider());
        assertEquals(AdResultSet.LoadTrigger.CALL, ad.getLoadedFrom());
        assertEquals("Failed=No placement id", CalldoradoApplication.getInstance(app).getBannerConfigStore()
                .getAdZoneList().getAdZone("incoming").getAdProfiles().get(0).getResult());
        // the after-call's native card, bound to the ad
        InstallAdView card = (InstallAdView) ad.getAdLoader().getAdView();
        assertEquals("Sample ad", ((TextView) card.findViewById(9992)).getText().toString());
    }

    @Test
    public void allNetworksFailingLeaveTheQueueEmpty() {
        waterfall("{\"provider\": \"dfp\"}, {\"provider\": \"mopub\", \"adunit\": \"mp-1\", \"nofill\": true}");

        assertTrue(ring().isEmpty());
        assertEquals(0, service.getActiveWaterfallCount());
    }

    @Test
    public void premiumUserGetsNoAd() {
        waterfall("{\"provider\": \"smaato\", \"adunit\": \"130\"}");
        CalldoradoApplication.getInstance(app).getClientConfig().setAdsEnabled(false);

        assertTrue(ring().isEmpty());
    }

    @Test
    public void withoutNetworkTheLoadWaitsUntilOneIsBack() throws Exception {
        waterfall("{\"provider\": \"dfp\", \"adunit\": \"/1/banner\"}");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        assertTrue(ring().isEmpty());

        network.setActiveNetworkInfo(connected);
        for (int i = 0; i < 100 && service.getAdQueue().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(AdResultSet.LoadTrigger.RECOVERED, service.getAdQueue().get(0).getLoadedFrom());
    }

    @Test
    public void expiredAdLeavesTheQueueForANewOne() {
        waterfall("{\"provider\": \"flurry\", \"adunit\": \"space\", \"timeout\": 0}");
        AdResultSet first = ring().get(0);

        AdQueue queue = ring();

        assertEquals(1, queue.size());
        assertNotSame(first, queue.get(0));
    }
}
