/*
 * Stores analytics events and active-user timestamps in a local SQLite file through one shared
 * helper. Events can be added singly or in a transaction, read back in size-limited batches,
 * deleted by id, or all cleared at once. The active_users table holds a single row with _id 1, and
 * its four timestamp columns are chosen by a numeric type from 0 to 3. onCreate builds both tables
 * and seeds that row, and onUpgrade reruns it. Several methods close the helper after use, so the
 * next call reopens the database.
 */
package app.callerid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

public class StatsDatabase extends SQLiteOpenHelper {
    private static final String TAG = "Q7T";
    /**
     * Single shared instance, created lazily on the first getInstance call.
     */
    private static StatsDatabase instance;

    private StatsDatabase(Context context) {
        // The file is "stats.db" at schema version 1; opening it with a higher version makes the
        // platform call onUpgrade.
        super(context, "stats.db", null, 1);
    }

    /**
     * The method is already synchronized on the class, so the nested checks all run under one
     * lock. The first caller's context is the one given to the helper.
     */
    public static synchronized StatsDatabase getInstance(Context context) {
        StatsDatabase statsDatabase;
        synchronized (StatsDatabase.class) {
            if (instance == null) {
                synchronized (StatsDatabase.class) {
                    if (instance == null) {
                        instance = new StatsDatabase(context);
                    }
                }
            }
            statsDatabase = instance;
        }
        return statsDatabase;
    }

    /**
     * Called by the platform when the database is opened and no file exists yet.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table events(_id integer primary key autoincrement, event text not null, timestamp integer, ad_unit text, cdo_version text);");
        db.execSQL("create table active_users(_id integer primary key, daily_active integer, monthly_active integer, daily_inactive integer, monthly_inactive integer);");
        // Looks for the seeded row first so that only one row ever exists. In a fresh table the
        // inserted row gets _id 1, which every later read and update targets.
        boolean isColumnExisting = false;
        if (db != null) {
            Cursor c = null;
            try {
                c = db.rawQuery("Select * from active_users where _id = 1", null);
                if (c != null && c.getCount() > 0) {
                    isColumnExisting = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.error(TAG, e.toString());
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        if (isColumnExisting) {
            DebugLog.debug(TAG, "Column exists already, returning");
            return;
        }
        DebugLog.debug(TAG, "Creating one column with 0 data");
        // The seed values are zero, so reads made before any update return 0.
        ContentValues values = new ContentValues();
        values.put("daily_active", Integer.valueOf(0));
        values.put("monthly_active", Integer.valueOf(0));
        values.put("daily_inactive", Integer.valueOf(0));
        values.put("monthly_inactive", Integer.valueOf(0));
        if (db != null) {
            try {
                db.insert("active_users", null, values);
            } catch (SQLiteException sle) {
                sle.printStackTrace();
                DebugLog.error(TAG, sle.toString());
            }
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Type 0, 1, 2 and 3 write daily_active, monthly_active, daily_inactive and monthly_inactive
     * respectively, stored as a long.
     */
    public void updateActiveUser(int type, long timestamp) {
        ContentValues values = new ContentValues();
        switch (type) {
            case 0:
                values.put("daily_active", Long.valueOf(timestamp));
                break;
            case 1:
                values.put("monthly_active", Long.valueOf(timestamp));
                break;
            case 2:
                values.put("daily_inactive", Long.valueOf(timestamp));
                break;
            case 3:
                values.put("monthly_inactive", Long.valueOf(timestamp));
                break;
            default:
                DebugLog.warning(TAG, "no type value for active user timestamp");
                break;
        }
        try {
            getWritableDatabase().update("active_users", values, "_id IN (1)", null);
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        } finally {
            // Closing after each write releases the connection; the next call reopens it.
            close();
        }
    }

    /**
     * Uses the same type-to-column mapping as updateActiveUser. If the row or column cannot be
     * read, the error is logged and 0 is returned.
     */
    public long getActiveUser(int type) {
        String tableName = null;
        switch (type) {
            case 0:
                tableName = "daily_active";
                break;
            case 1:
                tableName = "monthly_active";
                break;
            case 2:
                tableName = "daily_inactive";
                break;
            case 3:
                tableName = "monthly_inactive";
                break;
            default:
                DebugLog.warning(TAG, "no type value for active user timestamp");
                break;
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        }
        try {
            // The column name comes only from the fixed switch values above.
            cursor = db.rawQuery("select " + tableName + " from active_users where _id = 1", null);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        }
        long activeUser = 0;
        try {
            cursor.moveToFirst();
            activeUser = cursor.getLong(0);
        } catch (Exception e2) {
            e2.printStackTrace();
            DebugLog.error(TAG, e2.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
                close();
            }
        }
        return activeUser;
    }

    /**
     * Returns the new row id, or -1 when the insert fails or throws a SQLiteException.
     */
    public long insertEvent(StatModel statEvent) {
        ContentValues values = new ContentValues();
        values.put("event", statEvent.getEvent());
        values.put("timestamp", Long.valueOf(statEvent.getTimestamp()));
        values.put("ad_unit", statEvent.getAdUnit());
        values.put("cdo_version", statEvent.getCdoVersion());
        long result = -1;
        try {
            result = getWritableDatabase().insert("events", null, values);
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        } finally {
            close();
        }
        return result;
    }

    /**
     * Inserts all rows in one transaction. They are committed together once
     * setTransactionSuccessful runs, or rolled back by endTransaction if an exception escapes. One
     * ContentValues is reused, and each of its four keys is overwritten for every model.
     */
    public boolean insertEvents(ArrayList<StatModel> statModelList) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (StatModel model : statModelList) {
                values.put("event", model.getEvent());
                values.put("timestamp", Long.valueOf(model.getTimestamp()));
                values.put("ad_unit", model.getAdUnit());
                values.put("cdo_version", model.getCdoVersion());
                database.insert("events", null, values);
            }
            // Marking the transaction successful before returning is what lets endTransaction
            // commit instead of rolling back.
            database.setTransactionSuccessful();
            return true;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The ids are joined with commas into an IN list; for example, ids 3, 7 and 9 give "_id IN
     * (3,7,9)".
     */
    public void deleteEvents(StatBatch idList) {
        try {
            DebugLog.info(TAG, "rowsDeleted = " + getWritableDatabase().delete("events", "_id IN (" + TextUtils.join(",", idList.getIds()) + ")", null));
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        } finally {
            close();
        }
    }

    /**
     * Reads up to limit rows and adds them while the running byte count of each model's string
     * form stays below byteSizeLimit. For example, with a 100-byte limit and 40-byte rows, the
     * first two rows are kept (40, then 80); the third brings the count to 120 and is dropped, and
     * the loop stops.
     */
    public StatBatch getEvents(long byteSizeLimit, int limit) {
        SQLiteDatabase db = null;
        String query = "select _id, event, timestamp, ad_unit, cdo_version from events limit " + limit;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        }
        Cursor c = null;
        try {
            c = db.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        }
        StatBatch resultList = new StatBatch();
        try {
            DebugLog.debug(TAG, "byteslimit = " + byteSizeLimit);
            int byteCount = 0;
            while (c.moveToNext() && byteCount < byteSizeLimit) {
                StatModel tempModel = new StatModel(c.getLong(0), c.getString(1), c.getLong(2), c.getString(3), c.getString(4));
                // Size is measured on the model's toString bytes in the platform default charset,
                // not on the stored column data.
                byteCount += tempModel.toString().getBytes().length;
                // A row that would bring the total to the limit or beyond is skipped, so the kept
                // rows always total less than byteSizeLimit.
                if (byteCount < byteSizeLimit) {
                    resultList.add(tempModel);
                }
            }
            DebugLog.debug(TAG, resultList.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
            DebugLog.error(TAG, e2.toString());
        } finally {
            if (c != null) {
                c.close();
                close();
            }
        }
        return resultList;
    }

    /**
     * Deletes every event row in one statement and leaves the helper open.
     */
    public void clearEvents() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        }
        db.execSQL("delete from events");
    }

    /**
     * Collects the event column of every row in the order the query returns them. If nothing can
     * be read, the list is empty.
     */
    public ArrayList<String> getEventNames() {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException sle) {
            sle.printStackTrace();
            DebugLog.error(TAG, sle.toString());
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(" select event from events", null);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        }
        ArrayList<String> eventName = new ArrayList();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        eventName.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                DebugLog.error(TAG, e2.toString());
            } finally {
                cursor.close();
                close();
            }
        }
        return eventName;
    }
}
