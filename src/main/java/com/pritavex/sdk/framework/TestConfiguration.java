/*
 * Holds package-wide settings as static state: fixed limits and sizes, flags and timestamps that
 * can change at run time, host lists, and string keys built from fixed prefixes. All members are
 * static, and other package classes read the fields directly or through the getters. The app
 * context starts null and becomes usable only after setAppContext. Several settings are derived
 * during class initialization from constants declared further down. This works only because those
 * constants are compile-time constants.
 */
package com.pritavex.sdk.framework;

import android.content.Context;

import java.util.ArrayList;

class TestConfiguration {

    // preference keys
    private static final String connection_id_key = "TTQoS" + ": " + "CONNECTION_ID";
    /**
     * Read from TUException once, when this class initializes, so a later change in what
     * getErrorCodeBase returns is not seen here.
     */
    private final static int base_error_code = TUException
            .getErrorCodeBase();
    /**
     * Integer division drops any remainder, so an odd base such as 101 gives 50.
     */
    private final static int half_error_code = TUException
            .getErrorCodeBase() / 2;

    /**
     * Starts false, and within this class only setInitialized writes it; isInitialized reports it
     * with no further check.
     */
    private static boolean initialized = false;
    /**
     * Null until setAppContext is called, so every caller of getAppContext, including
     * SystemConfiguration's file-size limit methods, gets null before then.
     */
    private static Context appContext;

    protected static void setInitialized(boolean b) {
        initialized = b;
    }

    protected static Context getAppContext() {
        return appContext;
    }

    /**
     * Stores the given reference as is, so passing null clears the stored context.
     */
    protected static void setAppContext(Context context) {
        appContext = context;
    }

    protected static boolean isInitialized() {
        return initialized;
    }

    // handling for Enable/Disable data collection
    static boolean dataCollectionEnabled = true;

    /**
     * A final constant, so it cannot be switched at run time; changing it means changing this
     * value and rebuilding.
     */
    static final boolean debugLogging = false;

    static final boolean verboseLogging = false;

    static final boolean resultsUploadEnabled = true;

    // other configuration settings
    static final int uploadIntervalMinutes = 60;

    static final int maxStoredResults = 300;
    protected static final boolean permissionCheckEnabled = true;

    /**
     * Not final, unlike the flags around it, so package code and subclasses may switch it at run
     * time.
     */
    protected static boolean retryOnFailure = true;

    static final boolean locationEnabled = true;
    static final boolean runInBackgroundEnabled = false;

    // network Test parameters
    static final boolean throughputTestEnabled = true;

    static final String lastThroughputTestTimeKey = "TTQoS" + ": "
            + "LAST_THROUGHPUT_TEST_TIME";
    static final String lastServerResponseTestTimeKey = "TTQoS" + ": "
            + "LAST_SERVER_RESPONSE_TEST_TIME";

    /**
     * Must stay declared above currentTestSize, which copies it through getDefaultTestSize during
     * class initialization. An enum value is not a compile-time constant, so declaring this later
     * would leave currentTestSize null.
     */
    private static final TestSize default_test_size = TestSize.MEDIUM_LARGE_TEST;

    static boolean testRunning = false;

    static final NetworkType defaultNetworkType = NetworkType.UNKNOWN;

    static final LocationPriority defaultPriority = LocationPriority.PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * A boxed Boolean, so reading it as a boolean unboxes it, and a null stored here would make
     * that unboxing throw NullPointerException.
     */
    static Boolean debugFlag = false;

    static boolean natActive = false;

    static boolean paused = false;
    static long lastTestTime = 0;
    static long lastSyncTime = 0;
    static long lastResponseTime = 0;
    static long nextTestTime = 0;
    /**
     * Starts empty and is never replaced in this class, so every reader shares this one list
     * object.
     */
    static ArrayList<String> serverHosts = new ArrayList<String>();

    /**
     * These boxed settings are computed when the class initializes and are not final, so the
     * getters below return whatever is current. This one starts at 20 from getMinSampleCount.
     * minSampleCount is declared further down, but it is a static final int with a literal
     * initializer. It is therefore a compile-time constant and yields 20, not a not-yet-set 0.
     */
    static Integer pingCountSetting = TestConfiguration.getMinSampleCount();
    /**
     * Starts at 1, from minTestCountDefault.
     */
    static Integer minTestCountSetting = TestConfiguration.getMinTestCount();
    /**
     * smallTestSize / 1000 = 10000 / 1000 = 10.
     */
    static Integer uploadTimeoutSec = TestConfiguration.getSmallTestSize() / 1000;
    /**
     * defaultDownloadSize / 1000 = 25000 / 1000 = 25.
     */
    static Integer downloadTimeoutSec = TestConfiguration.getDefaultDownloadSize() / 1000;
    /**
     * mediumTestSize / 1000 = 15000 / 1000 = 15.
     */
    static Integer uploadIntervalSec = TestConfiguration.getMediumTestSize() / 1000;
    /**
     * Starts at 20, from defaultSampleCount.
     */
    static Integer sampleSizeSetting = TestConfiguration
            .getDefaultSampleCount();
    private static String serverHost = "qt.testserver.example";

    private static String uploadUrl = "https://upload.testserver.example/uploadfile";
    private static String downloadUrl = "https://download.testserver.example/download/testfile";
    static ArrayList<String> uploadHosts = new ArrayList<String>();
    static ArrayList<String> downloadHosts = new ArrayList<String>();
    private static final int defaultDownloadSize = 25000;
    private static final int mediumTestSize = 15000;
    private static final int minSampleCount = 20;
    private static final int minTestCountDefault = 1;
    private static final int maxSampleCount = 100;
    private static final int smallTestSize = 10000;

    static int sampleCountLimit = 10;
    static ArrayList<Double[]> throughputSamples = new ArrayList<Double[]>();

    /**
     * Starts as MEDIUM_LARGE_TEST through getDefaultTestSize, and getCurrentTestSize returns the
     * live value after any reassignment.
     */
    static TestSize currentTestSize = TestConfiguration.getDefaultTestSize();
    private static final int maxMeasurements = 100;
    private static final int minValue = 0;
    private static final int defaultSampleCount = 20;
    private static final int maxValue = 100;
    private static final int defaultTimeoutMs = 5000;
    /**
     * Each prefixed key is a concatenation of literals and so one constant string, here "TNAT:
     * DSC_IS_NEW_EXTRA". The text, including the space after the colon, must match exactly
     * wherever the value is looked up.
     */
    private static final String dscIsNewExtraKey = "TNAT" + ": "
            + "DSC_IS_NEW_EXTRA";
    /**
     * Unlike the neighbouring keys, this one and the next have no "TNAT: " prefix, so their text
     * is just the bare name.
     */
    private static final String natStopTestActionKey = "NAT_STOP_ACTION";
    private static final String natStopTestActionReason = "NAT_STOP_ACTION_REASON";
    private static final String natQoStpActionKey = "TNAT" + ": "
            + "QoSTP_Action";
    private static final String dscProcessedActionKey = "TNAT" + ": "
            + "DSC_PROCESSED_Action";
    private static final String initCompleteActionKey = "TNAT" + ": "
            + "INITIALIZATION_COMPLETE";
    private static final String initIsSuccessExtraKey = "TNAT" + ": "
            + "INITIALIZATION_SUCCESS";
    private static final String initIsDscExtraKey = "TNAT" + ": "
            + "INITIALIZATION_INCOMING_DSC";
    private static final String natArchiveCompleteActionKey = "TNAT" + ": "
            + "NAT_ARCHIVE_COMPLETE_ACTION";
    private static final String natUninitCompleteKeyExtraKey = "TNAT" + ": "
            + "NAT_UNINITIALIZATION_COMPLETE_KEY_EXTRA";
    private static final String uninitromReferrer = "TNAT" + ": "
            + "UNINITIALIZATION_COMPLETE_REFERRER_EXTRA";
    private static final String uninitIsDefaultKey = "TNAT" + ": "
            + "UNINITIALIZATION_COMPLETE_IS_DK_EXTRA";
    /**
     * Produces [{"meta":{},"conditions":{},"config":{}}]: a JSON array holding one object whose
     * three members are empty objects.
     */
    private static final String emptyConfigJson = "["
            + "{\"meta\":{},\"conditions\":{},\"config\":{}}" + "]";

    /**
     * The TTQoS keys follow the same pattern, so this one is "TTQoS: QoSTP_Action"; it differs
     * from natQoStpActionKey only in its prefix.
     */
    private final static String qosTestActionKey = "TTQoS" + ": " + "QoSTP_Action";
    private final static String startTimeKey = "TTQoS" + ": " + "START_TIME";
    private final static String endTimeKey = "TTQoS" + ": " + "END_TIME";
    private final static String testStartedKey = "TTQoS" + ": " + "TEST_STARTED";
    private final static String passedKey = "TTQoS" + ": " + "PASSED";

    /**
     * The upload DNS and IP keys use the short suffixes ULTP_DNS and ULTP_IP, matching dltpDnsKey
     * and dltpIpKey further down rather than the long UPLOAD_ names.
     */
    private final static String ultpDnsKey = "TTQoS" + ": " + "ULTP_DNS";
    private final static String ultpIpKey = "TTQoS" + ": " + "ULTP_IP";
    // Jitter.
    private final static String avgJitterKey = "TTQoS" + ": " + "AVG_JITT";
    private final static String maxJitterKey = "TTQoS" + ": " + "MAX_JITT";
    private final static String minJitterKey = "TTQoS" + ": " + "MIN_JITT";
    // Latency.
    private final static String avgLatencyKey = "TTQoS" + ": " + "AVG_LAT";
    private final static String maxLatencyKey = "TTQoS" + ": " + "MAX_LAT";

    private final static String minLatencyKey = "TTQoS" + ": " + "MIN_LAT";

    // Packet Loss.
    private final static String pktsSentKey = "TTQoS" + ": " + "PACKETS_SENT";
    private final static String pktsLostKey = "TTQoS" + ": " + "PACKETS_LOST";
    private final static String pktLossPercentKey = "TTQoS" + ": "
            + "PACKET_LOST_PERCENT";

    // Packet Discard.
    private final static String pktsOutOfSeqKey = "TTQoS" + ": "
            + "PACKETS_OUT_OF_SEQ";

    private final static String pktsDiscardedKey = "TTQoS" + ": "
            + "PACKETS_DISCARDED";

    private final static String pktDiscardPercentKey = "TTQoS" + ": "
            + "PACKETS_DISCARD_PERCENT";

    // Throughput Download
    private final static String dltpKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT";
    /**
     * The download and upload groups use the same suffixes after DOWNLOAD_ or UPLOAD_, so every
     * dltp key has an ultp twin, for example "TTQoS: DOWNLOAD_THROUGHPUT_MAX" and "TTQoS:
     * UPLOAD_THROUGHPUT_MAX".
     */
    private final static String dltpBytesKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_BYTES";
    private final static String dltpMaxKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_MAX";
    private final static String dltpMaxCountKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_MAX_COUNT";
    private final static String dltpMinKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_MIN";
    private final static String dltpMinCountKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_MIN_COUNT";
    private final static String dltpAvgKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_AVG";
    private final static String dltpByteCountKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_BYTECOUNT";
    private final static String dltpListKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_LIST";
    private final static String dltpTotalMeasurementsKey = "TTQoS" + ": "
            + "DOWNLOAD_THROUGHPUT_TOTAL_NUM_MEASUREMENTS";

    // Throughput Upload
    private final static String ultpKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT";
    /**
     * This upload group mirrors the download group above suffix for suffix, so a new download key
     * usually needs its matching upload key and getter.
     */
    private final static String ultpBytesKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_BYTES";
    private final static String ultpMaxKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_MAX";
    private final static String ultpMaxCountKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_MAX_COUNT";
    private final static String ultpMinKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_MIN";
    private final static String ultpMinCountKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_MIN_COUNT";
    private final static String ultpAvgKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_AVG";
    private final static String ultpByteCountKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_BYTECOUNT";
    private final static String ultpListKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_LIST";
    private final static String ultpTotalMeasurementsKey = "TTQoS" + ": "
            + "UPLOAD_THROUGHPUT_TOTAL_NUM_MEASUREMENTS";

    /**
     * Holds the same text as throughputTestOccurredExtraKey, "TTQoS: THROUGHPUT_TEST_OCCURRED", so
     * both getters return equal strings and a value stored under one is found under the other.
     */
    private static final String throughputTestOccurredKey = "TTQoS" + ": "
            + "THROUGHPUT_TEST_OCCURRED";
    private static final String throughputTestOccurredExtraKey = "TTQoS" + ": "
            + "THROUGHPUT_TEST_OCCURRED";

    private final static String qoSTestStoppedKey = "TTQoS" + ": "
            + "QOS_TEST_STOPPED";

    private final static String dltpTestSizeKey = "TTQoS" + ": "
            + "DLTP_TEST_SIZE";
    private final static String ultpTestSizeKey = "TTQoS" + ": "
            + "ULTP_TEST_SIZE";

    private final static String testTriggerKey = "TTQoS" + ": "
            + "TEST_TRIGGER";

    private final static String serverResponseDnsKey = "TTQoS" + ": "
            + "SERVER_RESPONSE_DNS";
    private final static String serverResponseIpKey = "TTQoS" + ": "
            + "SERVER_RESPONSE_IP";
    private final static String dltpDnsKey = "TTQoS" + ": " + "DLTP_DNS";
    private final static String dltpIpKey = "TTQoS" + ": " + "DLTP_IP";

    // Bytes.
    private final static String rxByteCountKey = "TTQoS" + ": "
            + "END_RX_BYTE_COUNT";
    private final static String txByteCountKey = "TTQoS" + ": "
            + "END_TX_BYTE_COUNT";

    // Packets.
    private final static String rxPktCountKey = "TTQoS" + ": "
            + "END_RX_PACKET_COUNT";
    private final static String txPktCountKey = "TTQoS" + ": "
            + "END_TX_PACKET_COUNT";

    /**
     * 24 hours * 60 minutes = 1440.
     */
    static final int minutesPerDay = 1440;

    static boolean pingTestEnabled = true;
    static boolean jitterTestEnabled = true;

    // Soft Limit, Hard Limit
    static final long softFileSizeLimitBytes = 5242880;

    /**
     * Both limits are whole binary megabytes: 5242880 = 5 * 1024 * 1024 for the soft limit and
     * 8388608 = 8 * 1024 * 1024 here. SystemConfiguration passes them to NetworkHelper.getLong in
     * its limit getters.
     */
    static final long hardFileSizeLimitBytes = 8388608;

    static final int defaultDelay = 30;
    static final int defaultBatchCount = 20;
    static final int defaultRetryLimit = 10;
    static final int defaultInterval = 900;

    static boolean reportingEnabled = true;
    static final boolean exportEnabled = false;

    static final boolean serverResponseTestEnabled = true;
    static final boolean throughputTimerEnabled = true;

    protected static int getBaseErrorCode() {
        return base_error_code;
    }

    public static int getHalfErrorCode() {
        return half_error_code;
    }

    /**
     * Returns the fixed default, not the current size; getCurrentTestSize gives the value that may
     * have been reassigned.
     */
    static TestSize getDefaultTestSize() {
        return default_test_size;
    }

    static String getServerHost() {
        return serverHost;
    }

    static String getUploadUrl() {
        return uploadUrl;
    }

    static String getDownloadUrl() {
        return downloadUrl;
    }

    // Getters.
    static long getNextTestTime() {
        // Only nextTestTime has a getter; lastTestTime, lastSyncTime and lastResponseTime are read
        // and written directly as package fields.
        return nextTestTime;
    }

    static TestSize getCurrentTestSize() {
        return currentTestSize;
    }

    /**
     * Returns the reassignable boxed setting, while getMinSampleCount always returns the constant
     * 20 that this setting started from.
     */
    static Integer getPingCountSetting() {
        return pingCountSetting;
    }

    static Integer getMinTestCountSetting() {
        return minTestCountSetting;
    }

    /**
     * Returns the current uploadTimeoutSec, which starts at 10 (smallTestSize / 1000) until
     * something reassigns it.
     */
    static Integer getUploadTimeoutSec() {
        return uploadTimeoutSec;
    }

    static Integer getDownloadTimeoutSec() {
        return downloadTimeoutSec;
    }

    static Integer getUploadIntervalSec() {
        return uploadIntervalSec;
    }

    static Integer getSampleSizeSetting() {
        return sampleSizeSetting;
    }

    /**
     * This getter and the int getters below it return constants, so their results cannot change at
     * run time.
     */
    static int getDefaultDownloadSize() {
        return defaultDownloadSize;
    }

    static int getMediumTestSize() {
        return mediumTestSize;
    }

    static int getMinSampleCount() {
        return minSampleCount;
    }

    static int getMinTestCount() {
        return minTestCountDefault;
    }

    static int getSmallTestSize() {
        return smallTestSize;
    }

    static int getMaxSampleCount() {
        return maxSampleCount;
    }

    static int getMinValue() {
        return minValue;
    }

    static int getDefaultSampleCount() {
        return defaultSampleCount;
    }

    static int getMaxMeasurements() {
        return maxMeasurements;
    }

    static int getMaxValue() {
        return maxValue;
    }

    static int getDefaultTimeoutMs() {
        return defaultTimeoutMs;
    }

    /**
     * The key getters from here on return fixed strings, each being a prefix, a colon and a space,
     * then a name; this one returns "TTQoS: CONNECTION_ID".
     */
    static String getConnectionIdKey() {
        return connection_id_key;
    }

    static String getAvgJitterKey() {
        return avgJitterKey;
    }

    static String getMaxJitterKey() {
        return maxJitterKey;
    }

    static String getMinJitterKey() {
        return minJitterKey;
    }

    static String getAvgLatencyKey() {
        return avgLatencyKey;
    }

    static String getMaxLatencyKey() {
        return maxLatencyKey;
    }

    static String getMinLatencyKey() {
        return minLatencyKey;
    }

    static String getPacketsSentKey() {
        return pktsSentKey;
    }

    static String getPacketsLostKey() {
        return pktsLostKey;
    }

    static String getPacketLossPercentKey() {
        return pktLossPercentKey;
    }

    static String getPacketsOutOfSeqKey() {
        return pktsOutOfSeqKey;
    }

    static String getPacketsDiscardedKey() {
        return pktsDiscardedKey;
    }

    static String getPacketDiscardPercentKey() {
        return pktDiscardPercentKey;
    }

    static String getDltpTestSizeKey() {
        return dltpTestSizeKey;
    }

    static String getUltpTestSizeKey() {
        return ultpTestSizeKey;
    }

    static String getTestTriggerKey() {
        return testTriggerKey;
    }

    static String getDltpKey() {
        return dltpKey;
    }

    static String getUltpKey() {
        return ultpKey;
    }

    static String getDltpBytesKey() {
        return dltpBytesKey;
    }

    static String getUltpBytesKey() {
        return ultpBytesKey;
    }

    static String getServerResponseDnsKey() {
        return serverResponseDnsKey;
    }

    static String getServerResponseIpKey() {
        return serverResponseIpKey;
    }

    static String getDltpDnsKey() {
        return dltpDnsKey;
    }

    static String getDltpIpKey() {
        return dltpIpKey;
    }

    static String getQoSTestStoppedKey() {
        return qoSTestStoppedKey;
    }

    static String getTxByteCountKey() {
        return txByteCountKey;
    }

    static String getRxByteCountKey() {
        return rxByteCountKey;
    }

    static String getTxPktCountKey() {
        return txPktCountKey;
    }

    static String getRxPktCountKey() {
        return rxPktCountKey;
    }

    static String getQosTestActionKey() {
        return qosTestActionKey;
    }

    static String getPassedKey() {
        return passedKey;
    }

    static String getThroughputTestOccurredKey() {
        return throughputTestOccurredKey;
    }

    static String getStartTimeKey() {
        return startTimeKey;
    }

    static String getEndTimeKey() {
        return endTimeKey;
    }

    static String getTestStartedKey() {
        return testStartedKey;
    }

    /**
     * Returns a string equal to the result of getThroughputTestOccurredKey.
     */
    static String getThroughputTestOccurredExtraKey() {
        return throughputTestOccurredExtraKey;
    }

    static String getDscIsNewExtraKey() {
        return dscIsNewExtraKey;
    }

    static String getNatUninitCompleteKeyExtraKey() {
        return natUninitCompleteKeyExtraKey;
    }

    /**
     * Returns the field uninitromReferrer, whose text is "TNAT:
     * UNINITIALIZATION_COMPLETE_REFERRER_EXTRA".
     */
    static String getUninitReferrerKey() {
        return uninitromReferrer;
    }

    static String getUninitIsDefaultKey() {
        return uninitIsDefaultKey;
    }

    static String getNatArchiveCompleteActionKey() {
        return natArchiveCompleteActionKey;
    }

    static String getEmptyConfigJson() {
        return emptyConfigJson;
    }

    static String getUltpDnsKey() {
        return ultpDnsKey;
    }

    static String getUltpIpKey() {
        return ultpIpKey;
    }

    static String getDltpMaxKey() {
        return dltpMaxKey;
    }

    static String getDltpMaxCountKey() {
        return dltpMaxCountKey;
    }

    static String getDltpMinKey() {
        return dltpMinKey;
    }

    static String getDltpMinCountKey() {
        return dltpMinCountKey;
    }

    static String getDltpAvgKey() {
        return dltpAvgKey;
    }

    static String getDltpByteCountKey() {
        return dltpByteCountKey;
    }

    static String getDltpListKey() {
        return dltpListKey;
    }

    static String getDltpTotalMeasurementsKey() {
        return dltpTotalMeasurementsKey;
    }

    static String getUltpMaxKey() {
        return ultpMaxKey;
    }

    static String getUltpMaxCountKey() {
        return ultpMaxCountKey;
    }

    static String getUltpMinKey() {
        return ultpMinKey;
    }

    static String getUltpMinCountKey() {
        return ultpMinCountKey;
    }

    static String getUltpAvgKey() {
        return ultpAvgKey;
    }

    static String getUltpByteCountKey() {
        return ultpByteCountKey;
    }

    static String getUltpListKey() {
        return ultpListKey;
    }

    static String getUltpTotalMeasurementsKey() {
        return ultpTotalMeasurementsKey;
    }

    /**
     * percentileThreshold is declared further down, but it is a constant 0.9, so this method
     * returns 0.9 whenever it runs.
     */
    static double getPercentileThreshold() {
        return percentileThreshold;
    }

    static String getInitIsSuccessExtraKey() {
        return initIsSuccessExtraKey;
    }

    static String getInitIsDscExtraKey() {
        return initIsDscExtraKey;
    }

    static String getInitCompleteActionKey() {
        return initCompleteActionKey;
    }

    /**
     * Returns "NAT_STOP_ACTION" with no prefix, unlike most of the neighbouring key getters.
     */
    static String getNatStopTestActionKey() {
        return natStopTestActionKey;
    }

    static String getNatStopTestActionReason() {
        return natStopTestActionReason;
    }

    static String getNatQoStpActionKey() {
        return natQoStpActionKey;
    }

    static String getDscProcessedActionKey() {
        return dscProcessedActionKey;
    }

    /**
     * lowWeight and highWeight are both 0.5, so they sum to 1.0.
     */
    static final double lowWeight = 0.5;
    static final double highWeight = 0.5;
    // 24 hours = 1 Day, 24*60*60*1000.
    static final long oneDayInMs = 86400000L;

    static final int maxTestDuration = 120;
    static final int REPORT_PERIOD_MINUTES = 30;
    static final int zeroCount = 0;
    static final int retryCount = 5;
    static final int max_retries = 10;

    private static final double percentileThreshold = 0.9;

    /**
     * Starts empty, and one shared instance serves all package code that reads this field.
     */
    static ArrayList<String> keyList = new ArrayList<>();

}
