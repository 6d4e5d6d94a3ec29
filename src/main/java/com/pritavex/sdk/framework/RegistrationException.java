package com.pritavex.sdk.framework;

/**
 * A failed deployment-key registration or check. getCode() is the result that the registration
 * hands on in place of a key when none was obtained.
 */
class RegistrationException extends RuntimeException {
    private static final int REGISTRATION_FAILED = -1;

    RegistrationException(String message) {
        super(message);
    }

    static int getCode() {
        return REGISTRATION_FAILED;
    }
}
