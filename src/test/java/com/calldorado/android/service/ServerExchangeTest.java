package com.calldorado.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.data.Search;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.callerid.AdResultSet;
import app.callerid.CipherUtil;
import app.callerid.GzipHelper;
import standin.calldorado.BackendHost;

/**
 * The part's requests reach the server: the receiver (declared for INITSDK, registered by
 * CalldoradoJobSchedulerService for SEARCH) starts the service for INITSDK (after making the device id)
 * and for SEARCH, and applies the backend stand-in's reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerExchangeTest {

    private static final String NUMBER = "+4533221100";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendHost backend;
    private ClientConfig config;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        config = CalldoradoApplication.getInstance(app).getClientConfig();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private void initSdk(String account) throws Exception {
        initSdk(account, new JSONObject().put("config", new JSONObject()));
    }

    /**
     * Starts the stand-in holding the account, a directory entry and these replies (with the config's
     * stats URL and activation added), and sends INITSDK through to its reply.
     */
    private void initSdk(String account, JSONObject replies) throws Exception {
        replies.getJSONObject("config").put("statsUrl", "https://stats.backend.example/r").put("expiryDays", 3);
        replies.put("xml", new JSONObject().put("ret", 0).put("xlid", "7").put("data", "%3Ctheme+textColor%3D%22%23123456%22%2F%3E"));
        JSONObject entry = new JSONObject().put("name", "Pizza Roma").put("business", true);
        backend = new BackendHost(Collections.singletonMap(account, app.getPackageName()), replies,
                Collections.singletonMap(NUMBER, entry));
        config.setCommUrl(backend.url());
        app.sendBroadcast(new Intent("com.calldorado.android.intent.INITSDK").setPackage(app.getPackageName()));
        runRequest(app, "config");
    }

    /**
     * Runs the next server request the part started (as Android would start the service; other services
     * started before it are passed over) and delivers its COMM_END.
     */
    public static void runRequest(Application app, String command) throws Exception {
        Intent request = null;
        for (long end = System.currentTimeMillis() + 5000; request == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            request = shadowOf(app).getNextStartedService();
            if (request != null && !CalldoradoCommunicationService.class.getName().equals(request.getComponent().getClassName())) {
                request = null;
                continue;
            }
            Thread.sleep(50);
        }
        assertNotNull("no request started", request);
        assertEquals(command, request.getStringExtra("command"));
        Robolectric.buildService(CalldoradoCommunicationService.class, request).create().get().onHandleIntent(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initSdkAppliesTheServersConfig() throws Exception {
        long before = System.currentTimeMillis();
        initSdk("mobilelocator");

        assertEquals("https://stats.backend.example/r", config.getStatsUrl());
        assertEquals((double) before + TimeUnit.DAYS.toMillis(3), config.getExpiryDate().getTime(), 60000);
        assertEquals("cl-mobilelocator", config.getClid());
        assertEquals(0xff123456, XMLAttributes.getInstance(app).getTextColor());
    }

    @Test
    public void configReplyGivesTheAdZonesAndFillsTheAdBuffer() throws Exception {
        initSdk("mobilelocator", new JSONObject().put("config", new JSONObject().put("loadType", 4)).put("banner-priority",
                new JSONObject("{\"bpid\": \"5\", \"zones\": [{\"name\": \"incoming\", \"profiles\": [{\"provider\": \"dfp\", \"adunit\": \"/1/banner\"}]}]}")));

        assertEquals("5", CalldoradoApplication.getInstance(app).getBannerConfigStore().getBpid());
        Intent start = shadowOf(app).getNextStartedService();
        while (!AdLoadingService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        AdLoadingService ads = Robolectric.buildService(AdLoadingService.class, start).create().get();
        ads.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdResultSet.LoadTrigger.INIT_SDK, ads.getAdQueue().get(0).getLoadedFrom());
    }

    @Test
    public void anUnknownAccountIsToldAndNothingApplied() throws Exception {
        initSdk("another-account");

        assertEquals("Calldorado - Invalid account id", ShadowToast.getTextOfLatestToast());
        assertNotEquals("https://stats.backend.example/r", config.getStatsUrl());
        assertEquals(Long.MAX_VALUE, config.getExpiryDate().getTime());
    }

    @Test
    public void aSearchGetsTheServersEntryForTheNumber() throws Exception {
        initSdk("mobilelocator");
        byte[] iv = CipherUtil.generateIv();
        byte[] phone = GzipHelper.encode(CipherUtil.encrypt(NUMBER.getBytes(StandardCharsets.UTF_8), iv));
        app.sendBroadcast(new Intent("com.calldorado.android.intent.SEARCH").setPackage(app.getPackageName())
                .putExtra("iv", iv).putExtra("phone", phone).putExtra("isAb", false).putExtra("manualSearch", false));
        runRequest(app, "search");

        assertEquals("Pizza Roma", Search.getSearchName(config.getServerSearch()));
    }
}
