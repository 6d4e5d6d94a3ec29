/*
 * Holds a caid string and a list of screen entries, read from and written back to a JSON object
 * with "caid" and "screens" keys. fromJson and toJson are static and mirror each other, so a
 * parsed list can be turned back into the same shape. Each screen entry is converted through
 * SearchActions in both directions.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardList implements Serializable {
    private String caid = "";
    private ArrayList<SearchActions> screens = new ArrayList<SearchActions>();

    public CardList() {
        this.screens = new ArrayList<SearchActions>();
    }

    public String getCaid() {
        return caid;
    }


    /**
     * Missing keys leave the defaults: no "caid" keeps the empty string and no "screens" array
     * keeps the list empty. A screen that fails to parse is logged and skipped, so three entries
     * with the second malformed yield two screens.
     */
    public static CardList fromJson(JSONObject response) {
        CardList list = new CardList();
        try {
            list.caid= response.getString("caid");
        } catch (JSONException e) {
        }
        try {

            JSONArray arr = response.getJSONArray("screens");
            for (int i = 0; i < arr.length(); i++) {
                try {
                    DebugLog.debug("CardList", arr.getJSONObject(i).toString());
                    list.screens.add(SearchActions.fromJson(arr.getJSONObject(i)));
                } catch (JSONException e) {
                    DebugLog.debug("CardList", "skipping screen " + i + ": " + e.getMessage());
                }
            }

        } catch (JSONException e) {

        }
        return list;
    }

    public static JSONObject toJson(CardList list) {
        // A null list gives null, which buildCommandJson checks to leave "cardlist" out of its
        // command.
        if (list == null) return null;

        JSONObject json = new JSONObject();
        try {
            json.put("caid", list.getCaid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray screens = new JSONArray();

        for (SearchActions item : list.screens) {
            screens.put(SearchActions.toJson(item));
        }
        try {
            json.put("screens", screens);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
