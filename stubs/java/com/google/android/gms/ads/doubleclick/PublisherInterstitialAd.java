package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import standin.ads.AdNetwork;
import standin.ads.AdScreen;

/** Stand-in for Google Mobile Ads' DFP interstitial (not served; see standin.ads.AdNetwork); show() opens standin.ads.AdScreen. */
public final class PublisherInterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        AdNetwork.request(context, adUnitId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFailure(int reason) {
                if (listener != null) {
                    listener.onAdFailedToLoad(reason == AdNetwork.INVALID_REQUEST ? AdRequest.ERROR_CODE_INVALID_REQUEST : AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once. */
    public void show() {
        if (loaded) {
            loaded = false;
            AdScreen.show(context, new AdScreen.Listener() {
                @Override
                public void onShown() {
                    if (listener != null) {
                        listener.onAdOpened();
                        listener.onAdImpression();
                    }
                }

                @Override
                public void onClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
        }
    }
}
