/*
 * Routes permission-request results back into IntroActivity. Each handler checks the request code
 * it was given and calls the activity's follow-up method only when the matching permission is now
 * held. CALL_PERMISSIONS is the call-related set to request, with ANSWER_PHONE_CALLS dropped below
 * API 26 because Arrays.copyOf keeps only the first four entries there.
 */
package com.dorrolor.mobilelocator.ui;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

/*
 * Permission-result helpers for IntroActivity.
 */
final class IntroPermissionHelper {

    // the last, ANSWER_PHONE_CALLS (for PhoneCallManager.endCall from API 28), exists from API 26 on
    static final String[] CALL_PERMISSIONS = Arrays.copyOf(new String[]{
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ANSWER_PHONE_CALLS}, Build.VERSION.SDK_INT >= 26 ? 5 : 4);

    /**
     * Used only for the overlay check below, which passes if either this permission is held or
     * Settings.canDrawOverlays allows it.
     */
    private static final String[] OVERLAY_PERMISSION = new String[]{
            Manifest.permission.SYSTEM_ALERT_WINDOW};

    static void handleCallPermissionResult(IntroActivity activity, int requestCode, int[] grantResults) {
        // verifyPermissions demands that every entry in grantResults be granted, so one denial
        // among the call permissions skips accessCallDetails.
        if (requestCode == 3
                && PermissionUtils.verifyPermissions(grantResults)) {
            activity.accessCallDetails();
        }
    }

    static void handleOverlayPermissionResult(IntroActivity activity, int requestCode) {
        // Request code 4 belongs to the overlay request; any other code, including the call
        // request's 3, is ignored here.
        if (requestCode == 4
                && (PermissionUtils.hasSelfPermissions(activity, OVERLAY_PERMISSION)
                || Settings.canDrawOverlays(activity))) {
            activity.drawOverlay();
        }
    }
}
