package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import standin.ads.AdNetwork;

/** Stand-in for Google Mobile Ads' DFP banner (not served; see standin.ads.AdNetwork): a filled banner shows a plain placeholder. */
public final class PublisherAdView extends FrameLayout {

    private String adUnitId;
    private AdListener listener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... sizes) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        AdNetwork.request(getContext(), adUnitId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                removeAllViews();
                addView(AdNetwork.placeholder(getContext()));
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
}
