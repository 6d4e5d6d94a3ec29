package com.alvonia.insight.results;

import com.alvonia.insight.data.DbIceTripInfo;

/**
 * A connectivity test made on a train's on-board Wi-Fi, with the train's trip.
 */
public class ConnectivityTestDb extends ConnectivityTestResult {
    public DbIceTripInfo DbIceTripInfo = new DbIceTripInfo();

    public ConnectivityTestDb(String projectId, String guid) {
        super(projectId, guid);
    }
}
