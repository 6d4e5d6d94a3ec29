package app.callerid;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

/** Writes a missed call to the phone's call log, where the phone has not logged it itself. */
public final class CallLogHelper {

    private static final String TAG = "CallLogHelper";

    /** A logged call of the number at most this far from the call's start is the same call. */
    private static final long SAME_CALL_MS = 3000;

    public static void updateCallLog(Context context, PhoneStateData phoneStateData) {
        String number = phoneStateData.getPhoneNumber();
        if (number == null || number.isEmpty()
                || !PermissionState.hasPermission(context, Manifest.permission.READ_CALL_LOG)
                || !PermissionState.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) {
            return;
        }
        long start = phoneStateData.getTimeWhenCallWasInitiated();
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID},
                CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + " BETWEEN ? AND ?",
                new String[]{number, String.valueOf(start - SAME_CALL_MS), String.valueOf(start + SAME_CALL_MS)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return;
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, start);
        values.put(CallLog.Calls.DURATION, 0);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        values.put(CallLog.Calls.NEW, 1);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        DebugLog.debug(TAG, "missed call logged: " + number);
    }
}
