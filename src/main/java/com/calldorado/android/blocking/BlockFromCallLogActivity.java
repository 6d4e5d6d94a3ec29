/*
 * Lists recent entries from the system call log in a CallLogAdapter on a screen built in code.
 * onCreate stacks a header, whose back action finishes the activity, above a ListView.
 * loadRecentCalls reads the call log newest first and skips entries with an empty or placeholder
 * number. It maps each call type to a small code and keeps at most 20 distinct entries in the
 * order they were first seen.
 */
package com.calldorado.android.blocking;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.callerid.DebugLog;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.HeaderView;

import java.util.ArrayList;

public class BlockFromCallLogActivity extends Activity {

    private CallLogAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(this);


        // The back action closes the screen; taps on the header icon do nothing.
        HeaderView header = new HeaderView(this, null, true,
                false, false, false,
                imageView, false, true, "a", LocaleStrings.getStrings(this).callLogLabel, new HeaderView.IconBackListener() {
            @Override
            public void onBackClicked() {
                DebugLog.debug("BlockFromCallLogActivity", "closing activity");
                closeActivity();
            }

            @Override
            public void onIconClicked() {

            }
        });

        //Set layout for device that are running Lollipop and above
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor takes effect only when the window draws the system bar backgrounds
            // and the status bar is not translucent, which is why the two flags change first.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(XMLAttributes.getInstance(BlockFromCallLogActivity.this).getStatusBarColor());
        }
        // The header is 56dp tall, converted to pixels for this device.
        header.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(56, BlockFromCallLogActivity.this)));
        header.setBackgroundColor(XMLAttributes.getInstance(BlockFromCallLogActivity.this).getHeaderBackgroundColor());

        linearLayout.addView(header);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The call log is read synchronously during onCreate, before the list is shown.
        adapter = new CallLogAdapter(this, loadRecentCalls());
        ListView listView = new ListView(this);

        listView.setLayoutParams(layoutParams);
        listView.setAdapter(adapter);

        linearLayout.addView(listView);

        linearLayout.setBackgroundColor(XMLAttributes.getInstance(BlockFromCallLogActivity.this).getBackgroundColor());


        setContentView(linearLayout);
    }

    public void closeActivity() {
        finish();
    }

    private ArrayList<CallLogObject> loadRecentCalls() {
        final ArrayList<CallLogObject> callLogList = new ArrayList<CallLogObject>();
        // callLogList gathers every accepted row and temp keeps only the distinct ones; at the end
        // temp's contents replace callLogList.
        ArrayList<CallLogObject> temp = new ArrayList<>();

        String[] strFields = {
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DATE,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE
        };

        // Newest first, so the 20 entries kept are the most recent distinct ones.
        String strOrder = CallLog.Calls.DATE + " DESC";
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, strFields, null, null, strOrder);
        if (cursor != null) {
            DebugLog.debug("BlockFromCallLogActivity", "Cursor not null");
            int _ID = cursor.getColumnIndex(CallLog.Calls._ID);
            int NUMBER = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            int DATE = cursor.getColumnIndex(CallLog.Calls.DATE);
            int CACHED_NAME = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            int TYPE = cursor.getColumnIndex(CallLog.Calls.TYPE);

            if (cursor.moveToFirst()) {
                do {
                    boolean shouldSkip = false;

                    String number = cursor.getString(NUMBER);
                    DebugLog.debug("BlockFromCallLogActivity", "number = " + number);
                    // check if the number is not a valid number
                    // in that case we will treat the number as if it
                    // was a hidden number
                    if (number == null || number.length() == 0 ||
                            number.compareTo("-1") == 0 ||
                            number.compareTo("(-1)") == 0 ||
                            number.compareTo("-2") == 0 ||
                            number.compareTo("(-2)") == 0) {
                        DebugLog.debug("BlockFromCallLogActivity", "phone is hidden");
                        shouldSkip = true;
                    } else {

                        DebugLog.debug("BlockFromCallLogActivity", "phone is not hidden");

                    }
                    int callType;

                    if (shouldSkip == false) {

                        DebugLog.debug("BlockFromCallLogActivity", "Number not hidden");
                        // Missed maps to 0, outgoing to 1 and incoming to 2; every other call-log
                        // type maps to 3.
                        switch (cursor.getInt(TYPE)) {
                            case CallLog.Calls.MISSED_TYPE:
                                callType = 0;
                                break;
                            case CallLog.Calls.INCOMING_TYPE:
                                callType = 2;
                                break;
                            case CallLog.Calls.OUTGOING_TYPE:
                                callType = 1;
                                break;

                            default:
                                callType = 3;

                        }

                        CallLogObject callLogObject = new CallLogObject(cursor.getString(CACHED_NAME), callType, number);

                        callLogList.add(callLogObject);

                        // Rescans every accepted row each time and adds those not yet in temp.
                        // Whether two rows count as the same depends on CallLogObject.equals. Rows
                        // A, B, A2 with A2 equal to A give [A, B].
                        for (CallLogObject log : callLogList) {
                            if (!temp.contains(log)) {
                                temp.add(log);
                            }
                        }
                    }

                    // Checked after every row, skipped ones included, so reading stops as soon as
                    // 20 distinct entries are held.
                    if (temp.size() >= 20) {
                        break;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }


        // The result keeps the newest-first order in which distinct entries were first seen.
        callLogList.clear();
        callLogList.addAll(temp);
        DebugLog.debug("BlockFromCallLogActivity", "CallLogList size = " + callLogList.size());
        return callLogList;
    }
}
