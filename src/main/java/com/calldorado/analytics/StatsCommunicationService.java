/*
 * Queues analytics work onto one background job service and handles each job by its intent action.
 * Five static enqueue methods set an action string on an intent and pass it to enqueueWork with
 * job id 0. onHandleWork first checks the server stats flag and, for EEA users, terms acceptance,
 * then switches on the action. Ping actions record daily and monthly active or inactive users,
 * insert actions store events in the local stats database through saveStringEvent, and the
 * dispatch action reads a bounded batch, POSTs it to the configured stats URL and reports the
 * outcome for that batch. Storing a consent-revoked event queues an immediate dispatch.
 */
package com.calldorado.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import app.callerid.UiUtils;
import app.callerid.DebugLog;
import app.callerid.EventNames;
import app.callerid.LocaleStrings;
import app.callerid.StatBatch;
import app.callerid.StatModel;
import app.callerid.StatsDatabase;
import app.callerid.StatsHelper;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.service.JobIntentServiceCDO;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

/**
 * All five enqueue methods pass the same job id 0 to enqueueWork, so every kind of stats work is
 * routed to this one service and told apart only by its intent action.
 */
public class StatsCommunicationService extends JobIntentServiceCDO {

    private static final String TAG = StatsCommunicationService.class.getSimpleName();

    /**
     * Builds a fresh intent, so the ping carries no extras. Any exception from enqueueWork is
     * printed and swallowed, so callers never learn that the ping was not queued.
     */
    public static void enqueuePing(Context context) {
        Intent intent = new Intent(context, StatsCommunicationService.class);
        intent.setAction("com.calldorado.stats.action.ping_event");
        DebugLog.debug(TAG, "insertStatEvent - intent=" + intent.toString());
        try {
            enqueueWork(context, StatsCommunicationService.class, 0, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as enqueuePing but with the inactive action, which leads onHandleWork to the
     * inactive-user trackers instead of the active-user ones.
     */
    public static void enqueueInactivePing(Context context) {
        Intent intent = new Intent(context, StatsCommunicationService.class);
        intent.setAction("com.calldorado.stats.action.inactive_ping_event");
        DebugLog.debug(TAG, "insertStatEvent - intent=" + intent.toString());
        try {
            enqueueWork(context, StatsCommunicationService.class, 0, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the caller's intent and overwrites its action, so the caller must already have put
     * the event string, timestamp and ad unit extras that the insert case reads.
     */
    public static void enqueueInsertStatEvent(Context context, Intent intent) {
        intent.setAction("com.calldorado.stats.action.insert_stat_event");
        DebugLog.debug(TAG, "insertStatEvent - intent=" + intent.toString());
        try {
            enqueueWork(context, StatsCommunicationService.class, 0, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's intent must hold the event array extra; its single timestamp and ad unit extras
     * are applied to every string in that array.
     */
    public static void enqueueDispatchStatArrayEvent(Context context, Intent intent) {
        intent.setAction("com.calldorado.stats.action.dispatch_stat_array_event_string");
        DebugLog.debug(TAG, "insertStatArrayEvent - intent=" + intent.toString());
        try {
            enqueueWork(context, StatsCommunicationService.class, 0, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no payload of its own; the dispatch case sends whatever events are already stored in
     * the stats database.
     */
    public static void enqueueDispatchStatEvent(Context context) {
        Intent intent = new Intent(context, StatsCommunicationService.class);
        intent.setAction("com.calldorado.stats.action.dispatch_stat_event");
        try {
            enqueueWork(context, StatsCommunicationService.class, 0, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // Stats disabled on the server side makes every action, including pings and inserts, a
        // no-op, so nothing is even stored locally for later.
        boolean serverEnabledStats = CalldoradoApplication.getInstance(this).getClientConfig().isServerStatsEnabled();

        // Skip log events if stats are disabled
        if (!serverEnabledStats) {
            DebugLog.debug(TAG, "Skipping event logging, disabled from server or locally. ServerEnabledStats=" + serverEnabledStats);
            return;
        }

        // For EEA users nothing is tracked, stored or sent until terms are accepted; non-EEA users
        // skip this check entirely.
        if (CalldoradoApplication.getInstance(this).isEeaUser()) {
            if (!CalldoradoApplication.getInstance(getApplicationContext()).getClientConfig().isTermsAccepted()) {
                DebugLog.error(TAG, "Blocking stats in EEA - terms not accepted");
                return;
            }
        }

        // A null intent or a null action falls through the switch guard and ends the job without
        // logging anything.
        String intentAction = null;
        if (intent != null) {
            intentAction = intent.getAction();
        }
        if (intentAction != null) {
            switch (intentAction) {
                case "com.calldorado.stats.action.ping_event": {
                    DebugLog.debug(TAG, "ACTION_PING");

                    StatsHelper.trackDailyActiveUsers(this);
                    StatsHelper.trackMonthlyActiveUsers(this);
                    break;
                }
                case "com.calldorado.stats.action.inactive_ping_event": {
                    DebugLog.debug(TAG, "ACTION_PING_INACTIVE");

                    StatsHelper.trackDailyInactiveUsers(this);
                    StatsHelper.trackMonthlyInactiveUsers(this);
                    break;
                }
                case "com.calldorado.stats.action.insert_stat_event": {
                    String eventString = intent.getStringExtra("com.calldorado.stats.receiver.extra.event_string");
                    // A missing timestamp extra is stored as 0 rather than rejected.
                    long timestamp = intent.getLongExtra("PARAM_EXTRA_EVENT_TIMESTAMP", 0);
                    String adUnitString = intent.getStringExtra("PARAM_EXTRA_AD_UNIT_ID_STRING");
                    saveStringEvent(eventString, timestamp, adUnitString);
                    break;
                }
                case "com.calldorado.stats.action.dispatch_stat_array_event_string": {
                    ArrayList<String> statStringArrayList =
                            intent.getStringArrayListExtra("com.calldorado.stats.receiver.extra.event_array");

                    // The timestamp and ad unit are read from the intent on each pass, so every
                    // event in the array gets identical values.
                    for (String string : statStringArrayList) {
                        long timestamp = intent.getLongExtra("PARAM_EXTRA_EVENT_TIMESTAMP", 0);
                        String adUnitString = intent.getStringExtra("PARAM_EXTRA_AD_UNIT_ID_STRING");
                        saveStringEvent(string, timestamp, adUnitString);
                        DebugLog.info(TAG, "ACTION_PERMISSION_CLICK_EVENT: " + string);
                    }
                    break;
                }
                case "com.calldorado.stats.action.dispatch_stat_event": {

                    DebugLog.debug(TAG, "ACTION_DISPATCH_STAT_EVENT");

                    HttpsURLConnection connection = null;

                    boolean success = false;
                    StatsDatabase statsDatabase = StatsDatabase.getInstance(this);

                    ActivityManager activityManager = (ActivityManager)
                            getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    // availMem is filled in by getMemoryInfo and used as the basis for the byte
                    // limit below.
                    activityManager.getMemoryInfo(memoryInfo);

                    // Limit the batch to 80% of the available memory
                    long maxBytes = Math.round(memoryInfo.availMem * 0.8);
                    int rowLimit = CalldoradoApplication.getInstance(this).getClientConfig().getRowLimit();
                    DebugLog.debug(TAG, "Row limit from server = " + rowLimit);

                    // The batch is bounded both by maxBytes and by the server-supplied rowLimit,
                    // so one round may send only part of the stored events.
                    StatBatch statBatch = statsDatabase.getEvents(maxBytes, rowLimit);

                    // Nothing to dispatch when the batch is empty
                    if (statBatch.isEmpty()) {
                        DebugLog.debug(TAG, "Rows are empty, returning");
                    } else {

                        DebugLog.info(TAG, "Trying to dispatch " + statBatch.size() + " event(s) in this batch");

                        String userParams = StatsHelper.buildUserParams(this);
                        String allEvents = statBatch.serialize();
                        DebugLog.debug(TAG, "allEvents = " + allEvents);
                        // The user parameters and the serialized events are joined with no
                        // separator here, so serialize must return a body that continues the
                        // form-encoded user parameters.
                        String data = userParams + allEvents;
                        DebugLog.debug(TAG, "Dispatching event: " + data);

                        try {
                            URI theURL = null;

                            // create connection
                            String url = CalldoradoApplication.getInstance(this).getClientConfig().getStatsUrl();
                            DebugLog.debug(TAG, "url = " + url);
                            theURL = new URI(url);
                            // The cast assumes the configured stats URL uses https; any other
                            // scheme throws here and is caught below as a failed dispatch.
                            connection = (HttpsURLConnection) theURL.toURL().openConnection();
                            connection.setRequestMethod("POST");
                            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            connection.setRequestProperty("Content-Length", Integer.toString(data.length()));
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(10000);
                            connection.setUseCaches(false);
                            connection.setDoOutput(true);
                            // A chunk length of 0 asks HttpURLConnection to use its default chunk
                            // size.
                            connection.setChunkedStreamingMode(0);
                            OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                            writer.write(data);
                            writer.flush();
                            writer.close();
                            out.close();
                            connection.connect();

                            DebugLog.debug(TAG, statBatch.size() + " event(s) strings dispatched");

                            // Only HTTP 200 counts as success; any other code, including other 2xx
                            // codes, takes the failure branch.
                            int requestStatusCode = connection.getResponseCode();

                            if (requestStatusCode == HttpURLConnection.HTTP_OK) {
                                DebugLog.debug(TAG, "RequestStatusCode from statserver: " + requestStatusCode);

                                DebugLog.debug(TAG, "Successfully dispatched " +
                                        statBatch.size() + " event(s) with the following rowIds " + statBatch.toString());

                                success = true;
                            } else {
                                // Request failed
                                DebugLog.error(TAG, "Http request failed with requestStatusCode: " + requestStatusCode);
                                DebugLog.error(TAG, "Failed to dispatch " + statBatch.size() + " event(s)");

                                success = false;
                            }
                        } catch (SocketTimeoutException e) {
                            DebugLog.warning(TAG, "Stat transmission failed because of a SocketTimeoutException! The batch of " + statBatch.size() + " events not sent this round.");
                            success = false;
                        } catch (Exception e) {
                            DebugLog.warning(TAG, "Stat transmission failed! The batch of " + statBatch.size() + " events not sent this round.");
                            success = false;
                        } finally {
                            // Disconnecting in finally releases the connection whether the request
                            // succeeded, returned an error code or threw.
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }

                        if (success) {
                            if (!statBatch.isEmpty()) {
                                // The status is set before the batch is handed to
                                // handleBatchDispatchCompleted, which receives the same batch on
                                // both the success and failure paths.
                                statBatch.setStatus(StatBatch.Status.STATUS_SUCCESS);
                                DebugLog.debug(TAG, "Handle dispatch completed reportSuccess for ids above");
                                StatsHelper.handleBatchDispatchCompleted(this, statBatch);

                                // If the consent revocation reached the server
                                if (statBatch.containsName(EventNames.USER_CONSENT_REVOKED_BY_USER)) {
                                    UiUtils.notifyConsentRevoked(this);
                                }
                            } else {
                                DebugLog.warning(TAG, "statBatchList is empty in reportSuccess");
                            }
                        } else {
                            if (!statBatch.isEmpty()) {
                                // A failed batch is still passed to handleBatchDispatchCompleted,
                                // marked with STATUS_FAIL instead of STATUS_SUCCESS.
                                statBatch.setStatus(StatBatch.Status.STATUS_FAIL);
                                DebugLog.debug(TAG, "Handle dispatch completed reportError for ids above");
                                StatsHelper.handleBatchDispatchCompleted(this, statBatch);


                                // If the consent revocation could not be sent to the server
                                if (statBatch.containsName(EventNames.USER_CONSENT_REVOKED_BY_USER)) {
                                    // The Toast is posted to the main looper because it must be
                                    // shown from the UI thread rather than from the thread running
                                    // onHandleWork.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The localized retry message has its ": ## -"
                                            // sequence replaced with a comma before it is shown.
                                            Toast.makeText(StatsCommunicationService.this, LocaleStrings.getStrings(StatsCommunicationService.this).errorRetryMessage.replace(": ## -", ","), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                DebugLog.warning(TAG, "ids = null in reportError");
                            }
                        }
                    }

                    // Schedule the next stats alarm
                    StatsHelper.scheduleDailyStatsAlarm(this);
                    break;
                }
                // Performs nothing beyond the stats and terms checks at the top of onHandleWork.
                case "com.calldorado.stats.action.test":
                    break;

                default:
                    // Any unrecognised action is logged and otherwise ignored.
                    DebugLog.warning(TAG, "Default case...");
                    break;
            }
        }
    }

    /**
     * Stores one event in the local stats database together with the app's version name, and
     * starts an immediate dispatch when the event is a consent revocation.
     */
    private void saveStringEvent(String eventString, long timestamp, String adUnitString) {

        DebugLog.debug(TAG, "Saving event to local db: " + eventString);

        // The event is logged before this check, so null or empty strings still appear in the
        // debug log even though they are never stored.
        if (eventString == null || TextUtils.isEmpty(eventString)) {
            return;
        }

        CalldoradoApplication app = CalldoradoApplication.getInstance(this);
        String cdoVersion = app.getVersionName();

        StatModel statEvent = new StatModel(eventString, timestamp, adUnitString, cdoVersion);
        long rowId = StatsDatabase.getInstance(this).insertEvent(statEvent);

        DebugLog.info(TAG, "handleStringEventDispatch for rowID = " + rowId);

        // A consent revocation is dispatched at once instead of waiting for the next scheduled
        // stats alarm. The new dispatch job goes through the same stats and terms checks as any
        // other job.
        if (EventNames.USER_CONSENT_REVOKED_BY_USER.equals(eventString)) {
            enqueueDispatchStatEvent(this);
        }
    }
}
