/*
 * Holds a list of AudienceTarget entries and converts it to and from a JSON object whose single
 * key, namelist, holds an array of per-entry objects.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NameListResponse implements Serializable {

    private static final long serialVersionUID = 2374141780621076330L;

    private ArrayList<AudienceTarget> nameList = new ArrayList<>();

    public ArrayList<AudienceTarget> getNameList() {
        return nameList;
    }

    /**
     * Never returns null. If namelist is missing or an element is not an object, the JSONException
     * is swallowed and entries parsed before the bad one are kept, so {"namelist":[a, 5, b]}
     * yields a list holding only the result for a.
     */
    public static NameListResponse fromJson(JSONObject nameListResponseObject) {
        NameListResponse namelistResponse = new NameListResponse();
        JSONArray nameListArray;
        try {
            nameListArray = nameListResponseObject.getJSONArray("namelist");
            for (int i = 0; i < nameListArray.length(); i++) {
                namelistResponse.nameList.add(AudienceTarget.fromJson(nameListArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            
        }
        return namelistResponse;
    }

    /**
     * Returns null for null input; an empty list still gives {"namelist":[]}.
     */
    public static JSONObject toJson(NameListResponse nameListResponse) {
        if (nameListResponse == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        JSONArray nameListResponseJsonArray = new JSONArray();
        for (AudienceTarget audienceTarget : nameListResponse.getNameList()) {
            nameListResponseJsonArray.put(AudienceTarget.toJson(audienceTarget));
        }
        try {
            json.put("namelist", nameListResponseJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
