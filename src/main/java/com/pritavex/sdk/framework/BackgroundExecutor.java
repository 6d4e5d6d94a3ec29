package com.pritavex.sdk.framework;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The part's running state once AutomatedCollectionManager has started it: the application, the
 * deployment key, the database, the background executor, the collection settings and the values
 * that the collection keeps between samples.
 */
final class BackgroundExecutor {

    /** Collection settings. */
    static final class Configuration {
        boolean appDataUsageEnabled = true;
        boolean collectInstalled;
        ArrayList<String> ignoredApps = new ArrayList<String>();
        int defaultLimit = 10;
        boolean permissionCheckEnabled;

        boolean isAppDataUsageEnabled() {
            return appDataUsageEnabled;
        }
    }

    private static final BackgroundExecutor instance = new BackgroundExecutor();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Configuration configuration = new Configuration();

    private static volatile boolean initialized;
    private static Application application;
    private static String deploymentKey;
    private static SQLiteDatabase database;
    private static long startTime;
    private static boolean stopPending;
    private static boolean connectionInsertInProgress;
    private static int connectionId = -1;
    private static int lastConnectionNumber;
    private static String lastMcc;
    private static String lastRscpEcNo;
    private static int lastSubscriberId;
    private static boolean midExport;
    private static boolean midArchive;
    private static Map<String, List<RemoteConfig>> testServers;
    private static int networkTypeState;
    private static long minTestGap;
    private static double batteryThreshold;
    // The smallest DNS and IP times seen so far.
    private static long lastDnsTime = Long.MAX_VALUE;
    private static long lastIpTime = Long.MAX_VALUE;

    ConsentManager.ConsentStatus defaultNetworkType;
    private boolean started;

    private BackgroundExecutor() {
    }

    /** Called by AutomatedCollectionManager once the deployment key has been accepted. */
    static synchronized void initialize(Application app, String key, SQLiteDatabase db) {
        application = app;
        deploymentKey = key;
        database = db;
        startTime = System.currentTimeMillis();
        instance.started = true;
        initialized = true;
    }

    /** Called by AutomatedCollectionManager when the part stops. */
    static synchronized void reset() {
        initialized = false;
        instance.started = false;
        stopPending = false;
        database = null;
    }

    static BackgroundExecutor getInstance() {
        return instance;
    }

    boolean isStarted() {
        return started;
    }

    static boolean isInitialized() {
        return initialized;
    }

    static boolean isRunning(long minimumMillis) {
        return initialized && System.currentTimeMillis() - startTime >= minimumMillis;
    }

    static Application getApplication() {
        return application;
    }

    static String getDeploymentKey() {
        return deploymentKey;
    }

    static SQLiteDatabase getDatabase() {
        return database;
    }

    static Executor getExecutor() {
        return executor;
    }

    static Configuration getConfiguration() {
        return configuration;
    }

    static boolean isStopPending() {
        return stopPending;
    }

    static void setStopPending(boolean pending) {
        stopPending = pending;
    }

    static void setConnectionInsertInProgress(boolean inProgress) {
        connectionInsertInProgress = inProgress;
    }

    static int getConnectionId() {
        return connectionId;
    }

    static void setConnectionId(int id) {
        connectionId = id;
    }

    static void setLastConnectionNumber(int number) {
        lastConnectionNumber = number;
    }

    static void setLastMcc(String mcc) {
        lastMcc = mcc;
    }

    static void setLastRscpEcNo(String rscpEcNo) {
        lastRscpEcNo = rscpEcNo;
    }

    static void setLastSubscriberId(int id) {
        lastSubscriberId = id;
    }

    static boolean isMidExport() {
        return midExport;
    }

    static boolean isMidArchive() {
        return midArchive;
    }

    static Map<String, List<RemoteConfig>> getTestServers() {
        return testServers;
    }

    static void setTestServers(Map<String, List<RemoteConfig>> servers) {
        testServers = servers;
    }

    static int getNetworkTypeState() {
        return networkTypeState;
    }

    static long getMinTestGap() {
        return minTestGap;
    }

    static double getBatteryThreshold() {
        return batteryThreshold;
    }

    static long getLastDnsTime() {
        return lastDnsTime;
    }

    static void setLastDnsTime(long time) {
        lastDnsTime = time;
    }

    static long getLastIpTime() {
        return lastIpTime;
    }

    static void setLastIpTime(long time) {
        lastIpTime = time;
    }
}
