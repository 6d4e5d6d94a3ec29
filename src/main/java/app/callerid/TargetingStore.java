package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad targeting the server sends (name lists, current and historic targeting), kept in the
 * preferences "calldorado.targeting".
 */
public class TargetingStore {

    private final SharedPreferences preferences;

    public TargetingStore(Context context) {
        preferences = context.getSharedPreferences("calldorado.targeting", Context.MODE_PRIVATE);
    }

    private void put(String key, JSONObject json) {
        preferences.edit().putString(key, json == null ? null : json.toString()).apply();
    }

    private JSONObject get(String key) {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setNameLists(NameListResponse nameLists) {
        put("nameLists", NameListResponse.toJson(nameLists));
    }

    /** The audience lists the server sent last, or null. */
    public NameListResponse getNameLists() {
        JSONObject json = get("nameLists");
        return json == null ? null : NameListResponse.fromJson(json);
    }

    public void setCurrentTargeting(PairResponse targeting) {
        put("currentTargeting", PairResponse.toJson(targeting));
    }

    public void setSingleTargetAvailable(boolean available) {
        preferences.edit().putBoolean("singleTargetAvailable", available).apply();
    }

    public void setHistoric(ApiResponse historic) {
        put("historic", ApiResponse.toJson(historic));
    }

    /** The version of the historic targeting held (the request's taid), "0" without one. */
    public String getHistoricVersion() {
        JSONObject json = get("historic");
        String version = json == null ? null : ApiResponse.fromJson(json).getVersion();
        return version == null ? "0" : version;
    }
}
