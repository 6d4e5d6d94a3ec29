package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import app.callerid.AdLoader;
import app.callerid.AdProfileModel;

/** A Flurry native ad of the profile's ad space. */
public class FlurryLoader extends AdLoader {

    private FlurryAdNative nativeAd;

    public FlurryLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        nativeAd = new FlurryAdNative(context, adProfileModel.getAdUnitId());
        nativeAd.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative ad) {
                onLoaded(ad.getAdView());
            }

            @Override
            public void onError(FlurryAdNative ad, int errorCode) {
                onFailed("errorcode " + errorCode);
            }
        });
    }

    @Override
    public void loadAd(Context context) {
        nativeAd.fetchAd();
    }
}
