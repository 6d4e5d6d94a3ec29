/*
 * Wraps a Facebook interstitial for the profile's ad unit id. init builds the ad, attaches a
 * listener and starts a load. The listener sets adLoaded, forwards load and failure to
 * visibilityCallback and dismissal to completionCallback, and sends a stats event for each
 * callback. isReady shows the ad once it has loaded, and release destroys it. isReady only logs
 * until init has created the ad.
 */
package app.callerid;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Adapter for facebook interstitials.
 */
public class FacebookInterstitialAdapter extends BaseComponent {

    private final static String TAG = "AIQ";

    /**
     * Null before init, after init with a null unit id, and after release; isReady and release
     * both check for that.
     */
    private InterstitialAd interstitialAd;
    private String adUnitId;

    private boolean adLoaded = false;

    private final String[] creativeTypes = {
            "IMG_16_9_APP_INSTALL",
            "IMG_16_9_LINK",
            "VID_HD_16_9_46S_APP_INSTALL",
            "VID_HD_16_9_46S_LINK",
            "VID_HD_16_9_15S_APP_INSTALL",
            "VID_HD_16_9_15S_LINK",
            "VID_HD_9_16_39S_APP_INSTALL",
            "VID_HD_9_16_39S_LINK",
            "CAROUSEL_IMG_SQUARE_APP_INSTALL",
            "CAROUSEL_IMG_SQUARE_LINK"
    };

    /**
     * Default interstitial adapter constructor
     * @param  adProfile The ad profile that supplies the ad unit id.
     * @param  adStateListener Notified when the ad loads or fails.
     */
    public FacebookInterstitialAdapter(AdProfileModel adProfile, VisibilityCallback adStateListener) {
        // These two fields are inherited from BaseComponent. The unit id is read once here, so
        // init uses the value the profile held at construction.
        this.adProfileModel = adProfile;
        this.visibilityCallback = adStateListener;
        adUnitId = adProfile.getAdUnitId();
    }

    /**
     * Creates the Facebook interstitial and starts loading it.
     * @param  context The current activity and context
     */
    @Override
    public void init(final Context context) {
        // With a null unit id nothing is created or loaded, so interstitialAd keeps its previous
        // value and no listener callback fires.
        if (adUnitId != null) {
            DebugLog.debug(TAG, "Facebook AdUnitId = " + adUnitId);
            interstitialAd = new InterstitialAd(context, adUnitId);
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    DebugLog.debug(TAG, "onAdOpened");
                    // Every event is reported with "facebook" as the network label next to its
                    // event name.
                    sendStats(context, EventNames.AD_INTERSTITIAL_DISPLAYED, "facebook");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // The dismiss notification and its closed stat are skipped when no
                    // completionCallback is set. Failed and loaded stats likewise depend on
                    // visibilityCallback.
                    if (completionCallback != null) {
                        completionCallback.onComplete();
                        DebugLog.debug(TAG, "onAdClosed");
                        sendStats(context, EventNames.AD_INTERSTITIAL_CLOSED, "facebook");
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // A failure hides the ad through visibilityCallback but leaves adLoaded as it
                    // was.
                    DebugLog.error(TAG, "onAdFailed errorCode = " + adError.getErrorCode() + ", message: " + adError.getErrorMessage());
                    if (visibilityCallback != null) {
                        visibilityCallback.onHide();
                        sendStats(context, EventNames.AD_INTERSTITIAL_FAILED, "facebook");
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    DebugLog.debug(TAG, "onAdLoaded");
                    // Set before onShow runs, so a handler that calls isReady from onShow finds
                    // the ad loaded.
                    adLoaded = true;
                    if (visibilityCallback != null) {
                        visibilityCallback.onShow();
                        sendStats(context, EventNames.AD_INTERSTITIAL_LOADED, "facebook");
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                    DebugLog.debug(TAG, "onAdClicked");
                    sendStats(context, EventNames.AD_INTERSTITIAL_CLICK, "facebook");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    DebugLog.debug(TAG, "onAdImpression");
                    sendStats(context, EventNames.AD_INTERSTITIAL_IMPRESSION, "facebook");
                }
            });

            // Cleared just before loadAd, so isReady will not show anything until this request
            // reaches onAdLoaded.
            adLoaded = false;
            interstitialAd.loadAd();
            DebugLog.debug(TAG, "Requesting facebook interstitial");
        } else {
            DebugLog.error(TAG, "Adunit ID is null for facebook interstitial. Not starting interstitial load.");
        }
    }


    /**
     * Shows facebook interstitial if it has loaded.
     * @return always true.
     */
    @Override
    public boolean isReady() {
        // Shows the ad only when adLoaded is set. Every branch returns true, so the result does
        // not tell callers whether the ad appeared.
        if (interstitialAd != null) {
            if (adLoaded) {
                interstitialAd.show();
                DebugLog.debug(TAG, "Showing Facebook interstitial");

            } else {
                DebugLog.warning(TAG, "Facebook interstitial not ready");
            }
        } else {
            DebugLog.error(TAG, "Facebook interstitial ad is null");
        }
        return true;
    }

    /**
     * Destroys the interstitial ad and drops the reference to it.
     */
    @Override
    public void release() {
        // Clearing the reference makes a later isReady log an error instead of calling the
        // destroyed ad; adLoaded keeps its value.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
