package com.calldorado.data;

import android.content.Context;

import com.calldorado.android.contact.Contact;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The result of a caller-id search: the server's reply ("search" in a command reply) or a result
 * made from the phone's own contacts. The result code is the reply's "ret": 0 found, 100 and 101
 * nothing found.
 */
public class Search implements Serializable {

    private Integer resultCode = 0;
    private String query;
    private boolean fromCache;
    private boolean scrapeRequested;
    private ArrayList<Item> items = new ArrayList<>();

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public boolean isScrapeRequested() {
        return scrapeRequested;
    }

    /** True when the first item has a phone with a number. */
    public boolean hasPhoneNumber() {
        Item item = getFirstItem(this);
        return item != null && item.getPhones() != null && !item.getPhones().isEmpty()
                && item.getPhones().get(0).getNumber() != null;
    }

    /** Gives the first item a phone with this number; an empty search gets an item for it. */
    public void setPhoneNumber(String number) {
        if (items == null) items = new ArrayList<>();
        if (items.isEmpty()) items.add(new Item());
        Item item = items.get(0);
        if (item.getPhones() == null) item.setPhones(new ArrayList<Phone>());
        if (item.getPhones().isEmpty()) item.getPhones().add(new Phone());
        item.getPhones().get(0).setNumber(number);
    }

    public static boolean hasItems(Search search) {
        return search != null && search.items != null && !search.items.isEmpty();
    }

    public static Item getFirstItem(Search search) {
        return hasItems(search) ? search.items.get(0) : null;
    }

    public static boolean hasBusinessItem(Search search) {
        if (!hasItems(search)) return false;
        for (Item item : search.items) {
            if (item.isBusiness()) return true;
        }
        return false;
    }

    /** A search is valid when it found something. */
    public static boolean isValid(Search search) {
        return hasItems(search) && search.resultCode != null && search.resultCode == 0;
    }

    public static String getQuery(Search search) {
        return search.query;
    }

    public static boolean isFromCache(Search search) {
        return search.fromCache;
    }

    public static String getSearchName(Search search) {
        Item item = getFirstItem(search);
        return item == null ? null : item.getName();
    }

    public static String getSearchNumber(Search search) {
        Item item = getFirstItem(search);
        return item == null || item.getPhones() == null || item.getPhones().isEmpty()
                ? null : item.getPhones().get(0).getNumber();
    }

    /** The search for a number found in the phone's contacts, or null without a contact. */
    public static Search fromContact(Context context, Contact contact, String number) {
        if (contact == null) return null;
        Item item = new Item();
        item.setId(String.valueOf(contact.getId()));
        item.setSource("contact");
        item.setName(contact.getName());
        ArrayList<Phone> phones = new ArrayList<>();
        Phone phone = new Phone();
        phone.setNumber(contact.getPhone() != null ? contact.getPhone() : number);
        phones.add(phone);
        item.setPhones(phones);
        Search search = new Search();
        search.query = number;
        search.items.add(item);
        return search;
    }

    public static Search fromJson(JSONObject json) {
        Search search = new Search();
        search.resultCode = json.optInt("ret", 0);
        search.query = json.optString("query", null);
        search.fromCache = json.optBoolean("cache");
        search.scrapeRequested = json.optBoolean("scrape");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            search.items.add(Item.fromJson(array.optJSONObject(i)));
        }
        return search;
    }

    /** Null for a null search. */
    public static JSONObject toJson(Search search) {
        if (search == null) return null;
        JSONObject json = new JSONObject();
        Item.put(json, "ret", search.resultCode);
        Item.put(json, "query", search.query);
        Item.put(json, "cache", search.fromCache);
        Item.put(json, "scrape", search.scrapeRequested);
        JSONArray array = new JSONArray();
        if (search.items != null) {
            for (Item item : search.items) array.put(Item.toJson(item));
        }
        Item.put(json, "items", array);
        return json;
    }

    @Override
    public String toString() {
        return String.valueOf(toJson(this));
    }
}
