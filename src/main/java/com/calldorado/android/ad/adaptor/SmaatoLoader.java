package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStatus;
import com.smaato.soma.BannerView;

import app.callerid.AdLoader;
import app.callerid.AdProfileModel;

/** A Smaato banner of the profile's ad space; the banner is the ad's view. */
public class SmaatoLoader extends AdLoader {

    private BannerView bannerView;

    public SmaatoLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        bannerView = new BannerView(context);
        bannerView.setAdSpaceId(adProfileModel.getAdUnitId());
        bannerView.addAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(BannerView banner, BannerStatus status) {
                if (status == BannerStatus.SUCCESS) {
                    onLoaded(banner);
                } else {
                    onFailed(status.name());
                }
            }
        });
    }

    @Override
    public void loadAd(Context context) {
        bannerView.asyncLoadNewBanner();
    }
}
