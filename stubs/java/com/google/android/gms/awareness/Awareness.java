package com.google.android.gms.awareness;

import android.content.Context;

/**
 * Stand-in for Google Play services Awareness (not served): the snapshot client of the caller-id
 * part's weather and location card (LocationWeatherProvider).
 */
public final class Awareness {

    private Awareness() {
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient(context);
    }
}
