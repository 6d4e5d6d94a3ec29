package com.calldorado.data;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a search result: a person or business with its numbers and addresses. */
public class Item implements Serializable {

    private String id;
    private String type;
    private String source = "";
    private String sourceDetails;
    private String name;
    private boolean business;
    private boolean verified;
    private boolean spam;
    /** A business's stars (0 to 5). */
    private int rating;
    private ArrayList<String> categories = new ArrayList<>();
    private ArrayList<Phone> phones = new ArrayList<>();
    private ArrayList<Address> addresses = new ArrayList<>();
    private ArrayList<Email> emails = new ArrayList<>();
    private ArrayList<Url> urls = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getSourceDetails() {
        return sourceDetails;
    }

    /** Empties every list, so that an item built in code starts like one read from a reply. */
    public void setDefaults() {
        categories = new ArrayList<>();
        phones = new ArrayList<>();
        addresses = new ArrayList<>();
        emails = new ArrayList<>();
        urls = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isSpam() {
        return spam;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public int getRating() {
        return rating;
    }

    public ArrayList<Phone> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    /** True when the first phone has no number yet. */
    public boolean needsPhoneNumber() {
        return phones != null && !phones.isEmpty() && TextUtils.isEmpty(phones.get(0).getNumber());
    }

    public boolean hasAddress() {
        return addresses != null && !addresses.isEmpty();
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public void setUrls(ArrayList<Url> urls) {
        this.urls = urls;
    }

    static Item fromJson(JSONObject json) {
        Item item = new Item();
        item.id = json.optString("id", null);
        item.type = json.optString("type", null);
        item.source = json.optString("source", "");
        item.sourceDetails = json.optString("sourcedetails", null);
        item.name = json.optString("name", null);
        item.business = json.optBoolean("business");
        item.verified = json.optBoolean("verified");
        item.spam = json.optBoolean("spam");
        item.rating = json.optInt("rating");
        JSONArray array = json.optJSONArray("categories");
        for (int i = 0; array != null && i < array.length(); i++) {
            item.categories.add(array.optString(i));
        }
        array = json.optJSONArray("phones");
        for (int i = 0; array != null && i < array.length(); i++) {
            item.phones.add(Phone.fromJson(array.optJSONObject(i)));
        }
        array = json.optJSONArray("addresses");
        for (int i = 0; array != null && i < array.length(); i++) {
            item.addresses.add(Address.fromJson(array.optJSONObject(i)));
        }
        array = json.optJSONArray("emails");
        for (int i = 0; array != null && i < array.length(); i++) {
            item.emails.add(Email.fromJson(array.optJSONObject(i)));
        }
        array = json.optJSONArray("urls");
        for (int i = 0; array != null && i < array.length(); i++) {
            item.urls.add(Url.fromJson(array.optJSONObject(i)));
        }
        return item;
    }

    static JSONObject toJson(Item item) {
        JSONObject json = new JSONObject();
        put(json, "id", item.id);
        put(json, "type", item.type);
        put(json, "source", item.source);
        put(json, "sourcedetails", item.sourceDetails);
        put(json, "name", item.name);
        put(json, "business", item.business);
        put(json, "verified", item.verified);
        put(json, "spam", item.spam);
        put(json, "rating", item.rating);
        JSONArray array = new JSONArray();
        if (item.categories != null) {
            for (String category : item.categories) array.put(category);
        }
        put(json, "categories", array);
        array = new JSONArray();
        if (item.phones != null) {
            for (Phone phone : item.phones) array.put(Phone.toJson(phone));
        }
        put(json, "phones", array);
        array = new JSONArray();
        if (item.addresses != null) {
            for (Address address : item.addresses) array.put(Address.toJson(address));
        }
        put(json, "addresses", array);
        array = new JSONArray();
        if (item.emails != null) {
            for (Email email : item.emails) array.put(Email.toJson(email));
        }
        put(json, "emails", array);
        array = new JSONArray();
        if (item.urls != null) {
            for (Url url : item.urls) array.put(Url.toJson(url));
        }
        put(json, "urls", array);
        return json;
    }

    /** Puts a value, leaving a null one out. */
    static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
