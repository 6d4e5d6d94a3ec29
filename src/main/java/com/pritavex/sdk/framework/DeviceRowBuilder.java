package com.pritavex.sdk.framework;

import android.content.ContentValues;

/**
 * A device table row. The arguments come in the order of InsertDataHelper.insertDeviceRow,
 * which is the order of the Bundle keys UID, D0, D1, D3, T7, T8, T9, CD, TD10..TD20.
 */
final class DeviceRowBuilder {

    static final String TABLE_NAME = DbSchema.DEVICE_TABLE;

    private DeviceRowBuilder() {
    }

    static ContentValues buildValues(String uid, String d0, String d1, String d3, String t7, int t8,
                                     long t9, long cd, String td10, long td11, long td12, String td13,
                                     String td14, String td16, String td17, String td18, int td19, int td20) {
        ContentValues values = new ContentValues();
        values.put("UID", uid);
        values.put("D0", d0);
        values.put("D1", d1);
        values.put("D3", d3);
        values.put("T7", t7);
        values.put("T8", t8);
        values.put("T9", t9);
        values.put("CD", cd);
        values.put("TD10", td10);
        values.put("TD11", td11);
        values.put("TD12", td12);
        values.put("TD13", td13);
        values.put("TD14", td14);
        values.put("TD16", td16);
        values.put("TD17", td17);
        values.put("TD18", td18);
        values.put("TD19", td19);
        values.put("TD20", td20);
        return values;
    }
}
