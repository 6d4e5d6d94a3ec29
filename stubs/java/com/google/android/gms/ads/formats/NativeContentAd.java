package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

/** Stand-in for Google Mobile Ads' native content ad (not served; see standin.ads.AdNetwork): a placeholder's assets. */
public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    private final String headline;
    private final String body;
    private final Image logo;

    public NativeContentAd(String headline, String body, Image logo) {
        this.headline = headline;
        this.body = body;
        this.logo = logo;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public List<Image> getImages() {
        return Collections.singletonList(logo);
    }

    public Image getLogo() {
        return logo;
    }
}
