package com.calldorado.android.db.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calldorado.data.ReEngagement;

/** The re-engagement banners of the server's "reengage" reply, in the event database's re_engagement table. */
public class ReEngagementDao {

    private static ReEngagementDao instance;

    private final EventDbHandler events;

    private ReEngagementDao(Context context) {
        events = EventDbHandler.getInstance(context);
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
}
