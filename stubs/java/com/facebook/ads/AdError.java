package com.facebook.ads;

import standin.ads.AdNetwork;

/** Stand-in for Facebook Audience Network's ad error (see standin.ads.AdNetwork). */
public final class AdError {

    public static final int NETWORK_ERROR_CODE = 1000;
    public static final int INTERNAL_ERROR_CODE = 2001;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error of a stand-in's failed answer. */
    static AdError of(int reason) {
        return reason == AdNetwork.NO_NETWORK ? new AdError(NETWORK_ERROR_CODE, "Network Error")
                : new AdError(INTERNAL_ERROR_CODE, "No placement id");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
