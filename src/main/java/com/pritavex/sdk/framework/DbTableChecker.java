package com.pritavex.sdk.framework;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * Checks on the TNData database and plain reads of its tables. Table names passed in are the
 * DbSchema constants; values go into the SQL as parameters.
 */
final class DbTableChecker {

    private DbTableChecker() {
    }

    /**
     * Returns -2 when the database is not open, -1 when one of the DbSchema tables is missing,
     * and otherwise the number of tables found.
     */
    static int checkTableState(SQLiteDatabase db) {
        if (db == null || !db.isOpen()) {
            return -2;
        }
        for (String table : DbSchema.TABLES) {
            if (!hasTable(db, table)) {
                return -1;
            }
        }
        return DbSchema.TABLES.length;
    }

    static boolean hasTable(SQLiteDatabase db, String table) {
        return DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table}) > 0;
    }

    static boolean isDatabaseMissing(Context context, String name) {
        return !context.getDatabasePath(name).exists();
    }

    static Cursor queryAll(SQLiteDatabase db, String table) {
        return db.query(table, null, null, null, null, null, "_id");
    }

    /**
     * The rows whose _id lies between start and end, both included.
     */
    static Cursor queryRange(SQLiteDatabase db, String table, int start, int end) {
        return db.query(table, null, "_id >= ? AND _id <= ?",
                new String[]{String.valueOf(start), String.valueOf(end)}, null, null, "_id");
    }

    /**
     * One String[] per row, in column order; null for a null Cursor. The Cursor stays open.
     */
    static String[][] toStringTable(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        String[][] table = new String[cursor.getCount()][cursor.getColumnCount()];
        int row = 0;
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            for (int col = 0; col < table[row].length; col++) {
                table[row][col] = cursor.getString(col);
            }
            row++;
        }
        return table;
    }

    static String[] getColumnNames(SQLiteDatabase db, String table) {
        Cursor cursor = db.query(table, null, null, null, null, null, null, "0");
        try {
            return cursor.getColumnNames();
        } finally {
            cursor.close();
        }
    }

    static int getRowCount(SQLiteDatabase db, String table) {
        return (int) DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * The highest _id of the table, 0 when it has no rows.
     */
    static int getLastRowId(SQLiteDatabase db, String table) {
        return (int) DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(_id), 0) FROM " + table, null);
    }

    /**
     * The value of the pragma named, such as DbSchema.DB_VERSION.
     */
    static int getTableVersion(SQLiteDatabase db, String pragma) {
        return (int) DatabaseUtils.longForQuery(db, "PRAGMA " + pragma, null);
    }
}
