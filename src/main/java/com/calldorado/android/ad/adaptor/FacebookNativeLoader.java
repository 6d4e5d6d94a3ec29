package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import app.callerid.AdLoader;
import app.callerid.AdProfileModel;

/** A Facebook Audience Network native ad of the profile's placement. */
public class FacebookNativeLoader extends AdLoader {

    private NativeAd nativeAd;

    public FacebookNativeLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        nativeAd = new NativeAd(context, adProfileModel.getAdUnitId());
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                onFailed(error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onLoaded(nativeAd.getAdView());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    public void loadAd(Context context) {
        nativeAd.loadAd();
    }
}
