/*
 * Converts an address lookup reply between a JSONObject and a plain holder of a result code, a
 * spoken text and a list of addresses. fromJson reads each of the keys "ret", "said" and
 * "addresses" separately, so a missing key leaves only that field at its default. toJson writes
 * the same three keys back, so its output can be read again by fromJson.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressResponse implements Serializable {

    private String result = null;
    private String speech = null;
    private List<String> addresses = new ArrayList<String>();

    public AddressResponse() {
        /* Nothing */
    }

    /**
     * The list passed in becomes the field itself, so later changes the caller makes to it show
     * through getAddresses.
     */
    public AddressResponse(String result, String speech,ArrayList<String> addresses){
        this.result = result;
        this.addresses = addresses;
        this.speech = speech;

    }

    public String getSpeech() {
        return speech;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public static AddressResponse fromJson(JSONObject json) {
        AddressResponse response = new AddressResponse();

        try {
            response.result = json.getString("ret");
        } catch (JSONException e) {
            /* do nothing */
        }
        try {
            response.speech = json.getString("said");
        } catch (JSONException e) {
            /* do nothing */
        }
        try {
            JSONArray addr = json.getJSONArray("addresses");
            int i=0;
            // isNull is true both for a JSON null and for an index past the end, so the loop stops
            // at whichever comes first; for ["a", null, "b"] only "a" is kept.
            while(!addr.isNull(i)){
                response.addresses.add(addr.getString(i));
                i++;
            }
        } catch (JSONException e) {
            /* do nothing */
        }

        return response;
    }

    public static JSONObject toJson(AddressResponse addressResponse) {
        JSONObject ret = null;

        // A null holder yields null rather than an empty object.
        if(addressResponse == null){
            return ret;
        }
        ret = new JSONObject();
        try {
            ret.put("ret",addressResponse.result);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }

        try {
            ret.put("said",addressResponse.getSpeech());
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
        JSONArray addr = new JSONArray();
        for(String addrz : addressResponse.getAddresses()){
            addr.put(addrz);
        }
        try {
            ret.put("addresses",addr);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }

        return ret;
    }
}
