/*
 * Keeps a single SQLite table of blocked numbers, each with a name, creation and last-seen times
 * and a count, and finds a row by phone number. getInstance builds the shared instance, whose
 * constructor opens a writable database through the inner helper. The helper creates the table on
 * first open and drops and rebuilds it when the schema version changes. findBlockedId then reads
 * every row and compares the numbers in Java.
 */
package app.callerid;

import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public final class BlockListDatabase {

    /**
     * Maps the whole block table, a single row by numeric id, and a filter path with any text
     * segment to codes 1, 2 and 3; any other URI yields NO_MATCH.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static HashMap<String, String> columnMap;
    private static BlockListDatabase instance;

    static {
        uriMatcher.addURI("com.calldorado", "block", 1);
        uriMatcher.addURI("com.calldorado", "block/#", 2);
        uriMatcher.addURI("com.calldorado", "block/filter/*", 3);

        // Projection map that sends each exposed column name to the table column of the same name.
        columnMap = new HashMap<>();
        columnMap.put("_id", "_id");
        columnMap.put("name", "name");
        columnMap.put("number", "number");
        columnMap.put("dateCreated", "dateCreated");
        columnMap.put("dateLast", "dateLast");
        columnMap.put("count", "count");
    }

    final class BlockDbHelper extends SQLiteOpenHelper {
        BlockDbHelper(Context context) {
            // Opens the database file block.db at schema version 1; raising that number makes
            // onUpgrade run on the next open.
            super(context, "block.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps _id rising from 1 and never reuses the id of a deleted row; the
            // date and count columns are declared LONG, which SQLite gives numeric affinity.
            db.execSQL("CREATE TABLE block (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "name" + " VARCHAR(255)," + "number" + " VARCHAR(255)," + "dateCreated" + " LONG," + "dateLast" + " LONG," + "count" + " LONG" + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DebugLog.warning("CIA_Blocking", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // Every existing row is lost: the table is dropped and onCreate then builds it empty
            // at the new version.
            db.execSQL("DROP TABLE IF EXISTS block");
            onCreate(db);
        }
    }

    private SQLiteDatabase database = null;
    private BlockDbHelper dbHelper;

    @Override
    protected void finalize() throws Throwable {
        // Closes the helper, and with it the database it opened, when the instance is collected.
        this.dbHelper.close();
        super.finalize();
    }

    private BlockListDatabase(Context ctx) {
        // The helper keeps the application context rather than the context the caller passed in.
        this.dbHelper = new BlockDbHelper(ctx.getApplicationContext());
        try {
            // If opening fails, the exception is only logged and database stays null.
            this.database = this.dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            DebugLog.debug("CIA_Blocking", "Block exception. e = " + e.getMessage());
        }
    }

    /**
     * While the package is listed, the first call builds an instance and later calls reuse it;
     * otherwise this sets instance to null and returns it, so callers must check for null.
     */
    public static BlockListDatabase getInstance(Context context) {
        if (BlockedAppsList.isBlockedApp(context.getApplicationContext().getPackageName())) {
            if (instance == null) {
                instance = new BlockListDatabase(context.getApplicationContext());
            }
        } else {
            instance = null;
        }
        return instance;
    }

    /**
     * Scans every row because matching goes through PhoneNumberUtils.numbersMatch, not SQL
     * equality. It returns the first matching _id, or 0 when nothing matches or the cursor is
     * null. AUTOINCREMENT ids start at 1, so 0 never names a real row.
     */
    public int findBlockedId(String number) {
        int retId = 0;
        String[] columns = new String[2];
        columns[0] = "_id";
        columns[1] = "number";
        Cursor c = this.database.query("block", columns, null, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    boolean match = PhoneNumberUtils.numbersMatch(number, c.getString(c.getColumnIndex("number")));
                    if (match) {
                        retId = c.getInt(c.getColumnIndex("_id"));
                        break;
                    }
                } while (c.moveToNext());
            }
            // The cursor is closed on the early break too, because break only leaves the do-while
            // loop.
            c.close();
        }
        return retId;
    }
}
