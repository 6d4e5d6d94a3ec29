package app.callerid;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * What is known of the user for ad targeting, from one source: the host app's targeting
 * ("developer"), a profile provider (e.g. "p3", with scores), or all of them merged ("allInOne",
 * ProfileUtils.mergeProfiles). Birthdays are yyyy-MM-dd.
 */
public class UserProfile {

    public String gender;
    public String genderScore;
    public String age;
    public String ageScore;
    public String birthday;
    public String maritalStatus;
    public String maritalScore;
    public String parentalStatus;
    public String parentalScore;
    public String education;
    public String educationScore;
    public String income;
    public String incomeScore;
    public String occupation;
    public String occupationScore;
    public String homeOwner;
    public String homeOwnerScore;
    public String interests;
    public String interestsScore;
    public String keywords;

    /** Each set field under its own name. */
    static JSONObject toJson(UserProfile profile) throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields()) {
                json.put(field.getName(), field.get(profile));
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
        return json;
    }

    static UserProfile fromJson(JSONObject json) {
        UserProfile profile = new UserProfile();
        try {
            for (Field field : fields()) {
                field.set(profile, json.optString(field.getName(), null));
            }
        } catch (IllegalAccessException e) {
            DebugLog.error("UserProfile", e.toString());
        }
        return profile;
    }

    private static List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : UserProfile.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
