package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.ui.debugDialogItems.DebugMain;
import com.calldorado.android.ui.debugDialogItems.waterfall.WaterfallActivity;
import com.calldorado.android.ui.debugDialogItems.debugFragments.ServerCalldoradoFragment;
import com.calldorado.data.Setting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;

import app.callerid.AdZoneList;
import app.callerid.DebugAdsFragment;
import app.callerid.DebugInfoFragment;
import app.callerid.TabFragmentProviderB;
import standin.calldorado.BackendHost;

/**
 * The debug screens: DebugMain's pages and the debug dialog; the debug config they exchange with the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClientConfig config;
    private BackendHost backend;

    @Before
    public void setUp() throws Exception {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        config = CalldoradoApplication.getInstance(app).getClientConfig();
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject().put("statsUrl", "https://debug-stats.example/r")).put("banner-priority",
                        new JSONObject("{\"zones\": [{\"name\": \"incoming\", \"profiles\": [{\"provider\": \"smaato\", \"adunit\": \"s-1\"}]}]}")), null);
        app.getSharedPreferences("calldorado", 0).edit().putString("debugConfigUrl", backend.debugConfigUrl()).commit();
        // a bind creates the service, as Android does
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdLoadingService.class),
                Robolectric.buildService(AdLoadingService.class).create().get().onBind(null));
        CalldoradoApplication.getInstance(app).getBannerConfigStore().setAdZoneList(AdZoneList.fromJson(new JSONObject(
                "{\"zones\": [{\"name\": \"incoming\", \"profiles\": [{\"provider\": \"dfp\", \"adunit\": \"/1/a\"}]}]}")));
    }

    @After
    public void tearDown() {
        backend.close();
        CalldoradoApplication.trafficUrl = null;
    }

    /** Starts the screen, turns to the page of this type and gives its view. */
    static View page(Class<? extends Fragment> type) {
        DebugMain screen = Robolectric.buildActivity(DebugMain.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            pager.setCurrentItem(position, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The first view whose text holds this, or null. */
    static TextView find(View view, String part) {
        return (TextView) SettingsActivityTest.find(view, part, true);
    }

    /** Clicks a request's button and waits until the request has ended (the button is back). */
    static void request(TextView button) throws InterruptedException {
        String text = button.getText().toString();
        button.performClick();
        for (long end = System.currentTimeMillis() + 10000; !button.isEnabled() || !text.equals(button.getText().toString()); ) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void infoPagesShowTheConfig() {
        config.setAdsEnabled(false);
        config.setLoadType(4);
        config.setInstallReferrer("utm_source=debug");
        config.setP3Enabled(true);
        config.setClientSetting(new Setting(false, true, true, true, true, true, true, true, true, false));
        app.getSharedPreferences("calldorado", 0).edit().putString("callCounterData", "+4533221100;2").commit();

        View info = page(DebugInfoFragment.class);
        assertTrue(find(info, "\nPremium details").getText().toString().contains("Is premium = true"));
        assertEquals("Target SDK = " + app.getApplicationInfo().targetSdkVersion, find(info, "Target SDK").getText().toString());
        assertTrue(find(info, "Aftercall created at").getText().toString().endsWith("Load type = 4"));
        assertTrue(find(info, "User aftercall settings").getText().toString().contains("isWic = false\nisWic_in_contacts = true"));
        assertTrue(find(info, "Call counter data").getText().toString().contains("+4533221100;2"));
        String thirdParties = find(page(TabFragmentProviderB.class), "From server").getText().toString();
        assertTrue(thirdParties.contains("Referrer = utm_source=debug"));
        assertTrue(thirdParties.contains("\nP3 = true\n"));
    }

    @Test
    public void debugConfigFromTheServerIsAppliedOverDebugConfig() throws Exception {
        // "Debug config" keeps the server's configs out, but not the one fetched here
        config.setDebugConfigEnabled(true);
        View server = page(ServerCalldoradoFragment.class);
        request(find(server, "Update config"));

        assertEquals("https://debug-stats.example/r", config.getStatsUrl());
        assertTrue(find(server, "Config:").getText().toString().contains("statsUrl=https://debug-stats.example/r"));
    }

    @Test
    public void sentConfigIsWhatTheServerGivesBack() throws Exception {
        config.setStatsUrl("https://sent-stats.example/r");
        View server = page(ServerCalldoradoFragment.class);
        request(find(server, "Send config"));
        config.setStatsUrl("https://changed.example/r");
        request(find(server, "Update config"));

        assertEquals("https://sent-stats.example/r", config.getStatsUrl());
    }

    @Test
    public void adsPageShowsTheWaterfallAndSetsTimeoutAndServer() {
        View ads = page(DebugAdsFragment.class);
        assertEquals("dfp waiting...\n", find(ads, "dfp").getText().toString());
        assertEquals("Buffersize = " + config.getCacheSize(), find(ads, "Buffersize").getText().toString());

        ViewGroup timeout = (ViewGroup) find(ads, "Set timeout in seconds").getParent();
        ((EditText) timeout.getChildAt(1)).setText("7");
        timeout.getChildAt(2).performClick();
        assertEquals(7, config.getDebugAdTimeout());
        ((EditText) timeout.getChildAt(1)).setText("staging");
        timeout.getChildAt(2).performClick();
        // the next request goes to the staging server, until its config reply sets the comm URL
        assertEquals(Collections.singletonList("https://staging-traffic.sdk.example"), config.getHosts());
        assertEquals("https://staging-traffic.sdk.example/r/Report.ashx", config.getStatsUrl());
    }

    @Test
    public void savedWaterfallOutlivesConfigRepliesUntilReset() throws Exception {
        // the waterfall screen saves the incoming zone (dfp); the server's replies give smaato
        Robolectric.buildActivity(WaterfallActivity.class).setup().pause();
        request(find(page(ServerCalldoradoFragment.class), "Update config"));
        AdZoneList zones = CalldoradoApplication.getInstance(app).getBannerConfigStore().getAdZoneList();
        assertEquals("dfp", zones.getAdZone("incoming").getAdProfiles().get(0).getProvider());

        find(page(DebugAdsFragment.class), "Reset waterfall").performClick();
        request(find(page(ServerCalldoradoFragment.class), "Update config"));
        zones = CalldoradoApplication.getInstance(app).getBannerConfigStore().getAdZoneList();
        assertEquals("smaato", zones.getAdZone("incoming").getAdProfiles().get(0).getProvider());
    }

    @Test
    public void debugDialogShowsTheStateAndAppliesTheDebugConfig() throws Exception {
        DebugDialog dialog = new DebugDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View content = dialog.getWindow().getDecorView();
        assertEquals("dfp waiting...\n", find(content, "dfp").getText().toString());
        assertNotNull(find(content, "Ad queue buffer length is = 0"));

        request(find(content, "Update config"));
        assertEquals("https://debug-stats.example/r", config.getStatsUrl());
    }
}
