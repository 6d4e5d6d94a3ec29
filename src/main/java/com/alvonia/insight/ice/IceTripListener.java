package com.alvonia.insight.ice;

import com.alvonia.insight.data.DbIceTripInfo;

/**
 * Receives the trip of the train, or null when there is none.
 */
public interface IceTripListener {
    void onTripInfo(DbIceTripInfo tripInfo);
}
