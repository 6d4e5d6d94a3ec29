package com.pritavex.sdk.framework;

import android.content.ContentValues;

/**
 * A row of the Wi-Fi access point table, one per scan result.
 */
final class WifiRowBuilder {

    static final String TABLE_NAME = DbSchema.SCAN_RESULT_TABLE;

    private WifiRowBuilder() {
    }

    static ContentValues buildValues(long timestamp, String bssid, String ssid, int level, int frequency,
                                     String uid, String capabilities) {
        ContentValues values = new ContentValues();
        values.put("TS", timestamp);
        values.put("BSSID", bssid);
        values.put("SSID", ssid);
        values.put("LEVEL", level);
        values.put("FREQUENCY", frequency);
        values.put("UID", uid);
        values.put("CAPABILITIES", capabilities);
        return values;
    }
}
