/*
 * Keeps per-phone-number records in one SQLite table so that callers can decide how often and how
 * recently a number was shown. Each row holds a display counter, a timestamp that opens a day-long
 * window, a timestamp of the last aftercall display and a saved name, all keyed by the number.
 * insertCallLog creates a row, and the other methods read or overwrite single columns by number;
 * each update reports whether a row matched. The time checks compare a caller-supplied millisecond
 * value with the stored one. updateTimeStamp resets the counter to 1, so it pairs with
 * isStampOlderThanOneDay to start a new window.
 */
package app.callerid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CallLogDbHelper extends SQLiteOpenHelper
{
    /**
     * Shared across the process; getInstance creates it lazily, and nothing here ever clears it.
     */
    private static CallLogDbHelper instance;

    /**
     * Synchronized so that two threads cannot both see null and build two helpers. Only the first
     * call's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized CallLogDbHelper getInstance(final Context context) {
        if (CallLogDbHelper.instance == null) {
            CallLogDbHelper.instance = new CallLogDbHelper(context);
        }
        return CallLogDbHelper.instance;
    }

    private CallLogDbHelper(final Context context) {
        // Opens the database at version 1 with no cursor factory; SQLiteOpenHelper compares this
        // version number to decide whether onUpgrade runs.
        super(context, "cdocalllogdb", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // The primary key on phonenumber allows at most one row per number, which is why the
        // lookups below read only the first cursor row.
        db.execSQL("CREATE TABLE tbl_call_log (phonenumber TEXT PRIMARY KEY, shown_count INTEGER, time_stamp INTEGER, shown_on_aftercall INTEGER, call_log_name TEXT)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * Starts shown_count at 1, stores now as the window start and stores time as the aftercall
     * stamp. Returns the new row ID, or -1 from insert when the number already has a row, so call
     * numberExists first.
     */
    public long insertCallLog(final String phonenumber, final long now, final long time, final String CallLogName) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("phonenumber", phonenumber);
        values.put("shown_count", Integer.valueOf(1));
        values.put("time_stamp", Long.valueOf(now));
        values.put("shown_on_aftercall", Long.valueOf(time));
        values.put("call_log_name", CallLogName);
        return db.insert("tbl_call_log", (String)null, values);
    }

    public boolean numberExists(final String phoneNumber) {
        boolean exists = true;
        final SQLiteDatabase db = this.getReadableDatabase();
        DebugLog.debug("CallLogDbHelper", "Phonenumber = " + phoneNumber);
        // String.valueOf turns a null number into the text "null", which matches only a row stored
        // under that exact text.
        final Cursor cursor = db.rawQuery("SELECT * FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        DebugLog.debug("CallLogDbHelper", "cursor count = " + cursor.getCount());
        // Because of the primary key, the count here is either 0 or 1.
        if (cursor.getCount() <= 0) {
            exists = false;
        }
        cursor.close();
        DebugLog.debug("CallLogDbHelper", "Number exists = " + exists);
        return exists;
    }

    /**
     * Writes the given value rather than adding to it, so a caller that wants to increment must
     * read getShownCount, add one and pass the sum. Returns false when no row has this number.
     */
    public boolean updateShownCount(final String phoneNumber, final int shown_count) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        DebugLog.debug("CallLogDbHelper", "Time shown = " + shown_count);
        values.put("shown_count", Integer.valueOf(shown_count));
        final int count = db.update("tbl_call_log", values, "phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        return count > 0;
    }

    public boolean updateCallLogName(final String phoneNumber, final String CallLogName) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        DebugLog.debug("CallLogDbHelper", "Name = " + CallLogName);
        values.put("call_log_name", CallLogName);
        final int count = db.update("tbl_call_log", values, "phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        return count > 0;
    }

    /**
     * Returns an empty string when the number has no row; a row whose name column is NULL yields
     * null from getString instead.
     */
    public String getCallLogName(final String phoneNumber) {
        int callLogNameColumnIndex = 0;
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT call_log_name FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        callLogNameColumnIndex = cursor.getColumnIndex("call_log_name");
        String callLogNameColumnValue = "";
        if (cursor.moveToFirst()) {
            callLogNameColumnValue = cursor.getString(callLogNameColumnIndex);
        }
        cursor.close();
        return callLogNameColumnValue;
    }

    public int getShownCount(final String phoneNumber) {
        int shownCountColumnIndex = 0;
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT shown_count FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        shownCountColumnIndex = cursor.getColumnIndex("shown_count");
        // Stays 0 when no row matches, so a missing number and a stored count of zero look the
        // same to the caller.
        Integer shownCountColumnValue = 0;
        if (cursor.moveToFirst()) {
            shownCountColumnValue = cursor.getInt(shownCountColumnIndex);
        }
        cursor.close();
        return shownCountColumnValue;
    }

    /**
     * Returns true only when newDate is at least 24 whole hours after the stored time_stamp.
     */
    public boolean isStampOlderThanOneDay(final String phoneNumber, final long newDate) {
        long currentDate = 0;
        final SQLiteDatabase db = this.getWritableDatabase();
        final Cursor cursor = db.rawQuery("SELECT time_stamp FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        if (cursor != null) {
            final int index = cursor.getColumnIndex("time_stamp");
            if (cursor.moveToFirst()) {
                currentDate = cursor.getLong(index);
            }
        }
        cursor.close();
        DebugLog.debug("CallLogDbHelper", "STAMP newdate  = " + newDate);
        DebugLog.debug("CallLogDbHelper", "STAMP currentDate  = " + currentDate);
        // A missing row leaves currentDate at 0, so diff equals newDate, and any current epoch
        // time in milliseconds passes the test.
        final long diff = newDate - currentDate;
        DebugLog.debug("CallLogDbHelper", "Diff = " + diff);
        if (diff > 0) {
            final long minutes = diff / 60000;
            DebugLog.debug("CallLogDbHelper", "minutes = " + minutes);
            // Integer division truncates: a diff of 86,399,999 ms gives 23 hours and returns
            // false, while 86,400,000 ms gives 24 and returns true. A zero or negative diff skips
            // the check and returns false; minutes is only logged.
            final long hours = diff / 3600000;
            DebugLog.debug("CallLogDbHelper", "hours = " + hours);
            if (hours >= 24) {
                return true;
            }
        }
        return false;
    }

    public boolean updateTimeStamp(final String phoneNumber, final long stamp) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("time_stamp", Long.valueOf(stamp));
        // Resetting shown_count together with the new stamp starts a fresh day window with one
        // display already counted.
        values.put("shown_count", Integer.valueOf(1));
        final int count = db.update("tbl_call_log", values, "phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        return count > 0;
    }

    /**
     * Follows the same pattern as updateTimeStamp but leaves shown_count untouched.
     */
    public boolean updateShownOnAftercall(final String phoneNumber, final long stamp) {
        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("shown_on_aftercall", Long.valueOf(stamp));
        final int count = db.update("tbl_call_log", values, "phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        return count > 0;
    }

    public boolean isShownOnAftercallRecent(final String phoneNumber, final long newDate) {
        long currentDate = 0;
        int shownOnAftercallColumnIndex = 0;
        boolean inRange = false;
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.rawQuery("SELECT shown_on_aftercall FROM tbl_call_log WHERE phonenumber = ?", new String[]{String.valueOf(phoneNumber)});
        if (cursor != null) {
            shownOnAftercallColumnIndex = cursor.getColumnIndex("shown_on_aftercall");
            if (cursor.moveToFirst()) {
                currentDate = cursor.getLong(shownOnAftercallColumnIndex);
                final long diff = newDate - currentDate;
                DebugLog.debug("CallLogDbHelper", "checkTime newdate  = " + newDate);
                DebugLog.debug("CallLogDbHelper", "checkTime currentDate  = " + currentDate);
                DebugLog.debug("CallLogDbHelper", "checkTime diff  = " + diff);
                // Truncating division counts anything below 31 whole minutes as recent; for
                // example, 1,859,000 ms gives 30 and returns true. A stored stamp later than
                // newDate gives a negative diff, which also counts as recent.
                final long min = diff / 60000;
                DebugLog.debug("CallLogDbHelper", "checkTime min  = " + min);
                if (min <= 30L) {
                    inRange = true;
                }
                DebugLog.debug("CallLogDbHelper", "inRange = " + inRange);
            }
            cursor.close();
        }
        // When the number has no row, the method returns false.
        return inRange;
    }
}
