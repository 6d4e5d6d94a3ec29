package com.smaato.soma;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.AdNetwork;

/** Stand-in for Smaato's banner view (Smaato is not served; see standin.ads.AdNetwork): a received banner shows a plain placeholder. */
public class BannerView extends FrameLayout {

    private String adSpaceId;
    private AdListenerInterface listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public void addAdListener(AdListenerInterface listener) {
        this.listener = listener;
    }

    public void asyncLoadNewBanner() {
        AdNetwork.request(getContext(), adSpaceId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                removeAllViews();
                addView(AdNetwork.placeholder(getContext()));
                listener.onReceiveAd(BannerView.this, BannerStatus.SUCCESS);
            }

            @Override
            public void onFailure(int reason) {
                listener.onReceiveAd(BannerView.this, BannerStatus.ERROR);
            }
        });
    }
}
