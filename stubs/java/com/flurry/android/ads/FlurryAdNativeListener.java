package com.flurry.android.ads;

/** Stand-in for Flurry's native ad listener (see standin.ads.AdNetwork). */
public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative ad);

    void onError(FlurryAdNative ad, int errorCode);
}
