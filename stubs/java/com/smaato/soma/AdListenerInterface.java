package com.smaato.soma;

/** Stand-in for Smaato's ad listener (Smaato is not served; see standin.ads.AdNetwork). */
public interface AdListenerInterface {
    void onReceiveAd(BannerView banner, BannerStatus status);
}
