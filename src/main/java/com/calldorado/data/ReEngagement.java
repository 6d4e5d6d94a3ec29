package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/** A re-engagement banner of the server's "reengage" reply, kept under its list id (reid). */
public class ReEngagement implements Serializable {

    private String name;
    private String type;
    private String deepLink;
    private String message;
    private String listId;
    private long startDate;
    private long endDate;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getMessage() {
        return message;
    }

    public String getListId() {
        return listId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public static ReEngagement fromJson(JSONObject json, String listId) {
        ReEngagement reEngagement = new ReEngagement();
        reEngagement.name = json.optString("name", null);
        reEngagement.type = json.optString("type", null);
        reEngagement.deepLink = json.optString("deep_link", null);
        reEngagement.message = json.optString("message", null);
        reEngagement.startDate = json.optLong("start_date");
        reEngagement.endDate = json.optLong("end_date");
        reEngagement.listId = listId;
        return reEngagement;
    }
}
