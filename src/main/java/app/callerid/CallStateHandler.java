/*
 * Turns telephony broadcasts into caller-identification work for one call at a time. A ringing or
 * off-hook state starts a lookup: a contact-based Search, a demo reply or an encrypted search
 * broadcast, shown through wicController. A return to idle computes the call length, may store a
 * call event and decides whether to open CallerIdActivity with an aftercall bundle. All steps
 * share phoneStateData, the server and fallback searches held in ClientConfig, and the inherited
 * sActive, sLock and sThreads. onCallStarted clears those searches, so the end-of-call methods
 * only see a reply that arrived for the current call. Intents this class does not process go to
 * the next handler.
 */
package app.callerid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.db.dao.EventDbHandler;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.service.CalldoradoCommunicationService;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.wic.WICController;
import com.calldorado.data.Address;
import com.calldorado.data.Email;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.calldorado.data.Setting;
import com.calldorado.data.Url;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * One link in a chain of IntentHandler objects. Any action other than the two telephony actions is
 * passed to the inherited next handler. So is any intent while all settings are disabled or
 * isNewer is false, except in the blocking-only case.
 */
public class CallStateHandler extends IntentHandler {

    static final String TAG = "LS";
    /**
     * Context given to the constructor. Every lookup, broadcast, handler post and activity start
     * in this class goes through it.
     */
    Context context2;
    WICController wicController;
    ClientConfig clientConfig;
    /**
     * Static, so every instance shares it. handleIntent sets it to false on each intent and
     * onCallEnded sets it to true, so it stays true only from an onCallEnded until the next intent
     * arrives.
     */
    public static boolean callFinished = false;
    /**
     * Per-call record taken from the application in the constructor. handleIntent writes the
     * number, state, direction and timestamps into it, and the end-of-call methods and worker
     * threads read them back, so every step sees the same call.
     */
    PhoneStateData phoneStateData;

    /**
     * Reloaded by handleIntent on every intent before any branch reads it. onCallStarted,
     * onServerResultReceived and the NoResultThread use whatever value the latest intent left.
     */
    private Setting settings;
    /**
     * The state this class last acted on. It is read from phoneStateData in the constructor, and
     * inside this class only onCallEnded reassigns it. The comparisons in handleIntent therefore
     * use the value from construction or from the last ended call.
     */
    private int previousState;
    /**
     * Value passed to setCallRecordingData: 1 for ringing, 2 for offhook, 3 for idle, taken from
     * the EXTRA_STATE string. It stays -1 until a PHONE_STATE intent with one of those three
     * states arrives.
     */
    private int lastCallState = -1;
    /**
     * Set when blocking is active while all settings are disabled or isNewer is false. Nothing in
     * this class sets it back to false. While it is true, ringing calls still reach the block
     * check but do not reach onCallStarted.
     */
    private boolean blockingNotActivated = false;
    /**
     * Receives the normalized number of each valid call in onCallStarted.
     */
    private TargetingStore searchManager;

    /**
     * The order of steps matters: reset the per-intent flags, take the SMS shortcut, load
     * settings, gate on the disabled and active state, then dispatch on the action. settings must
     * be loaded before any branch, because onCallStarted and the end-of-call path read it.
     */
    @Override
    public void handleIntent(Intent intent) {
        // Cleared on each intent so callFinished only reports an onCallEnded that happened since
        // the latest broadcast.
        callFinished = false;

        // The blocked flag is cleared at the start of every intent. isBlocked, read in the ringing
        // branch, therefore only reflects what happens during that same intent.
        if (phoneStateData != null) {
            phoneStateData.setBlocked(false);
        }
        // Overlay permission only exists from API 23 on, so the check is skipped on older
        // releases; its result is only logged.
        if (Build.VERSION.SDK_INT >= 23) {
            DebugLog.debug(TAG, "CanDrawOverlay=" + OverlayPermissionChecker.isGranted(context2));
        }

        // The SMS shortcut ends the call at once. onCallEnded(0, 0) stores a call length of 0, and
        // a length of 0 cannot exceed the event threshold unless that threshold is negative. State
        // 0 is CALL_STATE_IDLE, so previousState becomes idle.
        if (intent.getBooleanExtra("shouldTriggerAcFromSms", false)) {
            DebugLog.debug(TAG, "processIntent()   starting Aftercall after sending a sms");
            settings = application.getScreenPrioritySettings().getActualSetting();
            onCallEnded(0, 0);
            return;
        }

        // The SMS path above returns before this, so it ends the call without reloading the
        // call-recording feature settings.
        SearchResultManager.getInstance(context2).handleRecordingFeature();

        // Reloaded here for the normal path; the SMS shortcut loaded its own copy before
        // returning.
        settings = application.getScreenPrioritySettings().getActualSetting();

        DebugLog.debug(TAG, "isDisabled = " + settings.isAllDisabled() + ",       isActivated = "
            + isNewer + ",     blockActivated = " + application.getClientConfig().isBlockActivated());

        boolean disabled = settings.isAllDisabled();

        // Blocking-only mode. With blocking active but the rest disabled or isNewer false, the
        // flag lets the intent past the gate below so ringing calls can still be checked against
        // the block list.
        if (application.getClientConfig().isBlockActivated()) {
            if (disabled || !isNewer) {
                blockingNotActivated = true;
                DebugLog.debug(TAG, "blockingButNotCdoActivated = "
                    + blockingNotActivated);
            }
        }
        // Example: disabled true, blocking off, so blockingNotActivated is false. The stats
        // service is restarted, the intent goes to next when one is set, and nothing else runs.
        if (!blockingNotActivated && (disabled || !isNewer)) {
            // if not activated or if all is disabled.
            DebugLog.debug(TAG, "cdo deactivated1");
            if (disabled) {
                StatsReceiver.restartStatsService(context2);
            }
            if (next != null) {
                next.handleIntent(intent);
            }
            return;
        }
        // The same test is repeated for outgoing calls so that blocking-only mode still forwards
        // them. With blockingNotActivated true and isNewer false, an outgoing call is passed to
        // next and its number is not recorded.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            if (disabled || !isNewer) {
                DebugLog.debug(TAG, "cdo deactivated2");
                if (disabled) {
                    StatsReceiver.restartStatsService(context2);
                }
                if (next != null) {
                    next.handleIntent(intent);
                }
                return;
            }

            DebugLog.debug(TAG, " processing intent NEW_OUTGOING_CALL ...");

            // Records the dialed number and marks the call outgoing. A later PHONE_STATE intent
            // with no EXTRA_INCOMING_NUMBER keeps this number, thanks to the null check in that
            // branch.
            String number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            DebugLog.debug(TAG, "PrevmSavedNumber: " + phoneStateData.getPhoneNumber());
            phoneStateData.setPhoneNumber(number);

            phoneStateData.setIncomingCall(false);

            DebugLog.info(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + number);
            DebugLog.debug(TAG, "PhoneStateData.phoneNumber: " + phoneStateData.getPhoneNumber());
        } else if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
            DebugLog.debug(TAG, "Processing intent PHONE_STATE ...");


            // Both the extras and the EXTRA_STATE value are checked for null, so an intent without
            // extras simply leaves currentState null.
            String currentState = null;
            if (intent.getExtras() != null && intent.getExtras().getString(TelephonyManager.EXTRA_STATE) != null) {
                currentState = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                DebugLog.info(TAG, "TelephonyManager.EXTRA_STATE: " + currentState);
            }

            String number = null;
            if (intent.getExtras() != null) {
                number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            }
            // Only overwrites the saved number when the extra is present, so a number saved from
            // NEW_OUTGOING_CALL survives a state intent that carries none.
            if (number != null) {
                phoneStateData.setPhoneNumber(number);
            }
            DebugLog.info(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + number);
            DebugLog.debug(TAG, "PhoneStateData.phoneNumber: " + phoneStateData.getPhoneNumber());

            // An intent with no EXTRA_STATE, or with a value matching none of the three strings,
            // is handled as CALL_STATE_IDLE (0) and leaves lastCallState unchanged.
            int state = TelephonyManager.CALL_STATE_IDLE;
            if (currentState != null) {
                if (currentState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    lastCallState = 3;

                    state = TelephonyManager.CALL_STATE_IDLE;
                } else if (currentState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    lastCallState = 2;

                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if (currentState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    lastCallState = 1;

                    state = TelephonyManager.CALL_STATE_RINGING;
                }
            }

            DebugLog.debug(TAG, "state: " + state);

            // The new state is stored in phoneStateData before the duplicate check, so a repeated
            // state still refreshes the stored value.
            phoneStateData.setPhoneState(state);

            DebugLog.debug(TAG, "onCallStateChanged() currentState: " + state
                + ", number: " + number + ", previousState: " + previousState);

            // Example: with previousState already CALL_STATE_OFFHOOK (2), a second OFFHOOK intent
            // ends here, with no stats logged, no WIC work and no ad loading.
            if (previousState == state) {
                DebugLog.info(TAG, "No state changes, returning...");
                return;
            }
            // Only reached on a real state change, so the stats service is not restarted for
            // duplicate broadcasts.
            StatsReceiver.startStatsService(context2);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    StatsReceiver.logPhoneStateIdleCall(context2);

                    DebugLog.debug(TAG, "Destroyed from TelephonyManager.CALL_STATE_IDLE");
                    // The WIC is torn down before any length or result work, so nothing from the
                    // finished call stays on screen while the aftercall is decided.
                    wicController.destroy(true, "CALLSTATE IDLE");
                    // Length is in milliseconds from the stored start time. Example: started at
                    // 10,000 and now 75,500 gives 65,500 ms, stored later as 65 seconds.
                    long timeWhenLastStateChangeWasInitiated = System.currentTimeMillis();
                    long length = timeWhenLastStateChangeWasInitiated
                        - phoneStateData.getTimeWhenCallWasInitiated();
                    // These formatters only feed the debug log below; the results do not depend on
                    // them.
                    SimpleDateFormat sdfDate = new SimpleDateFormat("mm:ss:ms");
                    SimpleDateFormat sdfHours = new SimpleDateFormat("HH:mm:ss:ms");



                    // Incoming calls never read the call log here. Their length comes from the
                    // stored timestamps alone.
                    if (phoneStateData.isIncomingCall()) {

                        // skip reading from call log
                        DebugLog.debug(TAG, "CALL_STATE_IDLE 3");
                        // OFFHOOK before IDLE on an incoming call means it was answered. The
                        // OFFHOOK branch reset the start time on pickup, so length counts from
                        // answering, not from the first ring.
                        if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {

                            DebugLog.debug(TAG, "CALL_STATE_IDLE 4");

                            DebugLog.debug(TAG, "TimeWhenLastStateChangeWasInitiated: "
                                + sdfHours.format(timeWhenLastStateChangeWasInitiated));

                            DebugLog.debug(TAG, "PhoneStateData.getTimeWhenCallWasInitiated(): "
                                + sdfHours.format(phoneStateData
                                .getTimeWhenCallWasInitiated()));

                            DebugLog.debug(TAG, "CallLength without reading the log: "
                                + sdfDate.format(length));

                            // was an incoming call
                            phoneStateData.setCallLength(length / 1000);
                            phoneStateData.setLastCallSuccessful(true);
                        } else {
                            // was a missed incoming call

                            DebugLog.debug(TAG, "CALL_STATE_IDLE 5");
                            // A missed call has length 0 and is not successful, and only this case
                            // writes to the call log through CallLogHelper.
                            phoneStateData.setCallLength(0L);
                            phoneStateData.setLastCallSuccessful(false);
                            CallLogHelper.updateCallLog(context2, phoneStateData);

                        }
                        // Only an answered call passes its real length. A missed call passes 0, so
                        // onCallEnded stores 0 and skips the call event.
                        onCallEnded(previousState == TelephonyManager.CALL_STATE_OFFHOOK ? length : 0, state);

                    } else {
                        DebugLog.debug(TAG, "CALL_STATE_IDLE 6");
                        // was an outgoing call

                        DebugLog.debug(
                            TAG,
                            "phoneStateData.hasReadCallLogPermission() "
                                + PhoneNumberUtils
                                .hasCallLogPermission(context2)
                                + " previousState:" + previousState);

                        // Outgoing calls are only ended from OFFHOOK. Any other previous state
                        // leaves this branch without calling onCallEnded, so previousState is not
                        // updated for that intent.
                        if (previousState == TelephonyManager.CALL_STATE_OFFHOOK) {

                            // With call-log permission, the duration comes from the log rather
                            // than from the timestamps.
                            if (PhoneNumberUtils.hasCallLogPermission(context2)
                                ) {

                                DebugLog.debug(TAG, "CALL_STATE_IDLE 7");

                                DebugLog.debug(TAG, "TimeWhenLastStateChangeWasInitiated: "
                                    + sdfHours.format(timeWhenLastStateChangeWasInitiated));
                                DebugLog.debug(TAG, "PhoneStateData.getTimeWhenCallWasInitiated(): "
                                    + sdfHours.format(phoneStateData
                                    .getTimeWhenCallWasInitiated()));
                                DebugLog.debug(TAG, "CallLength without reading the log: "
                                    + sdfDate.format(length));

                                // state is reassigned earlier in the method, so the anonymous
                                // callback needs a final copy to capture.
                                final int endedState = state;
                                // The read is asynchronous. onCallEnded runs only when the
                                // callback fires, using the call length that
                                // readCallDurationFromLog left in phoneStateData. Example: a
                                // logged 42 s is passed as 42,000 and stored back as 42.
                                SearchResultManager.getInstance(context2).readCallDurationFromLog(
                                    phoneStateData, new CallDurationCallback() {
                                        @Override
                                        public void onResult() {
                                            // The callback is moved to the main looper, so
                                            // onCallEnded and its WIC calls run on the main thread
                                            // even if the result arrives elsewhere.
                                            new Handler(context2.getMainLooper()).post(new Runnable() {
                                                public void run() {
                                                    onCallEnded(phoneStateData.getCallLength() * 1000, endedState);
                                                }
                                            });
                                        }
                                    });
                            } else {
                                DebugLog.debug(TAG, "CALL_STATE_IDLE 8");

                                // Without the permission, the length is derived from the
                                // timestamps in whole seconds. Integer division truncates: 5,999
                                // ms becomes 5.
                                phoneStateData
                                    .setCallLength((timeWhenLastStateChangeWasInitiated
                                        - phoneStateData
                                        .getTimeWhenCallWasInitiated()) / 1000);
                                // Successful means strictly longer than the configured minimum in
                                // seconds. Example: a minimum of 5,000 ms gives 5, so a 5 s call
                                // is not successful and a 6 s call is.
                                phoneStateData
                                    .setLastCallSuccessful(phoneStateData.getCallLength() > (application
                                        .getClientConfig()
                                        .getCompletedCallMinMillis() / 1000) ? true
                                        : false);
                                // Passes milliseconds; onCallEnded divides by 1000 again when it
                                // stores the call length.
                                onCallEnded(length, state);
                            }

                            DebugLog.debug(TAG, "phoneStateData - setCurrentCallCompleted= "
                                + phoneStateData.isCurrentCallCompleted());
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    DebugLog.debug(TAG, "CALL_STATE_RINGING 1");
                    StatsReceiver.logPhoneStateRingingCall(context2);
                    // Unlike the null-guarded update above, this stores the extra even when it is
                    // null, so a ringing intent without a number clears the saved one.
                    phoneStateData.setIncomingCall(true);
                    phoneStateData.setPhoneNumber(number);

                    // Mode 0 never checks. Mode 2 always checks. Mode 1 checks only while blocking
                    // is activated in ClientConfig.
                    final int blockMode = application
                        .getClientConfig()
                        .getBlockMode();
                    if (blockMode != 0) {
                        if (blockMode == 2
                            || (blockMode == 1 && application
                            .getClientConfig().isBlockActivated())) {
                            DebugLog.debug(TAG, "Checking block");
                            CallBlocker.checkBlock(context2, phoneStateData,
                                number);
                        }
                    }

                    // A call that CallBlocker stopped gets no overlay (and, in onCallEnded, no aftercall).
                    if (!blockingNotActivated && !phoneStateData.isBlocked()) {
                        // Update the timestamp for the call / missed call
                        phoneStateData
                            .setTimeWhenCallWasInitiated(System.currentTimeMillis());
                        // Ringing sets the start time that a missed call keeps. It then begins the
                        // lookup as incoming: mWasOutgoing false, mWasIncoming true.
                        onCallStarted(false, true);

                        DebugLog.debug(TAG, phoneStateData.toString());

                        // Let's load the ad a little early
                        AdLoadingService.startLoading(context2, 2, "START_CALL_INTENT");
                    }

                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    DebugLog.debug(TAG, "CALL_STATE_OFFHOOK 1");
                    // Every OFFHOOK resets the start time. For an incoming call this is the pickup
                    // moment, which makes the idle branch measure talk time.
                    phoneStateData
                        .setTimeWhenCallWasInitiated(System.currentTimeMillis());
                    // Only an IDLE to OFFHOOK step is treated as a new outgoing call. Other
                    // transitions into OFFHOOK only refresh the timestamp.
                    if (previousState == TelephonyManager.CALL_STATE_IDLE) {

                        phoneStateData.setIncomingCall(false);

                        DebugLog.debug(TAG, "timestamp = "
                            + phoneStateData.getLastNumberChangeTime()
                            + " : toOld ? " + phoneStateData.isStaleNumber());
                        // On API 19 and lower, a number that isStaleNumber reports as too old is
                        // dropped before the lookup. The call then goes on without a saved number.
                        if (Build.VERSION.SDK_INT <= 19) {
                            if (phoneStateData.isStaleNumber()) {
                                DebugLog.debug(TAG,
                                    "timestamp = "
                                        + phoneStateData.isStaleNumber());
                                phoneStateData.setPhoneNumber(null);
                            }
                        }

                        DebugLog.debug(TAG, phoneStateData.toString());

                        // Starts the lookup as outgoing: mWasOutgoing true, which becomes the isAb
                        // flag of any search broadcast, and mWasIncoming false.
                        onCallStarted(true, false);
                        StatsReceiver.logPhoneStateRingingCall(context2);

                        // Let's load the ad already now.
                        AdLoadingService.startLoading(context2, 3, "START_CALL_INTENT");
                    }
                    break;
                default:
                    break;
            }

        } else {
            // Any other action belongs to a later handler in the chain.
            DebugLog.debug(TAG, "Next log1");
            if (next != null) {
                next.handleIntent(intent);
            }
        }
    }

    /**
     * Shared end step for the SMS shortcut, both incoming idle cases and both outgoing idle cases.
     * length is in milliseconds, and state becomes previousState.
     */
    private void onCallEnded(long length, int state) {
        callFinished = true;
        DebugLog.debug(TAG, " call ended");

        DebugLog.debug(TAG, phoneStateData.toString());

        DebugLog.debug(TAG,
            application.getClientConfig().getServerSearch() + " : " + sActive + " : "
                + application.getClientConfig().getFallbackSearch());

        // This stores length / 1000 as the call length, so callers pass the length to keep,
        // 0 for a missed call.
        phoneStateData.setCallLength(length / 1000);

        // Stores a PHONECALL event only for calls longer than the configured minimum. Example: a
        // minimum of 10 s gives 10,000 ms, so a 65,500 ms call is stored and a missed call (0) is
        // not.
        if (length > (clientConfig.getCallEventMinSeconds() * 1000)) {
            saveCallEvent(phoneStateData.getPhoneNumber());
        }

        // When the number is not one isNumberForMcc accepts for the device MCC, and neither a
        // server nor a fallback search exists yet, a late search is requested with isAb true.
        // generateSearchBroadcast still skips it if sActive is already set.
        if (!PhoneNumberUtils.isNumberForMcc(
            CalldoradoApplication.getInstance(context2).getMcc(context2), phoneStateData.getPhoneNumber())
            && application.getClientConfig().getServerSearch() == null
            && application.getClientConfig().getFallbackSearch() == null) {

            DebugLog.debug(TAG, "CALL_STATE_IDLE 9");
            DebugLog.debug(
                TAG, "Create AB search for outgoing missed call...");

            DebugLog.debug(TAG, "searchRequestActive: " + sActive);

            generateSearchBroadcast(true, phoneStateData.getPhoneNumber());
        }

        DebugLog.debug(TAG, "blocked " + phoneStateData.isBlocked());

        // Ad type 2 for incoming and 3 for outgoing, matching the callType values startAfterCall
        // uses.
        AdLoadingService.startLoading(context2,
            phoneStateData.isIncomingCall() ? 2 : 3, "END_CALL_INTENT");

        StatsReceiver.logPhoneStateIdleEndCall(context2);

        // Only assignment to previousState after construction, so the next intent compares against
        // the state this call ended in.
        previousState = state;
        phoneStateData.setPhoneState(state);

        DebugLog.debug(TAG, "CALL_STATE_IDLE 14" + " previousState="
            + previousState + ", state=" + state);
        // Recording is ended before the WIC is destroyed, in case destroying it depends on
        // recording having stopped.
        wicController.endRecording();
        wicController.destroy(true, "CALLSTATE onCallEnded");
        String phoneNumber = phoneStateData.getPhoneNumber();

        DebugLog.debug(TAG, "PhoneStateData.phoneNumber: " + ": " + phoneNumber);
        final String number = phoneNumber;
        // The ringer muted for this call (on the overlay, or by CallBlocker) is set back first,
        // whatever the caller.
        if (phoneStateData.isMutePressed()) {
            phoneStateData.setMutePressed(false);
            SearchResultManager.getInstance(context2).muteCall(false);
        }
        final ClientConfig config = CalldoradoApplication.getInstance(context2)
            .getClientConfig();
        // The blocked flag applies to one call only. It is cleared as it is consumed so the next
        // call is not suppressed (a blocked hidden caller's too, so it comes before the hidden
        // number's return).
        if (config.isNumberBlocked()) {
            DebugLog.info(TAG,
                "Number is blocked in phoneStateData...returning");
            config.setNumberBlocked(false);
            return;
        }
        // A null or empty number returns here. So does a number that isNumberForMcc accepts, in
        // the branch below. Either way the aftercall decision and the unfinished-communication
        // check are never reached.
        if (number == null || TextUtils.isEmpty(number)) {
            StatsReceiver.logPhoneStateDontStartActivityHidden(context2,
                System.currentTimeMillis());
            DebugLog.debug(TAG,
                "mSavedNumber is null - hidden number. Don't display anything!");
            return;
        } else if (PhoneNumberUtils.isNumberForMcc(CalldoradoApplication
            .getInstance(context2).getMcc(context2), number)) {
            DebugLog.warning(TAG,
                "Emergency number detected...returning");
            return;
        }

        // Without a server result, onServerResultReceived runs from a GatedThread's doWork instead
        // of directly. The thread is tracked in sThreads so the next onCallStarted can interrupt
        // it.
        if (application.getClientConfig().getServerSearch() == null) {
            DebugLog.debug(TAG, "Search is null ");
            GatedThread waitForServerResponseThread2 = new GatedThread("waitForServerResponseThread") {
                @Override
                public void doWork() {

                    DebugLog.debug(TAG,
                        "waitForServerResponseThread runner ");

                    onServerResultReceived();
                    // Each worker removes itself from sThreads both on completion and on
                    // interruption, so sThreads only holds threads still pending.
                    sThreads.remove(this);

                }

                @Override
                public void onInterrupted() {
                    DebugLog.debug(TAG, "waitForServerResponseThread interupted ");
                    sThreads.remove(this);
                }

            };
            DebugLog.debug(TAG,
                "waitForServerResponseThread added to threadpool");
            sThreads.add(waitForServerResponseThread2);
            waitForServerResponseThread2.start();
        } else {
            // A result already present lets the aftercall decision run at once, on the caller's
            // thread.
            onServerResultReceived();
        }

        // Checked after the aftercall decision has been started. The worker thread above may still
        // be running while the end broadcast is sent.
        if (!CalldoradoCommunicationService.communicationFinished
            && config.getCommunicationState() == 0) {
            DebugLog.debug(
                TAG,
                "Wooop Call ended and not done talking to server");

            // A manual search in progress is failed with a network error before the broadcast goes
            // out.
            if (config.isManualSearch()) {
                ManualSearchManager.getInstance(context2)
                    .notifySearchFailed("ERROR_NETWORK");
            }

            Intent i = new Intent();
            try {
                // The action depends on isCiaPackage. Only that action carries the identifier
                // extra. Both carry an error string and the client id.
                if (CalldoradoCommunicationService.isCiaPackage) {
                    i.setAction("CIA_PACKAGE");
                    i.putExtra("indentifier", CalldoradoCommunicationService.ciaIdentifier);
                } else {
                    i.setAction("com.calldorado.android.intent.COMM_END");
                }
                i.putExtra("errorString", "communication error");
                i.putExtra("senderClidInit", application
                    .getClientConfig().getClid());
                context2.sendBroadcast(i);
            } catch (Throwable e2) {

                // If sending throws, a manual search is failed with a server-processing error;
                // otherwise the exception is dropped.
                if (config.isManualSearch()) {
                    ManualSearchManager
                        .getInstance(context2)
                        .notifySearchFailed(
                            "ERROR_SERVER_FAILED_TO_PROCESS_RESPONSE");

                }
            }
            return;
        }

    }

    /**
     * Starts the per-call lookup. mWasOutgoing becomes the isAb flag of generateSearchBroadcast,
     * and mWasIncoming goes to wicController.create. Ringing passes (false, true), and an outgoing
     * offhook passes (true, false).
     */
    private void onCallStarted(boolean mWasOutgoing, boolean mWasIncoming) {
        DebugLog.debug(TAG, "Call started - Number from PhoneStateData: " + phoneStateData.getPhoneNumber());
        // Clears the communication state and both searches. The end-of-call methods then see only
        // results that arrive for this call, not leftovers from the previous one.
        clientConfig.setCommunicationState(0);

        clientConfig.setFallbackSearch(null);

        clientConfig.setServerSearch(null);

        // The weather card's fetch, stored in time for this call's aftercall screen.
        new LocationWeatherProvider(context2, clientConfig);

        // Threads still pending from the previous call are interrupted. Their onInterrupted
        // removes them from sThreads.
        if (!sThreads.isEmpty()) {
            for (Thread t : sThreads) {
                DebugLog.debug(TAG, "Interrupting thread " + t.getName());

                t.interrupt();
            }
        }

        // With a guid of "0", an init broadcast is sent to this package and the call gets no
        // lookup and no WIC.
        if (application.getClientConfig().getGuid().compareTo("0") == 0) {
            DebugLog.debug(TAG, " Guid is not set");

            Intent initIntent = new Intent();
            initIntent.setAction("com.calldorado.android.intent.INITSDK");
            initIntent.setPackage(context2.getPackageName());
            context2.sendBroadcast(initIntent);
            return;
        }

        // The lookup uses the normalized form. Calls with no digit, or whose number isNumberForMcc
        // accepts for the device MCC, stop here.
        String number = PhoneNumberUtils.normalizeNumber(phoneStateData.getPhoneNumber());
        if (!PhoneNumberUtils.containsDigit(number)
            || PhoneNumberUtils.isNumberForMcc(CalldoradoApplication
            .getInstance(context2).getMcc(context2), number)) {

            return;
        }
        DebugLog.debug(TAG, " Phonenumber is valid");

        // A contact match yields a Search built from it. A null result means no local data, which
        // leads to the demo reply or a search broadcast.
        Contact contact = ContactApi.getApi().getContactByPhone(
            context2, number);
        Search search = Search.fromContact(context2, contact,
            phoneStateData.getPhoneNumber());

        // Cleared a second time just before the lookup starts.
        clientConfig.setServerSearch(null);

        if (search == null) {
            if (clientConfig.isDemoMode()) {
                // Demo mode answers with a fixed one-item Search, result code 0, after 1,500 ms.
                // Handler() binds to the looper of the calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommReplyHandler cs = new CommReplyHandler(context2);
                        Search ds = new Search();
                        ds.setResultCode(0);
                        Item items = new Item();
                        items.setId("0");
                        items.setType("business");
                        items.setSource("de-dastelefonbuch");
                        items.setDefaults();
                        items.setBusiness(true);
                        items.setName("Demo Pizza");
                        items.setVerified(true);
                        ArrayList<Url> urls = new ArrayList<>();
                        Url url = new Url();
                        url.setUrl("www.demo-pizza.example");
                        urls.add(url);
                        items.setUrls(urls);
                        ArrayList<String> catlist = new ArrayList<>();
                        catlist.add("Pizza");
                        items.setCategories(catlist);

                        ArrayList<Address> addList = new ArrayList<>();
                        Address address = new Address();
                        address.setCity("Berlin");
                        address.setStreet("Musterstr.");
                        address.setStreetNumber("1");
                        address.setZip("10115");
                        address.setCountry("Germany");
                        address.setCountryCode("de");

                        addList.add(address);
                        items.setAddresses(addList);

                        ArrayList<Phone> phoneList = new ArrayList<>();
                        Phone phone1 = new Phone();
                        phone1.setNumber("1111");
                        phone1.setType("business");
                        phoneList.add(phone1);
                        items.setPhones(phoneList);

                        ArrayList<Email> mailList = new ArrayList<>();
                        Email mail = new Email();
                        mail.setAddress("pizza@demo-pizza.example");
                        mail.setType("unknown");
                        mailList.add(mail);
                        items.setEmails(mailList);

                        ArrayList<Item> itemSet = new ArrayList<>();
                        itemSet.add(items);
                        ds.setItems(itemSet);
                        // wicController is null-checked because the demo reply runs later on a
                        // handler, not in the calling flow.
                        if (wicController != null)
                            wicController.setWICReply(ds);
                        ArrayList<Search> dsList = new ArrayList<>();
                        dsList.add(ds);
                        // The demo list is handed to CommReplyHandler.processReply as its second
                        // argument; the other two arguments are null.
                        cs.processReply(null, dsList, null);
                        DebugLog.debug(TAG, "BROADCASTING DEMO RESPONSE");
                    }
                }, 1500);

            } else {

                DebugLog.debug(TAG, "Started call generate search");
                // Incoming calls broadcast with isAb false, outgoing calls with isAb true.
                generateSearchBroadcast(mWasOutgoing, number);
            }
        }
        searchManager.setPhoneNumber(number);

        // A contact match is shown only if isWicInContacts is set; any other number needs isWic.
        boolean isWic = settings.isWic();
        boolean isWicInContacts = settings.isWicInContacts();
        final SearchResultManager resultManager = SearchResultManager.getInstance(context2);
        if (search != null) {
            if (isWicInContacts) {
                // Recording data is set only when the feature is enabled and not disabled in the
                // hosting app, and it must precede create.
                if (resultManager.isCallLoadingFeatureEnabled() && !resultManager.isCallLoadingDisabledInHostingApp()) {
                    DebugLog.debug(TAG, "Setting data for Call recording feature, 1:    callRecorderCommandType = "
                        + lastCallState + ",    phone = " + phoneStateData.getPhoneNumber());
                    wicController
                        .setCallRecordingData(
                            lastCallState,
                            phoneStateData
                                .getPhoneNumber());
                }
                wicController
                    .create(context2, mWasIncoming,
                        resultManager.getType(),
                        !resultManager.isCallLoadingDisabledInHostingApp());


                // When the first item needsPhoneNumber, its first phone receives the saved raw
                // number rather than the normalized form.
                if (Search.hasItems(search)) {
                    if (search.getItems().get(0).needsPhoneNumber()) {
                        search.getItems().get(0).getPhones().get(0).setNumber(phoneStateData.getPhoneNumber());
                    }
                }

                DebugLog.info(TAG, "onCallStarted search = " + search.toString());

                // The reply is set before the WIC is made visible and the timer starts, so the
                // first visible frame already shows the contact data.
                wicController.setWICReply(search);

                wicController.setWICVisible();

                wicController.startWICTimer();
            }

        } else {
            if (isWic) {
                if (resultManager.isCallLoadingFeatureEnabled() && !resultManager.isCallLoadingDisabledInHostingApp()) {
                    DebugLog.debug(TAG, "Setting data for Call recording feature, 2:    callRecorderCommandType = " + lastCallState
                        + ",    phone = " + number);
                    wicController.setCallRecordingData(lastCallState, phoneStateData.getPhoneNumber());
                }
                wicController.create(context2, mWasIncoming,
                    resultManager.getType(), !resultManager.isCallLoadingDisabledInHostingApp());


                // While a search request is active, the WIC shows the searching label with the
                // normalized number until a result arrives.
                if (sActive) {
                    wicController.setStatus(
                        LocaleStrings.getStrings(context2).searchingLabel, number);
                }
                try {
                    GatedThread showServerSearchOnWicForCall = new GatedThread("showServerSearchOnWicForCall") {
                        @Override
                        public void doWork() {
                            // The server search is read while sLock is held, which ties this read
                            // to code that synchronizes on the same lock.
                            synchronized (sLock) {

                                final Search serverSearch = application.getClientConfig().getServerSearch();

                                // WIC updates are posted to the main looper with the search
                                // captured at read time. Later changes to the server search are
                                // not seen by this runnable.
                                Handler handler = new Handler(context2.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (serverSearch != null) {
                                            DebugLog.info(TAG,
                                                "setSearchOnWic search = " + serverSearch.toString());
                                            // A server reply with no first item shows the
                                            // unknown-caller label and the saved number instead of
                                            // a reply.
                                            if (Search.getFirstItem(serverSearch) == null) {
                                                wicController.setStatus(
                                                    LocaleStrings.getStrings(
                                                        context2).unknownCallerLabel,
                                                    phoneStateData
                                                        .getPhoneNumber());

                                            } else {

                                                wicController
                                                    .setWICReply(serverSearch);
                                            }
                                            wicController.setWICVisible();
                                            wicController.startWICTimer();

                                        } else {
                                            // No server reply destroys the WIC, except in demo
                                            // mode, where the delayed demo reply fills it instead.
                                            if (!clientConfig.isDemoMode()) {
                                                DebugLog.warning(
                                                    TAG,
                                                    "Search was null in WIC ");
                                                wicController
                                                    .destroy(true,
                                                        "comm error | in phonestate");
                                            }
                                        }
                                    }
                                });


                            }
                            sThreads.remove(this);

                        }

                        @Override
                        public void onInterrupted() {
                            sThreads.remove(this);

                        }
                    };
                    sThreads.add(showServerSearchOnWicForCall);
                    showServerSearchOnWicForCall.start();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    DebugLog.warning(TAG,
                        "Exception e = " + e.getMessage());
                }
            } else {
                DebugLog.warning(TAG,
                    "!!! Wic is disabled in ScreenConfig !!!");
            }
        }
    }

    /**
     * Runs only when there is no fallback search. fromWhere is only logged.
     */
    private void startNoResultThread(String fromWhere) {

        DebugLog.debug(TAG, "fromWhere: " + fromWhere);

        if (application.getClientConfig().getFallbackSearch() == null) {
            GatedThread t = new GatedThread("NoResultThread") {
                @Override
                public void doWork() {
                    Search serverSearch = application
                        .getClientConfig().getServerSearch();
                    DebugLog.debug(TAG,
                        "serverSearch=" + serverSearch + " number on phonestate = "
                            + phoneStateData.getPhoneNumber());

                    // Skips the aftercall for a missing server search, result code 0 or 101, a
                    // state other than idle, the unknown-caller setting off, or a missing, empty
                    // or invalid number. Example: code 100 on an idle call with a valid number
                    // goes on.
                    if (serverSearch == null
                        || serverSearch.getResultCode().intValue() == 0
                        || phoneStateData.getPhoneState() != TelephonyManager.CALL_STATE_IDLE
                        || !settings.isUnknownCaller()
                        || phoneStateData.getPhoneNumber() == null
                        || phoneStateData.getPhoneNumber().isEmpty()
                        || PhoneNumberUtils.isInvalidNumber(phoneStateData
                        .getPhoneNumber())
                        || serverSearch.getResultCode().intValue() == 101) {
                        StatsReceiver.logPhoneStateDontStartActivityServer(
                            context2, System.currentTimeMillis());
                        sThreads.remove(this);
                        return;
                    }

                    DebugLog.debug(TAG, "Start No Result");
                    if (settings.isUnknownCaller()) {
                        // A number in the no-show list, compared ignoring case, gets no aftercall.
                        NoShowList nsBean = clientConfig.getNoShowList();
                        if (nsBean != null) {
                            for (String n : nsBean.getNoShowList()) {
                                if (n.equalsIgnoreCase(phoneStateData.getPhoneNumber())) {
                                    DebugLog.warning(TAG,
                                        "Not starting activity since the number is in the no-show list...returning");
                                    sThreads.remove(this);
                                    return;
                                }
                            }
                        }
                        // Passes a null search with hasResult false, so startAfterCall falls back
                        // to the fallback search or to a minimal one.
                        startAfterCall(null, false,
                            phoneStateData.isIncomingCall() ? 2 : 3, false, "noResultCheckForNoShowList");
                    }
                    sThreads.remove(this);

                }

                @Override
                public void onInterrupted() {
                    sThreads.remove(this);
                }

            };
            sThreads.add(t);
            t.start();
        }
    }

    /**
     * Decides whether the aftercall opens. The order is: result code 100, then a completed call,
     * then missed or unanswered calls split by contact match.
     */
    private void onServerResultReceived() {
        String callNumber = phoneStateData.getPhoneNumber();
        Contact contact = ContactApi.getApi().getContactByPhone(
            context2, callNumber);
        boolean isAbResult;
        Search serverSearch = application.getClientConfig().getServerSearch();
        // Only result code 100 counts. A null search or any other code gives false.
        isAbResult = (serverSearch != null
            && serverSearch.getResultCode().intValue() == 100);
        DebugLog.debug(TAG, "unknownCallerFromServer=" + isAbResult);
        String name = null;

        if (contact != null) {
            name = contact.getName();
        }

        // The contact name wins. The first server item's name is only used when there is no
        // contact name.
        if (name == null && serverSearch != null && serverSearch.getItems() != null
            && serverSearch.getItems().size() > 0
            && serverSearch.getItems().get(0) != null) {
            name = serverSearch.getItems().get(0).getName();
        }

        // Counter data is saved before any branch, so it is stored even when no aftercall is
        // shown.
        SearchResultManager.getInstance(context2).saveCallCounterData(callNumber, name);

        if (isAbResult) {
            DebugLog.debug(TAG, "Outgoing search is: " + serverSearch.toString());

            DebugLog.debug(TAG, "Setting Unknown = " + settings.isUnknownCaller());
            if (settings.isUnknownCaller()) {
                DebugLog.debug(TAG, "Unknown is registered"
                    + "      isSettingNoAnswer = " + settings.isNoAnswer()
                    + ",     isCurrentCallCompleted = " + phoneStateData.isCurrentCallCompleted());

                // This condition equals isNoAnswer() || isCurrentCallCompleted(). Example:
                // no-answer off and call completed gives true, so the NoResultThread starts.
                if (settings.isNoAnswer() || (phoneStateData.isCurrentCallCompleted()
                    && !settings.isNoAnswer())) {
                    startNoResultThread("NoResAct onInCompleteCallEnded");
                } else {
                    DebugLog.debug(TAG,
                        "Not showing aftercall due to setting deactivated for missed call");
                }

            } else {
                DebugLog.debug(TAG,
                    "Not showing aftercall due to setting deactivated for unknown caller");

            }

            return;
        } else if (phoneStateData.isCurrentCallCompleted()) {

            // A completed call always returns from this branch, whether or not an aftercall is
            // started.
            DebugLog.debug(TAG, "serverResultReceiver()  completed1");

            if (!settings.isCompletedCall()) {
                DebugLog.debug(TAG,
                    "Not showing AC. Completed call and completed call turned off in settings");
            } else if (contact == null) {
                // A non-contact completed call needs only the completed-call setting; a contact
                // also needs isCompletedCallInContacts.
                DebugLog.debug(TAG, "serverResultReceiver()  completed2   not a contact");
                startAfterCall(
                    serverSearch,
                    contact != null,
                    phoneStateData.isIncomingCall() ? 2
                        : 3, true, "isCurrentCallCompleted");


            } else {
                DebugLog.debug(TAG, "serverResultReceiver()  completed5 completed call + contact");

                if (settings.isCompletedCallInContacts()) {
                    DebugLog.debug(TAG, "serverResultReceiver()  completed6");
                    startAfterCall(
                        serverSearch,
                        contact != null,
                        phoneStateData.isIncomingCall() ? 2
                            : 3, true, "isCurrentCallCompleted");

                }
            }
            DebugLog.debug(TAG, "Call completed. Incoming=" + phoneStateData.isIncomingCall()
                + ",      currentSetting.isCompletedCallInContacts() = "
                + settings.isCompletedCallInContacts()
                + ",       currentSetting.isUnknownCaller() = "
                + settings.isUnknownCaller());

            return;
        } else if (contact == null) {

            // Non-contacts use isMissedCall for incoming calls and isNoAnswer for outgoing ones.
            // Example: an unanswered outgoing call with no-answer on opens the aftercall.
            if ((phoneStateData.isIncomingCall() && settings.isMissedCall())
                || (!phoneStateData.isIncomingCall() && settings
                .isNoAnswer())) {
                DebugLog.debug(
                    TAG,
                    "Start aftercall from in-complete call with no contact"
                        + "\nHere are the params: " + "Incoming="
                        + phoneStateData.isIncomingCall()
                        + ", currentSetting.isMissedCallInContacts="
                        + settings.isMissedCall()
                        + ", currentSetting.isNoAnswerInContacts="
                        + settings.isNoAnswer());
                // hasResult is true even if serverSearch is null; startAfterCall then uses the
                // fallback or minimal search.
                startAfterCall(serverSearch, false,
                    phoneStateData.isIncomingCall() ? 2 : 3, true, "inCompletedCallServerResultReceived");
            } else {
                DebugLog.warning(
                    TAG,
                    "Not starting activity." + "\nHere are the params: "
                        + "Incoming=" + phoneStateData.isIncomingCall()
                        + ", currentSetting.isMissedCallInContacts="
                        + settings.isMissedCallInContacts()
                        + ", currentSetting.isNoAnswerInContacts="
                        + settings.isNoAnswerInContacts());

                StatsReceiver
                    .logPhoneStateDontStartActivityCall(context2);
            }
        } else {
            // Contacts use the InContacts variants: isMissedCallInContacts for incoming calls,
            // isNoAnswerInContacts for outgoing ones.
            if ((phoneStateData.isIncomingCall() && settings.isMissedCallInContacts())
                || (!phoneStateData.isIncomingCall() && settings
                .isNoAnswerInContacts())) {
                DebugLog.debug(
                    TAG,
                    "Start aftercall from in-complete call with contact"
                        + "\nHere are the params: " + "Incoming="
                        + phoneStateData.isIncomingCall()
                        + ", currentSetting.isMissedCallInContacts="
                        + settings.isMissedCallInContacts()
                        + ", currentSetting.isNoAnswerInContacts="
                        + settings.isNoAnswerInContacts());
                startAfterCall(serverSearch, true,
                    phoneStateData.isIncomingCall() ? 2 : 3, true, "inCompletedCallServerResultReceived");
            } else {
                DebugLog.warning(
                    TAG,
                    "Not starting activity." + "\nHere are the params: "
                        + "Incoming=" + phoneStateData.isIncomingCall()
                        + ", currentSetting.isMissedCallInContacts="
                        + settings.isMissedCallInContacts()
                        + ", currentSetting.isNoAnswerInContacts="
                        + settings.isNoAnswerInContacts());
                StatsReceiver
                    .logPhoneStateDontStartActivityCall(context2);

            }
        }
    }

    /**
     * Requests a search for number by broadcast. abSearch becomes the isAb extra.
     */
    private void generateSearchBroadcast(boolean abSearch, String number) {
        if (!PhoneNumberUtils.isNumberForMcc(CalldoradoApplication
            .getInstance(context2).getMcc(context2), number)) {
            // Only one request is sent at a time. sActive must be false and there must be no
            // server search yet.
            if (application.getClientConfig().getServerSearch() == null && !sActive) {

                Intent intent = new Intent();
                DebugLog.debug(TAG, "Lock hasQueuedThreads generateSearchBroadcast 1: "
                    + sLock.hasQueuedThreads());
                // Set before sending, so a second call to this method sees it and sends nothing;
                // this method never clears it.
                sActive = true;
                DebugLog.debug(TAG, "Lock hasQueuedThreads generateSearchBroadcast 2: "
                    + sLock.hasQueuedThreads());

                // A new IV per request. The number's bytes are encrypted with it, and the
                // ciphertext is passed through GzipHelper.encode before it is sent.
                byte[] iV = CipherUtil.generateIv();
                byte[] cryptedNumber = CipherUtil.encrypt(number.getBytes(), iV);

                DebugLog.debug(TAG, "Phone number encrypted: "
                    + GzipHelper.encode(cryptedNumber));

                DebugLog.debug(TAG, "its connected direct send the search!");

                // The receiver gets the IV with the encoded ciphertext, so it needs both extras.
                intent.putExtra("iv", iV);

                intent.putExtra("phone", GzipHelper.encode(cryptedNumber));
                intent.putExtra("isAb", abSearch);
                intent.putExtra("manualSearch", false);
                intent.setAction("com.calldorado.android.intent.SEARCH");
                // Setting the package limits delivery to receivers inside this app.
                intent.setPackage(context2.getPackageName());

                try {
                    if (context2 != null)
                        context2.sendBroadcast(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }

    }

    /**
     * Builds the aftercall bundle and opens CallerIdActivity. callType is 2 for incoming and 3 for
     * outgoing, hasResult tells whether a server-side decision led here, and from is only logged.
     */
    private void startAfterCall(Search search, boolean isInContacts,
                                int callType, boolean hasResult, String from) {

        DebugLog.debug(TAG, "************clientConfig.getWaitForSms() = "
            + clientConfig.getWaitForSms());
        if (clientConfig != null) {
            // A waitForSms value of -1 halts the aftercall. The WIC is marked so it knows the
            // aftercall was held back.
            if (clientConfig.getWaitForSms() == -1) {
                DebugLog.debug(TAG, "halting aftercall for user to send sms");
                if (wicController != null) {
                    wicController.setAcWasBlocked();
                }
                return;
            }
        }

        DebugLog.debug(TAG, "generateBundleToActivity from = " + from);


        Bundle bundle = new Bundle();
        DebugLog.debug(TAG, "callType = " + callType);
        bundle.putInt("callType", callType);
        bundle.putBoolean("completedCall", phoneStateData.isCurrentCallCompleted());
        bundle.putBoolean("hasResult", hasResult);
        // Start time of the call as hours and minutes in the default locale.
        bundle.putString("time", new SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(phoneStateData.getTimeWhenCallWasInitiated()));
        bundle.putBoolean("outgoing", !phoneStateData.isIncomingCall());
        boolean isBusiness = false;
        // A placeholder; the value is replaced below whenever a search is available.
        bundle.putBoolean("isBusiness", isBusiness);
        bundle.putBoolean("usePostLoading", true);

        // 6: unknown caller result, 3: missed incoming call, 4: unanswered outgoing call
        int screenType = 2;
        boolean incomingCall = callType == 2 ? true : false;
        bundle.putBoolean("isIncoming", incomingCall);
        // Example: a non-contact with result code 100 gives 6. Otherwise an incomplete incoming
        // call gives 3, an incomplete outgoing call gives 4, and a completed call keeps 2.
        if (isInContacts == false && search != null && search.getResultCode().intValue()
            == 100) {
            screenType = 6;
        } else if (!phoneStateData.isCurrentCallCompleted()) {
            screenType = phoneStateData.isIncomingCall() ? 3 : 4;
        }
        bundle.putInt("screen_type", screenType);

        // Without a search, the fallback search is sent if it converts to JSON. If it does not, a
        // minimal search holding only the saved number and result code 0 is sent instead.
        if (search == null) {
            search = application.getClientConfig().getFallbackSearch();
            JSONObject json = Search.toJson(application.getClientConfig()
                .getFallbackSearch());
            if (json != null) {
                bundle.putString("search", json.toString());
            } else {
                // The minimal search is not stored in search, so when the fallback is null the
                // isBusiness check below is skipped and the value stays false.
                Search ss = new Search();
                Item item = new Item();

                ArrayList<Phone> phoneList = new ArrayList<Phone>();
                Phone phone1 = new Phone();
                phone1.setNumber(phoneStateData.getPhoneNumber());
                phoneList.add(phone1);

                item.setPhones(phoneList);

                ArrayList<Item> aItem = new ArrayList<Item>();
                aItem.add(item);

                ss.setItems(aItem);
                ss.setResultCode(0);
                DebugLog.debug(TAG, "ss= " + ss.toString());

                JSONObject ssObj = Search.toJson(ss);

                bundle.putString("search", ssObj.toString());

            }
        } else {
            DebugLog.debug(TAG, "search= " + search.toString());
            // A search lacking a phone number gets the saved one before it is serialized.
            if (!search.hasPhoneNumber()) {
                search.setPhoneNumber(phoneStateData.getPhoneNumber());
            }
            JSONObject json = Search.toJson(search);

            bundle.putString("search", json.toString());
        }
        // isBusiness comes from the first item when one exists, and is false otherwise.
        if (search != null) {
            Item item = Search.getFirstItem(search);
            if (item != null
                && Search.hasItems(search)) {

                bundle.putBoolean("isBusiness", item.isBusiness());

            } else {
                bundle.putBoolean("isBusiness", false);
            }
        }

        // The bundle's phone is the saved raw number, not the normalized form.
        bundle.putBoolean("isInContacts", isInContacts);
        bundle.putString("from", "generateBundleToActivity");
        bundle.putString("phone", phoneStateData.getPhoneNumber());
        startCallerIdActivity(bundle);

    }

    /**
     * Opens CallerIdActivity only while the stored phone state is 0 (CALL_STATE_IDLE); otherwise
     * it logs a skipped start.
     */
    private void startCallerIdActivity(Bundle bundle) {
        if (wicController != null) {
            wicController.setAcShown(true);
        }
        DebugLog.info(TAG, "Ad loaded - starting activity!");
        Intent callerID = new Intent(context2, CallerIdActivity.class);
        callerID.putExtras(bundle);

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such
        // as this receiver path.
        callerID.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            | Intent.FLAG_FROM_BACKGROUND);

        if (CalldoradoApplication.getInstance(
            context2
                .getApplicationContext()).getPhoneStateData().getPhoneState() == 0) {
            try {
                // Show mode 0 always starts the activity. Mode 1 starts it only once communication
                // has finished. Any other mode starts nothing.
                switch (clientConfig.getShowMode()) {
                    case 0:
                        DebugLog.debug(TAG, "Starting calleridactivity");
                        StatsReceiver
                            .logPhoneStateStartActivityCall(context2);
                        context2.startActivity(callerID);
                        break;

                    case 1:
                        if (CalldoradoCommunicationService.communicationFinished) {
                            StatsReceiver
                                .logPhoneStateStartActivityCall(context2);
                            context2.startActivity(callerID);
                        }

                        DebugLog.debug(TAG, "Not showing activity");
                        break;

                    default:
                        break;
                }

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StatsReceiver.logPhoneStateDontStartActivityCall(context2);
            DebugLog.debug(TAG, "Skipping start of activity");
        }
    }

    /**
     * Inserts a PHONECALL event for the number with an unknown screen and a UTC timestamp.
     */
    private void saveCallEvent(String phoneNumber) {
        // The shared static formatter is switched to UTC before every use, so the timestamp is in
        // UTC whatever zone it was left in.
        EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = EventModel.dateFormat.format(Calendar.getInstance().getTime());
        EventModel.Screen event = EventModel.Screen.UNKNOWN;
        EventDbHandler dbHandler = EventDbHandler.getInstance(context2);
        EventModel eventModel = new EventModel(event, false, false, false, EventModel.Action.PHONECALL, timestamp, "unknown", phoneNumber);
        dbHandler.insertEvent(eventModel);
    }

    /**
     * application is set up by the superclass constructor, so every cached reference below comes
     * from the same application instance.
     */
    public CallStateHandler(Context context) {
        super(context);
        context2 = context;
        clientConfig = application.getClientConfig();

        wicController = application.getWicController();
        phoneStateData = application.getPhoneStateData();

        // previousState starts from the stored state, so the first intent compares against the
        // last known state rather than 0.
        previousState = phoneStateData.getPhoneState();

        searchManager = application.getTargetingStore();
    }

}
