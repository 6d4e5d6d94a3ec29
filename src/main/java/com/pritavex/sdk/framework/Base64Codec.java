package com.pritavex.sdk.framework;

import android.util.Base64;

/**
 * Base64 of the servers' header values.
 */
final class Base64Codec {

    private Base64Codec() {
    }

    static byte[] decode(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}
