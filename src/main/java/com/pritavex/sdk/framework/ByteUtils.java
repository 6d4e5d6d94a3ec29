package com.pritavex.sdk.framework;

/**
 * Byte helpers.
 */
final class ByteUtils {

    private ByteUtils() {
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
