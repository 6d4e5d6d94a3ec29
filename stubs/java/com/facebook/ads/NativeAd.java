package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

/** Stand-in for Facebook Audience Network's native ad (see standin.ads.AdNetwork): a fill is a plain placeholder view. */
public final class NativeAd implements Ad {

    private final Context context;
    private final String placementId;
    private AdListener listener;
    private View adView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdNetwork.request(context, placementId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                adView = AdNetwork.placeholder(context);
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }

            @Override
            public void onFailure(int reason) {
                if (listener != null) {
                    listener.onError(NativeAd.this, AdError.of(reason));
                }
            }
        });
    }

    /** The loaded ad's view, or null. */
    public View getAdView() {
        return adView;
    }

    @Override
    public void destroy() {
        listener = null;
        adView = null;
    }
}
