package com.pritavex.sdk.framework;

import android.content.Context;

/**
 * The user's consent to the part's collection, kept in the part's stored values.
 */
final class ConsentManager {

    enum ConsentStatus {
        GRANTED, REVOKED
    }

    private ConsentManager() {
    }

    static ConsentStatus setConsent(Context context, boolean consent) {
        ConsentStatus status = consent ? ConsentStatus.GRANTED : ConsentStatus.REVOKED;
        NetworkHelper.putString(context, "ConsentStatus", status.name());
        return status;
    }
}
