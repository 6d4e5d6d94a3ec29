/*
 * Session state that can be written both by Java serialization and as JSON. toJson puts the client
 * id, custom state id, active flag and screen setting under the keys clid, cstid, active and
 * screen.
 */
package app.callerid;

import com.calldorado.data.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo implements Serializable {
    /**
     * A new session starts active, with an empty client id and state id 0; activate only ever sets
     * active back to true.
     */
    boolean active = true;
    String clientId = "";
    int customStateId = 0;
    Setting setting;

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public void activate() {
        this.active = true;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCustomStateId(int customStateId) {
        this.customStateId = customStateId;
    }

    /**
     * Each put has its own try, so a failure on one key is printed and the other keys are still
     * written.
     */
    public static JSONObject toJson(SessionInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("clid", info.clientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("cstid", info.customStateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("active", info.active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("screen", Setting.toJson(info.setting));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
