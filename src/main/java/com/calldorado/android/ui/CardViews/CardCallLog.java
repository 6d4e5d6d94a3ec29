/*
 * Builds a card that reads the last three days of the device call log and shows at most one recent
 * missed or incoming call as a single row, with a header, a phone-book image and a phone icon. All
 * work runs from the constructor: initView looks up the child views, adds the image, then calls
 * showLatestCall, which runs getCallLogList and then filterCallLogs. getCallLogList must run first
 * because it fills answeredCalls, which hasNewerCall reads while filtering. filterCallLogs also
 * reads and updates per-number display counts and time stamps in CallLogDbHelper. When no call is
 * shown, createLog is cleared, and a tap reports the shown number to the listener.
 */
package com.calldorado.android.ui.CardViews;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;
import app.callerid.DebugLog;
import app.callerid.CallLogEntry;
import app.callerid.LocaleStrings;
import app.callerid.CallLogDbHelper;

import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.views.SvgFontView;

import java.util.ArrayList;
import java.util.Calendar;

public class CardCallLog extends LinearLayout {

    private static final String TAG = "CardCallLog";

    private Context context;
    private AcContentViewListener listener;

    /**
     * Number of the displayed row; stays empty until showLatestCall sets it, so a tap on a card
     * without a row reports "".
     */
    private String lastNumber = "";
    /**
     * ownNumber is only used by isOwnNumber; name is a caller name passed in by the creator, which
     * filterCallLogs may replace and write to the database.
     */
    private String ownNumber = "";
    private String name = "";
    /**
     * Starts true and is set to false when the raw log is empty or no entry passes filterCallLogs.
     */
    private boolean createLog = true;

    private TextView headerView;
    private FrameLayout imageContainer;
    private LinearLayout callLogListView;

    /**
     * Incoming and outgoing entries from the latest query, rebuilt by each getCallLogList call and
     * read by hasNewerCall.
     */
    private ArrayList<CallLogEntry> answeredCalls = new ArrayList<>();

    /**
     * Fields are assigned before initView because the query, filtering and naming steps read
     * context, ownNumber, name and listener.
     */
    public CardCallLog(Context context, String ownNumber, String name,
                       AcContentViewListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.ownNumber = ownNumber;
        this.name = name;

        initView();

    }

    /**
     * The header, image container and list container must be found before addPhoneBookIcon and
     * showLatestCall, which write into them.
     */
    private void initView() {

        View view = View.inflate(context, R.layout.call_log_view, null);

        headerView = (TextView) view.findViewById(R.id.header_view);
        imageContainer = (FrameLayout) view.findViewById(R.id.image_container);
        callLogListView = (LinearLayout) view.findViewById(R.id.call_log_list);

        addPhoneBookIcon();
        showLatestCall();

        // The click listener covers the whole inflated card and reads lastNumber when tapped, not
        // when the listener is set.
        if (listener != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNumberSelected(lastNumber);

                }
            });
        }

        addView(view);
    }

    /**
     * Adds at most one row, taken from index 0 of the filtered list, and sets the header from that
     * entry's state: 0 (missed or rejected) gives the missed-call label, any other state gives the
     * last-call title.
     */
    private void showLatestCall() {
        ArrayList<CallLogEntry> callLogList = getCallLogList();

        // Only this early exit clears createLog here; for an empty filtered list, filterCallLogs
        // has already cleared it.
        if (callLogList.isEmpty()) {
            createLog = false;
            return;
        }

        callLogList = filterCallLogs(callLogList);

        if (callLogList.isEmpty()) {
            return;
        }

        CallLogEntry entry = callLogList.get(0);

        if (entry == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout row;

        // The compact row layout is chosen when UiUtils reports a width of 480 or less.
        if (UiUtils.getScreenWidth(context) <= 480) {
            row = (RelativeLayout) inflater.inflate(R.layout.call_log_list_item_small, null);
        } else {
            row = (RelativeLayout) inflater.inflate(R.layout.call_log_list_item, null);
        }

        TextView nameTv = (TextView) row.findViewById(R.id.nameTv);
        TextView phoneTv = (TextView) row.findViewById(R.id.phoneNumberTv);
        TextView dateTv = (TextView) row.findViewById(R.id.dateTv);
        TextView timeOfDay = (TextView) row.findViewById(R.id.timeOfDay);
        RelativeLayout iconContainer = (RelativeLayout) row
                .findViewById(R.id.phone_icon_container);

        nameTv.setText(entry.getName());

        if (entry.getCallState() == 0) {
            headerView.setText(LocaleStrings.getStrings(context).missedCallLabel);
        } else {
            headerView.setText(LocaleStrings.getStrings(context).lastCallTitle);
        }

        phoneTv.setText(entry.getNumber());
        // The click handler set in initView reports this number.
        lastNumber = entry.getNumber();

        dateTv.setText(entry.formatDate(context));
        timeOfDay.setText(entry.formatTime(context));

        setPhoneIcon(iconContainer);

        nameTv.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        phoneTv.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        dateTv.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        timeOfDay.setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));

        callLogListView.addView(row);
    }

    /**
     * Adds an icon glyph, coloured with the configured icon colour and given a ripple background,
     * into the row's icon container.
     */
    private void setPhoneIcon(RelativeLayout iconContainer) {
        SvgFontView iconView = new SvgFontView(context);
        iconView.setIcon("\ue91e");
        iconView.setTextColor(XMLAttributes.getInstance(context).getIconColor());
        new RippleBackgrounds().setViewRippleBackground(context, iconView, true);
        iconContainer.addView(iconView);
    }

    /**
     * Converts 50 dp to pixels and rounds up. For example, a density of 2.625 gives 131.25, which
     * becomes 132. Both sizes stay 0 when context is null.
     */
    private void addPhoneBookIcon() {

        int widthDp = 0;
        int heightDp = 0;
        if (context != null) {
            widthDp = (int) Math.ceil(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        }
        if (context != null) {
            heightDp = (int) Math.ceil(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthDp, heightDp);
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.phone_book);
        img.setLayoutParams(params);
        new RippleBackgrounds().setViewRippleBackground(context, img, true);
        imageContainer.addView(img);
    }

    /**
     * Queries calls dated from three calendar days ago up to now, newest first. Hidden numbers are
     * dropped, and each row is mapped to a CallLogEntry with a state code.
     */
    private ArrayList<CallLogEntry> getCallLogList() {

        // Clearing here makes hasNewerCall compare only against this query's rows.
        if (answeredCalls != null) {
            answeredCalls.clear();
        }

        ArrayList<CallLogEntry> entries = new ArrayList<CallLogEntry>();
        final String[] projection =
                {CallLog.Calls._ID, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.NUMBER,
                        CallLog.Calls.TYPE, CallLog.Calls.DURATION
                };

        Calendar myCal = Calendar.getInstance();
        String fromDate = "";
        String toDate = "";

        // fromDate holds the current time and toDate the earlier one, so the selection args list
        // toDate first to give BETWEEN its lower bound first.
        fromDate = String.valueOf(myCal.getTimeInMillis());
        myCal.add(Calendar.DAY_OF_YEAR, -3);
        toDate = String.valueOf(myCal.getTimeInMillis());

        DebugLog.debug(TAG, "fromDate = " + fromDate + "toDate = " + toDate);
        String selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
        String[] selectionArgs = new String[] { toDate, fromDate};

        Cursor curLog =
                context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs,
                        CallLog.Calls.DATE + " DESC");

        if (curLog != null) {
            DebugLog.debug(TAG,"Cursor not null");
            int colNumber = curLog.getColumnIndex(CallLog.Calls.NUMBER);
            int colDateMillis = curLog.getColumnIndex(CallLog.Calls.DATE);
            int colName = curLog.getColumnIndex(CallLog.Calls.CACHED_NAME);
            int colType = curLog.getColumnIndex(CallLog.Calls.TYPE);
            int colDuration = curLog.getColumnIndex(CallLog.Calls.DURATION);

            int callState;
            if (curLog.moveToFirst()) {
                do {
                    String number = curLog.getString(colNumber);

                    // Hidden numbers are left out of both the returned list and answeredCalls.
                    if (isHiddenPhone(number)) {
                        continue;
                    }

                    // Call states: 0 missed, 1 outgoing, 2 incoming, 3 other
                    int type = curLog.getInt(colType);
                    switch (type) {
                        case CallLog.Calls.INCOMING_TYPE:
                            callState = 2;
                            break;
                        case CallLog.Calls.OUTGOING_TYPE:
                            callState = 1;
                            break;
                        case CallLog.Calls.MISSED_TYPE:
                            callState = 0;
                            break;
                        // Rejected calls get the same state as missed calls, so they are shown
                        // under the missed-call header.
                        case CallLog.Calls.REJECTED_TYPE:
                            callState = 0;
                            break;
                        // State 3 is never chosen by filterCallLogs, which only looks at states 0
                        // and 2.
                        default:
                            callState = 3;
                            break;
                    }

                    String name = curLog.getString(colName);

                    // An empty name instead of null keeps the later isEmpty checks in
                    // filterCallLogs from failing.
                    if (name == null) {
                        name = "";
                    }
                    CallLogEntry entry = new CallLogEntry(name, callState, number, curLog.getLong(colDateMillis),
                            curLog.getString(colDuration));

                    // Only answered-type calls are kept here, so a missed call followed by a call
                    // to or from the same number counts as followed up.
                    if (callState == 1 || callState == 2) {
                        answeredCalls.add(entry);
                    }
                    entries.add(entry);
                    DebugLog.debug(TAG,"calltype = " + callState);
                    DebugLog.debug(TAG,"number = " + number);

                } while (curLog.moveToNext());
            }

            curLog.close();
        }
        DebugLog.debug(TAG,"CallLogList size = " + entries.size());
        return entries;
    }

    /**
     * Walks the newest-first list and keeps at most one entry. An incoming call is kept only while
     * nothing has been picked. The first missed call that qualifies replaces it and ends the scan.
     * For example, with [incoming A, missed B], both qualifying, A is added and then B replaces
     * it.
     */
    private ArrayList<CallLogEntry> filterCallLogs(ArrayList<CallLogEntry> logEntries) {
        CallLogDbHelper db = CallLogDbHelper.getInstance(context);
        ArrayList<CallLogEntry> entries = new ArrayList<CallLogEntry>();

        for (int i = 0; i < logEntries.size(); i++) {
            // An incoming call qualifies at once when its number has been shown fewer than 3 times
            // and has no later answered call. Otherwise it qualifies only if its stored stamp is
            // older than one day, and then the stamp is refreshed.
            if (logEntries.get(i).getCallState() == 2
                    && logEntries.get(i).getNumber() != null && !logEntries.get(i).getNumber().isEmpty()) {
                if (entries.size() == 0) {
                    DebugLog.debug(TAG,"incoming call");
                    if ((db.numberExists(logEntries.get(i).getNumber())
                            && db.getShownCount(logEntries.get(i).getNumber()) >= 3) || hasNewerCall(logEntries.get(i)
                            .getNumber(), logEntries.get(i).getLongDate())) {
                        DebugLog.debug(TAG,"Incoming call shown 3 times");
                        if (db.isStampOlderThanOneDay(logEntries.get(i).getNumber(),
                                Calendar.getInstance().getTimeInMillis())) {
                            DebugLog.debug(TAG,"Incoming call new time stamp");
                            // This stamp update stays in the database even if a later missed call
                            // replaces the entry.
                            db.updateTimeStamp(logEntries.get(i).getNumber(),
                                    Calendar.getInstance().getTimeInMillis());
                            entries.add(logEntries.get(i));
                        }
                    } else {
                        entries.add(logEntries.get(i));
                    }
                }
            }

            if (logEntries.get(i).getCallState() == 0
                    && logEntries.get(i).getNumber() != null
                    && !logEntries.get(i).getNumber().isEmpty()) {
                DebugLog.debug(TAG,"Missed call");
                // A missed call uses the same test as an incoming one, with the same one-day
                // fallback. Either way, passing clears any earlier pick and stops the loop.
                if ((!db.numberExists(logEntries.get(i).getNumber())
                        || db.getShownCount(logEntries.get(i).getNumber()) < 3)
                        && !hasNewerCall(logEntries.get(i).getNumber(), logEntries.get(i).getLongDate())) {
                    entries.clear();
                    entries.add(logEntries.get(i));
                    break;
                } else {
                    DebugLog.debug(TAG,"Missed call shown 3 times or been called back");
                    if (db.isStampOlderThanOneDay(logEntries.get(i).getNumber(),
                            Calendar.getInstance().getTimeInMillis())) {
                        DebugLog.debug(TAG,"Missed call new time stamp");
                        db.updateTimeStamp(logEntries.get(i).getNumber(),
                                Calendar.getInstance().getTimeInMillis());
                        entries.clear();
                        entries.add(logEntries.get(i));
                        break;
                    }
                }
            }
        }

        if (!entries.isEmpty()) {
            String number = entries.get(0).getNumber();

            // For a number already in the database, the stored name is used. When that name is
            // empty or equals the unknown-caller label with punctuation removed, and the number
            // matches ownNumber, a real constructor name is saved over it.
            if (db.numberExists(number)) {
                String name = db.getCallLogName(number);
                if ((name.isEmpty() || name.equals(LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}", "")))
                        && isOwnNumber(entries.get(0).getNumber())) {
                    if (!TextUtils.isEmpty(this.name)
                            && !this.name.equalsIgnoreCase(LocaleStrings
                            .getStrings(context).unknownContactLabel)
                            && !this.name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)) {
                        db.updateCallLogName(number, this.name);
                        entries.get(0).setName(this.name);
                    }
                }
                if (entries.get(0).getName().isEmpty() && !name.isEmpty()) {
                    entries.get(0).setName(name);
                }
                DebugLog.debug(TAG,"Number exists");
                // The shown count grows by one and the shown time is set to now only when the
                // helper does not report a recent showing for this moment.
                if (!db.isShownOnAftercallRecent(number, Calendar.getInstance().getTimeInMillis())) {
                    int timesShown = db.getShownCount(number);
                    DebugLog.debug(TAG,"timeShown = " + timesShown);

                    db.updateShownCount(number, timesShown + 1);
                    db.updateShownOnAftercall(number, Calendar.getInstance().getTimeInMillis());
                }
            } else {
                // For a new number, an empty entry name gets a default. A number matching
                // ownNumber uses the constructor name, or the unknown-caller label when that name
                // is empty or an unknown label. Any other number gets the label. Then the number
                // is inserted with both time stamps set to now.
                DebugLog.debug(TAG,"Number doesn't exists");

                if (entries.get(0).getName().isEmpty()) {
                    if (isOwnNumber(entries.get(0).getNumber())) {
                        if (TextUtils.isEmpty(this.name)
                                || this.name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownContactLabel)
                                || this.name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)) {
                            // replaceAll with \p{P} strips every punctuation character, so a label
                            // such as "Unknown caller!" becomes "Unknown caller", matching the
                            // comparison at the top of this block.
                            this.name = LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}", "");
                        }
                        entries.get(0).setName(this.name);
                    } else {
                        entries.get(0).setName(
                                LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}", ""));
                    }
                }
                db.insertCallLog(number,
                        Calendar.getInstance().getTimeInMillis(),
                        Calendar.getInstance().getTimeInMillis(),
                        entries.get(0).getName());
            }

            DebugLog.debug(TAG,"number in list = " + entries.get(0).getNumber());
        } else {
            // No qualifying call, so the card reports that no log was created.
            createLog = false;
        }
        return entries;
    }

    /**
     * Returns true only if answeredCalls holds the same number with a strictly later date. For
     * example, a missed call at 100 followed by an outgoing call at 200 gives true, and equal
     * dates give false. Numbers must match exactly, with no normalisation.
     */
    private boolean hasNewerCall(String number, long date) {
        boolean isNewer = false;

        for (int i = 0; i < answeredCalls.size(); i++) {
            if (answeredCalls.get(i).getNumber().equals(number)) {
                if (date < answeredCalls.get(i).getLongDate()) {
                    isNewer = true;
                    break;
                }
            }
        }
        return isNewer;
    }

    /**
     * Numbers are compared after UiUtils normalisation, so different formattings of one number can
     * match. Any exception counts as a mismatch.
     */
    private boolean isOwnNumber(String callerID) {
        boolean isOwnNumber;
        try {
            isOwnNumber = UiUtils.normalizeNumber(context, ownNumber)
                    .equals(UiUtils.normalizeNumber(context, callerID));
        } catch (Exception e) {
            DebugLog.error(TAG, e.getMessage());
            isOwnNumber = false;
        }

        return isOwnNumber;
    }

    /**
     * @param number
     * @return true if number is hidden
     */
    public static boolean isHiddenPhone(String number) {
        boolean hidden = false;

        // Null, empty and the four listed literal values count as hidden. compareTo returning 0
        // means an exact string match.
        if (number == null || number.length() == 0 || number.compareTo("-1") == 0
                || number.compareTo("(-1)") == 0 || number.compareTo("-2") == 0
                || number.compareTo("(-2)") == 0) {

            hidden = true;
            DebugLog.debug(TAG,"phone is hidden");
        } else {
            DebugLog.debug(TAG,"phone is not hidden");
        }
        return hidden;

    }

    /**
     * All loading happens in the constructor, so this value is final once the card is built.
     */
    public boolean getCreateLog() {
        return createLog;
    }

    /**
     * Receives lastNumber when the card is tapped. That value is empty when no row was added.
     */
    public interface AcContentViewListener {
        public void onNumberSelected(String number);
    }

}
