/*
 * Serializable pair of type and name strings, both starting empty, with conversion to and from a
 * JSON object keyed "type" and "name".
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypeNamePair implements Serializable {

    public String type = "";
    public String name = "";

    public String getName() {
        return name;
    }

    public TypeNamePair(String type, String name) {
        this.type = type;
        this.name = name;
    }

    TypeNamePair() {

    }

    protected static TypeNamePair fromJson(JSONObject jsonObject) {
        TypeNamePair nameTypePair = new TypeNamePair();
        // Each key is read in its own try, so {"name":"x"} still sets name to "x" while type keeps
        // its default.
        try {
            nameTypePair.type = jsonObject.getString("type");
        } catch (JSONException e) {
        }
        try {
            nameTypePair.name = jsonObject.getString("name");
        } catch (JSONException e) {
        }
        return nameTypePair;
    }

    public static JSONObject toJson(TypeNamePair nameTypePair) {

        if (nameTypePair == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null type or name is
            // simply absent from the result.
            object.put("type", nameTypePair.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("name", nameTypePair.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
