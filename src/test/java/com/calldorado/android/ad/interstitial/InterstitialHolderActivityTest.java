package com.calldorado.android.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.calldorado.android.CalldoradoApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.callerid.AdZoneList;
import app.callerid.InterstitialController;
import standin.ads.AdScreen;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialHolderActivityTest {

    @Test
    public void interstitialShowsAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CalldoradoApplication.getInstance(app).getClientConfig().setAdsEnabled(true);
        CalldoradoApplication.getInstance(app).getBannerConfigStore().setAdZoneList(AdZoneList.fromJson(new JSONObject(
                "{\"zones\": [{\"name\": \"settings\", \"profiles\": [{\"provider\": \"facebook\"}, {\"provider\": \"dfp\", \"adunit\": \"/1/inter\"}]}]}")));
        InterstitialController.getInstance(app).show("settings");
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<InterstitialHolderActivity> holder = Robolectric.buildActivity(InterstitialHolderActivity.class,
                new Intent(app, InterstitialHolderActivity.class).putExtra("INTERSTITIAL_ZONE", "settings")).setup();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdScreen.class.getName(), shown.getComponent().getClassName());
        ActivityController<AdScreen> ad = Robolectric.buildActivity(AdScreen.class, shown).setup();
        ViewGroup screen = (ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        ad.pause().stop().destroy();

        assertTrue(holder.get().isFinishing());
        assertTrue(InterstitialController.getInstance(app).getInterstitials().isEmpty());
    }
}
