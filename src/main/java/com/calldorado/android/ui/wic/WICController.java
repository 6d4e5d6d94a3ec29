/*
 * Shows a floating caller card over other apps during a call and keeps it in step with lookup
 * results, status text and call recording commands. create() builds the layout and a transparent
 * container, attaches the container to the WindowManager as a non-focusable overlay, and registers
 * a gesture detector and a layout listener that can dismiss it. The setStatus and setWICReply
 * methods fill the card later, and each returns early while the phone state is idle. Removal
 * always goes through the main-thread handler: destroy() and startWICTimer() both lead to message
 * 1, whose callback detaches the container and clears layout and container so the next create()
 * rebuilds them. Recording commands depend on featureType, recordingMode, phoneNumber and
 * callerName, which create(), setCallRecordingData() and setWICReply() set beforehand.
 */
package com.calldorado.android.ui.wic;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.callerid.CalldoradoHelper;
import app.callerid.DebugLog;
import app.callerid.EventNames;
import app.callerid.LayoutAnimator;
import app.callerid.LocaleStrings;
import app.callerid.OverlayPermissionChecker;
import app.callerid.UiUtils;
import app.callerid.WicGestureListener;
import app.callerid.WicPositionListener;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Address;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

public class WICController {

    static final String TAG = WICController.class.getSimpleName();

    /**
     * Caller card view. It is null until create() builds it and null again after message 1
     * releases it, so every fill method checks it first.
     */
    private WICLayoutType layout;

    /**
     * Transparent holder of layout; this is the view actually added to and removed from the
     * WindowManager, not layout itself.
     */
    private RelativeLayout container;

    private Context context;

    private WindowManager windowManager;

    /**
     * Rebuilt on each create() and handed to WicPositionListener together with the same
     * windowManager and container used to attach the overlay.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Bound to the main looper, so view removal runs on the UI thread whichever thread calls
     * destroy() or startWICTimer(); message 1 is the only message its callback handles.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper(), new HideMessageCallback());

    /**
     * Guards startRecording() so a start command goes out once, until endRecording() or
     * setCallRecordingData() clears it.
     */
    private boolean isRecording = false;

    /**
     * Set by create(): 3 selects the host service intent path, 4 selects the broadcast path, and
     * any other value makes the recording methods send nothing.
     */
    private int featureType = -1;

    /**
     * Read only on the featureType 3 path of startRecording(): 1 and 2 choose the start command,
     * other values send no intent.
     */
    private int recordingMode;
    private String phoneNumber;
    /**
     * Starts empty and is replaced only by a non-empty name from setWICReply(), so an earlier name
     * survives a later reply without one.
     */
    private String callerName = "";

    /**
     * Set from outside through setAnimationFlag(); displayReply() combines it with
     * WICLayoutA.isDoAnimation() to decide whether to skip the running animation.
     */
    private boolean animationFlag = false;
    /**
     * Set true by displayReply() when a WICLayoutA reply arrives without skipping the animation;
     * read through getSearchFlag().
     */
    private boolean searchFlag = false;

    /**
     * Both reset to false by every create(); acShown only changes while a layout exists, acBlocked
     * is only ever set to true.
     */
    private boolean acShown = false;
    private boolean acBlocked = false;


    /**
     * create() replaces the context with the one of the call it shows.
     */
    public WICController(Context context) {
        // Only stores the context; no views exist until create() runs.
        this.context = context;
    }

    // Message 1 hides the WIC and releases its views
    final class HideMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 counts; for any other message the callback returns false, so Handler
            // falls back to its own handleMessage().
            final boolean hide = msg.what == 1;
            DebugLog.debug(TAG, "hide:" + (hide ? "true" : "false"));

                // With container already null the message returns false and changes nothing, so a
                // second hide message after the first has no effect.
                if (hide && container != null) {
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                        layout = null;
                    }
                    container.setVisibility(View.GONE);
                    // The container may never have been attached, for example when overlay
                    // permission was missing, and WindowManager.removeView() rejects views it does
                    // not hold.
                    if (container.getParent() != null) {
                        windowManager.removeView(container);
                    }
                    // Clearing both references makes the next create() build a fresh layout and
                    // container.
                    container = null;

                    DebugLog.debug(TAG, "Incoming view was shown and now is gone from callback. All the other handler callbacks were removed if any were present.");
                    return true;
                }

            return false;
        }
    }

    /**
     * Fills the card from the first item of a search result: name or the localized unknown-caller
     * label, first phone number, a "city, country" address and the data source line. It is reached
     * only from setWICReply() while layout is non-null.
     */
    private void displayReply(Search search) {

        DebugLog.debug(TAG, "displayReply");


        // An idle phone state means no call is ringing or active, so the card is not updated.
        if (CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().getPhoneState() ==
                TelephonyManager.CALL_STATE_IDLE) {
            DebugLog.warning(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if (search != null && search.toString() != null) {
            DebugLog.debug(TAG, "display WIC search = " + search.toString());
        }

        // A null or empty result leaves whatever setStatus() put on the card.
        if (search == null || search.getItems().isEmpty()) {
            return;
        }


        Item item = search.getItems().get(0);

        DebugLog.debug(TAG, "setting wic name1 item.getId() = " + item.getName());

        String name = (item != null && item.getName() != null && !item.getName().isEmpty()) ?
                item.getName() : LocaleStrings.getStrings(context).unknownCallerLabel;

        layout.setCallerName(name);

        // Only the first phone is used; with no phones the number is an empty string. The whole
        // search goes along with it.
        layout.setCallerPhoneNumber(!item.getPhones().isEmpty() && item.getPhones().get(0).getNumber() != null ? (item.getPhones().get(0)
                .getNumber() + "") : "", search);
        
        layout.setSearch(search);

        String city = "";

        // The address is built only when the item has a phone and an address. City "Oslo" and
        // country "Norway" give "Oslo, Norway"; only a country gives "Norway"; neither gives an
        // empty string.
        if (item != null && item.getPhones().size() > 0 && item.hasAddress()) {

            if (item.getAddresses().get(0).getCity() != null && !item.getAddresses().get(0).getCity().equals
                    ("")) {
                DebugLog.info(TAG, "Retrieving city from Item: " + item.getAddresses
                        ().get(0).getCity());
                city += item.getAddresses().get(0).getCity();
            }

            if (item.getAddresses().get(0).getCountry() != null && !item.getAddresses().get(0).getCountry().equals
                    ("")) {
                DebugLog.info(TAG, "Retrieving country from Item: " + item
                        .getAddresses().get(0).getCountry());
                if (!city.isEmpty()) {
                    city += ", ";
                }

                city += item.getAddresses().get(0).getCountry();
            }

        }

        layout.setCallerAddress(city);

        // Sources "contact" and "contacts" show the localized found-in-contacts label without
        // details; any other non-empty source shows the raw source with its details; an empty
        // source hides the line.
        if (("contact").equals(item.getSource()) || ("contacts").equals(item.getSource())) {
            layout.showFoundInDatasource(false);
            layout.showDatasourceHideFoundIn(true);
            layout.setDataSource(LocaleStrings.getStrings(context).foundInContactsLabel, null);
        } else {
            if (!item.getSource().equals("")) {
                layout.showFoundInDatasource(true);
                layout.setDataSource(item.getSource(), item.getSourceDetails());
            } else {
                layout.showFoundInDatasource(false);
            }
        }
        // For WICLayoutA, a reply that arrives while the outside flag and the layout both ask for
        // animation skips it so the data shows at once; otherwise searchFlag records that a reply
        // came in.
        if (layout instanceof WICLayoutA){
            if(animationFlag && ((WICLayoutA) layout).isDoAnimation()){
                LayoutAnimator.skipAnimation();
            } else {
                searchFlag = true;
            }

        }

    }




    /**
     * Prepares the overlay for a call. An existing layout and container are reused, so a repeated
     * create() keeps the card type chosen first, while windowManager, layoutParams and the
     * listeners are made anew each time.
     */
    public void create(Context context, boolean isInComing, int featureType, final boolean isRinging) {
        this.featureType = featureType;
        this.context = context;
        acShown = false;
        acBlocked = false;
        ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
        // The config's recording-active flag is cleared for each call; only startRecording() sets
        // it again.
        config.setRecordingActive(false);
        // Removing pending message 1 on the main thread cancels a timeout left from an earlier
        // show so it cannot hide the new card. This runs before the idle check, so it happens even
        // when nothing is built.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mainHandler.removeMessages(1);
            }
        });
        DebugLog.debug("INCOMING: "+TAG, context.getPackageName());

        if (CalldoradoApplication.getInstance(context).getPhoneStateData().getPhoneState() ==
                TelephonyManager.CALL_STATE_IDLE) {
            DebugLog.warning(TAG, "Phone State is IDLE! Not creating the WIC!");
            return;
        }

        if (layout == null) {
            // Type "a" selects WICLayoutA and logs its shown event; any other value falls back to
            // WICLayout.
            String wicType = config.getWicType();
            switch (wicType) {
                case "a":
                    layout = new WICLayoutA(context, isInComing, isRinging, this);
                    StatsReceiver.logEventString(context, EventNames.WIC_A_SHOWN);
                    break;
                default:
                    layout = new WICLayout(context, isInComing, isRinging, this);
                    break;

            }
        }
        DebugLog.debug(TAG, "WIC Type used =" + config.getWicType());

        if (container == null) {
            container = new RelativeLayout(context);

            // Colour 0 with alpha 0 keeps the container invisible so only the card shows.
            container.setBackgroundColor(0);
            container.getBackground().setAlpha(0);
            // Must run after layout is set, because it reads the layout's type.
            applyContainerLayout();

            try {
                // A View can have only one parent, and addView() throws IllegalStateException if
                // layout is still attached elsewhere.
                if (layout != null && layout.getParent() != null) {
                    ViewGroup parent = (ViewGroup) layout.getParent();
                    parent.removeView(layout);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            container.addView(layout);
        }




        layout.showFoundInDatasource(true);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // A fling recognised by WicGestureListener ends in destroy(false, ...), which hides the
        // card without the slide-out animation.
        GestureDetector swipeDetector = new GestureDetector(context,
                new WicGestureListener(context, layout, new WicGestureListener.SwipeCallback() {
                    @Override
                    public void onComplete() {
                        destroy(false, "gestureFling");
                    }
                }));


        // WICLayoutA wraps its content in both directions, matching the right-aligned container;
        // other layouts span the full width.
        int heightType = WindowManager.LayoutParams.WRAP_CONTENT;
        int widthType = WindowManager.LayoutParams.MATCH_PARENT;
        if (layout instanceof WICLayoutA){
            widthType = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // Not touch modal passes outside touches to the screen behind, not focusable leaves input
        // focus with the call screen, watch outside touch delivers ACTION_OUTSIDE events, and the
        // last two flags let the card appear over the lock screen.
        layoutParams = new WindowManager.LayoutParams(
                widthType,
                heightType,
                UiUtils.getOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSPARENT);

        try {
            // Detaching first lets a repeated create() during one call re-add the container with
            // the new params instead of adding it twice.
            if (container.getParent() != null) {

                windowManager.removeView(container);
                DebugLog.info(TAG, "WIC wm removed");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DebugLog.error(TAG, "Failed to get container parent", e);
        }


        DebugLog.debug(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT +
                ", Build.VERSION_CODES.M: " + Build.VERSION_CODES.M);

        // From Android M, drawing over other apps needs the user-granted overlay permission;
        // without it the card is built but not attached, and the listeners below are still
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !OverlayPermissionChecker.isGranted(context)) {
            DebugLog.error(TAG, "No permissions for drawing WIC ");
        } else {
            addToWindowManager();
        }

        // Position and swipe handling are left to WicPositionListener, which gets the observer it
        // was added to together with the same window objects.
        ViewTreeObserver observer = layout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new WicPositionListener(context, swipeDetector, windowManager, layoutParams, container, layout, WICController.this, observer));

        StatsReceiver.startStatsService(context);
    }

    /**
     * Attaches the container with the current params. Every failure is logged and swallowed, so a
     * failed attach only leaves the card unshown and create() continues.
     */
    private void addToWindowManager() {
        try {
            windowManager.addView(container, layoutParams);
            DebugLog.info(TAG, "Adding wic to wicWm on M");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DebugLog.error(TAG, "WIC already added to wicWm", e);

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();

            DebugLog.error(TAG, "WindowManager BadToken exception", e);
        } catch (SecurityException e) {
            e.printStackTrace();
            DebugLog.error(TAG, "Bugged or custom android device. Device reports that we have Overlay permission, but crashes if we make use of the permission", e);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only WICLayoutA changes the container: wrap-content size and right gravity. Other layouts
     * keep the RelativeLayout defaults.
     */
    private void applyContainerLayout() {
        if (layout != null) {
            if (layout instanceof WICLayoutA) {
                container.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
                container.setGravity(Gravity.RIGHT);
                container.invalidate();
            }
        }
    }

    /**
     * Ignored when no layout exists.
     */
    public void setAcShown(boolean bool){
        if(layout != null){
            acShown = bool;
        }
    }

    public boolean isAcShown() {
        return acShown;
    }

    public void setAcWasBlocked(){
        acBlocked = true;
    }

    public boolean acWasBlocked(){
        return acBlocked;
    }

    /**
     * Hides the card by sending message 1 through the main handler; with anim true the layout
     * slides out first and the message is sent when the animation ends. Nothing happens when
     * container or layout is null; source is only logged.
     */
    public void destroy(boolean anim, final String source) {
        DebugLog.debug(TAG, "Destroy from " + source);

        if (container != null) {
            if (layout != null) {
                if (anim) {
                    LayoutAnimator.slideOutWithCallback(layout, new LayoutAnimator.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            DebugLog.debug(TAG, " trying to remove view");

                            // Posting a runnable that sends the message queues the hide behind
                            // anything already posted to the main handler.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mainHandler.sendEmptyMessage(1);
                                }
                            });
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mainHandler.sendEmptyMessage(1);

                        }
                    });
                }
            }
        } else {
            DebugLog.debug(TAG, " view was already null");

        }
    }

    /**
     * Shows the card, schedules its timeout, clears the name and puts the status in the
     * description after a "2 " prefix, so "Searching" becomes "2 Searching"; the data source line
     * is hidden.
     */
    public void setStatus(String status) {

        DebugLog.verbose(TAG, "setStatus(string): STRING=" + status);

        if (CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().getPhoneState() ==
                TelephonyManager.CALL_STATE_IDLE) {
            DebugLog.warning(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if (layout != null) {
            setWICVisible();
            // startWICTimer() does not cancel hide messages already pending, so the first one due
            // hides the card.
            startWICTimer();


            DebugLog.warning(TAG, "setting wic name to ''");
            layout.setCallerName("");
            layout.setCallerDescription("2 " + status);
            layout.showFoundInDatasource(false);
        }
    }

    /**
     * Puts the status text in the name field and shows the number, or an empty string when the
     * number is empty or the text "null" in any letter case, for example "NULL".
     */
    public void setStatus(String status, String calling_phone_nr) {


        DebugLog.verbose(TAG, "setStatus(status,phone_number): STATUS=" + status + " PHONE=" + calling_phone_nr);

        if (CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().getPhoneState() ==
                TelephonyManager.CALL_STATE_IDLE) {
            DebugLog.warning(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        final String final_nr = calling_phone_nr;

        if (layout != null) {
            setWICVisible();
            startWICTimer();

            DebugLog.debug(TAG, "callerFromView:" + layout.getCallerName());
            layout.setCallerName(status);
            if (!TextUtils.isEmpty(final_nr) && !final_nr.equalsIgnoreCase("null")) {
                layout.setCallerPhoneNumber(final_nr, null);
            } else {
                layout.setCallerPhoneNumber("", null);
            }

            layout.showFoundInDatasource(false);


            DebugLog.debug(TAG, "view should now contain the caller phone_nr and status");


        } else {
            DebugLog.error(TAG, "view was null when trying to display phone_nr and status!");
        }
    }

    /**
     * Keeps the first item's non-empty name and number for later recording commands, even when no
     * layout exists, and then fills the card through displayReply() if it does. Items, the first
     * item, its phones and the first phone are each checked for null before use.
     */
    public void setWICReply(Search search) {


        if (CalldoradoApplication.getInstance(context.getApplicationContext()).getPhoneStateData().getPhoneState() ==
                TelephonyManager.CALL_STATE_IDLE) {
            DebugLog.warning(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if (search != null) {
            if (search.getItems() != null && !search.getItems().isEmpty()) {
                if (search.getItems().get(0) != null) {
                    String searchCallerName = search.getItems().get(0).getName();
                    if(searchCallerName != null && !searchCallerName.isEmpty()){
                        callerName = searchCallerName;
                    }

                    if (search.getItems().get(0).getPhones() != null && !search.getItems().get(0).getPhones().isEmpty()) {
                        if (search.getItems().get(0).getPhones().get(0) != null) {
                            String searchNumber = search.getItems().get(0).getPhones().get(0).getNumber();
                            if(searchNumber != null && !searchNumber.isEmpty()){
                                phoneNumber = searchNumber;
                            }
                        }
                    }
                }
            }
        }

        if (search != null) {
            DebugLog.debug(TAG, "setWICReply - search=" + search.toString());
        } else {
            DebugLog.debug(TAG, "setWICReply - search=null");
        }
        if (layout != null) {
            displayReply(search);
        }

    }

    /**
     * Only sets the container visible when it exists and is not already shown; it does not attach
     * it to the WindowManager.
     */
    public void setWICVisible() {

        if (container != null) {
            DebugLog.debug(TAG, "containerLl view is not null");
            if (!container.isShown()) {
                DebugLog.debug(TAG, "containerLl view is not null 2222");

                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Schedules message 1 on the main handler after the timeout in seconds; multiplying by 1000L
     * keeps the product a long. A preference of 0 with an XML timeout of 15 gives 15000 ms; a
     * preference of 8 gives 8000 ms.
     */
    public void startWICTimer() {
        DebugLog.debug(TAG, "Show WIC in " + XMLAttributes.getInstance(context.getApplicationContext()).getWicTimeout() + " s");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A preference value of 0 falls back to the XML configured timeout
                if (CalldoradoApplication.getInstance(context).getClientConfig().getWicTimeoutPreference() == 0) {
                    mainHandler.sendEmptyMessageDelayed(1, XMLAttributes.getInstance(context.getApplicationContext()).getWicTimeout() * 1000L);
                    DebugLog.debug(TAG, "Show WIC (XML) in " + XMLAttributes.getInstance(context.getApplicationContext()).getWicTimeout() + " s");
                } else {
                    mainHandler.sendEmptyMessageDelayed(1, CalldoradoApplication.getInstance(context).getClientConfig().getWicTimeoutPreference() * 1000L);
                    DebugLog.debug(TAG, "Show WIC (PREFERENCE) in " + CalldoradoApplication.getInstance(context).getClientConfig().getWicTimeoutPreference() + " s");
                }
            }
        });

    }


    /**
     * Stores the mode and number for the recording commands and clears both recording flags, so
     * the next startRecording() sends a start command.
     */
    public void setCallRecordingData(int recordingMode, String number) {
        CalldoradoApplication.getInstance(context).getClientConfig().setRecordingActive(false);
        this.recordingMode = recordingMode;
        this.phoneNumber = number;
        this.isRecording = false;


    }

    /**
     * featureType 3 sends the host service an intent with commandType 3, 4 sends a broadcast with
     * false, and other values only clear isRecording; the config's recording-active flag is left
     * as it was.
     */
    public void endRecording() {
        DebugLog.debug(TAG, "endRecording()     featureType = " + featureType);
        switch (featureType) {
            case 3: {
                // The recorder service of the host app is looked up by reflection
                Class myBinderClass = null;
                try {
                    myBinderClass = Class.forName("com.sappalodapps.callrecorder.service.RecordService");
                } catch (ClassNotFoundException e) {
                    DebugLog.debug(TAG, "failed to find class RecordService using reflection1");

                }
                try {
                    // A failed class lookup leaves myBinderClass null; any exception from building
                    // or starting the intent is only logged, and isRecording is still cleared
                    // below.
                    final Intent serviceIntent = new Intent(context, myBinderClass);

                    serviceIntent.putExtra("commandType", 3);
                    serviceIntent.putExtra("phoneNumber", phoneNumber);
                    serviceIntent.putExtra("name", callerName);
                    serviceIntent.putExtra("fromCdo", true);

                    context.startService(serviceIntent);
                } catch (Exception e) {
                    DebugLog.debug(TAG, "Exception while end recording, error = " + e.getMessage());
                }
                break;
            }

            case 4: {
                CalldoradoHelper.broadcastCallRecording(context, phoneNumber, callerName, false);
                break;
            }
        }
        isRecording = false;
    }


    /**
     * Runs only when not already recording. featureType 3 sends commandType 1 with silentMode for
     * mode 1, or commandType 2 for mode 2; featureType 4 broadcasts with true. Success sets both
     * recording flags; any exception clears them.
     */
    public void startRecording() {
        DebugLog.debug(TAG, "startRecording()       isRecording = " + isRecording);
        if (!isRecording) {
            DebugLog.debug(TAG, "featureType = " + featureType);


            try {
                switch (featureType) {
                    case 3: {

                        // Unlike endRecording(), a missing class throws here and goes to the catch
                        // below, which leaves recording inactive.
                        Class myBinderClass = Class.forName("com.sappalodapps.callrecorder.service.RecordService");

                        if (recordingMode == 1) {
                            final Intent serviceIntent = new Intent(context, myBinderClass);

                            serviceIntent.putExtra("commandType", 1);
                            serviceIntent.putExtra("phoneNumber", phoneNumber);
                            serviceIntent.putExtra("name", callerName);
                            serviceIntent.putExtra("silentMode", true);
                            serviceIntent.putExtra("fromCdo", true);
                            DebugLog.debug(TAG, "Sending start recording intent to host app -command = 1");


                            context.startService(serviceIntent);
                        } else if (recordingMode == 2) {
                            final Intent serviceIntent = new Intent(context, myBinderClass);

                            serviceIntent.putExtra("commandType", 2);
                            serviceIntent.putExtra("phoneNumber", phoneNumber);
                            serviceIntent.putExtra("name", callerName);
                            serviceIntent.putExtra("fromCdo", true);

                            DebugLog.debug(TAG, "Sending start recording intent to host app -command = 2");

                            context.startService(serviceIntent);
                        }


                        break;
                    }

                    case 4: {
                        CalldoradoHelper.broadcastCallRecording(context, phoneNumber, callerName, true);
                        break;
                    }
                }
                // Reached for every featureType without an exception, including values that sent
                // no command, so both flags then report recording as active.
                isRecording = true;
                CalldoradoApplication.getInstance(context).getClientConfig().setRecordingActive(true);

            } catch (Exception e) {
                DebugLog.debug(TAG, "Exception while trying to start call recording");
                isRecording = false;
                CalldoradoApplication.getInstance(context).getClientConfig().setRecordingActive(false);
            }
        }
    }

    /**
     * Read by displayReply() when a WICLayoutA reply arrives.
     */
    public void setAnimationFlag(boolean b) {
        animationFlag = b;
    }

    /**
     * True once displayReply() has handled a WICLayoutA reply without skipping its animation.
     */
    public boolean getSearchFlag() {
        return searchFlag;
    }
}
