package com.alvonia.insight.ice;

import com.alvonia.insight.data.LocationInfo;

/**
 * Stand-in for the trip and position service of a train's on-board Wi-Fi. The service is not in
 * the tree, so there is no position and each request reports no trip (null).
 */
public class IceTripTracker {
    public static LocationInfo getLocationInfo() {
        return null;
    }

    public void requestTripInfo(IceTripListener listener) {
        listener.onTripInfo(null);
    }
}
