package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' video controller (not served; see standin.ads.AdNetwork): this stand-in's ads have no video. */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
