package com.calldorado.data;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;

/**
 * Which caller-id screens are on: the in-call overlay (WIC) and the after-call screen for no
 * answer, missed, completed and unknown calls, each also for numbers in the contacts. In JSON it
 * is an array of the ten flags in the constructor's order.
 */
public class Setting implements Serializable {

    private final boolean[] flags;

    public Setting(boolean wic, boolean wicInContacts, boolean noAnswer, boolean noAnswerInContacts,
                   boolean missedCall, boolean missedCallInContacts, boolean completedCall,
                   boolean completedCallInContacts, boolean unknownCaller, boolean locationEnabled) {
        flags = new boolean[]{wic, wicInContacts, noAnswer, noAnswerInContacts, missedCall,
                missedCallInContacts, completedCall, completedCallInContacts, unknownCaller, locationEnabled};
    }

    public boolean isWic() {
        return flags[0];
    }

    public boolean isWicInContacts() {
        return flags[1];
    }

    public boolean isNoAnswer() {
        return flags[2];
    }

    public boolean isNoAnswerInContacts() {
        return flags[3];
    }

    public boolean isMissedCall() {
        return flags[4];
    }

    public boolean isMissedCallInContacts() {
        return flags[5];
    }

    public boolean isCompletedCall() {
        return flags[6];
    }

    public boolean isCompletedCallInContacts() {
        return flags[7];
    }

    public boolean isUnknownCaller() {
        return flags[8];
    }

    public boolean isLocationEnabled() {
        return flags[9];
    }

    /** True when no screen is on (the location flag is no screen). */
    public boolean isAllDisabled() {
        for (int i = 0; i < 9; i++) {
            if (flags[i]) return false;
        }
        return true;
    }

    /** Reads the ten flags; a missing one is on. */
    public static Setting createSetting(JSONArray array) {
        boolean[] f = new boolean[10];
        for (int i = 0; i < f.length; i++) {
            f[i] = array.optBoolean(i, true);
        }
        return new Setting(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9]);
    }

    /** Null for a null setting. */
    public static JSONArray toJson(Setting setting) {
        if (setting == null) return null;
        JSONArray array = new JSONArray();
        for (boolean flag : setting.flags) {
            array.put(flag);
        }
        return array;
    }

    @Override
    public String toString() {
        return String.valueOf(toJson(this));
    }
}
