package com.pritavex.sdk.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Whether Android's Data Saver restricts this app on the current (metered) network.
 */
final class DataSaverUtils {

    private DataSaverUtils() {
    }

    static boolean isDataSaverOn(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered()
                && cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
