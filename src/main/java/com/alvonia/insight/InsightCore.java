package com.alvonia.insight;

import android.content.Context;
import android.content.Intent;

import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.controller.WifiController;
import com.alvonia.insight.database.DatabaseHelper;
import com.alvonia.insight.database.StatsDatabase;
import com.alvonia.insight.service.ConnectivityService;
import com.alvonia.insight.time.TimeServer;
import com.alvonia.insight.upload.UploadManager;

/**
 * Entry point of the SDK: init once with the app context and the SDK key, then switch its
 * features on and off. The switches are kept in the settings.
 */
public class InsightCore {
    private static final String CONNECTIVITY_TEST = "connectivity_test";
    private static final String COVERAGE_MAPPER = "coverage_mapper";
    private static final String VOICE = "voice";
    private static final String APP_USAGE = "app_usage";
    private static final String TRAFFIC_ANALYZER = "traffic_analyzer";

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
    private static OnConnectivityTestListener onConnectivityTestListener;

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
        config = new InsightConfig(key);
        settings = new SessionSettings(app);
        radioController = new RadioController(app);
        wifiController = new WifiController(app);
        databaseHelper = new DatabaseHelper(app);
        statsDatabase = new StatsDatabase(databaseHelper);
        uploadManager = new UploadManager(app);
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

    public static OnConnectivityTestListener getOnConnectivityTestListener() {
        return onConnectivityTestListener;
    }

    public static boolean getConnectivityTestEnabled() {
        return settings.isEnabled(CONNECTIVITY_TEST);
    }

    /**
     * Starts ConnectivityService, which schedules itself by an alarm, or stops it, which cancels
     * the alarm.
     */
    public static void setConnectivityTestEnabled(boolean enabled) {
        settings.setEnabled(CONNECTIVITY_TEST, enabled);

        Intent intent = new Intent(context, ConnectivityService.class);
        if (enabled) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    public static boolean getCoverageMapperServiceEnabled() {
        return settings.isEnabled(COVERAGE_MAPPER);
    }

    public static void setCoverageMapperServiceEnabled(boolean enabled) {
        settings.setEnabled(COVERAGE_MAPPER, enabled);
    }

    public static boolean getVoiceServiceEnabled() {
        return settings.isEnabled(VOICE);
    }

    public static void setVoiceServiceEnabled(boolean enabled) {
        settings.setEnabled(VOICE, enabled);
    }

    public static boolean getAppUsageServiceEnabled() {
        return settings.isEnabled(APP_USAGE);
    }

    public static void setAppUsageServiceEnabled(boolean enabled) {
        settings.setEnabled(APP_USAGE, enabled);
    }

    public static boolean getTrafficAnalyzerEnabled() {
        return settings.isEnabled(TRAFFIC_ANALYZER);
    }

    public static void setTrafficAnalyzerEnabled(boolean enabled) {
        settings.setEnabled(TRAFFIC_ANALYZER, enabled);
    }
}
