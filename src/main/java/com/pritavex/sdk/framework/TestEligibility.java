package com.pritavex.sdk.framework;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Whether a test is safe to run: a transfer larger than the default size only off metered
 * networks; a UDP test with a payload and at most the maximum sample count of packets.
 */
final class TestEligibility {

    private TestEligibility() {
    }

    static boolean isEligible(Context context, TestSize size) {
        if (size == null) {
            return false;
        }
        if (size.getMaxBytes() <= TestConfiguration.getDefaultTestSize().getMaxBytes()) {
            return true;
        }
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && !cm.isActiveNetworkMetered();
    }

    static boolean isEligible(Context context, int payloadBytes, int packetCount) {
        return payloadBytes >= 1 && packetCount >= 1 && packetCount <= TestConfiguration.getMaxSampleCount();
    }
}
