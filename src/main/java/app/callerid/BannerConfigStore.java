/*
 * Keeps a banner profile id (bpid), an ad profile list and an ad zone list in memory and in a
 * private SharedPreferences file, and gathers them into one JSON object. Setters update the field
 * and write the file with a synchronous commit. Getters load from the file on first use, while the
 * field is still null. bpid and the zone list each have their own lock, so updating one never
 * waits on the other. toJson reads profiles and zones straight from the file but takes bpid from
 * the field without loading it.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerConfigStore {
    private static final String tag = "G5G";
    private Context context = null;
    /**
     * Null means not loaded yet; getBpid fills it from the file, or with "0".
     */
    private String bpid = null;
    private final Object bpidLock = new Object();
    private final Object zoneLock = new Object();
    /**
     * Null until set or loaded; while null, getAdZoneList tries the file again on each call.
     */
    private AdZoneList adZoneList = null;

    public BannerConfigStore(Context context) {
        this.context = context;
    }

    /**
     * Puts "ret" 0 first, then adds "profiles" and "zones" only when their stored strings are
     * non-empty; a malformed stored string throws JSONException, and the object is returned with
     * whatever keys were added before it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        final SharedPreferences preferences = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE);

        try {
            jsonObject.put("ret", 0);
            // JSONObject.put with a null value removes the key, so before any setBpid or getBpid
            // call the result has no "bpid".
            jsonObject.put("bpid", bpid);

            final String profilesSerialized = preferences.getString("adProfiles", "");
            if (!profilesSerialized.isEmpty()) {
                jsonObject.put("profiles", new JSONArray(profilesSerialized));
            }

            final String s = preferences.getString("adZones", "");
            DebugLog.debug(tag, "s=" + s);
            if (!s.isEmpty()) {
                jsonObject.put("zones", new JSONArray(s));
            } else {
                DebugLog.error(tag, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /** Stores the server's ad list (the "profiles" of toJson); "" drops it, so the server sends a new one. */
    public void setAdListJson(String adListJson) {
        context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE).edit().putString("adProfiles", adListJson).commit();
    }

    /**
     * The previous list is cleared before it is replaced, so any other holder of that instance
     * sees it emptied.
     */
    public void setAdZoneList(AdZoneList zoneList) {
        synchronized (zoneLock) {
            if (this.adZoneList != null) {
                this.adZoneList.clear();
            }

            this.adZoneList = zoneList;

            final SharedPreferences.Editor editor = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE).edit();
            if (zoneList != null) {
                DebugLog.debug(tag, "Ad zone list size = " + zoneList.size());
                DebugLog.debug(tag, "New adZoneList = " + zoneList.toString());
                editor.putString("adZones", String.valueOf(AdZoneList.serialize(context, zoneList)));
            } else {
                DebugLog.error(tag, "New adZoneList is null");
                // Android treats putString with null as a remove, so toJson then omits "zones" and
                // getAdZoneList returns null.
                editor.putString("adZones", null);
            }
            editor.commit();
        }
    }

    public AdZoneList getAdZoneList() {
        synchronized (zoneLock) {
            if (this.adZoneList == null) {
                final SharedPreferences preferences = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE);
                try {
                    String s = preferences.getString("adZones", null);
                    DebugLog.debug(tag, "s=" + s);
                    if (s != null) {
                        // A stored string that is not a JSON array throws here and is handled
                        // below.
                        this.adZoneList = AdZoneList.deserialize(new JSONArray(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Stays null, so the next call tries the file again.
                    this.adZoneList = null;
                }
            }

            if (this.adZoneList != null) {
                for (AdZone zone : adZoneList) {
                    DebugLog.debug(tag, "" + zone.toString());
                }
            } else {
                DebugLog.error(tag, "Zonelist is null");
            }
        }
        return this.adZoneList;
    }

    public void setBpidFromJson(JSONObject json) {
        String bpid = null;
        try {
            // A missing "bpid" key throws; bpid then stays null, setBpid(null) stores "", and
            // getBpid later reports "0".
            bpid = json.getString("bpid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBpid(bpid);
        DebugLog.debug(tag, "bpid = " + bpid);
    }

    public void setBpid(String bpid) {
        synchronized (bpidLock) {
            this.bpid = bpid;

            final SharedPreferences.Editor editor = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE).edit();
            if (bpid != null) {
                editor.putString("bpid", bpid);
            } else {
                // Null is stored as "", which getBpid reads back as "0".
                editor.putString("bpid", "");
            }

            editor.commit();
        }
    }

    /**
     * Example: with nothing stored, getString returns "", so the method caches and returns "0".
     */
    public String getBpid() {
        synchronized (bpidLock) {
            if (this.bpid == null) {
                final SharedPreferences preferences = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE);
                this.bpid = preferences.getString("bpid", "");
                if (this.bpid.isEmpty()) {
                    this.bpid = "0";
                }
            }
        }
        return this.bpid;
    }
}
