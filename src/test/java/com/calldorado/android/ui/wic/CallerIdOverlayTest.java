package com.calldorado.android.ui.wic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.calldorado.android.ui.SettingsActivityTest.find;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.MotionEvent;
import com.calldorado.android.db.dao.EventDbHandler;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.SettingsActivityTest;
import com.calldorado.data.Setting;
import app.callerid.EventDao;
import app.callerid.EventDbHelper;
import app.callerid.UiUtils;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.blocking.BlockDbHandler;
import com.calldorado.android.blocking.BlockObject;
import com.calldorado.android.contact.ContactApiTest;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.permissions.PermissionCheckActivity;
import com.dorrolor.mobilelocator.dorado.WicActionCustomView;
import com.dorrolor.mobilelocator.services.CustomViewReceiverTest.RecordingTelecomManager;
import com.dorrolor.mobilelocator.ui.IntroActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.callerid.BlockDatabaseHelper;
import app.callerid.FollowUpList;
import app.callerid.IntentHandler;
import app.callerid.LocaleStrings;
import app.callerid.SearchResultManager;
import standin.calldorado.BackendHost;

/**
 * A call, as Android broadcasts it, through ActionReceiver and CallStateHandler to the overlay and
 * its actions. The part is started as the app starts it: INITSDK and the config from the backend
 * stand-in, which also holds the name of the unknown number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {CallerIdOverlayTest.SmsShadow.class,
        CallerIdOverlayTest.PhotoShadow.class, RecordingTelecomManager.class})
public class CallerIdOverlayTest {

    /** Android decodes no stream (a contact without a photo) to null; Robolectric's decoder throws. */
    @Implements(BitmapFactory.class)
    public static class PhotoShadow extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream stream) {
            return stream == null ? null : ShadowBitmapFactory.decodeStream(stream);
        }
    }

    /** The default SmsManager asks the phone's SMS service for its subscription; Robolectric has none. */
    @Implements(SmsManager.class)
    public static class SmsShadow extends ShadowSmsManager {
        @Implementation
        protected static SmsManager getDefault() {
            return SmsManager.getSmsManagerForSubscriptionId(1);
        }
    }

    /** The phone's call log: the calls a test puts in (newest last) and those the part writes. */
    public static class CallLogProvider extends ContentProvider {
        static final List<ContentValues> calls = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = calls.size() - 1; i >= 0; i--) {
                Object[] row = new Object[projection.length];
                for (int column = 0; column < projection.length; column++) {
                    row[column] = calls.get(i).get(projection[column]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            calls.add(values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** In the phone's contacts (ContactApiTest.Contacts): Jane Sample. */
    private static final String CONTACT = "+4512345678";
    /** Not in the contacts; the stand-in's directory names it. */
    private static final String UNKNOWN = "+4587654321";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendHost backend;

    @Before
    public void setUp() throws Exception {
        // the part's singletons keep the context of an earlier test's app
        for (Class<?> type : new Class<?>[]{CalldoradoApplication.class, XMLAttributes.class, SearchResultManager.class,
                BlockDatabaseHelper.class, EventDbHandler.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        IntentHandler.sActive = false;
        RecordingTelecomManager.ended = 0;
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupContentProvider(ContactApiTest.Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        CallLogProvider.calls.clear();
        JSONObject roe = new JSONObject().put("name", "Jane Roe").put("source", "directory")
                .put("phones", new JSONArray().put(new JSONObject().put("number", UNKNOWN)));
        // expiryDays 0: the part is active from the config's arrival on
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()),
                new JSONObject().put("config", new JSONObject().put("expiryDays", 0)), Collections.singletonMap(UNKNOWN, roe));
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        CalldoradoApplication.getInstance(app).getClientConfig().setCommUrl(backend.url());
        app.sendBroadcast(new Intent("com.calldorado.android.intent.INITSDK").setPackage(app.getPackageName()));
        exchange("config");
        Thread.sleep(5);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private static void until(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail(what);
            }
            idle(50);
        }
    }

    /** Runs the request to the backend that the part started for the command. */
    private void exchange(final String command) throws Exception {
        final Intent[] request = new Intent[1];
        until("no " + command + " request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent started; request[0] == null && (started = shadowOf(app).getNextStartedService()) != null; ) {
                    if (command.equals(started.getStringExtra("command"))) {
                        request[0] = started;
                    }
                }
                return request[0] != null;
            }
        });
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(CalldoradoCommunicationService.class, request[0]).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, request[0]));
        idle(100);
    }

    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle(500);
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The shown texts of the windows, the overlay's and its dialogs'. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts, null);
        }
        return texts;
    }

    private static View collect(View view, List<String> texts, String wanted) {
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            if (text.equals(wanted)) {
                return view;
            }
            texts.add(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = collect(((ViewGroup) view).getChildAt(i), texts, wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (an icon's glyph or a choice), in the newest window first. */
    private void tap(String text) {
        for (int i = windows().size() - 1; i >= 0; i--) {
            View view = collect(windows().get(i), new ArrayList<String>(), text);
            if (view != null) {
                view.performClick();
                idle(100);
                return;
            }
        }
        fail("nothing shows " + text + " in " + texts());
    }

    @Test
    public void anUnknownCallerIsSearchedAndShownByTheStandInsNameWithTheAppsViewUntilIdle() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        exchange("search");
        until("the stand-in's name is not shown: " + texts(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts().contains("Jane Roe");
            }
        });
        assertNotNull(find(windows().get(0), WicActionCustomView.class));

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void aContactIsShownWithoutASearch() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);

        assertTrue(texts().toString(), texts().contains("Jane Sample"));
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse("search".equals(started.getStringExtra("command")));
        }
    }

    @Test
    public void muteSilencesTheRingerUntilTheCallEnds() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);

        tap("\ue902");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    /** Hangs up with the SMS reply chosen; the first goes through the permission check, which answers the overlay. */
    private void replyBySms(String choice) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);
        tap("\ue906");
        tap(choice);
        assertEquals(1, RecordingTelecomManager.ended);
    }

    private void assertSmsSent(String text) {
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), check.getComponent().getClassName());
        Robolectric.buildActivity(PermissionCheckActivity.class, check).setup();
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals(CONTACT, sent.getDestinationAddress());
        assertEquals(Collections.singletonList(text), sent.getParts());
    }

    @Test
    public void theSmsReplyHangsUpAndSendsTheChosenText() {
        String text = LocaleStrings.getStrings(app).onMyWayMessage;
        replyBySms(text);
        assertSmsSent(text);
    }

    @Test
    public void theCustomSmsReplySendsTheTypedText() {
        replyBySms(LocaleStrings.getStrings(app).customMessageLabel);
        ((EditText) find(windows().get(windows().size() - 1), EditText.class)).setText("In a meeting until four");
        tap(LocaleStrings.getStrings(app).sendLabel);
        assertSmsSent("In a meeting until four");
    }

    @Test
    public void theReminderNotifiesOfTheCallerAtTheChosenTime() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);

        tap("\ue904");
        tap(LocaleStrings.getStrings(app).snoozeFiveMinutes);
        assertEquals(1, RecordingTelecomManager.ended);
        final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        until("no reminder set", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(alarms).peekNextScheduledAlarm() != null;
            }
        });
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(TimeUnit.MINUTES.toMillis(5), alarm.triggerAtTime - System.currentTimeMillis(), 5000);
        alarm.operation.send();
        idle(100);
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(LocaleStrings.getStrings(app).reminderLabel, shadowOf(reminder).getContentTitle());
        assertEquals("Jane Sample " + CONTACT, shadowOf(reminder).getContentText());
    }

    @Test
    public void anOutgoingCallShowsTheNoteKeptForTheNumberAndEndsInACallEventAndTheAftercallWithItsNameAndWeather() throws Exception {
        CalldoradoApplication.getInstance(app).getClientConfig().setFollowUpList(FollowUpList.fromJson(new JSONObject(
                "{\"screens\": [{\"name\": \"completed\", \"actions\": [{\"type\": \"action\", \"name\": \"weather\"}]}]}")));
        // where the phone is, which the Awareness stand-in answers the weather of
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6);
        here.setLongitude(77.2);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        app.getSharedPreferences("feature_config", Context.MODE_PRIVATE).edit().putInt("type", 1)
                .putString("colorBgMain", "#FFFFFF").putString("colorDivider", "#CCCCCC").putString("colorText", "#000000").apply();
        app.getSharedPreferences("cdoNoteFeature", Context.MODE_PRIVATE).edit()
                .putString(CONTACT, "Note;;Call back about the invoice").apply();
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, CONTACT));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertTrue(texts().toString(), texts().contains("Call back about the invoice"));

        // the call log tells that the call was answered: a completed call's aftercall
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, CONTACT);
        call.put(CallLog.Calls.DATE, CalldoradoApplication.getInstance(app).getPhoneStateData().getTimeWhenCallWasInitiated());
        call.put(CallLog.Calls.DURATION, 42);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        CallLogProvider.calls.add(call);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());
        exchange("search");
        final Intent[] aftercall = new Intent[1];
        until("no aftercall", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                aftercall[0] = shadowOf(app).getNextStartedActivity();
                return aftercall[0] != null;
            }
        });
        assertEquals(CallerIdActivity.class.getName(), aftercall[0].getComponent().getClassName());
        assertTrue(aftercall[0].getBooleanExtra("completedCall", false));
        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class, aftercall[0]).setup().get();
        idle(100);
        assertEquals("Jane Sample", ((TextView) screen.findViewById(R.id.contact_name_mini)).getText().toString());
        View weather = ((RecyclerView) screen.findViewById(R.id.caller_id_cards)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Clear, Hazy, 31°C", ((TextView) weather.findViewById(R.id.card_listitem_tvbody)).getText().toString());
        List<?> events = new EventDao(new EventDbHelper(app).getReadableDatabase()).getAll();
        assertEquals(CONTACT, ((EventModel) events.get(0)).getPhone());
        assertEquals(EventModel.Action.PHONECALL, ((EventModel) events.get(0)).getAction());
    }

    @Test
    public void aScreenTheUserSwitchesOnInTheSettingsShowsAfterTheNextCall() throws Exception {
        ClientConfig config = CalldoradoApplication.getInstance(app).getClientConfig();
        config.setOptinAccepted(true);
        config.setClientSetting(new Setting(true, true, true, true, false, true, true, true, true, true));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivityTest.row(settings, "Missed call").performClick();

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        exchange("search");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Intent aftercall = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), aftercall.getComponent().getClassName());
        assertEquals(3, aftercall.getIntExtra("screen_type", 0));
    }

    @Test
    public void aMissedCallIsWrittenToTheCallLog() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        ContentValues missed = CallLogProvider.calls.get(0);
        assertEquals(CONTACT, missed.getAsString(CallLog.Calls.NUMBER));
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) missed.getAsInteger(CallLog.Calls.TYPE));
    }

    private void touch(View.OnTouchListener listener, View view, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        event.setLocation(x, y);
        listener.onTouch(view, event);
        idle(50);
    }

    @Test
    public void theOverlayOpensWhereTheAppSetsItMovesWhereDraggedMinimisesOnASwipeAndAFlingDismissesIt() throws Exception {
        app.sendBroadcast(new Intent("com.calldorado.android.intent.WIC_POSITION").putExtra("wicPosition", -300));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);
        View container = windows().get(0);
        View.OnTouchListener drag = shadowOf(container).getOnTouchListener();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        int start = params.y;
        assertEquals(-300, start);

        touch(drag, container, MotionEvent.ACTION_DOWN, 0, 300, 300);
        touch(drag, container, MotionEvent.ACTION_MOVE, 400, 300, 700);
        touch(drag, container, MotionEvent.ACTION_UP, 800, 300, 700);
        assertEquals(start + 400, params.y);
        assertEquals(start + 400, CalldoradoApplication.getInstance(app).getClientConfig().getWicPosition());
        // dragged up to the status bar, it is kept at the top edge, a move and no tap
        int top = 300 + UiUtils.getStatusBarHeight(app) - params.y;
        touch(drag, container, MotionEvent.ACTION_DOWN, 850, 300, 300);
        touch(drag, container, MotionEvent.ACTION_MOVE, 900, 300, top);
        touch(drag, container, MotionEvent.ACTION_MOVE, 920, 300, top);
        touch(drag, container, MotionEvent.ACTION_UP, 950, 300, top);
        assertEquals(-((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 2,
                CalldoradoApplication.getInstance(app).getClientConfig().getWicPosition());
        assertFalse(CalldoradoApplication.getInstance(app).getClientConfig().isWicMinimized());

        touch(drag, container, MotionEvent.ACTION_DOWN, 1000, 300, 300);
        touch(drag, container, MotionEvent.ACTION_MOVE, 1400, 400, 300);
        touch(drag, container, MotionEvent.ACTION_UP, 1800, 400, 300);
        assertTrue(CalldoradoApplication.getInstance(app).getClientConfig().isWicMinimized());

        touch(drag, container, MotionEvent.ACTION_DOWN, 2000, 100, 300);
        touch(drag, container, MotionEvent.ACTION_MOVE, 2010, 400, 300);
        touch(drag, container, MotionEvent.ACTION_UP, 2020, 800, 300);
        idle(1000);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void recordingStartsOnTheRecordButtonAndStopsWithTheCall() {
        app.getSharedPreferences("feature_config", Context.MODE_PRIVATE).edit().putInt("type", 4).apply();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);

        tap("\u25cf");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        List<Boolean> commands = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.calldorado.android.intent.CALL_RECORDING".equals(sent.getAction())) {
                assertEquals(CONTACT, sent.getStringExtra("phoneNumber"));
                commands.add(sent.getBooleanExtra("isStart", false));
            }
        }
        assertEquals(java.util.Arrays.asList(true, false), commands);
    }

    @Test
    public void blockingAContactAsksFirstThenHangsUpAndPutsTheNumberOnTheBlockList() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, CONTACT);

        tap("\ue936");
        assertEquals(0, RecordingTelecomManager.ended);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(new BlockDbHandler(app).shouldBlockNumber("45", "12345678"));
    }

    @Test
    public void aBlockedCallerIsHungUpWithThePermissionsThatTheAppAsksForWithNeitherOverlayNorAftercall() {
        // the phone holds just what the app's intro asks for
        shadowOf(app).denyPermissions(Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS);
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        intro.get().findViewById(com.dorrolor.mobilelocator.R.id.introAllow).performClick();
        shadowOf(app).grantPermissions(shadowOf(intro.get()).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog
        intro.destroy();
        new BlockDbHandler(app).insertBlock(new BlockObject("45", "87654321", 4, null));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(windows().isEmpty());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMutedHiddenCallerRingsSilentlyUntilItEndsAndTheNextCallerRingsOnToItsAftercall() throws Exception {
        CalldoradoApplication.getInstance(app).getClientConfig().setBlockType("Mute");
        CalldoradoApplication.getInstance(app).getClientConfig().setBlockHiddenNumbers(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        // the call's end asks the server about the (empty) number
        exchange("search");

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        assertFalse(windows().isEmpty());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        exchange("search");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(CallerIdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, RecordingTelecomManager.ended);
    }
}
