package com.alvonia.insight.controller;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.ice.IceTripTracker;

/**
 * Follows the locations that other apps request (passive provider). A GPS fix also sets the
 * time of TimeServer. RailNet prefers the position that a train's on-board Wi-Fi gives.
 */
public class LocationController implements LocationListener {

    public enum ProviderMode {
        Passive, RailNet
    }

    private final LocationManager locationManager;
    private ProviderMode mode = ProviderMode.Passive;
    private Location lastLocation;

    public LocationController(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startListening(ProviderMode mode) {
        this.mode = mode;
        try {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.w("LocationController", "no location permission");
        }
    }

    public void stopListening() {
        locationManager.removeUpdates(this);
    }

    /**
     * The last location; an empty LocationInfo when there is none.
     */
    public LocationInfo getLastLocationInfo() {
        if (mode == ProviderMode.RailNet) {
            LocationInfo train = IceTripTracker.getLocationInfo();
            if (train != null) {
                return train;
            }
        }
        LocationInfo info = new LocationInfo();
        Location location = lastLocation;
        if (location != null) {
            info.LocationLatitude = location.getLatitude();
            info.LocationLongitude = location.getLongitude();
        }
        return info;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) && InsightCore.isInitialized()) {
            InsightCore.getTimeServer().updateFromLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
