package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The part's stored values, as strings in its own shared preferences.
 */
final class NetworkHelper {

    private NetworkHelper() {
    }

    private static SharedPreferences prefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    static String getPrefsName(Context context) {
        return "pritavex_" + context.getPackageName();
    }

    static String getString(Context context, String key) {
        return getString(context, getPrefsName(context), key);
    }

    static String getString(Context context, String prefsName, String key) {
        return prefs(context, prefsName).getString(key, null);
    }

    static void putString(Context context, String key, String value) {
        putString(context, getPrefsName(context), key, value);
    }

    static void putString(Context context, String prefsName, String key, String value) {
        prefs(context, prefsName).edit().putString(key, value).commit();
    }

    static void remove(Context context, String key) {
        prefs(context, getPrefsName(context)).edit().remove(key).commit();
    }

    static void putLong(Context context, String key, long value) {
        prefs(context, getPrefsName(context)).edit().putLong(key, value).commit();
    }

    static long getLong(Context context, String key, long defaultValue) {
        return prefs(context, getPrefsName(context)).getLong(key, defaultValue);
    }

    static void setDatabaseResetFlag(Context context, boolean reset) {
        prefs(context, getPrefsName(context)).edit().putBoolean("DatabaseReset", reset).commit();
    }

    // Radio and network state.

    /**
     * The SIM that carries mobile data (see CellTechInfo), read anew on each call.
     */
    static CellTechInfo getCellTech(Context context) {
        return new CellTechInfo(context);
    }

    /**
     * True when the data SIM's subscription is known, so its values can be asked for by id.
     */
    static boolean hasCachedTechInfo(Context context) {
        return getCellTech(context).isSlotKnown();
    }

    static ConfigProvider getSettings(Context context) {
        return ConfigProvider.getInstance(context);
    }

    /**
     * True when the device has telephony and the app may read the phone state.
     */
    static boolean hasTelephonyAccess(Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)
                && context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    static boolean isSimPresent(Context context) {
        android.telephony.TelephonyManager tm =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY;
    }

    @android.annotation.SuppressLint("MissingPermission")
    static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = (cm == null) ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Copies of the part in several apps: which SDK version may start, and when.

    private static final long INIT_WINDOW_MILLIS = 3L * 24 * 60 * 60 * 1000;

    /** An init that has not finished within the window no longer blocks other versions. */
    static void initialize(Context context) {
        if (getInitSdk(context) != -1
                && System.currentTimeMillis() - getLong(context, "LastInitTime", 0L) > INIT_WINDOW_MILLIS) {
            setInitSdk(context, -1);
        }
    }

    static void setLastInitTime(Context context, long time) {
        putLong(context, "LastInitTime", time);
    }

    static int getInitSdk(Context context) {
        return (int) getLong(context, "InitSdk", -1L);
    }

    static void setInitSdk(Context context, int version) {
        putLong(context, "InitSdk", version);
    }

    static String getNextInitDate(Context context) {
        return getString(context, "NextInitDate");
    }

    static void setNextInitDate(Context context, String date) {
        putString(context, "NextInitDate", date);
    }

    static ArrayList<String> getSdkSlots(Context context) {
        String slots = getString(context, "SdkSlots");
        ArrayList<String> list = new ArrayList<String>();
        if (slots != null && !slots.isEmpty()) {
            list.addAll(Arrays.asList(slots.split(",")));
        }
        return list;
    }

    static void setSdkSlots(Context context, ArrayList<String> slots) {
        putString(context, "SdkSlots", TextUtils.join(",", slots));
    }

    /** The versions other than this one that started within the current window. */
    static ArrayList<String> getPendingSdks(Context context) {
        ArrayList<String> pending = getSdkSlots(context);
        pending.remove(String.valueOf(SystemConfiguration.getTargetSdkVersion()));
        return pending;
    }

    /** Only one SDK version may start within a window. */
    static boolean isInitAllowed(Context context, int version) {
        for (String slot : getSdkSlots(context)) {
            if (!slot.equals(String.valueOf(version))) {
                return false;
            }
        }
        return true;
    }

    static long getDefeatWindowStart(Context context) {
        return getLong(context, "DefeatWindowStart", -1L);
    }

    static void markDefeatWindowStart(Context context) {
        putLong(context, "DefeatWindowStart", System.currentTimeMillis());
    }

    // Deployment key and the SDK ids the key check hands back.

    /** The stored deployment key, the token of the remote-configuration download. */
    static String getNetworkKey(Context context) {
        return getString(context, "DeploymentKey");
    }

    /** putString commits at once; this only queues the file's pending state for disk. */
    static void apply(Context context) {
        prefs(context, getPrefsName(context)).edit().apply();
    }

    /** The prioritized SDK ids, stored as the server's JSON array without its brackets. */
    static ArrayList<String> getSdkIds(Context context) {
        String ids = getString(context, "PrioritySDKIdList");
        ArrayList<String> list = new ArrayList<String>();
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                list.add(id.replace("\"", "").trim());
            }
        }
        return list;
    }

    static void saveSdkIds(Context context, ArrayList<String> ids) {
        putString(context, "PrioritySDKIdList", TextUtils.join(",", ids));
    }
}
