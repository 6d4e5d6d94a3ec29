/*
 * A card's type and name. Its numeric code comes from the name alone, and it converts to and from
 * a JSON object with "type" and "name" keys. fromJson and toJson are the only JSON path. The
 * package-private no-argument constructor exists for fromJson, which fills the fields in
 * afterwards.
 */
package app.callerid;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardData {
    /**
     * Both fields start as "", so a card whose JSON lacks a key keeps an empty string rather than
     * null.
     */
    public String type = "";
    public String name = "";

    CardData() {
    }

    public CardData(String type,String name){
        this.type = type;
        this.name = name;
    }

    public String getName(){
        return name;
    }

    /**
     * The code depends only on name; type is only logged. Codes go up in steps of 10, from 300 for
     * "callinfo" to 500 for "nativead", so "maps" gives 320. Any name not listed, including "",
     * gives 0, and a null name makes the string switch throw NullPointerException.
     */
    public int getCardTypeCode() {
        DebugLog.debug("CardListAction", "name = " + name + ",      type = " + type);
        switch (name) {
            case "callinfo":
                return 300;
            case "weather":
                return 310;
            case "maps":
                return 320;
            case "reengagement":
                return 330;
            case "email":
                return 340;
            case "abentry":
                return 350;
            case "ads":
                return 360;
            case "warn":
                return 370;
            case "bannerfree":
                return 380;
            case "helpus":
                return 390;
            case "nativeaction":
                return 400;
            case "carousel":
                return 410;
            case "contactinfo":
                return 420;
            case "greetings":
                return 430;
            case "reminder":
                return 440;
            case "rate":
                return 450;
            case "searchgoogle":
                return 460;
            case "facts":
                return 470;
            case "calllog":
                return 480;
            case "news":
                return 490;
            case "nativead":
                return 500;

        }
        return 0;

    }

    /**
     * Each key is read in its own try, so a missing "type" does not stop "name" from being read. A
     * missing key leaves that field at "".
     */
    protected static CardData fromJson(JSONObject event){
        CardData data = new CardData();
        try {
            data.type = event.getString("type");
        } catch (JSONException e) {
        }

        try {
            data.name = event.getString("name");
        } catch (JSONException e) {
        }

        return data;
    }

    /**
     * A null card gives null rather than an empty object. A put that throws is printed and
     * skipped, so the object may lack that key.
     */
    public static JSONObject toJson(CardData data){
        if(data == null){
            return null;
        }

        JSONObject o = new JSONObject();

        try {
            o.put("type", data.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            o.put("name", data.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }
}
