package com.dorrolor.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String[] CALL_PERMISSIONS = {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ANSWER_PHONE_CALLS};

    /**
     * Puts rows (number, cached name, type, date, duration) into the phone's call log, on a phone
     * where the user has given the app what its intro asks for.
     */
    public static void callLog(Object[]... rows) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        CallLogProvider.calls = rows;
        Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY);
    }

    /** The phone's call log provider; it knows one selection, "number = ?". */
    public static class CallLogProvider extends ContentProvider {
        static Object[][] calls;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            for (Object[] row : calls) {
                if (args == null || args[0].equals(row[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowOperatorAndCircleOfKnownSeriesOnly() {
        long now = System.currentTimeMillis();
        callLog(new Object[]{"+919810012345", "Asha", 1, now, 65},   // series 98100
                new Object[]{"+919840123456", null, 2, now, 0},      // 98401 unknown, then 9840
                new Object[]{"+919999912345", null, 3, now, 0});     // neither 99999 nor 9999
        ListView list = (ListView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.callLogList);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        View asha = list.getChildAt(0);
        assertEquals("Asha", text(asha, R.id.callName));
        assertEquals("(1:05)", text(asha, R.id.callDuration));
        assertEquals("Airtel", text(asha, R.id.callOperator));
        assertEquals(" Delhi", text(asha, R.id.callState));
        assertEquals("Airtel", text(list.getChildAt(1), R.id.callOperator));
        assertEquals(" Chennai", text(list.getChildAt(1), R.id.callState));
        View unknown = list.getChildAt(2);
        assertEquals("+919999912345", text(unknown, R.id.callName));
        assertEquals("", text(unknown, R.id.callOperator));
        assertEquals("", text(unknown, R.id.callState));
    }
}
