/*
 * Holds a follow-up id and a list of ActionList screens, read from and written to JSON under the
 * keys "fuid" and "screens". fromJson fills both fields and toJson writes them back under the same
 * keys, so the two must agree on those names. getScreen looks a screen up by type and falls back
 * to ActionList.createDefault when nothing usable matches.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowUpList implements Serializable {
    /**
     * Starts as an empty string, so a JSON object without "fuid" still gives a non-null id.
     */
    private String followUpId = "";
    private ArrayList<ActionList> screens = new ArrayList<>();

    public FollowUpList() {
        // Keeps screens non-null, which getScreen and toJson rely on when they iterate it.
        screens = new ArrayList<>();
    }

    public String getFollowUpId() {
        return followUpId;
    }

    public ActionList getScreen(int screenType) {
        for (ActionList actionList : screens) {
            // Matching is by name, so the type is first mapped through ActionList.nameForType. The
            // first screen with that name and at least one action is returned; a match with no
            // actions is skipped and the search goes on.
            if (actionList.getName().equals(ActionList.nameForType(screenType))) {
                if (!actionList.getActions().isEmpty()) {
                    return actionList;
                }
            }
        }
        // Reached when no screen has the name or every match has an empty action list.
        return ActionList.createDefault(ActionList.nameForType(screenType));
    }

    public static FollowUpList fromJson(JSONObject json) {
        FollowUpList followUpList = new FollowUpList();

        try {
            // A missing or non-string "fuid" throws JSONException, which is caught here, so the id
            // keeps its initial value.
            followUpList.followUpId = json.getString("fuid");
        } catch (JSONException exception) {
            // Ignore, use default value.
        }

        try {
            JSONArray screensJson = json.getJSONArray("screens");
            // A JSONException on any element ends the loop, but screens added before that element
            // stay in the list.
            for (int i = 0; i < screensJson.length(); i++) {
                DebugLog.debug("TEST", "FollowUpList" + screensJson.getJSONObject(i).toString());
                ActionList screen = ActionList.fromJson(screensJson.getJSONObject(i));
                followUpList.screens.add(screen);
            }
        } catch (JSONException exception) {
            // Ignore, use default value.
        }
        return followUpList;
    }

    public static JSONObject toJson(FollowUpList followUpList) {
        if (followUpList == null) {
            // A null list gives null, not an empty JSON object.
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("fuid", followUpList.getFollowUpId());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        JSONArray screensArray = new JSONArray();
        // Screens are written in list order, so a round trip through fromJson keeps their order.
        for (ActionList s : followUpList.screens) {
            screensArray.put(ActionList.toJson(s));
        }

        try {
            json.put("screens", screensArray);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return json;
    }
}
