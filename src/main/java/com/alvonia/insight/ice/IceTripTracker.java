package com.alvonia.insight.ice;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.DbIceTripInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.utils.HttpUtils;
import com.alvonia.insight.utils.JsonUtils;

/**
 * The trip and position service of a train's on-board Wi-Fi, at the settings ice_trip_url and
 * ice_position_url. Each answers a JSON object with the fields of DbIceTripInfo and LocationInfo.
 */
public class IceTripTracker {
    /**
     * The train's position; null when the service gives none.
     */
    public static LocationInfo getLocationInfo() {
        String position = HttpUtils.get(InsightCore.getInsightSettings().getIcePositionUrl());
        return position == null ? null : JsonUtils.fromJson(position, LocationInfo.class);
    }

    /**
     * Asks for the trip and hands it to the listener, null when the service gives none.
     */
    public void requestTripInfo(IceTripListener listener) {
        String trip = HttpUtils.get(InsightCore.getInsightSettings().getIceTripUrl());
        listener.onTripInfo(trip == null ? null : JsonUtils.fromJson(trip, DbIceTripInfo.class));
    }
}
