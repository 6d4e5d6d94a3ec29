/*
 * Looks up and caches the app's package name and a "versionName(versionCode)" string. unknownValue
 * serves both as the not-yet-loaded marker and as the fallback when a lookup yields nothing or
 * fails. The version string is read from storage through NetworkHelper first. Only when nothing
 * usable is stored is it built from PackageManager, and then it is written back along with the
 * app's target SDK version.
 */
package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.pm.PackageInfo;

class AppVersionInfo {
    /**
     * Because this one value marks both "not loaded" and "failed", a failed lookup is attempted
     * again on the next call.
     */
    static final String unknownValue = String.valueOf(TUException
            .invalid());
    private static String cachedPackageName = unknownValue;
    private static String cachedVersion = unknownValue;

    protected static String getPackageName(Context context) {
        if (cachedPackageName.equals(unknownValue)) {
            return loadPackageName(context);
        }
        return cachedPackageName;
    }

    protected static String getVersionNameAndCode(Context context) {
        if (cachedVersion.equals(unknownValue)) {
            return loadVersion(context);
        }
        return cachedVersion;
    }

    /**
     * Loads the package name for the app package.
     */

    private static String loadPackageName(Context context) {
        cachedPackageName = context.getPackageName();
        // An empty or null name is stored as unknownValue, so the next getPackageName call asks
        // the Context again.
        if (cachedPackageName == null || cachedPackageName.equals(""))
            cachedPackageName = unknownValue;
        return cachedPackageName;
    }

    /**
     * Loads the version name from the app package.
     */
    private static String loadVersion(Context context) {
        try {
            //noinspection deprecation
            String storedVersionNameAndVersionCode = NetworkHelper.getString(context, "VersionNameAndVersionCode");
            // A stored "0" is treated the same as nothing stored, so the version is rebuilt from
            // PackageManager.
            if (storedVersionNameAndVersionCode == null
                    || storedVersionNameAndVersionCode.equals("0")) {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                String version = formatVersion(pi);

                //noinspection deprecation
                NetworkHelper.putString(context, "AppSDKTargetVersion", String.valueOf(pi.applicationInfo.targetSdkVersion)); //noinspection deprecation
                NetworkHelper.putString(context, "VersionNameAndVersionCode", version);
                String versionNameAndVersionCode = formatVersion(pi);
                return versionNameAndVersionCode;
            }
            return storedVersionNameAndVersionCode;
        } catch (Exception ignored) {
        }
        // Reached when any step throws, for example when the package cannot be found.
        return unknownValue;
    }

    /**
     * Formats a PackageInfo into a nicely formatted string for the users.
     *
     * @return A nicely formated string with version code and version name.
     */
    protected static String formatVersion(PackageInfo pi) {
        // For example, versionName "2.1" with versionCode 34 gives "2.1(34)". A null versionName
        // gives "null(34)".
        return pi.versionName + "(" + String.valueOf(pi.versionCode) + ")";
    }
}
