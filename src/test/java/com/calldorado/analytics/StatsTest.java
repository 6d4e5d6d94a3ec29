package com.calldorado.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.telephony.TelephonyManager;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.callerid.EventNames;
import app.callerid.StatsDatabase;
import standin.calldorado.StatsHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = StatsTest.ShadowWorkQueue.class)
public class StatsTest {

    /** JobScheduler as the device runs it: keeps the work that is enqueued, for runQueue(). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowWorkQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StatsHost host;
    private SSLSocketFactory defaultSockets;

    @Before
    public void setUp() throws Exception {
        // singletons of an earlier test hold its context
        ReflectionHelpers.setStaticField(CalldoradoApplication.class, "instance", null);
        ReflectionHelpers.setStaticField(StatsDatabase.class, "instance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ShadowWorkQueue.work.clear();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 256L << 20;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        host = new StatsHost(folder.newFolder());
        defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(host.trustedSockets());
        CalldoradoApplication.getInstance(context).getClientConfig().setStatsUrl(host.url());
    }

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets);
        host.close();
    }

    @Test
    public void eventQueuedIsStoredThenSentOnWifiAndOnTheDailyAlarm() throws Exception {
        StatsReceiver.logEventForFeature(context, "api_search", null);
        runQueue();
        assertEquals(Arrays.asList("api_search"), storedEvents());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the part's job service, which the app's start schedules, listens for it
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runQueue();
        assertEquals(1, host.received().size());
        String body = host.received().get(0);
        assertTrue(body, body.startsWith("package=" + context.getPackageName() + ";"));
        assertTrue(body, body.matches(".*;event=api_search;time=\\d+;adunitid=null;$"));
        assertEquals(0, storedEvents().size());

        // the dispatch set the next one
        StatsReceiver.logEventString(context, "start_search");
        runQueue();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        runQueue();
        assertEquals(2, host.received().size());
        assertTrue(host.received().get(1).contains(";event=start_search;"));
    }

    @Test
    public void consentRevokeIsSentAtOnceAndKeptWhileTheServerFails() throws Exception {
        host.setStatus(500);
        StatsReceiver.logEventForFeature(context, EventNames.USER_CONSENT_REVOKED_BY_USER, null);
        runQueue();
        assertEquals(0, host.received().size());
        assertEquals(Arrays.asList(EventNames.USER_CONSENT_REVOKED_BY_USER), storedEvents());
        assertEquals("Error, try again.", ShadowToast.getTextOfLatestToast());

        host.setStatus(200);
        StatsReceiver.logSystemCharge(context);
        runQueue();
        assertTrue(host.received().get(0).contains(";event=" + EventNames.USER_CONSENT_REVOKED_BY_USER + ";"));
        assertEquals(0, storedEvents().size());
        assertEquals("Your data & content has been deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pingsCountActiveUsersOncePerDayAndMonth() {
        StatsReceiver.startStatsService(context);
        StatsReceiver.startStatsService(context);
        StatsReceiver.restartStatsService(context);
        runQueue();
        assertEquals(Arrays.asList("ActiveUsers", "MonthlyActiveUsers", "InactiveUsers", "MonthlyInactiveUsers"),
                storedEvents());
    }

    @Test
    public void featureEventIsStoredOnlyWhenTheFilterNamesItsFeature() {
        StatsReceiver.logPhoneStateRingingCall(context);
        StatsReceiver.logEventForFeature(context, "waterfall_start_call", "waterfall");
        assertEquals(0, ShadowWorkQueue.work.size());

        context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                .putString("statsLoggingFilter", "phonestate").commit();
        StatsReceiver.logPhoneStateRingingCall(context);
        StatsReceiver.logEventForFeature(context, "waterfall_start_call", "waterfall");
        runQueue();
        assertEquals(Arrays.asList("ps_ringing_call"), storedEvents());
    }

    @Test
    public void euUserWithoutAcceptedTermsIsNotCounted() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("dk");
        StatsReceiver.logEventString(context, "start_search");
        runQueue();
        assertEquals(0, storedEvents().size());

        CalldoradoApplication.getInstance(context).getClientConfig().setEeaConsentGiven(true);
        StatsReceiver.logEventString(context, "start_search");
        runQueue();
        assertEquals(Arrays.asList("start_search"), storedEvents());
    }

    /** Runs the work queued for StatsCommunicationService, in order, as its job would. */
    private void runQueue() {
        StatsCommunicationService service = Robolectric.setupService(StatsCommunicationService.class);
        while (!ShadowWorkQueue.work.isEmpty()) {
            service.onHandleWork(ShadowWorkQueue.work.remove(0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> storedEvents() {
        return StatsDatabase.getInstance(context).getEventNames();
    }
}
