package com.facebook.ads;

/** Stand-in for Facebook Audience Network's interstitial listener (see standin.ads.AdNetwork). */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
