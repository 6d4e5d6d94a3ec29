package app.callerid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

/**
 * The ad zones' names, the phone's last known location (for the ads' targeting) and the rounded
 * badge background of the ad cards.
 */
public final class LocationHelper {

    private static final String TAG = "LocationHelper";
    private static Location lastLocation;

    private LocationHelper() {
    }

    /** The ad zone of a call's after-call screen: 2 incoming, 3 outgoing; null for another number. */
    public static String getZoneName(int zone) {
        switch (zone) {
            case 2:
                return "incoming";
            case 3:
                return "outgoing";
            default:
                return null;
        }
    }

    /** Takes the newest last known location of the enabled providers, with a location permission. */
    public static void update(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.debug(TAG, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static void setRoundedBackground(View view, int color, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        view.setBackground(background);
    }
}
