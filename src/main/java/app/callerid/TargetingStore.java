package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The targeting that ad requests carry, kept in the preferences file calldorado.targeting: the
 * server's audience lists (NameListResponse: each target lists the numbers of its audience and the
 * key and value an ad request then carries), its historic targeting (ApiResponse), the targeting
 * of the current call (PairResponse) and the user profiles by source.
 */
public class TargetingStore {

    private static final String TAG = "TargetingStore";
    private static final String PREFS = "calldorado.targeting";

    private final SharedPreferences preferences;
    private String phoneNumber;
    private PairResponse currentTargeting;
    private boolean singleTargetAvailable;

    public TargetingStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The number of the current call, matched against the audience lists. */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNameLists(NameListResponse nameLists) {
        put("nameLists", NameListResponse.toJson(nameLists));
    }

    public NameListResponse getNameLists() {
        JSONObject json = get("nameLists");
        return json == null ? null : NameListResponse.fromJson(json);
    }

    public void setHistoric(ApiResponse historic) {
        put("historic", ApiResponse.toJson(historic));
    }

    /** The version of the historic targeting the server last sent, "0" before any. */
    public String getHistoricVersion() {
        JSONObject json = get("historic");
        String version = json == null ? null : ApiResponse.fromJson(json).getVersion();
        return version == null ? "0" : version;
    }

    /** The targeting the server sent for the current call. */
    public void setCurrentTargeting(PairResponse currentTargeting) {
        this.currentTargeting = currentTargeting;
    }

    public void setSingleTargetAvailable(boolean singleTargetAvailable) {
        this.singleTargetAvailable = singleTargetAvailable;
    }

    /** The call is over: its number and targeting no longer apply. */
    public void reset() {
        phoneNumber = null;
        currentTargeting = null;
        singleTargetAvailable = false;
    }

    /**
     * The custom targeting of an ad request, keys and values alternating: the historic pairs, the
     * current call's pairs, and the key and value of each audience that lists the call's number.
     */
    public List<String> getQualities() {
        List<String> qualities = new ArrayList<>();
        JSONObject historic = get("historic");
        if (historic != null) {
            qualities.addAll(ApiResponse.fromJson(historic).getData());
        }
        if (singleTargetAvailable && currentTargeting != null) {
            qualities.addAll(currentTargeting.getEntries());
        }
        NameListResponse nameLists = getNameLists();
        if (nameLists != null && phoneNumber != null) {
            for (AudienceTarget target : nameLists.getNameList()) {
                if (target.getData().contains(phoneNumber) && target.getTargetingKey() != null && target.getTargetingValue() != null) {
                    qualities.add(target.getTargetingKey());
                    qualities.add(target.getTargetingValue());
                }
            }
        }
        return qualities;
    }

    /** The profile of a source ("developer", a provider, "allInOne"), or null. */
    public UserProfile getProfile(String source) {
        JSONObject json = get("profile_" + source);
        return json == null ? null : UserProfile.fromJson(json);
    }

    /** Stores a source's profile; null removes it. */
    public void saveProfile(UserProfile profile, String source) {
        try {
            put("profile_" + source, profile == null ? null : UserProfile.toJson(profile));
        } catch (JSONException e) {
            DebugLog.error(TAG, "saveProfile " + e.getMessage());
        }
    }

    private void put(String key, JSONObject json) {
        preferences.edit().putString(key, json == null ? null : json.toString()).apply();
    }

    private JSONObject get(String key) {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
