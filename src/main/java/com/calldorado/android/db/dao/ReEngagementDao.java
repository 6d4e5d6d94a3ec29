package com.calldorado.android.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calldorado.data.ReEngagement;

import org.json.JSONException;
import org.json.JSONObject;

import app.callerid.ReEngagementClientDao;

/**
 * The re-engagement banners of the server's "reengage" reply, in the event database's re_engagement table,
 * and the host app's own (re_engagement_client).
 */
public class ReEngagementDao {

    private static ReEngagementDao instance;

    private final EventDbHandler events;
    private final ReEngagementClientDao clients;

    private ReEngagementDao(Context context) {
        events = EventDbHandler.getInstance(context);
        clients = new ReEngagementClientDao(events.database);
    }

    public static synchronized ReEngagementDao getInstance(Context context) {
        if (instance == null) {
            instance = new ReEngagementDao(context);
        }
        return instance;
    }

    /** Deletes every banner; returns how many there were. */
    public int removeAllReEngagements() {
        return events.database.delete("re_engagement", null, null);
    }

    public void insertReEngagement(ReEngagement reEngagement) {
        ContentValues values = new ContentValues();
        values.put("_id", reEngagement.getName());
        values.put("name", reEngagement.getName());
        values.put("type", reEngagement.getType());
        values.put("deep_link", reEngagement.getDeepLink());
        values.put("message", reEngagement.getMessage());
        values.put("list_id", reEngagement.getListId());
        values.put("start_date", reEngagement.getStartDate());
        values.put("end_date", reEngagement.getEndDate());
        events.database.replace("re_engagement", null, values);
    }

    /** The banner that runs now (its dates, 0 for an open end, around the time), or null. */
    public ReEngagement getRunningReEngagement(long now) {
        String[] columns = {"name", "type", "deep_link", "message", "start_date", "end_date", "list_id"};
        Cursor cursor = events.database.query("re_engagement", columns,
                "(start_date = 0 OR start_date <= ?) AND (end_date = 0 OR end_date >= ?)",
                new String[]{String.valueOf(now), String.valueOf(now)}, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JSONObject json = new JSONObject();
            for (int i = 0; i < columns.length - 1; i++) {
                json.put(columns[i], cursor.getString(i));
            }
            return ReEngagement.fromJson(json, cursor.getString(columns.length - 1));
        } catch (JSONException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

    /** Stores a re-engagement of the host app's own, in place of one of the same name; the new row's id, or -1. */
    public synchronized long insertReEngagementClient(ReEngagementClient client) {
        clients.deleteById(client.getId());
        return clients.insert(client);
    }
}
