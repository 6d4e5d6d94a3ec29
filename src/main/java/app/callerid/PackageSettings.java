/*
 * Pairs a package name with a Setting parsed from a JSON array, and converts the pair to and from
 * JSON. fromJson reads the "package" and "settings" keys independently, leaving "" or null when
 * one is missing. toJson writes back only non-null values under the same keys, so an object whose
 * settings failed to parse round-trips to JSON with no "settings" entry.
 */
package app.callerid;

import com.calldorado.data.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageSettings implements Serializable
{
    private Setting settings = null;
    private String packageName = "";
    
    public Setting getSettings() {
        return this.settings;
    }
    
    public String getPackageName() {
        return this.packageName;
    }
    
    public static PackageSettings fromJson(final JSONObject jsonObject) {
        final PackageSettings packageSettings = new PackageSettings();
        try {
            packageSettings.packageName = jsonObject.getString("package");
        }
        catch (JSONException ex) {}
        try {
            packageSettings.settings = Setting.createSetting(jsonObject.getJSONArray("settings"));
        }
        catch (JSONException ex2) {}
        return packageSettings;
    }
    
    public static JSONObject toJson(final PackageSettings packageSettings) {
        // A null input yields null rather than an empty JSONObject.
        if (packageSettings == null) {
            return null;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            if (packageSettings.getPackageName() != null) {
                jsonObject.put("package", packageSettings.getPackageName());
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        try {
            if (packageSettings.getSettings() != null) {
                jsonObject.put("settings", Setting.toJson(packageSettings.getSettings()));
            }
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
        }
        return jsonObject;
    }
}
