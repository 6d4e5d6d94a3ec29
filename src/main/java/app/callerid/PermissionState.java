/*
 * Describes runtime permissions for a permission-check screen, and checks and requests them. A
 * parent built with the no-argument constructor turns a list of permission strings into child
 * instances through createPermissionStates. Each child holds a localized label and messages, plus
 * a granted flag captured when it is created. hasPermission and checkPermission answer grant
 * queries: API levels below 23 count as granted, and the overlay setting goes to a separate
 * checker. requestPermission starts the matching request.
 */
package app.callerid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.calldorado.permissions.PermissionCheckActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class PermissionState implements Serializable {
    private String label;
    private String grantedDescription;
    private String deniedDescription;
    private boolean granted;
    private String permission;
    private ArrayList<PermissionState> children;

    public PermissionState() {
    }

    /**
     * The granted flag is a snapshot taken with the application context; afterwards it changes
     * only through setGranted.
     */
    private PermissionState(String permission, String label, String grantedDescription, String deniedDescription, PermissionCheckActivity pca) {
        this.permission = permission;
        this.label = label;
        this.grantedDescription = grantedDescription;
        this.deniedDescription = deniedDescription;
        this.granted = hasPermission(pca.getApplicationContext(), permission);
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * true selects the granted text, false the denied text.
     */
    public String getDescription(boolean _granted) {
        return _granted ? this.grantedDescription : this.deniedDescription;
    }

    public boolean isGranted() {
        return this.granted;
    }

    public String getPermission() {
        return this.permission;
    }

    /**
     * Marks the permission as granted without asking the system again.
     */
    public void setGranted() {
        this.granted = true;
    }

    /**
     * Keeps, in input order, only the permissions that are not currently granted. A null list
     * gives an empty result.
     */
    public ArrayList getDeniedPermissions(PermissionCheckActivity pca, ArrayList permissions) {
        ArrayList deniedPermissions = new ArrayList();
        if (permissions != null) {
            for (int i = 0; i < permissions.size(); i++) {
                if (!hasPermission(pca, (String) permissions.get(i))) {
                    DebugLog.debug("PermissionObject", "permission is not granted: " + ((String) permissions.get(i)));
                    deniedPermissions.add(permissions.get(i));
                }
            }
        }
        return deniedPermissions;
    }

    /**
     * Returns null for null input. Otherwise it replaces children with a fresh list holding one
     * state per input entry, duplicates included, and returns that same list.
     */
    public ArrayList createPermissionStates(PermissionCheckActivity pca, ArrayList permissions) {
        if (permissions == null) {
            return null;
        }
        this.children = new ArrayList();
        ArrayList permObjects = new ArrayList();
        for (int i = 0; i < permissions.size(); i++) {
            // The label and both messages come from the localized strings looked up by the
            // permission name.
            PermissionState temp = new PermissionState((String) permissions.get(i), LocaleStrings.getStrings(pca).getPermissionName((String) permissions.get(i)), LocaleStrings.getStrings(pca).getPermissionGrantedMessage((String) permissions.get(i)), LocaleStrings.getStrings(pca).getPermissionDeniedMessage((String) permissions.get(i)), pca);
            this.children.add(temp);
        }
        return this.children;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Runtime permissions start at API 23, so below that every permission counts as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // The overlay permission is not a runtime permission and is checked separately
        if (!(permission.hashCode() == 604372044 && permission.equals("android.settings.action.MANAGE_OVERLAY_PERMISSION"))) {
            return checkPermission(context, permission);
        }
        // Only the overlay action gets here, and its answer comes from OverlayPermissionChecker.
        return Build.VERSION.SDK_INT < 23 || OverlayPermissionChecker.isGranted(context);
    }

    private static boolean checkPermission(Context context, String permission) {
        int result;
        try {
            // The support-library checker may be absent at runtime. In that case the app's target
            // SDK decides: below 23 counts as granted, otherwise denied.
            result = PermissionChecker.checkSelfPermission(context, permission);
        } catch (NoClassDefFoundError e) {
            try {
                int targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
                if (targetSdkVersion < 23) {
                    return true;
                }
                DebugLog.debug("PermissionObject", "NoClassDefFoundError when looking for android.support.v4.content.PermissionChecker -a bad version of v4 may be used");
                return false;
            } catch (PackageManager.NameNotFoundException e2) {
                DebugLog.debug("PermissionObject", "NameNotFoundException: " + e2.getMessage());
                return false;
            }
        }
        // Any result other than PERMISSION_GRANTED, including a denial through app ops, is treated
        // as denied.
        if (result == PermissionChecker.PERMISSION_GRANTED) {
            DebugLog.info("PermissionObject", "GRANTED " + permission);
            return true;
        }
        DebugLog.error("PermissionObject", "DENIED " + permission);
        return false;
    }

    public void requestPermission(Activity a, String permission, int i) {
        boolean overlayGranted = permission.hashCode() == 604372044 && permission.equals("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // For the overlay action on API 23 or later without the grant, this opens the system
        // settings screen for this package. The request code is passed so the result returns to
        // the activity.
        if (overlayGranted && Build.VERSION.SDK_INT >= 23 && !OverlayPermissionChecker.isGranted((Context) a)) {
            a.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + a.getPackageName())), i);
        }
        // The runtime request is issued for every permission, including the overlay action, after
        // any settings screen has been started.
        ActivityCompat.requestPermissions(a, new String[]{permission}, i);
    }
}
