package com.calldorado.android.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callerid.EventDao;
import app.callerid.EventDbHelper;

/** The part's event database (ciamedia_events.db): call and spam events, and the re-engagement lists. */
public class EventDbHandler {

    private static EventDbHandler instance;

    final SQLiteDatabase database;
    private final EventDao eventDao;

    private EventDbHandler(Context context) {
        database = new EventDbHelper(context).getWritableDatabase();
        eventDao = new EventDao(database);
    }

    public static synchronized EventDbHandler getInstance(Context context) {
        if (instance == null) {
            instance = new EventDbHandler(context);
        }
        return instance;
    }

    /** The new row's id, or -1. */
    public synchronized long insertEvent(EventModel event) {
        return eventDao.insert(event);
    }

    /** The list id of the stored re-engagement campaigns, or null when none is stored. */
    public synchronized String getReEngagementListID() {
        Cursor cursor = database.query("re_engagement", new String[]{"list_id"}, null, null, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
