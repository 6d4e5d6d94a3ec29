/*
 * Holds one contact record parsed from JSON: address strings, timing counters, a source-name
 * string, and lists of names, phone numbers and urls. fromJson is the only code that fills the
 * fields. It starts from the constructor's defaults and overwrites each field whose key reads
 * successfully, so an absent or mistyped key leaves "" or 0 behind. The getters then expose the
 * values, and toString renders the address, phone numbers and urls as one line of text.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactScraping implements Serializable
{
    private String name;
    private String street;
    private String streetNo;
    private String state;
    private String zip;
    private String city;
    private String country;
    private String countryCode;
    /**
     * These integer counters are read from scrap_iterations, datasource_time and scrap_time, and
     * stay 0 when a key is missing or holds no number.
     */
    private int scrapIterations;
    private int datasourceTime;
    private int scrapTime;
    private String sourceNames;
    /**
     * The three name lists are filled in order from the nested name object, so a failure partway
     * through leaves the later lists empty (see fromJson).
     */
    private ArrayList<String> firstNames;
    private ArrayList<String> lastNames;
    private ArrayList<String> fullNames;
    private ArrayList<String> phoneNumbers;
    private ArrayList<String> urls;
    
    /**
     * Returns the live internal list, not a copy, so additions or removals made by the caller
     * change this object.
     */
    public ArrayList<String> getFullNames() {
        return this.fullNames;
    }
    
    /**
     * Every String starts as "" and every list as an empty ArrayList, so no getter returns null
     * after construction, and fromJson can add to the lists without creating them.
     */
    public ContactScraping() {
        this.name = "";
        this.street = "";
        this.streetNo = "";
        this.state = "";
        this.zip = "";
        this.city = "";
        this.country = "";
        this.countryCode = "";
        this.scrapIterations = 0;
        this.datasourceTime = 0;
        this.scrapTime = 0;
        this.sourceNames = "";
        this.firstNames = new ArrayList<String>();
        this.lastNames = new ArrayList<String>();
        this.fullNames = new ArrayList<String>();
        this.phoneNumbers = new ArrayList<String>();
        this.urls = new ArrayList<String>();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContactScraping [name=");
        sb.append(this.name);
        sb.append(", street=");
        sb.append(this.street);
        sb.append(", street_no=");
        sb.append(this.streetNo);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", zip=");
        sb.append(this.zip);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", country_code=");
        sb.append(this.countryCode);
        sb.append(", phonenumbers=");
        // Each number is followed by " , ", so ["1","2"] renders as "1 , 2 , " and the next label
        // follows as ", urls=".
        for (final String next : this.phoneNumbers) {
            sb.append(next);
            sb.append(" , ");
        }
        sb.append(", urls=");
        // Urls are appended with no separator, so ["a","b"] becomes "ab". The text ends without a
        // closing bracket and leaves out the name lists and timing fields.
        for (final String url : this.urls) {
            sb.append(url);
        }
        return sb.toString();
    }
    
    /**
     * Each key is read in its own try block, so one missing or mistyped value never stops the
     * rest; the swallowed JSONException keeps the default. The name field itself is not assigned
     * here, because the "name" key is read as an object further down.
     */
    public static ContactScraping fromJson(final JSONObject jsonObject) {
        final ContactScraping contactScraping = new ContactScraping();
        try {
            contactScraping.street = jsonObject.getString("street");
        }
        catch (JSONException ex) {}
        try {
            contactScraping.streetNo = jsonObject.getString("street_no");
        }
        catch (JSONException ex2) {}
        try {
            contactScraping.city = jsonObject.getString("city");
        }
        catch (JSONException ex3) {}
        try {
            contactScraping.zip = jsonObject.getString("zip");
        }
        catch (JSONException ex4) {}
        try {
            contactScraping.state = jsonObject.getString("state");
        }
        catch (JSONException ex5) {}
        try {
            contactScraping.country = jsonObject.getString("country");
        }
        catch (JSONException ex6) {}
        try {
            contactScraping.sourceNames = jsonObject.getString("source_names");
        }
        catch (JSONException ex7) {}
        try {
            // A missing scrap_time key, or a value getInt cannot turn into an int, leaves
            // scrapTime at 0; the same holds for the two counters below.
            contactScraping.scrapTime = jsonObject.getInt("scrap_time");
        }
        catch (JSONException ex8) {}
        try {
            contactScraping.scrapIterations = jsonObject.getInt("scrap_iterations");
        }
        catch (JSONException ex9) {}
        try {
            contactScraping.datasourceTime = jsonObject.getInt("datasource_time");
        }
        catch (JSONException ex10) {}
        try {
            contactScraping.countryCode = jsonObject.getString("country_code");
        }
        catch (JSONException ex11) {}
        // The three name arrays share one try block. If "lastname" is missing, the first names
        // already added stay, but last and full names remain empty. If "name" itself is missing,
        // all three lists stay empty.
        try {
            final JSONObject jsonObject2 = jsonObject.getJSONObject("name");
            final JSONArray jsonArray = jsonObject2.getJSONArray("firstname");
            for (int i = 0; i < jsonArray.length(); ++i) {
                contactScraping.firstNames.add(jsonArray.getString(i));
            }
            final JSONArray jsonArray2 = jsonObject2.getJSONArray("lastname");
            for (int j = 0; j < jsonArray2.length(); ++j) {
                contactScraping.lastNames.add(jsonArray2.getString(j));
            }
            final JSONArray jsonArray3 = jsonObject2.getJSONArray("fullname");
            for (int k = 0; k < jsonArray3.length(); ++k) {
                contactScraping.fullNames.add(jsonArray3.getString(k));
            }
        }
        catch (JSONException ex12) {}
        try {
            // Phone numbers and urls each have their own try block, so a missing phone_numbers key
            // does not prevent reading urls. If reading an element throws midway, the items
            // already added remain in the list.
            final JSONArray jsonArray4 = jsonObject.getJSONArray("phone_numbers");
            for (int l = 0; l < jsonArray4.length(); ++l) {
                contactScraping.phoneNumbers.add(jsonArray4.getString(l));
            }
        }
        catch (JSONException ex13) {}
        try {
            final JSONArray jsonArray5 = jsonObject.getJSONArray("urls");
            for (int n = 0; n < jsonArray5.length(); ++n) {
                contactScraping.urls.add(jsonArray5.getString(n));
            }
        }
        catch (JSONException ex14) {}
        return contactScraping;
    }
    
    public String getStreet() {
        return this.street;
    }
    
    public String getStreetNo() {
        return this.streetNo;
    }
    
    public String getState() {
        return this.state;
    }
    
    public String getZip() {
        return this.zip;
    }
    
    public String getCity() {
        return this.city;
    }
    
    public String getCountry() {
        return this.country;
    }
    
    /**
     * Like getFullNames, this hands out the internal list itself rather than a copy.
     */
    public ArrayList<String> getPhoneNumbers() {
        return this.phoneNumbers;
    }
    
    public int getScrapIterations() {
        return this.scrapIterations;
    }
    
    public int getDatasourceTime() {
        return this.datasourceTime;
    }
    
    public int getScrapTime() {
        return this.scrapTime;
    }
    
    public String getSourceNames() {
        return this.sourceNames;
    }
}
