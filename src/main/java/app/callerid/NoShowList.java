/*
 * Wraps a serializable list of strings read from the "noshowlist" array of a JSON object. A
 * missing array leaves the list empty, and a failure partway stops the loop while keeping the
 * entries already added.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoShowList implements Serializable {

    private ArrayList<String> noShowList;

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<String> getNoShowList() {
        return noShowList;
    }

    public NoShowList() {
        this.noShowList = new ArrayList<String>();
    }

    public static NoShowList fromJson(JSONObject json) {
        NoShowList list = new NoShowList();

        try {


            JSONArray nolist = json.getJSONArray("noshowlist");
            for (int i = 0; i < nolist.length(); i++) {
                String item = nolist.getString(i);
                list.noShowList.add(item);
            }

        } catch (JSONException e) {

        }
        return list;
    }
}
