package com.pritavex.sdk.framework;

/**
 * Names of the part's intent actions, intent extras and bundle keys.
 */
final class BundleKeys {

    private static final String PREFIX = "TNAT: ";

    private BundleKeys() {
    }

    // Between copies of the part in other apps (global broadcasts).
    static String getStartRequestAction() {
        return PREFIX + "START_REQUEST";
    }

    static String getStartResponseAction() {
        return PREFIX + "START_RESPONSE";
    }

    static String getPackageExtraKey() {
        return PREFIX + "PACKAGE";
    }

    static String getApiKeyExtraKey() {
        return PREFIX + "API_KEY";
    }

    static String getReferrerExtraKey() {
        return PREFIX + "REFERRER";
    }

    static String getNatOptInExtraKey() {
        return PREFIX + "NAT_OPT_IN";
    }

    // The deployment-key registration's result: DeploymentKeyRegistry sends it, TutelaSDKStandard waits for it.
    static String getRegistrationAction() {
        return PREFIX + "REGISTRATION_RESULT";
    }

    static String getRegistrationExtraKey() {
        return PREFIX + "APP_CONFIG";
    }

    static String getReferrerResultAction() {
        return getRegistrationAction();
    }

    static String getAppConfigExtraKey() {
        return getRegistrationExtraKey();
    }

    static String getValidationAction() {
        return PREFIX + "VALIDATION_RESULT";
    }

    static String getConfigKey() {
        return getRegistrationExtraKey();
    }

    // Location.
    static String getConnectedAction() {
        return PREFIX + "LOCATION_CONNECTED";
    }

    static String getLocationAction() {
        return PREFIX + "LOCATION";
    }

    static String getLocationExtraKey() {
        return PREFIX + "LOCATION_EXTRA";
    }

    // Signal bundle keys.
    static String linkSpeedKey() {
        return "LINK_SPEED";
    }

    static String rssiKey() {
        return "RSSI";
    }

    static String rsrpKey() {
        return "RSRP";
    }

    static String rsrqKey() {
        return "RSRQ";
    }

    static String rssnrKey() {
        return "RSSNR";
    }

    static String cqiKey() {
        return "CQI";
    }

    static String timingAdvanceKey() {
        return "TA";
    }
}
