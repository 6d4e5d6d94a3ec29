package app.callerid;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.calldorado.android.CalldoradoApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ProfileUtils
{
    /**
     * Never returns null: when the store is missing or holds no profile for this provider id, an
     * empty UserProfile is returned, so callers read its fields directly.
     */
    private static UserProfile getProfileData(final Context context, final String s) {
        if (CalldoradoApplication.getInstance(context).getTargetingStore() != null) {
            final UserProfile profile = CalldoradoApplication.getInstance(context).getTargetingStore().getProfile(s);
            if (profile != null) {
                return profile;
            }
        }
        return new UserProfile();
    }
    
    /**
     * Refreshes LocationHelper, then copies only latitude and longitude into a new Location with
     * an empty provider name and a fixed accuracy of 100 metres. Returns null when there is no
     * last fix.
     */
    public static Location getLastLocation(final Context context) {
        LocationHelper.update(context.getApplicationContext());
        Location location;
        if (LocationHelper.getLastLocation() != null) {
            location = new Location("");
            location.setLatitude(LocationHelper.getLastLocation().getLatitude());
            location.setLongitude(LocationHelper.getLastLocation().getLongitude());
            location.setAccuracy(100.0f);
        }
        else {
            location = null;
        }
        return location;
    }
    
    // The "p3" provider reports a numeric score; other providers report the status as text.
    public static boolean isParent(final Context context) {
        final String providers = CalldoradoApplication.getInstance(context).getClientConfig().getProfileProviders();
        // String.split never returns null; the empty check matters because "".split(",") yields
        // one empty name, which would otherwise be looked up as a provider.
        if (providers != null && providers.split(",") != null && !TextUtils.isEmpty(providers)) {
            for (int i = 0; i < providers.split(",").length; ++i) {
                final String str = providers.split(",")[i];
                final UserProfile profile = getProfileData(context, str);
                // A "p3" score above 70 means parent: "71" returns true, while "70" moves on to
                // the next provider. A non-numeric score is printed and skipped. If a "p3" profile
                // has an empty score, the else branch checks its text status instead.
                if (str.equals("p3") && !TextUtils.isEmpty(profile.parentalScore)) {
                    try {
                        if (Integer.parseInt(profile.parentalScore) > 70) {
                            return true;
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else if (!TextUtils.isEmpty(profile.parentalStatus) && profile.parentalStatus.equals("parent")) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns "married", "single" or null, taking the first provider in list order that gives a
     * clear answer.
     */
    public static String getMaritalStatus(final Context context) {
        final String providers = CalldoradoApplication.getInstance(context).getClientConfig().getProfileProviders();
        if (providers != null && providers.split(",") != null && !TextUtils.isEmpty(providers)) {
            for (int i = 0; i < providers.split(",").length; ++i) {
                final String str = providers.split(",")[i];
                final UserProfile profile = getProfileData(context, str);
                if (str.equals("p3") && !TextUtils.isEmpty(profile.maritalScore)) {
                    try {
                        final int int1 = Integer.parseInt(profile.maritalScore);
                        // Scores from 30 to 70 inclusive decide nothing: 85 gives "married", 20
                        // gives "single", and 50 moves on to the next provider.
                        if (int1 > 70) {
                            return "married";
                        }
                        if (int1 < 30) {
                            return "single";
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else if (!TextUtils.isEmpty(profile.maritalStatus)) {
                    if (profile.maritalStatus.equals("married")) {
                        return "married";
                    }
                    if (profile.maritalStatus.equals("single")) {
                        return "single";
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Age in whole years is the year
     * difference, minus one if this year's birthday has not yet come. Example: born in month 8 on
     * day 15, and today is month 3, day 10, 24 years later, so 24 - 1 = 23. Returns -1 for null,
     * and a birth date in the future also gives a negative value.
     */
    public static int getAge(final Calendar calendar) {
        if (calendar != null) {
            final Calendar instance = Calendar.getInstance();
            int n = instance.get(1) - calendar.get(1);
            if (calendar.get(2) > instance.get(2) || (calendar.get(2) == instance.get(2) && calendar.get(5) > instance.get(5))) {
                --n;
            }
            return n;
        }
        return -1;
    }
    
    public static Calendar parseDate(final String s) {
        if (s != null) {
            try {
                // Default leniency applies, so an out-of-range value such as month 13 rolls into
                // the next year instead of failing. Text after a valid date is ignored. The
                // Calendar is midnight in the default time zone.
                final Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s);
                final Calendar instance = Calendar.getInstance();
                instance.setTime(parse);
                return instance;
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        // Reached for null input or text that cannot be parsed.
        return null;
    }
    
    // Fills empty fields of the first provider's profile from the following providers and stores the result.
    public static void mergeProfiles(final Context context) {
        final String providers = CalldoradoApplication.getInstance(context).getClientConfig().getProfileProviders();
        if (providers != null && providers.split(",") != null && !TextUtils.isEmpty(providers)) {
            // The first listed provider's profile is the base; its non-empty fields are never
            // replaced.
            final UserProfile merged = getProfileData(context, providers.split(",")[0]);
            // Each later provider fills only fields that are still empty, so for each field the
            // earliest provider with a value wins. For example, with providers "p1,p3", an empty
            // gender in p1 and "male" in p3 give a merged gender of "male".
            for (int i = 1; i < providers.split(",").length; ++i) {
                final UserProfile other = getProfileData(context, providers.split(",")[i]);
                if (TextUtils.isEmpty(merged.gender)) {
                    merged.gender = other.gender;
                }
                if (TextUtils.isEmpty(merged.genderScore)) {
                    merged.genderScore = other.genderScore;
                }
                if (TextUtils.isEmpty(merged.age)) {
                    merged.age = other.age;
                }
                if (TextUtils.isEmpty(merged.ageScore)) {
                    merged.ageScore = other.ageScore;
                }
                if (TextUtils.isEmpty(merged.birthday)) {
                    merged.birthday = other.birthday;
                }
                if (TextUtils.isEmpty(merged.maritalStatus)) {
                    merged.maritalStatus = other.maritalStatus;
                }
                if (TextUtils.isEmpty(merged.maritalScore)) {
                    merged.maritalScore = other.maritalScore;
                }
                if (TextUtils.isEmpty(merged.parentalStatus)) {
                    merged.parentalStatus = other.parentalStatus;
                }
                if (TextUtils.isEmpty(merged.parentalScore)) {
                    merged.parentalScore = other.parentalScore;
                }
                if (TextUtils.isEmpty(merged.education)) {
                    merged.education = other.education;
                }
                if (TextUtils.isEmpty(merged.educationScore)) {
                    merged.educationScore = other.educationScore;
                }
                if (TextUtils.isEmpty(merged.income)) {
                    merged.income = other.income;
                }
                if (TextUtils.isEmpty(merged.incomeScore)) {
                    merged.incomeScore = other.incomeScore;
                }
                if (TextUtils.isEmpty(merged.occupation)) {
                    merged.occupation = other.occupation;
                }
                if (TextUtils.isEmpty(merged.occupationScore)) {
                    merged.occupationScore = other.occupationScore;
                }
                if (TextUtils.isEmpty(merged.homeOwner)) {
                    merged.homeOwner = other.homeOwner;
                }
                if (TextUtils.isEmpty(merged.homeOwnerScore)) {
                    merged.homeOwnerScore = other.homeOwnerScore;
                }
                if (TextUtils.isEmpty(merged.interests)) {
                    merged.interests = other.interests;
                }
                if (TextUtils.isEmpty(merged.interestsScore)) {
                    merged.interestsScore = other.interestsScore;
                }
            }
            // Saved under "allInOne" whatever the provider count; with a single provider its
            // profile is stored unchanged.
            CalldoradoApplication.getInstance(context).getTargetingStore().saveProfile(merged, "allInOne");
        }
        else {
            // A null or empty provider list stores null under the same key.
            CalldoradoApplication.getInstance(context).getTargetingStore().saveProfile((UserProfile) null, "allInOne");
        }
    }
}
