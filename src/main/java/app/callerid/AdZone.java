package app.callerid;

import org.json.JSONArray;
import org.json.JSONObject;

/** One ad zone of the server's banner-priority reply: its name and its ad profiles, in order. */
public class AdZone {

    private final String name;
    private final JSONArray profiles;

    public AdZone(String name, JSONArray profiles) {
        this.name = name;
        this.profiles = profiles;
    }

    public String getName() {
        return name;
    }

    static AdZone fromJson(JSONObject json) {
        return new AdZone(json.optString("name"), json.optJSONArray("profiles") == null
                ? new JSONArray() : json.optJSONArray("profiles"));
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("profiles", profiles);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
