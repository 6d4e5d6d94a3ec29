/*
 * Holds a named list of CardData actions and converts it to and from JSON under the keys name and
 * actions, delegating each element to CardData. Parsing never throws: a missing name keeps the
 * default search, and a JSONException while reading the array leaves an empty list.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchActions implements Serializable {

    private String name = "search";
    private ArrayList<CardData> actions = new ArrayList<>();

    protected static SearchActions fromJson(JSONObject jSONObject) {
        ArrayList<CardData> arrayList;
        SearchActions searchActions = new SearchActions();
        try {
            searchActions.name = jSONObject.getString("name");
        } catch (JSONException ignored) {
        }
        // All or nothing: one bad element, such as a number where an object is expected, makes
        // getJSONObject throw and discards the elements already parsed.
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("actions");
            ArrayList<CardData> parsed = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                parsed.add(CardData.fromJson(jSONArray.getJSONObject(i)));
            }
            arrayList = parsed;
        } catch (JSONException ignored) {
            arrayList = new ArrayList<>();
        }
        searchActions.actions = arrayList;
        return searchActions;
    }

    /**
     * Null input gives null; otherwise both keys are written, and a failing put is only printed,
     * still returning the object built so far.
     */
    public static JSONObject toJson(SearchActions searchActions) {
        if (searchActions == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("name", searchActions.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jSONArray = new JSONArray();
        Iterator<CardData> it = searchActions.actions.iterator();
        while (it.hasNext()) {
            jSONArray.put(CardData.toJson(it.next()));
        }
        try {
            jSONObject.put("actions", jSONArray);
            return jSONObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return jSONObject;
        }
    }
}
