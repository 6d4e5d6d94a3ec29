/*
 * Keeps the SDK's fixed version numbers and permission names, and reads or writes two file-size
 * limits through NetworkHelper under fixed string keys. The limit getters pass TestConfiguration's
 * byte values (5242880 for soft, 8388608 for hard) as the third argument. All four limit methods
 * pass TestConfiguration.getAppContext(), which stays null until TestConfiguration.setAppContext
 * runs, so that call has to come first.
 */
package com.pritavex.sdk.framework;

class SystemConfiguration {
    private static final int targetSdkVersion = 15;
    private static final int minSdkVersion = 9;
    private static final String sdkVersion = "4.6.181";

    private static String[] requiredPermissions = {"android.permission.ACCESS_NETWORK_STATE",
            "android.permission.INTERNET"};
    /**
     * Each setter and getter pair shares one key, so a limit is read back only under the same key
     * it was written with; the two keys differ only in the method name they embed.
     */
    private static final String softFileSizeLimitationKey = "TNAT_SDK_SystemConfiguration" +
            ".getSoftFileSizeLimitation()";

    private static final String hardFileSizeLimitationKey = "TNAT_SDK_SystemConfiguration" +
            ".getHardFileSizeLimitation()";

    // Soft Limit, Hard Limit
    static void setSoftFileSizeLimit(long limit) {
        NetworkHelper.putLong(TestConfiguration.getAppContext(),
                softFileSizeLimitationKey, limit);
    }

    static long getSoftFileSizeLimit() {
        return NetworkHelper.getLong(TestConfiguration.getAppContext(),
                softFileSizeLimitationKey, TestConfiguration.softFileSizeLimitBytes);
    }

    static void setHardFileSizeLimit(long limit) {
        NetworkHelper.putLong(TestConfiguration.getAppContext(),
                hardFileSizeLimitationKey, limit);
    }

    static long getHardFileSizeLimit() {
        return NetworkHelper.getLong(TestConfiguration.getAppContext(),
                hardFileSizeLimitationKey, TestConfiguration.hardFileSizeLimitBytes);
    }

    static String[] getRequiredPermissions() {
        return SystemConfiguration.requiredPermissions;
    }

    static String getSdkVersion() {
        return SystemConfiguration.sdkVersion;
    }

    static int getTargetSdkVersion() {
        return SystemConfiguration.targetSdkVersion;
    }

    static int getMinSdkVersion() {
        return SystemConfiguration.minSdkVersion;
    }
}
