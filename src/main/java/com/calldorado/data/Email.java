package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/** An e-mail address of a search result item; JSON keys "address" and "type". */
public class Email implements Serializable {

    private String address;
    private String type;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(String type) {
        this.type = type;
    }

    static Email fromJson(JSONObject json) {
        Email email = new Email();
        email.address = json.optString("address", null);
        email.type = json.optString("type", null);
        return email;
    }

    static JSONObject toJson(Email email) {
        JSONObject json = new JSONObject();
        Item.put(json, "address", email.address);
        Item.put(json, "type", email.type);
        return json;
    }
}
