package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.AdNetwork;

/** Stand-in for MoPub's banner view (MoPub is not served; see standin.ads.AdNetwork): a loaded banner shows a plain placeholder. */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(getContext(), adUnitId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                removeAllViews();
                addView(AdNetwork.placeholder(getContext()));
                if (listener != null) {
                    listener.onBannerLoaded(MoPubView.this);
                }
            }

            @Override
            public void onFailure(int reason) {
                if (listener != null) {
                    listener.onBannerFailed(MoPubView.this, reason == AdNetwork.NO_NETWORK
                            ? MoPubErrorCode.NO_CONNECTION : MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
            }
        });
    }
}
