package com.pritavex.sdk.framework;

/**
 * The part's checked exception; it also holds the sentinel numbers that mark values that could
 * not be read (invalid), were never set (unset) or do not apply.
 */
class TUException extends Exception {

    TUException(String message) {
        super(message);
    }

    static int invalid() {
        return Integer.MAX_VALUE;
    }

    static int unset() {
        return Integer.MIN_VALUE;
    }

    static int notApplicableValue() {
        return Integer.MAX_VALUE - 1;
    }

    static int getErrorCode() {
        return -1;
    }

    static int getErrorCodeBase() {
        return 1000;
    }

    static long getInvalidLong() {
        return -1L;
    }
}
