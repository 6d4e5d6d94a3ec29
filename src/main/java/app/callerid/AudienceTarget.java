/*
 * Holds one audience targeting entry (name, version, type, targeting key and value, plus a list of
 * data strings) and maps it to and from org.json objects. fromJson and toJson use the same
 * snake_case keys, so a target written by one can be read back by the other.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience targeting entry, read from and written to JSON.
 */
public final class AudienceTarget implements Serializable {
  private String name = null;
  private String version = null;
  private String type = null;
  private String targetingKey = null;
  private String targetingValue = null;
  // Targeting values from the "data" array.
  private List<String> data = new ArrayList<String>();

  public String getTargetingKey() {
    return targetingKey;
  }

  public String getTargetingValue() {
    return targetingValue;
  }

  /**
   * Returns the list itself rather than a copy, so adding to or clearing the result changes this
   * target and what toJson later writes.
   */
  public List<String> getData() {
    return data;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  public String getType() {
    return type;
  }

  /**
   * Each key sits in its own try block, so a missing key skips only that field, which stays null,
   * and parsing goes on; the method never lets a JSONException escape.
   */
  protected static AudienceTarget fromJson(JSONObject targetJson) {
    AudienceTarget target = new AudienceTarget();
    // Get name.
    try{
      target.name = targetJson.getString("name");
    } catch(JSONException e) {}

    // Get targeting_key.
    try{
      target.targetingKey = targetJson.getString("targeting_key");
    } catch(JSONException e) {}

    // Get targeting_value.
    try{
      target.targetingValue = targetJson.getString("targeting_value");
    } catch(JSONException e) {}

    // Set data.
    try {
      JSONArray dataJson = targetJson.getJSONArray("data");
      int index = 0;
      // isNull is true past the end of the array as well as at a JSON null, so the loop stops at
      // whichever comes first: ["a", null, "b"] gives only "a".
      while (!dataJson.isNull(index)) {
        String entry = dataJson.getString(index);
        target.data.add(entry);
        index++;
      }
    } catch(JSONException e) {}

    // Set version.
    try {
      target.version = targetJson.getString("version");
    } catch(JSONException e) {}

    // Set type.
    try {
      target.type = targetJson.getString("type");
    } catch(JSONException e) {}

    return target;
  }

  /**
   * A null target yields null. org.json's put drops the key when the value is null, so unset
   * fields are left out, while data is always written, as an empty array when the list is empty.
   */
  public static JSONObject toJson(AudienceTarget target) {
    if (null == target) {
      return null;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("name", target.getName());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      json.put("targeting_key", target.getTargetingKey());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      json.put("targeting_value", target.getTargetingValue());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // data
    JSONArray dataJson = new JSONArray();
    List<String> data = target.getData();
    for (String entry : data) {
      dataJson.put(entry);
    }
    try {
      json.put("data", dataJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      json.put("version", target.getVersion());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      json.put("type", target.getType());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}
