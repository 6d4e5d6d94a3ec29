package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import app.callerid.AdLoader;
import app.callerid.AdProfileModel;

/** A MoPub banner of the profile's ad unit; the banner is the ad's view. */
public class MopubLoader extends AdLoader {

    private MoPubView bannerView;

    public MopubLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        bannerView = new MoPubView(context);
        bannerView.setAdUnitId(adProfileModel.getAdUnitId());
        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                onLoaded(banner);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                onFailed(errorCode.name());
            }
        });
    }

    @Override
    public void loadAd(Context context) {
        bannerView.loadAd();
    }
}
