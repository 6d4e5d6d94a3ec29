package com.alvonia.insight.database;

import com.alvonia.insight.database.metrics.NetworkLocationMetrics;
import com.alvonia.insight.results.ConnectivityTestResult;
import com.alvonia.insight.results.TrafficThroughputResult;

/**
 * Keeps the results that the statistics are made of (DatabaseHelper, kind stats).
 */
public class StatsDatabase {
    private final DatabaseHelper db;

    public StatsDatabase(DatabaseHelper db) {
        this.db = db;
    }

    public void addConnectivityTest(ConnectivityTestResult result) {
        db.append("stats", "CT", result);
    }

    public void addConnectivityTestLegacy(ConnectivityTestResult result) {
        db.append("stats", "CT_LEGACY", result);
    }

    public void addTrafficThroughputResult(TrafficThroughputResult result, NetworkLocationMetrics metrics) {
        db.append("stats", "TTR", new Object[]{result, metrics});
    }
}
