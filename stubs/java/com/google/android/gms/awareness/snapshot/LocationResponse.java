package com.google.android.gms.awareness.snapshot;

import android.location.Location;

/** Stand-in for Awareness' location snapshot (see com.google.android.gms.awareness.Awareness). */
public class LocationResponse {

    private final Location location;

    public LocationResponse(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
