package app.callerid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The server's screen-priority reply: its id (spid), when it was made ("yyyy:MM:dd:HH:mm:ss") and
 * the screen settings of each app carrying the part ("package": [{package, settings}]).
 */
public final class PackageInfoList implements Serializable {

    private String id = "0";
    private String created = "0";
    private ArrayList<PackageSettings> packages = new ArrayList<>();

    public String getId() {
        return id;
    }

    public ArrayList<PackageSettings> getPackages() {
        return packages;
    }

    /** The time the list was made; the epoch when it has none that parses. */
    public Date getCreatedDate() {
        try {
            return new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").parse(created);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    public static PackageInfoList fromJson(JSONObject json) {
        PackageInfoList list = new PackageInfoList();
        list.id = json.optString("spid", "0");
        list.created = json.optString("created", "0");
        JSONArray packages = json.optJSONArray("package");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            JSONObject entry = packages.optJSONObject(i);
            if (entry != null) {
                list.packages.add(PackageSettings.fromJson(entry));
            }
        }
        return list;
    }

    public static JSONObject toJson(PackageInfoList list) {
        JSONObject json = new JSONObject();
        try {
            json.put("spid", list.id);
            json.put("created", list.created);
            JSONArray packages = new JSONArray();
            for (PackageSettings settings : list.packages) {
                packages.put(PackageSettings.toJson(settings));
            }
            json.put("package", packages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
