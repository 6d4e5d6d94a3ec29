package com.flurry.android.ads;

import android.content.Context;
import android.view.View;

import standin.ads.AdNetwork;

/** Stand-in for Flurry's native ad (see standin.ads.AdNetwork): a fetched ad is a plain placeholder view. */
public final class FlurryAdNative {

    private final Context context;
    private final String adSpace;
    private FlurryAdNativeListener listener;
    private View adView;

    public FlurryAdNative(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        AdNetwork.request(context, adSpace, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                adView = AdNetwork.placeholder(context);
                if (listener != null) {
                    listener.onFetched(FlurryAdNative.this);
                }
            }

            @Override
            public void onFailure(int reason) {
                if (listener != null) {
                    listener.onError(FlurryAdNative.this, reason);
                }
            }
        });
    }

    /** The fetched ad's view, or null. */
    public View getAdView() {
        return adView;
    }
}
