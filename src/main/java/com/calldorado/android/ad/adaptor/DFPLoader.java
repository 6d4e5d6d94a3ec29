package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import app.callerid.AdLoader;
import app.callerid.AdProfileModel;
import app.callerid.AdRequestFactory;

/** A DFP banner of the profile's ad unit and sizes ("320:50,SMART_BANNER"); the banner is the ad's view. */
public class DFPLoader extends AdLoader {

    private PublisherAdView bannerView;

    public DFPLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        bannerView = new PublisherAdView(context);
        bannerView.setAdUnitId(adProfileModel.getAdUnitId());
        if (adProfileModel.getAdSize() != null) {
            bannerView.setAdSizes(AdRequestFactory.parseAdSizes(adProfileModel.getAdSize()));
        }
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onLoaded(bannerView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onFailed("errorcode " + errorCode);
            }
        });
    }

    @Override
    public void loadAd(Context context) {
        bannerView.loadAd(((PublisherAdRequest.Builder) AdRequestFactory.createAdRequestBuilder(context, 0)).build());
    }
}
