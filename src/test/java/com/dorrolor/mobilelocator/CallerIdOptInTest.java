package com.dorrolor.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.callerid.LocaleStrings;
import app.callerid.WebOptinBridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.service.ServerExchangeTest;
import com.calldorado.permissions.DynamicOptIn;
import com.calldorado.permissions.OptInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.calldorado.BackendHost;

/** The launcher starts the caller-id part: a new user's opt-in, accepted or declined, is stored and honoured. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdOptInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClientConfig config;
    private MainActivity main;

    /** A new install: the part's one instance (kept in a static field, which outlives a test) starts afresh. */
    @Before
    public void newInstall() throws Exception {
        Field instance = CalldoradoApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        config = CalldoradoApplication.getInstance(app).getClientConfig();
    }

    /** Launches the launcher (intro done, empty call log); returns the screen it opened, if any. */
    private Intent launch() {
        MainActivityTest.callLog();
        main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the opt-in dialog's button of the given text. */
    private void tap(String text) {
        ArrayList<View> found = new ArrayList<View>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean partStarted() {
        boolean initSdk = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            initSdk |= "com.calldorado.android.intent.INITSDK".equals(sent.getAction());
        }
        shadowOf(app).clearBroadcastIntents();
        return initSdk;
    }

    @Test
    public void acceptedOptInIsStoredAndThePartStarts() throws Exception {
        BackendHost backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject().put("statsUrl", "https://first-stats.example/r")), null);
        config.setCommUrl(backend.url());
        Intent optIn = launch();
        assertEquals(OptInActivity.class.getName(), optIn.getComponent().getClassName());
        OptInActivity dialog = Robolectric.buildActivity(OptInActivity.class, optIn).setup().get();
        assertFalse(partStarted());
        tap(LocaleStrings.getStrings(app).tryCallerIdLabel);
        assertTrue(dialog.isFinishing());
        assertTrue(config.isOptinAccepted());

        // then the pages ask for the permissions; the user swipes past the last one
        OptInActivity pages = Robolectric.buildActivity(OptInActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 4; i++) {
            pages.nextPage();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pages.isFinishing());
        assertTrue(config.getClientSetting().isWic());
        assertTrue(partStarted());
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob("calldorado_tag".hashCode());
        assertEquals(2, job.getExtras().getInt("job_scheduler_source"));
        assertTrue(job.isPersisted());
        // JobScheduler runs the part's job: the first request reaches the server with the app's account, and
        // no error toast is shown
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create().get().onStartJob(
                new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        ServerExchangeTest.runRequest(app, "config");
        backend.close();
        assertEquals("https://first-stats.example/r", config.getStatsUrl());
        assertEquals("cl-mobilelocator", config.getClid());
        assertEquals(0, ShadowToast.shownToastCount());

        // the next start shows no opt-in and starts the part
        assertNull(launch());
        assertTrue(partStarted());
        assertTrue(config.isOptinAccepted());
        assertTrue(config.getClientSetting().isWic());
    }

    @Test
    public void declinedOptInIsStoredAndHonoured() {
        Robolectric.buildActivity(OptInActivity.class, launch()).setup();
        tap(LocaleStrings.getStrings(app).noThanksLabel);
        assertFalse(config.isOptinAccepted());
        assertFalse(config.getClientSetting().isWic());
        // no permission is asked for
        assertNull(shadowOf(main).getNextStartedActivity());

        // the next start shows no opt-in, and the part's screens stay off
        assertNull(launch());
        assertFalse(config.isOptinAccepted());
        assertFalse(config.getClientSetting().isWic());
    }

    @Test
    public void serversOptInPageAnswersThroughTheBridge() {
        config.setOptInUrl("http://localhost/optin/index.html");
        Intent optIn = launch();
        assertEquals(DynamicOptIn.class.getName(), optIn.getComponent().getClassName());

        DynamicOptIn page = Robolectric.buildActivity(DynamicOptIn.class, optIn).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/optin/index.html", shadowOf(web).getLastLoadedUrl());
        // the page declines and closes
        WebOptinBridge bridge = (WebOptinBridge) shadowOf(web).getJavascriptInterface("CalldoradoOptin");
        assertEquals("Mobile Locator", bridge.getAppName());
        bridge.acceptCalldorado(false);
        bridge.closeWebOptin();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertFalse(config.isOptinAccepted());
        assertFalse(config.getClientSetting().isWic());
        assertNull(launch());
    }
}
