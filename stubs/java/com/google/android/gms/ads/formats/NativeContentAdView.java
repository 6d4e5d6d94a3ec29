package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** Stand-in for Google Mobile Ads' content ad view (not served; see standin.ads.AdNetwork): knows which view shows which asset. */
public class NativeContentAdView extends NativeAdView {

    private View headlineView;
    private View bodyView;
    private View logoView;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public View getLogoView() {
        return logoView;
    }

    public void setMediaView(MediaView view) {
    }
}
