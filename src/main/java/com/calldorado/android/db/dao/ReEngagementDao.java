package com.calldorado.android.db.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calldorado.data.ReEngagement;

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

    /** Stores a re-engagement of the host app's own, in place of one of the same name; the new row's id, or -1. */
    public synchronized long insertReEngagementClient(ReEngagementClient client) {
        clients.deleteById(client.getId());
        return clients.insert(client);
    }
}
