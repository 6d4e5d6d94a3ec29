/*
 * Serializable holder of an integer cclId and a list of package strings, with static converters to
 * and from JSON. fromJson reads "cclid" and a "package" array of objects, each holding a "packet"
 * string; toJson writes that same layout.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackageConfig implements Serializable {

    ArrayList<String> packages = new ArrayList<>();

    int cclId = 0;

    public static PackageConfig fromJson(JSONObject jsonObject) throws JSONException {
        PackageConfig rewardedVideoProvider = new PackageConfig();
        // A missing or non-integer "cclid" is swallowed here, leaving cclId at 0 while parsing
        // continues with the packages.
        try {
            rewardedVideoProvider.setCclId(jsonObject.getInt("cclid"));
        } catch (JSONException e) {
        }
        // One try covers the whole loop, so a bad element ends it but keeps earlier entries; for
        // example, if the third object lacks "packet", the first two stay.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("package");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsObject = jsonArray.getJSONObject(i);
                rewardedVideoProvider.getPackages().add(jsObject.getString("packet"));
            }
        } catch (JSONException e) {
        }
        return rewardedVideoProvider;
    }

    public static JSONObject toJson(PackageConfig rewardedVideoProvider) {
        if(rewardedVideoProvider == null){
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("cclid", rewardedVideoProvider.getCclId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray packages = new JSONArray();
            for (String valueInPackages : rewardedVideoProvider.getPackages() ){
                JSONObject object2 = new JSONObject();
                object2.put("packet", valueInPackages);
                packages.put(object2);
            }
            object.put("package", packages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns the live list, not a copy; fromJson adds to it through this getter.
     */
    public ArrayList<String> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<String> packages) {
        this.packages = packages;
    }

    public int getCclId() {
        return cclId;
    }

    public void setCclId(int cclId) {
        this.cclId = cclId;
    }
}
