package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.calldorado.android.ui.SettingsActivityTest.find;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.blocking.BlockDbHandler;
import com.calldorado.android.contact.ContactApiTest;
import com.calldorado.android.ui.views.CustomRatingBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callerid.AdResultSet;
import app.callerid.CommReplyHandler;
import app.callerid.ConfigJsonBuilder;
import app.callerid.FirstTimeDialog;
import app.callerid.FollowUpList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallerIdActivityTest {

    /** The phone's contacts (ContactApiTest's, each with a photo) and call log (every call, newest first). */
    public static class Phone extends ContactApiTest.Contacts {
        static final byte[] PHOTO = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        static final List<Object[]> calls = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!uri.getAuthority().equals(CallLog.AUTHORITY) && !uri.getPath().endsWith("/photo")) {
                return super.query(uri, projection, selection, args, order);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : uri.getAuthority().equals(CallLog.AUTHORITY) ? calls : Collections.singletonList(new Object[]{PHOTO})) {
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Phone.calls.clear();
        Robolectric.buildContentProvider(Phone.class).create(ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(Phone.class).create(CallLog.AUTHORITY);
        app.getSharedPreferences("calldorado", 0).edit().putBoolean("first_time_dialog_shown", true).commit();
        CalldoradoApplication.getInstance(app).getClientConfig().setFollowUpList(FollowUpList.fromJson(new JSONObject(
                "{\"fuid\": \"f1\", \"screens\": [{\"name\": \"completed\", \"actions\": ["
                        + "{\"type\": \"action\", \"name\": \"carousel\"}, {\"type\": \"action\", \"name\": \"calllog\"},"
                        + " {\"type\": \"action\", \"name\": \"contactinfo\"}]},"
                        + "{\"name\": \"missed\", \"actions\": [{\"type\": \"action\", \"name\": \"carousel\"}]}]}")));
    }

    /** The intent that CallStateHandler.startAfterCall sends for the call. */
    private static Intent afterCall(String number, String search, boolean completed, boolean inContacts) {
        return new Intent(RuntimeEnvironment.getApplication(), CallerIdActivity.class)
                .putExtra("callType", 2).putExtra("completedCall", completed).putExtra("hasResult", true)
                .putExtra("time", "12:00").putExtra("outgoing", false).putExtra("isBusiness", false)
                .putExtra("usePostLoading", true).putExtra("isIncoming", true)
                .putExtra("screen_type", completed ? 2 : 3).putExtra("search", search)
                .putExtra("isInContacts", inContacts).putExtra("from", "generateBundleToActivity")
                .putExtra("phone", number);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void afterACompletedCallTheServersResultTheCallLogAndTheBusinesssStarsShow() {
        long now = System.currentTimeMillis();
        Phone.calls.add(new Object[]{1L, "", now - 60_000, "+4587654321", CallLog.Calls.MISSED_TYPE, "0"});
        String search = "{\"ret\": 0, \"query\": \"+4511223344\", \"items\": [{\"name\": \"Pizza Palace\","
                + " \"business\": true, \"rating\": 4, \"phones\": [{\"number\": \"+4511223344\"}]}]}";
        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class,
                afterCall("+4511223344", search, true, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.findViewById(android.R.id.content);
        assertEquals("Pizza Palace", text(screen, R.id.contact_name_mini));
        assertTrue(text(screen, R.id.call_status).startsWith("Call complete"));
        RecyclerView cards = activity.findViewById(R.id.caller_id_cards);
        assertEquals(3, cards.getAdapter().getItemCount());
        ViewGroup callLog = (ViewGroup) cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Missed call", text(callLog, R.id.header_view));
        assertEquals("+4587654321", text(callLog, R.id.phoneNumberTv));
        ViewGroup stars = (ViewGroup) find(cards.findViewHolderForAdapterPosition(2).itemView, CustomRatingBar.class);
        assertSame(star(stars, 0), star(stars, 3));
        assertNotSame(star(stars, 0), star(stars, 4));
    }

    /** The carousel's button of that place in the default order (phone, message, quick SMS, contact, remind, share, block, settings). */
    private static View button(CallerIdActivity activity, int place) {
        RecyclerView cards = activity.findViewById(R.id.caller_id_cards);
        ViewGroup carousel = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carousel_container);
        return ((ViewGroup) carousel.getChildAt(place).findViewById(R.id.carousel_item)).getChildAt(0);
    }

    @Test
    public void afterAMissedCallFromAContactItsNameShowsOnceWithTheWelcomeAndTheActionsWork() {
        app.getSharedPreferences("calldorado", 0).edit().clear().commit();
        // the search that CallStateHandler makes when the server had nothing: the number alone
        String search = "{\"ret\": 0, \"items\": [{\"phones\": [{\"number\": \"+4512345678\"}]}]}";
        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class,
                afterCall("+4512345678", search, false, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.findViewById(android.R.id.content);
        assertEquals("Jane Sample", text(screen, R.id.contact_name_mini));
        assertTrue(text(screen, R.id.call_status).startsWith("Missed call"));
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof FirstTimeDialog && welcome.isShowing());
        find(welcome.getWindow().getDecorView(), "OK").performClick();
        assertTrue(app.getSharedPreferences("calldorado", 0).getBoolean("first_time_dialog_shown", false));

        button(activity, 0).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+4512345678", call.getDataString());
        button(activity, 1).performClick();
        assertEquals("smsto:+4512345678", shadowOf(activity).getNextStartedActivity().getDataString());
        button(activity, 3).performClick();
        assertEquals(Intent.ACTION_EDIT, shadowOf(activity).getNextStartedActivity().getAction());
        button(activity, 7).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        button(activity, 4).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30 minutes").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 29 * 60_000);

        button(activity, 6).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new BlockDbHandler(app).shouldBlockNumber("45", "12345678"));

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(CallerIdActivity.class, afterCall("+4512345678", search, false, true)).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static Bitmap star(ViewGroup stars, int place) {
        return ((BitmapDrawable) ((ImageView) stars.getChildAt(place)).getDrawable()).getBitmap();
    }

    @Test
    public void theAdCardShowsTheFirstAdOfTheBuffer() throws Exception {
        ClientConfig config = CalldoradoApplication.getInstance(app).getClientConfig();
        config.setFollowUpList(FollowUpList.fromJson(new JSONObject(
                "{\"screens\": [{\"name\": \"completed\", \"actions\": [{\"type\": \"action\", \"name\": \"nativead\"}]}]}")));
        config.setAdsEnabled(true);
        config.setCacheSize(1);
        ConfigJsonBuilder.parseServerConfig(app, "{\"command\": {\"config\": {}, \"banner-priority\": {\"bpid\": \"7\","
                + " \"zones\": [{\"name\": \"incoming\", \"profiles\": [{\"provider\": \"dfp\", \"adunit\": \"/1/native\","
                + " \"adsize\": \"NATIVE\"}]}]}}}");
        AdLoadingService ads = Robolectric.buildService(AdLoadingService.class).create().get();
        AdLoadingService.startLoading(app, 2, "START_CALL_INTENT");
        ads.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AdResultSet ad = ads.getAdQueue().get(0);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdLoadingService.class), ads.onBind(null));

        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class,
                afterCall("+4511223344", "{}", true, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = activity.findViewById(R.id.caller_id_cards);
        ViewGroup card = (ViewGroup) cards.findViewHolderForAdapterPosition(0).itemView;
        assertSame(ad.getAdLoader().getAdView(), card.getChildAt(0));
        assertSame(ad, CallerIdActivity.displayedAd);
        assertTrue(ads.getAdQueue().isEmpty());
    }

    @Test
    public void theServersReEngagementShowsAndItsLinkOpens() throws Exception {
        CalldoradoApplication.getInstance(app).getClientConfig().setFollowUpList(FollowUpList.fromJson(new JSONObject(
                "{\"screens\": [{\"name\": \"completed\", \"actions\": [{\"type\": \"action\", \"name\": \"reengagement\"}]}]}")));
        new CommReplyHandler(app).processReply(null, ConfigJsonBuilder.parseServerConfig(app, "{\"command\": {\"config\": {}, \"reengage\":"
                + " {\"ret\": 0, \"reid\": \"r1\", \"banner\": [{\"name\": \"premium\", \"type\": \"2\", \"message\":"
                + " \"Go premium\", \"deep_link\": \"https://app.example/premium\", \"start_date\": 0, \"end_date\": 0}]}}}"), null);

        CallerIdActivity activity = Robolectric.buildActivity(CallerIdActivity.class,
                afterCall("+4511223344", "{}", true, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT_SHOWN".equals(broadcast.getAction())) {
                shown.add(broadcast.getStringExtra("reEngagementName"));
            }
        }
        assertEquals(Collections.singletonList("premium"), shown);
        RecyclerView cards = activity.findViewById(R.id.caller_id_cards);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Go premium", text(card, R.id.card_listitem_tvbody));
        card.performClick();
        assertEquals("https://app.example/premium", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
