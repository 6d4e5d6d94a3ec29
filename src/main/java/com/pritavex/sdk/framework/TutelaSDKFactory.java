package com.pritavex.sdk.framework;

/**
 * Hands out the one instance of the network-test part.
 */
public final class TutelaSDKFactory {

    private static TutelaSDK sdk;

    private TutelaSDKFactory() {
    }

    public static synchronized TutelaSDK getTheSDK() {
        if (sdk == null) {
            sdk = new TutelaSDKStandard();
        }
        return sdk;
    }
}
