/*
 * Loads and shows one interstitial through the Google Mobile Ads publisher API and reports its
 * lifecycle. init stores the context, creates the ad, sets its unit id and attaches a listener. It
 * then builds a request from location, gender, birthday, the family flag, keywords and a bundle of
 * URL-encoded targeting extras, and starts loading. The listener turns load success or failure
 * into visibilityCallback.onShow or onHide, turns the close into completionCallback, and sends a
 * stats event tagged "dfp" for every event. isReady both checks and shows the loaded ad; release
 * drops the ad reference.
 */
package app.callerid;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.calldorado.android.CalldoradoApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class DfpInterstitialAd extends BaseComponent {
    private static final String tag = "ZSX";

    /**
     * Created in init and set to null by release; isReady and the load step check it for null.
     */
    private PublisherInterstitialAd interstitialAd;

    /**
     * Stores the profile and visibility callback only; no ad is created until init runs.
     */
    public DfpInterstitialAd(AdProfileModel adProfileModel, VisibilityCallback pAdStateListener) {
        this.adProfileModel = adProfileModel;
        visibilityCallback = pAdStateListener;
    }

    @Override
    public void init(final Context context) {
        // Assigned first because the listener, buildTargetingBundle and sendStats all read
        // context.
        this.context = context;

        interstitialAd = new PublisherInterstitialAd(context);

        // With a null profile, the ad is loaded without an ad unit id being set.
        if (adProfileModel != null) {
            DebugLog.debug(tag, "adProfileModel.getAdUnitId() = " + adProfileModel.getAdUnitId());
            interstitialAd.setAdUnitId(adProfileModel.getAdUnitId());
        }

        final PublisherAdRequest request;

        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                DebugLog.info(tag, "Interstitial ready");

                if (visibilityCallback != null) {
                    visibilityCallback.onShow();
                }
                sendStats(context,  EventNames.AD_INTERSTITIAL_LOADED, "dfp");
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Maps the SDK error code to a label used only in the log; codes outside the four
                // known ones become "Unknown error".
                String errorMessage = "";

                switch (error) {
                    case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorMessage = "Internal error";
                        break;
                    case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorMessage = "Invalid request";
                        break;
                    case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorMessage = "Network Error";
                        break;
                    case PublisherAdRequest.ERROR_CODE_NO_FILL:
                        errorMessage = "No fill";
                        break;
                    default:
                        errorMessage = "Unknown error";
                        break;
                }

                DebugLog.error(tag, "An errorcode " + error + " = " + errorMessage);

                // A failed load hides the slot, the counterpart of onShow in onAdLoaded.
                if (visibilityCallback != null) {
                    visibilityCallback.onHide();
                }

                sendStats(context,  EventNames.AD_INTERSTITIAL_FAILED, "dfp");

            }

            @Override
            public void onAdClosed() {
                DebugLog.debug(tag, "onAdClosed");
                // completionCallback is invoked only on close; a failed load never reaches it.
                if(completionCallback != null) {
                    completionCallback.onComplete();
                }

                sendStats(context,  EventNames.AD_INTERSTITIAL_CLOSED, "dfp");

                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                DebugLog.debug(tag, "onAppExit, onAdClicked");
                // commit writes the flag synchronously; nothing in this class clears it.
                context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit().putBoolean("onAdLeftApplication", true).commit();

                sendStats(context,  EventNames.AD_INTERSTITIAL_CLICK, "dfp");

                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                DebugLog.debug(tag, "onAdOpened");

                sendStats(context,  EventNames.AD_INTERSTITIAL_DISPLAYED, "dfp");

                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                DebugLog.debug(tag, "onAdClicked");

                // Sends the same click event as onAdLeftApplication.
                sendStats(context,  EventNames.AD_INTERSTITIAL_CLICK, "dfp");

                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                DebugLog.debug(tag, "onAdImpression");

                sendStats(context,  EventNames.AD_INTERSTITIAL_IMPRESSION, "dfp");

                super.onAdImpression();
            }
        });


        // Must run after context is assigned, since buildTargetingBundle uses it to fetch the
        // targeting store.
        AdMobExtras extras = new AdMobExtras(buildTargetingBundle());

        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();

        Location location = ProfileUtils.getLastLocation(context);
        // Location is optional; without one the request omits it.
        if (location != null) {
            adRequestBuilder.setLocation(location);
        }

        // Sätt gender
        UserProfile genderProfile = CalldoradoApplication.getInstance(context).getTargetingStore().getProfile("allInOne");
        // The same "allInOne" profile is looked up once per field; a missing profile leaves that
        // field unset.
        String gender = genderProfile != null ? genderProfile.gender : null;

        if (!TextUtils.isEmpty(gender)) {
            // Exact, case-sensitive match: "male" and "female" map to their constants, and any
            // other non-empty value, such as "Male", maps to GENDER_UNKNOWN; an empty or null
            // gender skips setGender.
            adRequestBuilder.setGender(gender.equals("male") ? PublisherAdRequest.GENDER_MALE : gender.equals("female") ? PublisherAdRequest.GENDER_FEMALE : PublisherAdRequest.GENDER_UNKNOWN);
        }
        // Sätt birthday

        UserProfile birthdayProfile = CalldoradoApplication.getInstance(context).getTargetingStore().getProfile("allInOne");
        Calendar birthday = birthdayProfile != null ? ProfileUtils.parseDate(birthdayProfile.birthday) : null;

        // If parseDate yields null, the birthday is left off.
        if (birthday != null) {
            adRequestBuilder.setBirthday(birthday.getTime());
        }

        // Sätt isDesignedForFamily
        adRequestBuilder.setIsDesignedForFamilies(ProfileUtils.isParent(context));

        // Sätt keywords
        UserProfile keywordProfile = CalldoradoApplication.getInstance(context).getTargetingStore().getProfile("allInOne");
        String keywords = keywordProfile != null ? keywordProfile.keywords : null;

        String[] keywordList;
        if(!TextUtils.isEmpty(keywords)){
            // Splits on commas without trimming, so "sports, news" adds "sports" and " news";
            // split drops trailing empty pieces.
            keywordList = keywords.split(",");

            for (String kwrd : keywordList) {

                adRequestBuilder.addKeyword(kwrd);

            }
        }

        adRequestBuilder.addNetworkExtras(extras);


        // Request an ad.
        request = adRequestBuilder.build();
        if (interstitialAd != null) {
            interstitialAd.loadAd(request);
        }
    }

    @Override
    public boolean isReady() {

        if (interstitialAd != null) {
            DebugLog.debug(tag, "Trying to display interstitial");
            // A loaded ad is shown here and true returned; false means nothing was displayed,
            // either because loading has not finished or because release already ran.
            if (interstitialAd.isLoaded()) {
                DebugLog.debug(tag, "Displaying loaded interstitial");
                interstitialAd.show();
                return true;
            } else {
                DebugLog.warning(tag, "Interstitial not loaded");
                return false;
            }
        }
        DebugLog.warning(tag, "Can't display interstitial because it is null");

        return false;
    }

    @Override
    public void release() {
        // Later isReady calls then return false; the listener set in init is not detached.
        interstitialAd = null;
        System.gc();
    }

    private Bundle buildTargetingBundle() {
        // Sets the inherited targetingStore field that buildTargetingMap reads next, so these two
        // steps must stay in this order.
        targetingStore = CalldoradoApplication.getInstance(context).getTargetingStore();
        Bundle returnData = new Bundle();
        Hashtable<String, String> targeting = buildTargetingMap();

        for (String s : targeting.keySet()) {
            try {
                // Values are URL-encoded as UTF-8, so "a b&c" is stored as "a+b%26c"; keys are
                // stored unchanged.
                String putString = URLEncoder.encode(targeting.get(s), "UTF-8");
                returnData.putString(s, putString);
                DebugLog.debug(tag, "Tageting info: " + s + "=" + putString);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return returnData;
    }

    // The list holds alternating keys and values
    private Hashtable<String, String> buildTargetingMap() {
        // Hashtable rejects null keys and values and keeps the last value for a repeated key.
        Hashtable<String, String> returnHash = new Hashtable<>();

        List<String> list = null;

        if (targetingStore != null) {
            list = targetingStore.getQualities();
        }

        if (list != null) {
            Iterator<String> qualityIterator = list.iterator();
            while (qualityIterator.hasNext()) {
                // Each pass consumes two entries: ["age","30","city","X"] gives age=30 and city=X.
                // With an odd count, the final next() throws, the catch logs it, and the loop ends
                // because the iterator is exhausted. A null key or value throws from put, and that
                // pair is skipped.
                try {

                    returnHash.put(qualityIterator.next(), qualityIterator.next());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return returnHash;
    }
}
