/*
 * Builds ad requests and ad sizes for the Google Mobile Ads SDK from stored user targeting data.
 * createAdRequestBuilder picks one of two builder types by an integer. It fills both with the last
 * known location and with the gender, birthday and keywords of the profile stored under
 * "allInOne". Only the type 0 builder also gets a non-personalized flag and the URL-encoded pairs
 * that getCustomTargeting and buildTargetingBundle derive from the targeting store. parseAdSizes
 * turns a comma-separated config into AdSize values, and getAdHeightPx sizes an ad slot from the
 * screen height.
 */
package app.callerid;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AdRequestFactory {
    private static final String TAG = "BRS";

    /**
     * Copies every custom targeting pair into a Bundle with its value URL-encoded as UTF-8, so a
     * value "new york" is stored as "new+york". A pair whose encoding fails is reported through a
     * broadcast and left out, while the other pairs are still added.
     */
    private static Bundle buildTargetingBundle(Context appcontext) {
        Bundle bundle = new Bundle();

        String key;
        String val;
        Hashtable<String, String> custom = getCustomTargeting(appcontext);

        for (Iterator<String> i = custom.keySet().iterator(); i.hasNext(); ) {
            key = i.next();
            try {
                val = URLEncoder.encode(custom.get(key), "UTF-8");
                bundle.putString(key, val);
                DebugLog.debug(TAG, key + "=" + val);
            } catch (UnsupportedEncodingException e) {
                BroadcastSender.broadcastWaterfallException(appcontext, "DFPLoader", "setTargetingInfo()", e.toString());
                e.printStackTrace();
            }

        }
        return bundle;
    }

    /**
     * Pairs up the store's flat list as key, value, key, value, so ["age", "30", "lang", "en"]
     * gives {age=30, lang=en}. A later duplicate key replaces the earlier value, and a null list
     * gives an empty table.
     */
    private static Hashtable<String, String> getCustomTargeting(Context context) {
        Hashtable<String, String> custom = new Hashtable<String, String>();
        List<String> customTargetingData = CalldoradoApplication.getInstance(context).getTargetingStore().getQualities();

        if (customTargetingData != null) {
            Iterator<String> custIter = customTargetingData.iterator();
            while (custIter.hasNext()) {
                // With an odd-length list, the second next() throws for the last key, and a null
                // key or value makes Hashtable.put throw. Either case is reported and skipped.
                try {
                    // The list holds alternating keys and values
                    String key = custIter.next();
                    String val = custIter.next();
                    custom.put(key, val);
                } catch (Exception e) {
                    BroadcastSender.broadcastWaterfallException(context, "DFPLoader", "getCustomTargeting()", e.toString());
                    e.printStackTrace();
                }

            }
        }

        return custom;
    }

    /**
     * Returns one AdSize per comma-separated token, in order. "320:50,MEDIUM_RECTANGLE,foo" yields
     * a 320x50 size, MEDIUM_RECTANGLE and BANNER. Tokens are not trimmed, so " 320:50" throws
     * NumberFormatException and "SMART_BANNER " falls to BANNER. A trailing comma adds no entry,
     * because split drops trailing empty strings.
     */
    public static AdSize[] parseAdSizes(String adSizeConfig) {
        String[] adSizes = adSizeConfig.split(",");
        AdSize[] adSize = new AdSize[adSizes.length];

        int i = 0;
        for (String size : adSizes) {
            DebugLog.debug(TAG, size);
            if (size.contains(":")) {
                String[] parts = size.split(":");
                // A token such as "320:" splits into one part, so parts[1] throws
                // ArrayIndexOutOfBoundsException. Non-numeric parts throw NumberFormatException,
                // and both exceptions reach the caller.
                int width = Integer.parseInt(parts[0]);
                int height = Integer.parseInt(parts[1]);
                adSize[i] = new AdSize(width, height);
            } else {
                switch (size) {
                    case "SMART_BANNER":
                        adSize[i] = AdSize.SMART_BANNER;
                        break;

                    case "MEDIUM_RECTANGLE":
                        adSize[i] = AdSize.MEDIUM_RECTANGLE;
                        break;

                    default:
                        adSize[i] = AdSize.BANNER;
                        break;
                }
            }

            i++;
        }

        return adSize;
    }

    /**
     * Returns a PublisherAdRequest.Builder for pType 0, an AdRequest.Builder for pType 1 and null
     * for any other value. Callers must therefore cast the result to the builder that matches
     * their type and build it themselves.
     */
    public static Object createAdRequestBuilder(Context pContext, int pType) {
        if (pType == 0) {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

            // Users flagged as in the EEA who have not accepted the terms get "npa" set to "1" on
            // the AdMob adapter, and a non-personalized request event is logged.
            if (CalldoradoApplication.getInstance(pContext).isEeaUser() && !CalldoradoApplication.getInstance(pContext).getClientConfig().isTermsAccepted()) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                StatsReceiver.logEventForFeature(pContext, EventNames.AD_DFP_NPA_REQUESTED, "adservice");
            }

            Location location = ProfileUtils.getLastLocation(pContext);
            if (location != null) {
                builder.setLocation(location);
            }

            // The profile is fetched again before each field and null-checked every time, so a
            // missing profile simply leaves gender, birthday and keywords unset.
            UserProfile profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            String gender = profile != null ? profile.gender : null;
            if (!TextUtils.isEmpty(gender)) {
                // Matching is case-sensitive: "male" maps to 1, "female" to 2, and anything else,
                // such as "Male", to 0.
                int genderInt = (gender.equals("male")) ? 1 : gender.equals("female") ? 2 : 0;
                builder.setGender(genderInt);
            }

            profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            Calendar cal = profile != null ? ProfileUtils.parseDate(profile.birthday) : null;
            if (cal != null) {
                builder.setBirthday(cal.getTime());
            }

            profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            String mKeywords = profile != null ? profile.keywords : null;
            if (!TextUtils.isEmpty(mKeywords)) {
                // Keywords are split on commas without trimming, so "news, sport" adds "news" and
                // " sport".
                String[] keywords = mKeywords.split(",");

                /* Set keywords */
                for (String keyword : keywords) {
                    builder.addKeyword(keyword);
                }
            }

            AdMobExtras adMobExtras = new AdMobExtras(buildTargetingBundle(pContext));
            builder.addNetworkExtras(adMobExtras);

            Set<String> keySet = adMobExtras.getExtras().keySet();
            for (String key : keySet) {
                DebugLog.debug(TAG, "Request extras bundle key: " + key + ", val: " + adMobExtras.getExtras().getString(key));
            }

            return builder;

        } else if (pType == 1) {

            // Uses the same location, gender, birthday and keyword handling as type 0, but adds no
            // non-personalized extra and no custom targeting.
            AdRequest.Builder adBuilder = new AdRequest.Builder();

            /* Set location */
            Location location = ProfileUtils.getLastLocation(pContext);
            if (location != null) {
                adBuilder.setLocation(location);
            }

            UserProfile profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            String gender = profile != null ? profile.gender : null;
            if (!TextUtils.isEmpty(gender)) {
                int genderInt = (gender.equals("male")) ? 1 : gender.equals("female") ? 2 : 0;
                adBuilder.setGender(genderInt);
            }

            profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            Calendar cal = profile != null ? ProfileUtils.parseDate(profile.birthday) : null;
            if (cal != null) {
                adBuilder.setBirthday(cal.getTime());
            }

            profile = CalldoradoApplication.getInstance(pContext).getTargetingStore().getProfile("allInOne");
            String mKeywords = profile != null ? profile.keywords : null;
            if (!TextUtils.isEmpty(mKeywords)) {
                String[] keywords = mKeywords.split(",");

                /* Set keywords */
                for (String keyword : keywords) {
                    adBuilder.addKeyword(keyword);
                }
            }

            return adBuilder;
        }

        DebugLog.error(TAG, "No requester found!");
        return null;
    }

    /**
     * Returns a quarter of the default display's height in pixels, so a 1920-pixel-high screen
     * gives 480. If the window service is missing or the quarter comes out as 0, it falls back to
     * 150dp converted to pixels and rounded up, which is 300 at density 2.0.
     */
    public static int getAdHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = 0;

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            height = displayMetrics.heightPixels / 4;
        }

        if (height == 0) {
            if (context != null) {
                height = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, context.getResources().getDisplayMetrics()));
            }
        }

        return height;
    }
}
