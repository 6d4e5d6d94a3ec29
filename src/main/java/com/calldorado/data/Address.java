package com.calldorado.data;

import org.json.JSONObject;

import java.io.Serializable;

/** A postal address of a search result item. */
public class Address implements Serializable {

    private String street;
    private String streetNumber;
    private String zip;
    private String city;
    private String country;
    private String countryCode;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    static Address fromJson(JSONObject json) {
        Address address = new Address();
        address.street = json.optString("street", null);
        address.streetNumber = json.optString("streetno", null);
        address.zip = json.optString("zip", null);
        address.city = json.optString("city", null);
        address.country = json.optString("country", null);
        address.countryCode = json.optString("countrycode", null);
        return address;
    }

    static JSONObject toJson(Address address) {
        JSONObject json = new JSONObject();
        Item.put(json, "street", address.street);
        Item.put(json, "streetno", address.streetNumber);
        Item.put(json, "zip", address.zip);
        Item.put(json, "city", address.city);
        Item.put(json, "country", address.country);
        Item.put(json, "countrycode", address.countryCode);
        return json;
    }
}
