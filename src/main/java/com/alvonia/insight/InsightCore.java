package com.alvonia.insight;

import android.content.Context;
import android.content.Intent;

import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.controller.WifiController;
import com.alvonia.insight.database.DatabaseHelper;
import com.alvonia.insight.database.StatsDatabase;
import com.alvonia.insight.service.ConnectivityService;
import com.alvonia.insight.time.TimeServer;
import com.alvonia.insight.traffic.TrafficAnalyzer;
import com.alvonia.insight.upload.UploadManager;

/**
 * Entry point of the SDK: init once with the app context and the SDK key, then switch its
 * features on and off. The switches last as long as the process, like the init: the caller sets
 * them again after each init.
 */
public class InsightCore {
    private static Context context;
    private static boolean initialized;
    private static InsightConfig config;
    private static SessionSettings settings;
    private static RadioController radioController;
    private static WifiController wifiController;
    private static DatabaseHelper databaseHelper;
    private static StatsDatabase statsDatabase;
    private static UploadManager uploadManager;
    private static TimeServer timeServer;
    private static TrafficAnalyzer trafficAnalyzer;
    private static boolean connectivityTestEnabled, coverageMapperServiceEnabled, voiceServiceEnabled,
            appUsageServiceEnabled, trafficAnalyzerEnabled;

    /**
     * Told when a connectivity test starts and how it ended.
     */
    public interface OnConnectivityTestListener {
        void onTestStarted();

        void onTestFinished(boolean success);
    }

    public static synchronized void init(Context ctx, String key) {
        Context app = ctx.getApplicationContext();
        if (initialized && app == context) {
            return;
        }
        context = app;
        settings = new SessionSettings(app);
        config = new InsightConfig(key, settings);
        radioController = new RadioController(app);
        wifiController = new WifiController(app);
        databaseHelper = new DatabaseHelper(app);
        statsDatabase = new StatsDatabase(databaseHelper);
        uploadManager = new UploadManager();
        // reads the config, so it comes last
        timeServer = new TimeServer();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getGUID() {
        return settings.getGuid();
    }

    public static InsightConfig getInsightConfig() {
        return config;
    }

    public static SessionSettings getInsightSettings() {
        return settings;
    }

    public static RadioController getRadioController() {
        return radioController;
    }

    public static WifiController getWifiController() {
        return wifiController;
    }

    public static TimeServer getTimeServer() {
        return timeServer;
    }

    public static DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public static StatsDatabase getStatsDatabase() {
        return statsDatabase;
    }

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    /**
     * Nothing in the tree registers a listener.
     */
    public static OnConnectivityTestListener getOnConnectivityTestListener() {
        return null;
    }

    public static boolean getConnectivityTestEnabled() {
        return connectivityTestEnabled;
    }

    /**
     * Starts ConnectivityService, which schedules itself by an alarm, or stops it, which cancels
     * the alarm.
     */
    public static void setConnectivityTestEnabled(boolean enabled) {
        connectivityTestEnabled = enabled;

        Intent intent = new Intent(context, ConnectivityService.class);
        if (enabled) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    public static boolean getCoverageMapperServiceEnabled() {
        return coverageMapperServiceEnabled;
    }

    public static void setCoverageMapperServiceEnabled(boolean enabled) {
        coverageMapperServiceEnabled = enabled;
    }

    public static boolean getVoiceServiceEnabled() {
        return voiceServiceEnabled;
    }

    public static void setVoiceServiceEnabled(boolean enabled) {
        voiceServiceEnabled = enabled;
    }

    public static boolean getAppUsageServiceEnabled() {
        return appUsageServiceEnabled;
    }

    public static void setAppUsageServiceEnabled(boolean enabled) {
        appUsageServiceEnabled = enabled;
    }

    public static boolean getTrafficAnalyzerEnabled() {
        return trafficAnalyzerEnabled;
    }

    /**
     * Starts the traffic analyzer, or stops it.
     */
    public static void setTrafficAnalyzerEnabled(boolean enabled) {
        trafficAnalyzerEnabled = enabled;

        if (enabled && trafficAnalyzer == null) {
            trafficAnalyzer = new TrafficAnalyzer(context);
        } else if (!enabled && trafficAnalyzer != null) {
            trafficAnalyzer.stop();
            trafficAnalyzer = null;
        }
    }
}
