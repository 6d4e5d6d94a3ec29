package com.calldorado.manual_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.calldorado.Calldorado;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.service.ServerExchangeTest;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.CallerIdActivityTest;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.callerid.CalldoradoHelper;
import app.callerid.ManualSearchManager;
import standin.calldorado.BackendHost;

/**
 * A search of the user's own (CalldoradoHelper.startManualSearch): a number in the contacts opens the
 * caller-id screen at once, another goes to the backend stand-in and the screen shows its reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManualSearchTest {

    private static final String KNOWN = "+4533221100";
    private static final String UNKNOWN = "+4599887766";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final CDOSearchProcessListener listener = new CDOSearchProcessListener() {
        @Override
        public void onSearchSent() {
            heard.add("sent");
        }

        @Override
        public void onSearchSuccess() {
            heard.add("success");
        }

        @Override
        public void onSearchFailed(String error) {
            heard.add(error);
        }
    };
    private BackendHost backend;
    private ClientConfig config;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class, ManualSearchManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Robolectric.buildContentProvider(CallerIdActivityTest.Phone.class).create(ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(CallerIdActivityTest.Phone.class).create(CallLog.AUTHORITY);
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        config = CalldoradoApplication.getInstance(app).getClientConfig();
        JSONObject entry = new JSONObject().put("name", "Pizza Roma").put("business", true)
                .put("phones", new JSONObject("{\"a\": [{\"number\": \"" + KNOWN + "\"}]}").getJSONArray("a"));
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject()), Collections.singletonMap(KNOWN, entry));
        config.setCommUrl(backend.url());
        app.getSharedPreferences("calldorado", 0).edit().putBoolean("first_time_dialog_shown", true).commit();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        app.sendBroadcast(new Intent("com.calldorado.android.intent.INITSDK").setPackage(app.getPackageName()));
        ServerExchangeTest.runRequest(app, "config");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The caller-id screen that the search opened: its caller's name and number. */
    private List<String> screen() {
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (opened != null && !CallerIdActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no caller-id screen", opened);
        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class, opened).setup().get();
        return Arrays.asList(((TextView) screen.findViewById(R.id.contact_name_mini)).getText().toString(),
                ((TextView) screen.findViewById(R.id.phonenumber)).getText().toString());
    }

    @Test
    public void theServersReplyShowsAndThenAContactAtOnce() throws Exception {
        CalldoradoHelper.startManualSearch(host, new CDOPhoneNumber(KNOWN), listener);
        ServerExchangeTest.runRequest(app, "search");
        assertEquals(Collections.singletonList("success"), heard);
        assertEquals(Arrays.asList("Pizza Roma", "+45 33 22 11 00"), screen());

        // without a listener of the host's, LoadingActivity hears the outcome
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Calldorado.search(host, new CDOPhoneNumber("+4512345678"));
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(LoadingActivity.class, loading).setup();
        assertEquals(Arrays.asList("Jane Sample", "+4512345678"), screen());
    }

    @Test
    public void aNumberTheServerDoesNotKnowOpensTheScreenWithTheNumberAlone() throws Exception {
        CalldoradoHelper.startManualSearch(host, new CDOPhoneNumber(UNKNOWN), listener);
        ServerExchangeTest.runRequest(app, "search");

        assertEquals(Collections.singletonList("ERROR_SERVER_NO_RESULT"), heard);
        assertEquals(Arrays.asList("Unknown caller", "+45 99 88 77 66"), screen());
        assertFalse(config.isManualSearch());
    }

    @Test
    public void invalidNumbersAndTooManySearchesAreReportedToTheListener() {
        CalldoradoHelper.startManualSearch(host, new CDOPhoneNumber(""), listener);
        CalldoradoHelper.startManualSearch(host, new CDOPhoneNumber("12;34"), listener);
        for (int i = 0; i <= config.getSearchLimitPerMinute(); i++) {
            CalldoradoHelper.startManualSearch(host, new CDOPhoneNumber(UNKNOWN), listener);
        }

        assertEquals(Arrays.asList("ERROR_PHONENUMBER_INCORRECT_LENGTH", "ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS",
                "ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED"), heard);
    }
}
