package com.mopub.mobileads;

/** Stand-in for MoPub's error codes (MoPub is not served; see standin.ads.AdNetwork). */
public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID, NO_CONNECTION
}
