package com.calldorado.android.actionreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.calldorado.Calldorado;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.db.dao.EventDbHandler;
import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.service.DataUtilityService;
import com.calldorado.data.Search;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import app.callerid.CalldoradoHelper;
import app.callerid.ConfigSyncTrigger;
import app.callerid.EventDbHelper;
import app.callerid.UserProfile;
import standin.billing.PlayBilling;
import standin.calldorado.BackendHost;

/** Each job of the chain, started by its broadcast to the receiver that CalldoradoJobSchedulerService registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionReceiverChainTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ClientConfig config;
    private BackendHost backend;

    @Before
    public void setUp() {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class, EventDbHandler.class,
                ReEngagementDao.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        config = CalldoradoApplication.getInstance(app).getClientConfig();
        // the part has started: the account id and device id are stored
        config.setAccountId("mobilelocator");
        config.setDeviceId("3f2b6c1e-0d6a-4c59-9a51-5b0e7d2f8a10");
        // caller-id is active: the server's date has passed
        config.setExpiryDate(new Date(0));
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.close();
        }
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next request the part started, or null. */
    private Intent nextRequest() {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (CalldoradoCommunicationService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** Runs the request as Android would start the service, and delivers its COMM_END. */
    private void runRequest(Intent request) {
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(CalldoradoCommunicationService.class, request).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, request));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void priorityTakesTheHostsScreensAndANewSpidAndSyncsEachChange() {
        CalldoradoHelper.broadcastPriority(app, true, true, true, true, false, true, true, true, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(config.getClientSetting().isMissedCall());
        assertTrue(config.getClientSetting().isCompletedCall());
        assertEquals(1, config.getSettingsCounter());
        assertEquals("config", nextRequest().getStringExtra("command"));

        CalldoradoHelper.broadcastPriority(app, true, true, true, true, false, true, true, true, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no change, no request", nextRequest());

        send(new Intent("com.calldorado.android.intent.PRIORITY").putExtra("clid", "cl-1").putExtra("spid", "42"));
        assertEquals("42", CalldoradoApplication.getInstance(app).getScreenPrioritySettings().getLegacySpid());
        assertEquals("42", nextRequest().getStringExtra("spid"));
    }

    @Test
    public void dynamicReEngagementStoresTheHostsOwnBanner() {
        CalldoradoHelper.broadcastDynamicReEngagement(app, new Calldorado.ReEngagementField("summer", "app://offer",
                "Half price", 0, new byte[]{1, 2}, 1000L, 2000L));
        shadowOf(Looper.getMainLooper()).idle();

        Cursor row = new EventDbHelper(app).getReadableDatabase().query("re_engagement_client",
                new String[]{"_id", "deep_link", "message", "image", "start_date", "end_date"}, null, null, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals("summer", row.getString(0));
        assertEquals("app://offer", row.getString(1));
        assertEquals("Half price", row.getString(2));
        assertEquals(2, row.getBlob(3).length);
        assertEquals(1000L, row.getLong(4));
        assertEquals(2000L, row.getLong(5));
        assertEquals(1, row.getCount());
        row.close();
    }

    @Test
    public void spamAndReviewBringTheStoredEventsToTheServer() throws Exception {
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject()), Collections.<String, JSONObject>emptyMap());
        config.setCommUrl(backend.url());

        send(new Intent("com.calldorado.android.intent.SPAM_REQUEST").putExtra("screenType", 3)
                .putExtra("spam-number", "+4512345678").putExtra("spam-status", "spam"));
        Intent request = nextRequest();
        assertEquals("spam-add", request.getStringExtra("command"));
        runRequest(request);

        JSONArray events = backend.events();
        assertEquals(1, events.length());
        assertEquals("+4512345678", events.getJSONObject(0).getString("phone"));
        assertEquals("SPAM", events.getJSONObject(0).getString("action"));
        assertEquals("MISSED", events.getJSONObject(0).getString("screen"));
        assertEquals(0, EventDbHandler.getInstance(app).getEventsJson().length());

        send(new Intent("com.calldorado.android.intent.SEND_RATING_REQ"));
        assertEquals("review", nextRequest().getStringExtra("command"));
    }

    @Test
    public void theSubscriptionReplyAsksTheBillingServiceWhichAnswersUnpaid() throws Exception {
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()), new JSONObject()
                .put("config", new JSONObject()).put("sku", new JSONObject().put("suid", "s1").put("sku",
                        new JSONArray().put("premium_month"))), Collections.<String, JSONObject>emptyMap());
        config.setCommUrl(backend.url());
        new ConfigSyncTrigger().trigger(app, "test");
        runRequest(nextRequest());

        Intent sync = shadowOf(app).getNextStartedService();
        while (!GoogleSyncService.class.getName().equals(sync.getComponent().getClassName())) {
            sync = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(GoogleSyncService.class, sync).startCommand(0, 1);
        assertEquals("", config.getOwnedItems());
        assertTrue(config.isAdsEnabled());

        PlayBilling.recordPurchase("premium_month");
        Robolectric.buildService(GoogleSyncService.class, sync).startCommand(0, 2);
        assertEquals("premium_month", config.getOwnedItems());
        assertFalse(config.isAdsEnabled());
    }

    @Test
    public void theHostsTargetingJoinsTheAdProfileOnTheServersConfig() throws Exception {
        HashMap<Calldorado.TargetingOption, String> targeting = new HashMap<>();
        targeting.put(Calldorado.TargetingOption.Gender, "female");
        targeting.put(Calldorado.TargetingOption.BirthDate, "1990-05-01");
        CalldoradoHelper.applyTargeting(app, targeting);
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()), new JSONObject()
                .put("config", new JSONObject().put("profileProviders", "developer")), Collections.<String, JSONObject>emptyMap());
        config.setCommUrl(backend.url());
        new ConfigSyncTrigger().trigger(app, "test");
        runRequest(nextRequest());

        UserProfile profile = CalldoradoApplication.getInstance(app).getTargetingStore().getProfile("allInOne");
        assertEquals("female", profile.gender);
        assertEquals("1990-05-01", profile.birthday);
    }

    @Test
    public void makeCallDialsTheNumberOnlyOnceCallerIdIsActive() {
        send(new Intent("com.calldorado.android.intent.MAKE_CALL").putExtra("phone", "+4512345678"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+4512345678"), dial.getData());

        config.setExpiryDate(new Date(Long.MAX_VALUE));
        send(new Intent("com.calldorado.android.intent.MAKE_CALL").putExtra("phone", "+4512345678"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRemovedPackageSyncsTheConfig() {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.other.app")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("config", nextRequest().getStringExtra("command"));
    }

    @Test
    public void anotherAppsDeviceIdIsAdoptedAndTheStartResumes() {
        config.setDeviceId(null);
        send(new Intent("com.calldorado.android.intent.CDOID").putExtra("CALLDORADO_PACKAGES_EXTRA_4", "other-id")
                .putExtra("CALLDORADO_PACKAGES_EXTRA_5", "JG1").putExtra("CALLDORADO_PACKAGES_EXTRA_6", "com.other.app"));
        assertEquals("other-id", config.getDeviceId());
        assertEquals("config", nextRequest().getStringExtra("command"));
    }

    @Test
    public void customIconIsWhatTheCardsShow() {
        send(new Intent("com.calldorado.android.intent.SET_CUSTOM_ICON").putExtra("icon", "ic_launcher"));
        assertTrue(XMLAttributes.getInstance(app).useAppIconResource());
        assertEquals("ic_launcher", XMLAttributes.getInstance(app).getAppIconResourceName());
    }

    @Test
    public void aScrapeOfTheNumberBecomesTheServerSearchOfThisClientOnly() throws Exception {
        Search other = new Search();
        other.setPhoneNumber("+4511111111");
        send(new Intent("com.calldorado.android.intent.SCRAPPING_COMM_END").putExtra("senderClidInit", "cl-another")
                .putExtra("search", other));
        assertNull(config.getServerSearch());

        JSONObject entry = new JSONObject().put("source", "zx-phone").put("scrape", new JSONObject()
                .put("name", new JSONObject().put("firstname", new JSONArray().put("Ann")).put("lastname", new JSONArray()
                        .put("Berg")).put("fullname", new JSONArray().put("Ann Berg"))).put("city", "Odense"));
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject()), Collections.singletonMap("+4512345678", entry));
        config.setCommUrl(backend.url());
        // as CommReplyHandler starts it when the server's search asks for a scrape
        Intent scrape = new Intent(app, DataUtilityService.class).putExtra("country", "DK").putExtra("prefix", "45")
                .putExtra("number", "+4512345678");
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(DataUtilityService.class, scrape).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, scrape));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann Berg", Search.getSearchName(config.getServerSearch()));
        assertEquals("+4512345678", Search.getSearchNumber(config.getServerSearch()));
        assertEquals("Odense", Search.getFirstItem(config.getServerSearch()).getAddresses().get(0).getCity());
    }
}
