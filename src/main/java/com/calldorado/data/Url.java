package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/** A web address of a search result item; JSON key "url". */
public class Url implements Serializable {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    static Url fromJson(JSONObject json) {
        Url url = new Url();
        url.url = json.optString("url", null);
        return url;
    }

    static JSONObject toJson(Url url) {
        JSONObject json = new JSONObject();
        Item.put(json, "url", url.url);
        return json;
    }
}
