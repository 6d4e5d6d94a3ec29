package com.calldorado.android.ad.adaptor;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import app.callerid.AdBaseView;
import app.callerid.AdLoader;
import app.callerid.AdProfileModel;
import app.callerid.AdRequestFactory;
import app.callerid.InstallAdView;
import app.callerid.NativeContentAdLayout;

/** A DFP native ad; its view is the after-call's ad card, InstallAdView or NativeContentAdLayout by the ad's format. */
public class DFPNativeLoader extends AdLoader {

    private com.google.android.gms.ads.AdLoader nativeLoader;

    public DFPNativeLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel);
    }

    @Override
    public void setup() {
        nativeLoader = new com.google.android.gms.ads.AdLoader.Builder(context, adProfileModel.getAdUnitId())
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        AdBaseView card = new InstallAdView(context);
                        card.setNativeAd(ad);
                        onLoaded(card);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        AdBaseView card = new NativeContentAdLayout(context);
                        card.setNativeAd(ad);
                        onLoaded(card);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onFailed("errorcode " + errorCode);
                    }
                })
                .build();
    }

    @Override
    public void loadAd(Context context) {
        nativeLoader.loadAd(((PublisherAdRequest.Builder) AdRequestFactory.createAdRequestBuilder(context, 0)).build());
    }
}
