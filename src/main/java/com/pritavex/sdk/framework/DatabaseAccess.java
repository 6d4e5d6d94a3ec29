package com.pritavex.sdk.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Checks and cursor helpers for reads of the TNData tables through BackgroundExecutor's database.
 */
final class DatabaseAccess {

    private DatabaseAccess() {
    }

    /**
     * True when no database is open or it does not hold the table.
     */
    static boolean isUnavailable(String table) {
        SQLiteDatabase db = BackgroundExecutor.getDatabase();
        try {
            return db == null || !DbTableChecker.hasTable(db, table);
        } catch (Exception e) {
            ErrorReporter.error("TNAT_DB_Access", "Database unavailable for " + table, e);
            return true;
        }
    }

    static String getString(Cursor cursor, int column) {
        return cursor.getString(column);
    }

    static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
