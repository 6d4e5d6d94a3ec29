package app.callerid;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The ad zones of the server's banner-priority reply ({"bpid", "zones": [{"name", "profiles"}]}). */
public class AdZoneList extends ArrayList<AdZone> {

    /** The zones of a banner-priority reply; empty without a "zones" array. */
    public static AdZoneList fromJson(JSONObject json) {
        JSONArray zones = json.optJSONArray("zones");
        return zones == null ? new AdZoneList() : deserialize(zones);
    }

    public static JSONArray serialize(Context context, AdZoneList zoneList) {
        JSONArray zones = new JSONArray();
        for (AdZone zone : zoneList) {
            zones.put(zone.toJson());
        }
        return zones;
    }

    public static AdZoneList deserialize(JSONArray zones) {
        AdZoneList zoneList = new AdZoneList();
        for (int i = 0; i < zones.length(); i++) {
            try {
                zoneList.add(AdZone.fromJson(zones.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return zoneList;
    }
}
