package com.calldorado.android.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** The stored events, each with its table's columns, for the spam-add and review requests. */
    public synchronized JSONArray getEventsJson() throws JSONException {
        JSONArray events = new JSONArray();
        for (Object stored : eventDao.getAll()) {
            EventModel event = (EventModel) stored;
            events.put(new JSONObject().put("screen", event.getScreen().name()).put("type", event.isType())
                    .put("phonebook", event.isPhonebook()).put("incoming", event.isIncoming())
                    .put("action", event.getAction().name()).put("date", event.getDate())
                    .put("datasource_id", event.getDatasourceId()).put("phone", event.getPhone())
                    .put("rating", event.getRating()).put("review", event.getReview()));
        }
        return events;
    }

    public synchronized int deleteEvents() {
        return eventDao.deleteAll();
    }
}
