package com.pritavex.sdk.framework;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * The middle section of a deployment key (sdkId-checksum-uuid): it binds the key's SDK id and
 * uuid to the app's package name.
 */
final class KeyChecksum {
    private static final int CHECKSUM_BYTES = 4;

    private KeyChecksum() {
    }

    /** @return hex of the first bytes of SHA-256 over the three parts, or null if they are missing. */
    static String compute(String sdkId, String uuid, String packageName) {
        if (sdkId == null || uuid == null || packageName == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((sdkId + ":" + uuid + ":" + packageName).getBytes(Charset.forName("UTF-8")));
            byte[] checksum = new byte[CHECKSUM_BYTES];
            System.arraycopy(hash, 0, checksum, 0, CHECKSUM_BYTES);
            return ByteUtils.toHex(checksum);
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, "TUKeyChecksum", e.getMessage(), e);
            return null;
        }
    }
}
