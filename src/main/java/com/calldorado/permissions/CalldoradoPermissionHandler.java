package com.calldorado.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.callerid.DebugLog;
import app.callerid.PermissionState;
import app.callerid.SdkBootstrap;

import com.calldorado.Calldorado;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/**
 * Starts the caller-id part from the host's screen: a new user first sees the opt-in; once it is
 * accepted, the part's permissions are asked for; then the part's start runs
 * (SdkBootstrap.runStartupChecks), which honours the stored choice.
 */
public class CalldoradoPermissionHandler {

    private static final String TAG = "CalldoradoPermissionHandler";

    /** The permissions of the opt-in's pages, in the order of the stored status (one character each). */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The host screen that started the opt-in or the permission request. */
    private static Activity activityContext;
    private static Calldorado.CalldoradoPermissionCallback callback;

    /**
     * The part's start from the background (CalldoradoJobSchedulerService's job of source 1), once
     * the user has answered the opt-in.
     */
    public static void init(Context context) {
        if (prefs(context).getBoolean("optInHasBeenShown", false)) {
            SdkBootstrap.runStartupChecks(context, TAG);
        }
    }

    /** The opt-in for a new user; for one who has answered it, the part's start. */
    public static void initCalldorado(Activity activity, boolean finishWhenDone, Calldorado.OptInPresentationType type,
            Calldorado.CalldoradoPermissionCallback callback, Bundle settings) {
        ClientConfig config = CalldoradoApplication.getInstance(activity).getClientConfig();
        if (!prefs(activity).getBoolean("optInHasBeenShown", false) && config.showOptInDialog()) {
            showStandAloneOptin(activity, finishWhenDone, callback, type);
        } else {
            activityContext = activity;
            CalldoradoPermissionHandler.callback = callback;
            handlePermissions(activity, false);
            if (finishWhenDone) {
                activity.finish();
            }
        }
    }

    /** Shows the opt-in: the server's page (DynamicOptIn) when it gives one, else the app's own (OptInActivity). */
    public static void showStandAloneOptin(Activity activity, boolean finishWhenDone,
            Calldorado.CalldoradoPermissionCallback callback, Calldorado.OptInPresentationType type) {
        activityContext = activity;
        CalldoradoPermissionHandler.callback = callback;
        Class<?> optIn = type == Calldorado.OptInPresentationType.ServerControlled && isWebOptin(activity)
                ? DynamicOptIn.class : OptInActivity.class;
        activity.startActivity(new Intent(activity, optIn).putExtra("finishWhenDone", finishWhenDone)
                .putStringArrayListExtra("permissions", new ArrayList<String>(Arrays.asList(PERMISSIONS))));
    }

    /**
     * After the opt-in's answer: once accepted, the pages ask for the permissions that may still be
     * asked for; a declined opt-in asks for none. The part's start follows.
     */
    public static void handlePermissionsAndSetup(Activity activity, boolean finishWhenDone, ArrayList permissions, String tag) {
        DebugLog.debug(TAG, "handlePermissionsAndSetup from " + tag);
        if (CalldoradoApplication.getInstance(activity).getClientConfig().isOptinAccepted()) {
            for (Object permission : permissions) {
                if (!permissionGrantedOrMayNotAskAgain(activity, (String) permission)) {
                    activity.startActivity(new Intent(activity, OptInActivity.class).putExtra(OptInActivity.EXTRA_PAGES, true));
                    return;
                }
            }
        }
        handlePermissions(activity, true);
        if (finishWhenDone) {
            activity.finish();
        }
    }

    /**
     * The part's start runs, and the host hears the permissions' states; handled says that the
     * opt-in's permission step has just ended (permissionsWereHandled).
     */
    public static void handlePermissions(Activity activity, boolean handled) {
        if (handled) {
            prefs(activity).edit().putBoolean("permissionsWereHandled", true).apply();
        }
        SdkBootstrap.runStartupChecks(activity, TAG);
        sendCallback(PERMISSIONS, grantResults(activity, PERMISSIONS));
    }

    /** Asks for the permissions that are not granted yet (PermissionCheckActivity); the callback hears the results. */
    public static void requestPermissions(Activity activity, ArrayList<String> permissions,
            Calldorado.CalldoradoPermissionCallback callback) {
        activityContext = activity;
        CalldoradoPermissionHandler.callback = callback;
        activity.startActivity(new Intent(activity, PermissionCheckActivity.class).putStringArrayListExtra("calldoradoPermissions", permissions));
    }

    public static Activity getActivityContext() {
        return activityContext;
    }

    /** Hands the results to the host's callback, once. */
    public static void sendCallback(String[] permissions, int[] grantResults) {
        Calldorado.CalldoradoPermissionCallback waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.onInitDone(permissions, grantResults);
        }
    }

    /** Each permission's state as Android reports it: 0 granted, -1 denied. */
    static int[] grantResults(Context context, String[] permissions) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = PermissionState.hasPermission(context, permissions[i]) ? 0 : -1;
        }
        return results;
    }

    /** Granted, or denied with "don't ask again" (2 in the stored status). */
    public static boolean permissionGrantedOrMayNotAskAgain(Context context, String permission) {
        if (PermissionState.hasPermission(context, permission)) {
            return true;
        }
        String status = PreferenceManager.getDefaultSharedPreferences(context).getString("permissionDeniedDoNotAskAgainStatus", "000");
        int index = getPermissionIndex(permission);
        return index < status.length() && status.charAt(index) == '2';
    }

    /** The permission's place in the stored status; past its end for a permission that has none. */
    public static int getPermissionIndex(String permission) {
        int index = Arrays.asList(PERMISSIONS).indexOf(permission);
        return index < 0 ? PERMISSIONS.length : index;
    }

    /** Whether the server gave an opt-in page. */
    public static boolean isWebOptin(Context context) {
        return !TextUtils.isEmpty(CalldoradoApplication.getInstance(context).getClientConfig().getOptInUrl());
    }

    public static boolean permissionsWereHandled(Context context) {
        return prefs(context).getBoolean("permissionsWereHandled", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }
}
