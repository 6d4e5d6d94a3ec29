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
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.calldorado.BackendHost;

/**
 * The start's INITSDK reaches the server: the receiver that CalldoradoJobSchedulerService registers
 * makes the device id, asks for the config, and applies the backend stand-in's reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerExchangeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendHost backend;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Starts the stand-in holding the account, sends INITSDK and runs the config request it brings. */
    private ClientConfig initSdk(String account) throws Exception {
        JSONObject config = new JSONObject().put("statsUrl", "https://stats.backend.example/r").put("expiryDays", 3);
        backend = new BackendHost(Collections.singletonMap(account, app.getPackageName()), config,
                Collections.<String, JSONObject>emptyMap());
        ClientConfig clientConfig = CalldoradoApplication.getInstance(app).getClientConfig();
        clientConfig.setCommUrl(backend.url());
        app.sendBroadcast(new Intent("com.calldorado.android.intent.INITSDK").setPackage(app.getPackageName()));
        Intent request = null;
        for (long end = System.currentTimeMillis() + 5000; request == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            request = shadowOf(app).getNextStartedService();
            Thread.sleep(50);
        }
        assertNotNull("no request started", request);
        assertEquals("config", request.getStringExtra("command"));
        Robolectric.buildService(CalldoradoCommunicationService.class, request).create().get().onHandleIntent(request);
        shadowOf(Looper.getMainLooper()).idle();
        return clientConfig;
    }

    @Test
    public void initSdkAppliesTheServersConfig() throws Exception {
        long before = System.currentTimeMillis();
        ClientConfig config = initSdk("mobilelocator");

        assertEquals("https://stats.backend.example/r", config.getStatsUrl());
        assertEquals(before + TimeUnit.DAYS.toMillis(3), config.getExpiryDate().getTime(), 60000);
        assertEquals("cl-mobilelocator", config.getClid());
        assertEquals(1, backend.received().size());
    }

    @Test
    public void anUnknownAccountIsToldAndNothingApplied() throws Exception {
        ClientConfig config = initSdk("another-account");

        assertEquals("Calldorado - Invalid account id", ShadowToast.getTextOfLatestToast());
        assertNotEquals("https://stats.backend.example/r", config.getStatsUrl());
        assertEquals(Long.MAX_VALUE, config.getExpiryDate().getTime());
    }
}
