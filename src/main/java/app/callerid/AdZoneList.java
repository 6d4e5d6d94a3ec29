package app.callerid;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ad zones with their waterfalls, as the server's "banner-priority" reply gives them:
 * {"bpid": ..., "zones": [{"name": ..., "profiles": [ad profile, ...]}, ...]}.
 */
public class AdZoneList extends ArrayList<AdZone> {

    private static final String TAG = "AdZoneList";

    public static AdZoneList fromJson(JSONObject json) {
        return deserialize(json.optJSONArray("zones"));
    }

    public static JSONArray serialize(Context context, AdZoneList zoneList) {
        JSONArray array = new JSONArray();
        for (AdZone zone : zoneList) {
            try {
                array.put(AdZone.toJson(context, zone));
            } catch (JSONException e) {
                DebugLog.error(TAG, "serialize " + e.getMessage());
            }
        }
        return array;
    }

    public static AdZoneList deserialize(JSONArray array) {
        AdZoneList zoneList = new AdZoneList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject zone = array.optJSONObject(i);
            if (zone != null) {
                zoneList.add(AdZone.fromJson(zone));
            }
        }
        return zoneList;
    }

    /** The zone of that name, or null. */
    public AdZone getAdZone(String name) {
        for (AdZone zone : this) {
            if (zone.getName() != null && zone.getName().equals(name)) {
                return zone;
            }
        }
        return null;
    }
}
