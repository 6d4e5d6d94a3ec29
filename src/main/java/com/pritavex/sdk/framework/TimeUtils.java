package com.pritavex.sdk.framework;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.List;

/**
 * The part's small helpers: time units, permission and device checks, and simple lookups.
 */
final class TimeUtils {

    private static final int REACH_TIMEOUT_MS = 2000;

    private TimeUtils() {
    }

    static long toSeconds(long millis) {
        return millis / 1000L;
    }

    /** A time in milliseconds becomes seconds; one already in seconds stays. */
    static long convertTimestamp(long time) {
        return time > 100000000000L ? toSeconds(time) : time;
    }

    /** A negative MCC or MNC is invalid; the unset marker (CDMA's MCC) stays. */
    static int sanitize(int code) {
        return code < 0 && code != TUException.unset() ? TUException.invalid() : code;
    }

    static String joinDoubles(double[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append('|');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    private static boolean isGranted(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isWifiInfoAllowed() {
        return isGranted(TestConfiguration.getAppContext(), Manifest.permission.ACCESS_WIFI_STATE);
    }

    static boolean hasLocationPermissions(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** getAllCellInfo needs a location permission. */
    static boolean isCellInfoPermitted(Context context) {
        return hasLocationPermissions(context);
    }

    static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    static boolean isServiceDeclared(Context context, Class<?> service) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, service), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= SystemConfiguration.getMinSdkVersion();
    }

    /** True when the user has restricted the app's background work. */
    static boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }

    /** 0 without a connection, 1 on Wi-Fi, 2 on mobile data, 3 on any other network. */
    static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** Drops the part's stored values. */
    static void clearStoredData(Context context) {
        context.getSharedPreferences(NetworkHelper.getPrefsName(context), Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Whether the test servers answer a TCP connection (to the URL's port, or 80/443): any one
     * server when anyServer is set, else all of them. A given network carries the connections.
     */
    static boolean isReachable(List<QosServerParser.QosServer> servers, boolean anyServer, Network network) {
        if (servers == null || servers.isEmpty()) {
            return false;
        }
        for (QosServerParser.QosServer server : servers) {
            boolean reached = isReachable(server.getServer(), network);
            if (reached && anyServer) {
                return true;
            }
            if (!reached && !anyServer) {
                return false;
            }
        }
        return !anyServer;
    }

    private static boolean isReachable(String server, Network network) {
        try {
            URL url = new URL(server.contains("://") ? server : "http://" + server);
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            Socket socket = network != null ? network.getSocketFactory().createSocket() : new Socket();
            try {
                socket.connect(new InetSocketAddress(url.getHost(), port), REACH_TIMEOUT_MS);
                return true;
            } finally {
                socket.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
