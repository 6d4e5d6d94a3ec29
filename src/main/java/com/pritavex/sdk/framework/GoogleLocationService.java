package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Wraps one Play services connection for fused location updates. The client, connection flags and
 * last fix are static, so all instances share them. The request settings are held per instance.
 */
class GoogleLocationService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final static String LOG_TAG = "TUGoogleLocationService";
    private static GoogleApiClient googleApiClient;
    private static boolean connecting;
    private static boolean inBackground;
    private static boolean connected;
    /**
     * Wall-clock milliseconds of the last handled fix. Zero means no fix yet.
     */
    private static long lastUpdateTime = 0;
    /**
     * Wall-clock milliseconds of the last location broadcast. Zero means none yet, so the first
     * fix always passes the broadcast check in LocationUpdateTask.
     */
    private static long lastBroadcastTime = 0;

    // Default update interval until one is set.
    private static long updateInterval = 1000 * 60 * 15;// 15 minutes
    private static boolean locationAvailable;

    /**
     * Once true, new fixes are dropped both before and after they reach the executor.
     * LocationUpdateTask sets it when location services are off, and startLocationUpdates clears
     * it.
     */
    protected static boolean updatesStopped = false;
    /**
     * This is the version code of the Play services client library, compared against the installed
     * package's versionCode.
     */
    private static final int minPlayServicesVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    // Shared values from last update.
    private static double latitude = TUException.unset();
    private static double longitude = TUException.unset();
    private static double altitude = TUException.unset();
    private static double speed = TUException.unset();
    private static double bearing = TUException.unset();
    private static double accuracy = TUException.unset();
    private static double timestamp = TUException.unset();

    private static final Object connectLock = new Object();
    private static final Object locationLock = new Object();

    private Context context = null;
    private LocationRequest locationRequest = new LocationRequest();
    private boolean requestingUpdates = false;
    private long smallestDisplacement = 20;
    private long fastestInterval = 10000;
    private LocationPriority priority = LocationPriority.PRIORITY_BALANCED_POWER_ACCURACY;

    private static void setConnecting(boolean connecting) {
        GoogleLocationService.connecting = connecting;
    }

    protected static void setConnected(boolean connected) {
        GoogleLocationService.connected = connected;
    }

    protected static boolean isBackground() {
        return inBackground;
    }

    private static boolean wasConnected() {
        return connected;
    }

    /**
     * IncompatibleClassChangeError covers a Play services library whose API does not match the one
     * compiled against. In that case, and on any other failure, the flag last set by the callbacks
     * is used instead.
     */
    protected static boolean isConnected() {
        if (googleApiClient == null) {
            return false;
        }

        boolean connected;
        try {
            connected = googleApiClient.isConnected();
        } catch (IncompatibleClassChangeError e) {
            connected = wasConnected();
        } catch (Exception e) {
            connected = wasConnected();
        }

        return connected;
    }

    /**
     * Uses the same fallback as isConnected, here the flag set around connect attempts.
     */
    protected static boolean isConnecting() {
        if (googleApiClient == null) {
            return false;
        }

        boolean isConnecting;
        try {
            isConnecting = googleApiClient.isConnecting();
        } catch (IncompatibleClassChangeError e) {
            isConnecting = GoogleLocationService.connecting;
        } catch (Exception e) {
            isConnecting = GoogleLocationService.connecting;
        }

        return isConnecting;
    }

    protected static double getLatitude() {
        return latitude;
    }

    protected static double getLongitude() {
        return longitude;
    }

    protected static double getAltitude() {
        return altitude;
    }

    private static double getSpeed() {
        return speed;
    }

    private static double getBearing() {
        return bearing;
    }

    protected static double getAccuracy() {
        return accuracy;
    }

    protected static double getTimestamp() {
        return timestamp;
    }

    /**
     * Holds speed and bearing only, not coordinates, e.g. "[3.5,270.0]". Values with no reading
     * show the error sentinel.
     */
    protected static String getLocationString() {
        return "[" + GoogleLocationService.getSpeed() + ","
                + GoogleLocationService.getBearing() + "]";
    }

    /**
     * Given a location, check that it is within the possible
     * latitude, longitude range
     */
    protected static boolean isValidLocation(Location location) {
        // The location must not be null. The bounds are inclusive, as in isValidCoordinate.
        return isValidCoordinate(location.getLatitude(), location.getLongitude());
    }

    /**
     * Determine if the given location's latitude and longitude are in a given boundary.
     *
     * @param minLat
     *            Minimum latitude to search.
     * @param minLong
     *            Minimum longitude to search.
     * @param maxLat
     *            Maximum latitude to search.
     * @param maxLong
     *            Maximum longitude to search.
     * @return true if the location is within the boundaries.
     */
    protected static boolean isWithinBounds(Location location, double minLat,
                                            double minLong, double maxLat, double maxLong) {
        // All bounds are inclusive. The range does not wrap across longitude 180, so minLong
        // greater than maxLong matches nothing.
        if (minLat <= location.getLatitude()
                && location.getLatitude() <= maxLat
                && minLong <= location.getLongitude()
                && location.getLongitude() <= maxLong) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Settings are stored before the permission check, so they are kept even when the method
     * returns early without connecting.
     */
    protected void startLocationUpdates(Context context,
                                        boolean requestingUpdates, long smallestDisplacement,
                                        long updateInterval, long fastestInterval, LocationPriority priority,
                                        boolean background) {

        inBackground = background;
        setConnecting(true);
        GoogleLocationService.updatesStopped = false;
        try {
            this.context = context;
            // An existing connected client is torn down first so the new client fully replaces it.
            if (googleApiClient != null) {
                stopLocationUpdates();
                // A client that is still connecting is left by stopLocationUpdates, so it is
                // disconnected here before being replaced.
                if (googleApiClient != null) {
                    googleApiClient.disconnect();
                }
            }
            // Must follow stopLocationUpdates, which resets requestingUpdates to false.
            this.requestingUpdates = requestingUpdates;
            // In milliseconds
            this.fastestInterval = fastestInterval;

            // In milliseconds
            GoogleLocationService.updateInterval = updateInterval;

            // The update interval is static, so the last call sets it for every instance and for
            // the broadcast throttle.
            this.smallestDisplacement = smallestDisplacement;

            this.priority = priority;
            boolean hasLocationPermission = TimeUtils.hasLocationPermissions(context);
            if (!hasLocationPermission) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                        "No Location permissions enabled.", null);
                return;
            }
            // Must run after the fields above, because it builds the LocationRequest from them.
            createClient();
            // A freshly built client is not connected, so this normally connects. Updates are then
            // requested from onConnected.
            if (!GoogleLocationService.isConnected()
                    && GoogleLocationService.googleApiClient != null) {
                googleApiClient.connect();
            } else {
                if (this.requestingUpdates
                        && GoogleLocationService.googleApiClient != null) {
                    requestLocationUpdates();
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.ERROR.value, LOG_TAG,
                    "Failed connect to Google Play Services", e);
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the addApi() method to request the
     * LocationServices API.
     */
    @SuppressWarnings("deprecation")
    private void createClient() {
        // Serialises replacement of the shared client.
        synchronized (GoogleLocationService.connectLock) {
            try {
                // A new client starts disconnected, so the stale flag from the old client is
                // cleared.
                GoogleLocationService.setConnected(false);
                // Step 1. Build a Google Play Client object
                googleApiClient = new GoogleApiClient.Builder(this.context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();

                // Step 2. Create and store our LocationRequest instance
                buildLocationRequest();
            } catch (Exception e) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                        "Failed to retrieve Google Play Service client", e);
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Connection to Google Play Services failed.
        SessionRegistry
                .log(LogLevel.INFO.value, LOG_TAG,
                        "Connection failed: ConnectionResult.getErrorCode() = "
                                + result.getErrorCode(), null);
        // The cached fix is reset to unset values so stale coordinates are not reported. The
        // timestamp is left as it was.
        GoogleLocationService.setConnecting(false);
        GoogleLocationService.latitude = TUException.unset();
        GoogleLocationService.longitude = TUException.unset();
        GoogleLocationService.altitude = TUException.unset();
        GoogleLocationService.accuracy = TUException.unset();
        GoogleLocationService.speed = TUException.unset();
        GoogleLocationService.bearing = TUException.unset();

        // If the error has a resolution, start a Google Play services
        // activity to resolve it.
        if (result.hasResolution()) {
            try {

                // startResolutionForResult needs an Activity. With an application or service
                // context the failure is only logged.
                if (this.context instanceof Activity) {
                    SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                            "Failed but starting resolution", null);
                    Activity activity = (Activity) context;
                    // The Activity receives 9000 as the request code in onActivityResult.
                    result.startResolutionForResult(activity, 9000);
                } else {
                    SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                            "Failed and not starting resolution", null);
                }
            } catch (Exception e) {
                SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                        "Failed and error trying to find resolution:", e);
            }
        } else {
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                    "Failed and no resolution.", null);
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle arg0) {
        try {

            // stopLocationUpdates may have cleared the client before this callback arrives.
            if (googleApiClient == null) {
                return;
            }
            GoogleLocationService.setConnecting(false);
            GoogleLocationService.setConnected(true);

            // Alert the host app that the connection to google play services
            // connected
            Intent intent = new Intent();
            // Receivers learn of the connection before any location broadcast. The last location
            // may be null, which LocationUpdateTask ignores.
            intent.setAction(BundleKeys.getConnectedAction());
            BroadcastHelper.getInstance(this.context).sendBroadcast(intent);
            Location lastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(googleApiClient);
            handleLocation(lastLocation);
            if (requestingUpdates) {
                requestLocationUpdates();
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error in GooglePlay onConnected: " + e.getMessage(), e);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once. The connected flag stays false until onConnected runs again.
        GoogleLocationService.setConnected(false);

        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Takes updateInterval from the static field and the other values from this instance, as they
     * are at build time.
     */
    private void buildLocationRequest() {
        this.locationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval
        // is
        // inexact. You may not receive updates at all if no location sources
        // are available, or
        // you may receive them slower than requested. You may also receive
        // updates faster than
        // requested if other applications are requesting location at a faster
        // interval.
        this.locationRequest.setInterval(updateInterval);

        // Sets the fastest rate for active location updates. This interval is
        // exact, and your
        // application will never receive updates faster than this value.
        this.locationRequest.setFastestInterval(this.fastestInterval);

        // Minimum distance in meters between location updates
        this.locationRequest.setSmallestDisplacement(this.smallestDisplacement);

        // Sets the priority of the request. Giving higher priority to location
        // requests
        // results in more accurate locations, but also has more impact to
        // ux/battery life.
        this.locationRequest.setPriority(this.priority.getPriorityCode());
    }

    /**
     * Kept as a field so the same instance can be passed to removeLocationUpdates.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            handleLocation(locationResult.getLastLocation());
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            // Read by isLocationFresh.
            GoogleLocationService.locationAvailable = locationAvailability.isLocationAvailable();
            SessionRegistry.log(LogLevel.DEBUG.value, LOG_TAG, "Location up to date = " +
                    GoogleLocationService.locationAvailable, null);
        }
    };

    /**
     * Requests location updates from the FusedLocationApi.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        try {
            // When neither connected nor connecting, the whole setup is rerun with the current
            // settings instead of requesting updates.
            if (!this.isConnected()) {
                if (!this.isConnecting()) {
                    startLocationUpdates(this.context, this.requestingUpdates,
                            (int) this.smallestDisplacement,
                            (int) updateInterval, this.fastestInterval,
                            this.priority,
                            inBackground);
                }
                return;
            } else {
                if (requestingUpdates) {
                    // Setting looper to null means schedule on calling thread
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                            googleApiClient,
                            locationRequest, locationCallback, null);
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error start location updates: " + e.getMessage(), e);

        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    @SuppressWarnings("deprecation")
    protected void stopLocationUpdates() {
        // requestingUpdates is cleared even when not connected. A client that is still connecting
        // is neither disconnected nor released.
        try {
            this.requestingUpdates = false;
            if (isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        googleApiClient,
                        locationCallback);
                googleApiClient.disconnect();

                GoogleLocationService.setConnected(false);
                googleApiClient = null;

            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error remove location updates: " + e.getMessage(), e);

        }
    }

    private void handleLocation(Location lastLocation) {
        // Fixes are stored on the background executor, so this check only filters early.
        // LocationUpdateTask checks the flag again.
        synchronized (locationLock) {
            if (updatesStopped)
                return;

            dispatchLocation(this.context, lastLocation);
        }
    }

    private static void broadcastLocation(Context context) {
        Intent locationIntent = new Intent();
        locationIntent.setAction(BundleKeys.getLocationAction());
        // Receivers index the array by position: latitude, longitude, altitude, accuracy,
        // timestamp.
        locationIntent.putExtra(BundleKeys.getLocationExtraKey(), new double[]{
                getLatitude(), getLongitude(), getAltitude(), getAccuracy(),
                getTimestamp()});
        BroadcastHelper.getInstance(context).sendBroadcast(locationIntent);

    }

    protected long getSmallestDisplacement() {

        return smallestDisplacement;
    }

    protected long getFastestInterval() {

        return fastestInterval;
    }

    protected LocationPriority getPriority() {

        return priority;
    }

    /**
     * Return if we are connected to google play services and have a known
     * location that is still considered up to date.
     */
    @SuppressWarnings("deprecation")
    protected static boolean isLocationFresh(long updateExpiration) {
        // Returns false without a connected client or while the coordinates are unset. When the
        // location is unavailable it still returns true if the last fix is newer than
        // updateExpiration, e.g. last update 5000 with expiration 4000. An updateExpiration of 0
        // disables that case.
        if (GoogleLocationService.googleApiClient == null
                || !GoogleLocationService.googleApiClient.isConnected())
            return false;

        if (latitude == TUException.unset()
                || longitude == TUException.unset())
            return false;

        // We know it's old, and it should update soon, do nothing or continue
        // with the old values
        if (!locationAvailable && updateExpiration != 0
                && lastUpdateTime > updateExpiration) {
            return true;
        }

        return locationAvailable;

    }

    /**
     * Get Play Services version
     * @return Android version code for Play Services
     */
    protected static int getPlayServicesVersion(Context context) {
        // -1 when the package is missing or the lookup fails, which always fails the minimum
        // version check.
        int version = -1;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            version = pInfo.versionCode;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Check that the user's device has the minimum version of Google Play Services required by this SDK.
     * @return true if Play Services is available and meets the minimum version requirement.
     */
    protected static boolean isPlayServicesUpToDate(Context context) {
        try {
            // Both the availability check and the installed version must pass. Any exception
            // counts as not up to date.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                    ConnectionResult.SUCCESS
                    && getPlayServicesVersion(context) >= minPlayServicesVersion;
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error in isGooglePlayServiceVersionUpToDate.", e);
        }
        return false;
    }

    /**
     * Set Lat & Lon as an Android Location object
     */
    static Location getLastKnownLocation() {
        // Only latitude and longitude are set, including unset or error sentinels as they are.
        Location lastLocation = new Location("");
        lastLocation.setLatitude(GoogleLocationService.getLatitude());
        lastLocation.setLongitude(GoogleLocationService.getLongitude());
        return lastLocation;
    }

    private static void dispatchLocation(Context context, Location location) {
        // Storing runs asynchronously, so a caller's fix is not visible to the getters on return.
        BackgroundExecutor.getExecutor().execute(new LocationUpdateTask(context, location));
    }

    protected static boolean isValidCoordinate(double latitude, double longitude) {
        // Inclusive bounds: (90, 180) is valid and (90.5, 0) is not. NaN fails every comparison,
        // so it is invalid.
        return (-90 <= latitude && latitude <= 90)
                && (-180 <= longitude && longitude <= 180);
    }

    /**
     * Stores a location update, run as a task on the background executor
     */
    final static class LocationUpdateTask implements Runnable {
        Location location;
        Context context;

        LocationUpdateTask(Context context, Location location) {
            this.location = location;
            this.context = context;
        }

        @Override
        public void run() {
            try {

                // Checked again because the flag may have been set after this task was queued.
                if (updatesStopped)
                    return;

                if (location != null) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // An out-of-range coordinate is stored as the error sentinel. That keeps it
                    // distinct from the unset sentinel, which means no fix yet.
                    if (location.getLatitude() >= -90
                            && location.getLatitude() <= 90) {
                        latitude = location.getLatitude();
                    } else {
                        latitude = TUException.invalid();
                    }

                    if (location.getLongitude() >= -180
                            && location.getLongitude() <= 180) {
                        longitude = location.getLongitude();
                    } else {
                        longitude = TUException.invalid();
                    }

                    if (location.hasAltitude()) {
                        // Altitude and accuracy are truncated to whole metres, e.g. 12.7 becomes
                        // 12.0. Speed and bearing keep their fractions.
                        altitude = (int) location.getAltitude();
                    } else {
                        altitude = TUException.invalid();
                    }

                    if (location.hasSpeed()) {
                        speed = location.getSpeed();
                    } else {
                        speed = TUException.invalid();
                    }

                    if (location.hasBearing()) {
                        bearing = location.getBearing();
                    } else {
                        bearing = TUException.invalid();
                    }

                    if (location.hasAccuracy()) {
                        accuracy = (int) location.getAccuracy();
                    } else {
                        accuracy = TUException.invalid();
                    }
                    timestamp = location.getTime();

                    // Runs after the fields are stored. Disabled location services stop the SDK,
                    // and this fix is neither broadcast nor timed.
                    if (!TimeUtils.isLocationServiceEnabled(context)) {
                        GoogleLocationService.updatesStopped = true;
                        AutomatedCollectionManager.stopSdk(false, true);
                        return;
                    }

                    // Broadcast an update if nearly the full update interval
                    // has passed since the last one
                    if ((currentTimeMillis - lastBroadcastTime) >= updateInterval - 1000) {
                        broadcastLocation(context);
                        lastBroadcastTime = currentTimeMillis;
                    }

                    // The gap is measured from the previous broadcast. With the 15 minute default
                    // a fix needs 899000 ms since the last broadcast.
                    lastUpdateTime = currentTimeMillis;
                }

            } catch (Exception e) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                        "Error during updating location: " + e.getMessage(), e);
            }

        }

    }

}
