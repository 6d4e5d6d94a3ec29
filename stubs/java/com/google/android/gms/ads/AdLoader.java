package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import standin.ads.AdNetwork;

/**
 * Stand-in for Google Mobile Ads' native ad loader (not served; see standin.ads.AdNetwork): a fill is a placeholder ad, an
 * app-install ad when the builder asked for that format, else a content ad.
 */
public final class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public void loadAd(PublisherAdRequest request) {
        AdNetwork.request(builder.context, builder.adUnitId, new AdNetwork.Answer() {
            @Override
            public void onFill() {
                NativeAd.Image image = new NativeAd.Image(new ColorDrawable(AdNetwork.COLOR));
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd("Sample ad", "Placeholder of the ad network stand-in", "Install", image));
                } else if (builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd("Sample ad", "Placeholder of the ad network stand-in", image));
                }
            }

            @Override
            public void onFailure(int reason) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(reason == AdNetwork.INVALID_REQUEST ? AdRequest.ERROR_CODE_INVALID_REQUEST : AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
