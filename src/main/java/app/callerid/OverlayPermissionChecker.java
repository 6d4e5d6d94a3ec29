package app.callerid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether this app may draw over other apps (the caller-id overlay); below API 23 it always may. */
public final class OverlayPermissionChecker {

    public static boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
