package com.google.android.gms.awareness;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.awareness.snapshot.WeatherResponse;
import com.google.android.gms.awareness.state.Weather;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Awareness' snapshot client (see Awareness): the location is the phone's last known
 * one from Android's LocationManager; the weather is that of the nearest place in Weather's own
 * table (the weather service can't be had). Without a location both tasks fail.
 */
public class SnapshotClient {

    private final Context context;

    SnapshotClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationResponse> getLocation() {
        try {
            return Tasks.forResult(new LocationResponse(lastLocation()));
        } catch (IllegalStateException | SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<WeatherResponse> getWeather() {
        try {
            return Tasks.forResult(new WeatherResponse(Weather.near(lastLocation())));
        } catch (IllegalStateException | SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** The newest last known location of the phone's location providers. */
    private Location lastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            throw new IllegalStateException("no known location");
        }
        return newest;
    }
}
