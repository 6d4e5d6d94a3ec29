/*
 * Forwards an overlay permission result to SettingsActivity: for request code 5 it calls
 * drawOverlay only if the app holds SYSTEM_ALERT_WINDOW or may draw overlays.
 */
package com.dorrolor.mobilelocator.ui;

import android.Manifest;
import android.provider.Settings;

import permissions.dispatcher.PermissionUtils;

/*
 * Permission-result helper for SettingsActivity.
 */
final class SettingsPermissionHelper {

    private static final String[] OVERLAY_PERMISSION = new String[]{
            Manifest.permission.SYSTEM_ALERT_WINDOW};

    static void handleSettingsOverlayPermissionResult(SettingsActivity activity, int requestCode) {
        if (requestCode == 5
                && (PermissionUtils.hasSelfPermissions(activity, OVERLAY_PERMISSION)
                || Settings.canDrawOverlays(activity))) {
            activity.drawOverlay();
        }
    }
}
