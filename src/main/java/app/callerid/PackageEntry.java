package app.callerid;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** One app of a package-info reply: its package name, its client and app ids, and whether it runs the pacemaker. */
public final class PackageEntry implements Serializable {

    private String name;
    private String clid;
    private String apid;
    private boolean pacemaker;
    private long timestamp;

    public String getPackageName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClid() {
        return clid;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setPacemaker(boolean pacemaker) {
        this.pacemaker = pacemaker;
    }

    /** When the entry was read from the server's reply. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The shape PackageRegistration.fromJson reads. */
    public static JSONObject toJson(PackageEntry entry) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", entry.name);
            json.put("clid", entry.clid);
            json.put("apid", entry.apid);
            json.put("pacemaker", entry.pacemaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
