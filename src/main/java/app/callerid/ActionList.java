/*
 * Holds a named list of type/name pairs and converts it to and from org.json objects. fromJson
 * fills a fresh instance key by key and keeps the field defaults when a key is missing, while
 * toJson writes the same two keys back. createDefault builds a list from a name, and nameForType
 * can supply that name from an integer type code.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionList implements Serializable {

    /**
     * Kept whenever the parsed JSON has no usable "name" key.
     */
    private String name = "search";
    private ArrayList<TypeNamePair> actions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so callers such as createDefault add to it in place.
     */
    public ArrayList<TypeNamePair> getActions() {
        return actions;
    }

    public void setActions(ArrayList<TypeNamePair> actions) {
        this.actions = actions;
    }

    protected static ActionList fromJson(JSONObject jobj) {
        ActionList actionList = new ActionList();

        try {
            actionList.setName(jobj.getString("name"));
        } catch (JSONException e) {

        }
        // Pairs go into a separate list that is set only after the whole array parses. If
        // "actions" is missing, or any element is not a JSON object, the partly built list is
        // dropped and actions stays empty.
        try {
            JSONArray array = jobj.getJSONArray("actions");
            ArrayList<TypeNamePair> pairs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                pairs.add(TypeNamePair.fromJson(array.getJSONObject(i)));
            }
            actionList.setActions(pairs);
        } catch (JSONException e) {

        }

        return actionList;
    }

    public static JSONObject toJson(ActionList list) {
        // A null list gives null rather than an empty object.
        if(list == null) return null;

        JSONObject jobj = new JSONObject();

        try {
            jobj.put("name", list.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray arr = new JSONArray();
        for(TypeNamePair pair : list.getActions()) {
            arr.put(TypeNamePair.toJson(pair));
        }
        try {
            jobj.put("actions", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobj;
    }

    /**
     * name must be non-null. Only "alternatives" gets entries, three identical action/abentry
     * pairs; every other name yields an empty action list.
     */
    public static ActionList createDefault(String name) {
        DebugLog.debug(ActionList.class.getSimpleName(), "Default List AND type = " + name);

        ActionList list = new ActionList();
        list.setName(name);
        if(name.equals("alternatives")) {
            list.getActions().add(new TypeNamePair("action", "abentry"));
            list.getActions().add(new TypeNamePair("action", "abentry"));
            list.getActions().add(new TypeNamePair("action", "abentry"));
        }

        return list;
    }


    /**
     * Maps type codes 1 to 8 to list names; for example, 7 gives "alternatives". Any other value,
     * including 0 and negatives, gives "default".
     */
    public static String nameForType(int type) {
        switch (type) {
            case 1:
                return "search";
            case 2:
                return "completed";
            case 3:
                return "missed";
            case 4:
                return "redial";
            case 5:
                return "autosuggest";
            case 6:
                return "unknown";
            case 7:
                return "alternatives";
            case 8:
                return "spam";
            default:
                return "default";
        }
    }
}
