package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad (its dependencies are not served; see standin.ads.AdNetwork). */
public interface Ad {
    void loadAd();

    void destroy();
}
