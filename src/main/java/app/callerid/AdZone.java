package app.callerid;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A place where ads show (for example the after-call of an incoming call) and its waterfall. */
public class AdZone implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private AdProfileList adProfiles = new AdProfileList();

    public AdZone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The zone's ad profiles in waterfall order. */
    public AdProfileList getAdProfiles() {
        return adProfiles;
    }

    public void setAdProfileList(AdProfileList adProfiles) {
        this.adProfiles = adProfiles;
    }

    static AdZone fromJson(JSONObject json) {
        AdZone zone = new AdZone(json.optString("name", null));
        zone.adProfiles = AdProfileList.fromJson(json.optJSONArray("profiles"));
        return zone;
    }

    static JSONObject toJson(Context context, AdZone zone) throws JSONException {
        return new JSONObject().put("name", zone.name).put("profiles", AdProfileList.toJson(context, zone.adProfiles));
    }

    @Override
    public String toString() {
        return "AdZone{name=" + name + ", adProfiles=" + adProfiles + '}';
    }
}
