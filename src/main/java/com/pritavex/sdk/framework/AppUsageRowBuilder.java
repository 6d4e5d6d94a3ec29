package com.pritavex.sdk.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

/**
 * Rows of the application data usage table: one per package and connection id (CID).
 */
final class AppUsageRowBuilder {

    static final String TABLE_NAME = DbSchema.APP_DATA_USAGE_TABLE;

    private AppUsageRowBuilder() {
    }

    static ContentValues buildValues(long timestamp, int connectionId, String appName, String packageName,
                                     long tx, long rx, long txCached, long rxCached, long duration,
                                     long activeDuration, long firstInstallTime, long lastUpdateTime) {
        ContentValues values = new ContentValues();
        values.put("CD", timestamp);
        values.put("CID", connectionId);
        values.put("APP_NAME", appName);
        values.put("PACKAGE", packageName);
        values.put("TX", tx);
        values.put("RX", rx);
        values.put("TX_CACHED", txCached);
        values.put("RX_CACHED", rxCached);
        values.put("DURATION", duration);
        values.put("ACTIVE_DURATION", activeDuration);
        values.put("FIRST_INSTALL", firstInstallTime);
        values.put("LAST_UPDATE", lastUpdateTime);
        return values;
    }

    /**
     * Package name to row id for the rows of one connection.
     */
    static Bundle getRowIdsByConnection(int connectionId) {
        Bundle ids = new Bundle();
        Cursor cursor = null;
        try {
            cursor = BackgroundExecutor.getDatabase().query(TABLE_NAME, new String[]{"_id", "PACKAGE"}, "CID = ?",
                    new String[]{String.valueOf(connectionId)}, null, null, null);
            while (cursor.moveToNext()) {
                ids.putInt(cursor.getString(1), cursor.getInt(0));
            }
        } finally {
            DatabaseAccess.closeCursor(cursor);
        }
        return ids;
    }

    static void updateRow(ContentValues values, int rowId) {
        BackgroundExecutor.getDatabase().update(TABLE_NAME, values, "_id = ?", new String[]{String.valueOf(rowId)});
    }

    /**
     * With newSession set, usage is counted again from the current readings.
     */
    static void refresh(boolean newSession) {
        if (newSession) {
            AppDataUsageCollector.reset();
        }
    }
}
