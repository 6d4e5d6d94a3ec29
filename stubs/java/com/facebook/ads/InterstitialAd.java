package com.facebook.ads;

import android.content.Context;

import standin.ads.AdNetwork;
import standin.ads.AdScreen;

/** Stand-in for Facebook Audience Network's interstitial (see standin.ads.AdNetwork); show() opens standin.ads.AdScreen. */
public final class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdNetwork.request(context, placementId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }

            @Override
            public void onFailure(int reason) {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.of(reason));
                }
            }
        });
    }

    /** Shows the loaded ad once; false without one. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdScreen.show(context, new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onLoggingImpression(InterstitialAd.this);
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
