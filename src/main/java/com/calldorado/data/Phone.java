package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/** A phone number of a search result item; JSON keys "number" and "type". */
public class Phone implements Serializable {

    private String number;
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    static Phone fromJson(JSONObject json) {
        Phone phone = new Phone();
        phone.number = json.optString("number", null);
        phone.type = json.optString("type", null);
        return phone;
    }

    static JSONObject toJson(Phone phone) {
        JSONObject json = new JSONObject();
        Item.put(json, "number", phone.number);
        Item.put(json, "type", phone.type);
        return json;
    }
}
