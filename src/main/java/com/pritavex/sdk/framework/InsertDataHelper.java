package com.pritavex.sdk.framework;

import android.content.ContentValues;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * This insert class is used to add all data rows to the database
 */
class InsertDataHelper {

    //////////////////////////////
    /////      CONSTANTS     /////
    //////////////////////////////

    private static final String TAG = "InsertDataHelper";

    //////////////////////////////////////////////
    /////      LOCKS & CONCURRENCY CONTROL  /////
    //////////////////////////////////////////////

    private static boolean inserting = false;
    protected static void setInserting(boolean inserting2) {
        inserting = inserting2;
    }
    /**
     * Each kind of insert has its own lock, so different kinds never block each other. Only calls
     * of the same kind are serialized.
     */
    private static final Object deviceLock = new Object();
    private static final Object qosLock = new Object();
    private static final Object qosSanityLock = new Object();
    private static final Object wifiLock = new Object();
    private static final Object appUsageLock = new Object();
    private static final Object appUsageRequestLock = new Object();
    private static final Object throughputLock = new Object();

    //////////////////////////////
    /////   GETTERS/SETTERS  /////
    //////////////////////////////

    private static long getMemoryTotal(Context context) {
        // Bundle.getLong returns 0 when the key is absent.
        return DeviceStatsStore.getMemoryBundle(context).getLong("MEMORY_TOTAL");
    }

    private static long getDiskTotal(Context context) {
        return DeviceStatsStore.getDiskBundle(context).getLong("DISK_TOTAL");
    }

    //////////////////////////////////
    /////   PACKAGE METHODS      /////
    //////////////////////////////////

    static boolean insertDevice(String uid, long time) {
        ErrorReporter.info(TAG, "*** Requesting DEVICE Insertion ***");
        Bundle data = null;

        String os = android.os.Build.VERSION.RELEASE;
        String deviceIds = DeviceInfo2.getDeviceIdentifier();
        String TWO_LINE_ID = Locale.getDefault().getCountry();
        CellTechInfo techInfo = NetworkHelper.getCellTech(TestConfiguration.getAppContext());
        String carrierName = techInfo.getCarrierName();
        int MCC = techInfo.getMcc();
        int MNC = techInfo.getMnc();
        // On Lollipop with a SIM present, carrier name, MCC and MNC from CellTechInfo are replaced
        // by the base error code.
        if ((android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP)
                && (NetworkHelper.isSimPresent(TestConfiguration.getAppContext()))) {
            carrierName = String.valueOf(TestConfiguration.getBaseErrorCode());
            MCC = TestConfiguration.getBaseErrorCode();
            MNC = TestConfiguration.getBaseErrorCode();
        }

        String sdkversion;
        int sdkint;
        String carrier;
        long ram;
        long disk;
        String apppackage;
        String appver;
        try {
            sdkversion = SystemConfiguration.getSdkVersion();
            sdkint = SystemConfiguration.getMinSdkVersion();

            carrier = TimeUtils.getOperatorName(TestConfiguration.getAppContext());
            ram = getMemoryTotal(TestConfiguration.getAppContext());
            disk = getDiskTotal(TestConfiguration.getAppContext());

            apppackage = AppVersionInfo.getPackageName(TestConfiguration.getAppContext());
            appver = AppVersionInfo.getVersionNameAndCode(TestConfiguration.getAppContext());
        } catch (Exception e) {
            sdkversion = "0.0.0";
            sdkint = 0;
            carrier = "";
            ram = 0;
            disk = 0;
            apppackage = "";
            appver = "";
            ErrorReporter.error(TAG, "Error inserting Dev row:" + e.getMessage(), e);
        }

        data = new Bundle();
        data.putString("Function", "DeviceData");
        data.putString("UID", uid);
        data.putString("D0", android.os.Build.MANUFACTURER);
        data.putString("D1", android.os.Build.MODEL);
        data.putString("D3", "Android_" + os);
        data.putString("T7", sdkversion);
        data.putInt("T8", sdkint);
        data.putLong("T9", time);
        // The same time is stored in T9 and CD.
        data.putLong("CD", time);
        data.putString("TD10", carrier);
        data.putLong("TD11", ram);
        data.putLong("TD12", disk);
        data.putString("TD13", apppackage);
        data.putString("TD14", appver);
        data.putString("TD16", deviceIds);
        data.putString("TD17", TWO_LINE_ID);
        data.putString("TD18", carrierName);
        data.putInt("TD19", MCC);
        data.putInt("TD20", MNC);

        return submitInsert(new DbInsertRunnable(data));
    }

    static Bundle insertDeviceRow(String uniqueID, String deviceID, String model, String os, String apppackage,
                                  int sdkint, long ram, long disk, String carrier, long memFree, long diskFree,
                                  String defaultAppPackage, String versionNameAndCode, String TwoLineID, String carrier2,
                                  String carrier3, int mNC, int mCC) {
        Bundle returnBd = new Bundle();

        String message;
        boolean success;

        try {
            success = TnDataDbHelper.insertRow(DeviceRowBuilder.buildValues(uniqueID, deviceID, model,
                            os, apppackage, sdkint, ram, disk, carrier, memFree, diskFree, defaultAppPackage,
                            versionNameAndCode, TwoLineID, carrier2, carrier3, mNC, mCC), DeviceRowBuilder.TABLE_NAME,
                    "TNAT_DBTABLE_Device") != -1;
            message = success ? "SUCCESS" : "FAILED";
        } catch (Exception e) {
            success = false;
            message = "FAILED";
            ErrorReporter.error(TAG, "Device SQL Insert Failed", e);
        }
        returnBd.putBoolean("Success", success);
        returnBd.putString("MESSAGE", message);

        return returnBd;
    }

    static boolean insertConnection(ConnectionSample connectionSample,
            long conRetID, boolean startIssued, boolean timerTick) {
        int technology = connectionSample.getTechnology().getCode();
        int connectionType = connectionSample.getConnectionType();
        String netName = connectionSample.getSsid();
        long timeS = TimeUtils.toSeconds(connectionSample.getTimestamp());
        int asu = connectionSample.getSignalLevel();
        int cellid = connectionSample.getCellId();
        String a = connectionSample.getAdditionalA();
        String b = connectionSample.getAdditionalB();
        long duration = connectionSample.getDuration();
        long activeDuration = connectionSample.getUptime();
        int c15 = connectionSample.getRssi();
        int c16 = connectionSample.getLteRsrp();
        int c17 = connectionSample.getLteRsrq();
        int c18 = connectionSample.getLteSnr();
        int c19 = connectionSample.getCqi();
        int c20 = connectionSample.getTac();
        int c21 = connectionSample.getDataState();

        Bundle conBundle = new Bundle();

        conBundle.putString("Function", "ConnectionData");
        conBundle.putInt("C0", connectionType);
        conBundle.putInt("C1", technology);
        conBundle.putString("C3", netName);
        conBundle.putLong("C4", timeS);
        // conRetID is stored both as C5 and SCTSMILLISECONDS. insertQosRow and insertAppUsageRows
        // later compare C5 against a sample's start time to validate a connection id.
        conBundle.putLong("C5", conRetID);
        conBundle.putInt("C6", asu);
        conBundle.putInt("C7", cellid);
        conBundle.putString("C8", a);
        conBundle.putString("C9", b);
        conBundle.putLong("T11", duration);
        conBundle.putLong("T12", activeDuration);
        conBundle.putInt("TC15", c15);
        conBundle.putInt("TC16", c16);
        conBundle.putInt("TC17", c17);
        conBundle.putInt("TC18", c18);
        conBundle.putInt("TC19", c19);
        conBundle.putInt("TC20", c20);
        conBundle.putBoolean("FROM_START_CONN", startIssued);
        conBundle.putBoolean("FROM_CONNECTIVITY_RECEIVER", timerTick);
        conBundle.putLong("SCTSMILLISECONDS", conRetID);
        conBundle.putInt("TC21", c21);

        return submitInsert(new DbInsertRunnable(conBundle));
    }

    static Bundle insertConnectionRow(int connectionType, int mobileNetworkType, String netName, long timeS,
                                      long sctsMilli, int dbm, int callState, String a, String b,
                                      long duration, long activeDuration, int area, int band, int uarfcn,
                                      int earfcn, int lteBandwidth, int rnc, int dataState) {
        Bundle returnBd;

        String message;
        boolean success;
        int connId = -1;

        synchronized (deviceLock) {
            returnBd = new Bundle();

            try {
                // The row id is cast to int, so ids above Integer.MAX_VALUE would wrap. CONN_ID is
                // -1 both when insertRow returns -1 and when it throws.
                connId = (int) TnDataDbHelper.insertRow(ConnectionRecordStore.buildValues(connectionType, mobileNetworkType,
                        netName, timeS, sctsMilli, dbm, callState, a, b, duration, activeDuration, area,
                        band, uarfcn, earfcn, lteBandwidth, rnc, dataState), ConnectionRecordStore.TABLE_NAME,
                        "TNAT_DBTABLE_Connection");
                if (connId != -1) {
                    success = true;
                    message = "SUCCESS";
                } else {
                    success = false;
                    message = "FAILED";
                }
            } catch (Exception e) {
                success = false;
                message = "FAILED";
                ErrorReporter.error(TAG, "Could not insert Connection DB items", e);
            }
            returnBd.putBoolean("Success", success);
            returnBd.putString("MESSAGE", message);
            returnBd.putInt("CONN_ID", connId);
        }

        return returnBd;
    }

    static boolean tryStartInsert() {
        long currTime = System.currentTimeMillis();
        // Returns false, and clears the flag, while the current time is at or before the
        // threshold. Past it, returns true on every call.
        if (currTime <= AutomatedCollectionManager.getThresholdMs(TestConfiguration.getAppContext())) {
            inserting = false;
            return false;
        }
        // The receiver registration and background validation run once per transition into the
        // inserting state. The flag is cleared again only by setInserting or by the threshold
        // branch above.
        if (!inserting) {
            inserting = true;
            AutomatedCollectionManager.registerDkReceiver(TestConfiguration.getAppContext());
            DeploymentKeyRegistry.validateInBackground(BackgroundExecutor.getApplication(), BackgroundExecutor.getDeploymentKey(), false, true);
        }
        return true;
    }

    static boolean insertQos(QosSample qosTestResult, boolean callingFromStart, boolean inPassiveMode) {
        synchronized (qosLock) {
            int trigger = qosTestResult.getTrigger();

            // Every metric starts as the half-error placeholder. When callingFromStart is true,
            // the measured values below are never read, so the row carries only placeholders.
            double throughputDownload = TestConfiguration.getHalfErrorCode();
            double throughputUpload = TestConfiguration.getHalfErrorCode();
            double ping1 = TestConfiguration.getHalfErrorCode();
            double ping2 = TestConfiguration.getHalfErrorCode();
            double ping3 = TestConfiguration.getHalfErrorCode();
            double ping4 = TestConfiguration.getHalfErrorCode();

            double ping1Long = TestConfiguration.getHalfErrorCode();
            double ping1Min = TestConfiguration.getHalfErrorCode();
            long ping1Max = TestConfiguration.getHalfErrorCode();
            long ping1MaxD = TestConfiguration.getHalfErrorCode();
            double dns1Long = TestConfiguration.getHalfErrorCode();
            long dns1Min = TestConfiguration.getHalfErrorCode();
            double dns1Max = TestConfiguration.getHalfErrorCode();

            int rsrpC = TestConfiguration.getHalfErrorCode();
            int rsrpD = TestConfiguration.getHalfErrorCode();
            int rsrpA = TestConfiguration.getHalfErrorCode();
            int rsrpB = TestConfiguration.getHalfErrorCode();
            int rsrpE = TestConfiguration.getHalfErrorCode();
            int signalA = TestConfiguration.getHalfErrorCode();
            int signalB = TestConfiguration.getHalfErrorCode();

            if (!callingFromStart) {
                if (qosTestResult.hasThroughput()) {
                    throughputDownload = qosTestResult.getDownloadSpeed();
                    throughputUpload = qosTestResult.getUploadSpeed();
                }   else {
                    throughputDownload = TestConfiguration.getHalfErrorCode();
                    throughputUpload = TestConfiguration.getHalfErrorCode();
                }

                ping1 = qosTestResult.getPingMin();
                ping2 = qosTestResult.getPingAvg();
                ping3 = qosTestResult.getPingMax();
                ping4 = qosTestResult.getPingJitter();
                ping1Long = qosTestResult.getRttMin();
                ping1Min = qosTestResult.getRttMinLong();
                ping1Max = qosTestResult.getRttMaxLong();
                ping1MaxD = qosTestResult.getRttMaxD();
                dns1Long = qosTestResult.getDnsLong();
                dns1Min = qosTestResult.getDnsMin();
                dns1Max = qosTestResult.getDnsMax();
            }

            String delay;
            String ping;
            String dns;
            String DNSGap;
            String server;
            String location;
            long freeMem;
            double thresholdStrategy;
            double batteryLevel;
            int batteryState;
            long diskFree;
            long dnsMS1;
            long dnsMS2;
            long ipMS1;
            long ipMS2;
            try {
                // Long values such as ping1Max, ping1MaxD and dns1Min are widened to double for
                // joinDoubles. ping1Max appears in both dns and DNSGap.
                delay = TimeUtils.joinDoubles(
                        new double[]{ping1Long, ping1Min, ping4});
                ping = TimeUtils.joinDoubles(
                        new double[]{ping2, ping3, ping1});
                dns = TimeUtils.joinDoubles(
                        new double[]{ping1Max, ping1MaxD, dns1Long});
                DNSGap = TimeUtils.joinDoubles(
                        new double[]{ping1Max, dns1Min, dns1Max});
                server = qosTestResult.getServerName();

                location = GoogleLocationService.getLocationString();
                Bundle memBundle = DeviceStatsStore.getMemoryBundle(TestConfiguration.getAppContext());
                Bundle batteryBundle = BatteryInfo2.getBatteryStatus();
                Bundle diskBundle = DeviceStatsStore.getDiskBundle(TestConfiguration.getAppContext());
                freeMem = memBundle.getLong("MEMORY_FREE");

                thresholdStrategy = BackgroundExecutor.getBatteryThreshold();
                batteryLevel = batteryBundle.getDouble("BATTERY_LEVEL");
                batteryState = (int) batteryBundle.getLong("BATTERY_STATE");
                diskFree = diskBundle.getLong("DISK_FREE");

                dnsMS1 = qosTestResult.getDnsTime();
                dnsMS2 = qosTestResult.getDnsTimeAlt();
                ipMS1 = qosTestResult.getIpTime();
                ipMS2 = qosTestResult.getIpTimeAlt();
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }
            try {
                if (dnsMS1 < BackgroundExecutor.getLastDnsTime()) {
                    BackgroundExecutor.setLastDnsTime(dnsMS1);
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }
            try {
                if (ipMS1 < BackgroundExecutor.getLastIpTime()) {
                    BackgroundExecutor.setLastIpTime(ipMS1);
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }
            long dnsGap;
            long ipGap;
            try {
                long lastDnsTime = BackgroundExecutor.getLastDnsTime();
                long lastIpTime = BackgroundExecutor.getLastIpTime();
                // Once the two checks above have run, the stored minimum is at most dnsMS1 and
                // ipMS1, so both gaps are zero or more. For example, with a stored minimum of 500
                // and dnsMS1 of 300, the minimum becomes 300 and dnsGap is 0. With a stored
                // minimum of 200 and dnsMS1 of 300, dnsGap is 100.
                dnsGap = dnsMS1 - lastDnsTime;
                ipGap = ipMS1 - lastIpTime;
                // For ConnectionEnd none of the signal fields are read, so all seven stay at the
                // half-error placeholder set above.
                if (trigger != TriggerType.ConnectionEnd.getCode()) {
                    rsrpD = qosTestResult.getRsrpD();
                    rsrpC = qosTestResult.getRsrpC();
                    // Network state 0 or 1 with rsrpC still a half-error placeholder but rsrpD
                    // measured: both are forced to the base error code. In this branch and the
                    // next, rsrpA, rsrpB, rsrpE, signalA and signalB keep their half-error
                    // placeholders. Only the last branch reads them from the sample.
                    if (((BackgroundExecutor.getNetworkTypeState() == 0) || (BackgroundExecutor.getNetworkTypeState() == 1))
                            && (rsrpC == TestConfiguration.getHalfErrorCode()) && rsrpD != TestConfiguration.getHalfErrorCode()) {
                        rsrpC = TestConfiguration.getBaseErrorCode();
                        rsrpD = TestConfiguration.getBaseErrorCode();
                    } else if ((BackgroundExecutor.getNetworkTypeState() != 0) && (BackgroundExecutor.getNetworkTypeState() != 1)
                            && rsrpC != TestConfiguration.getHalfErrorCode()) {
                        rsrpC = TestConfiguration.getHalfErrorCode();
                        rsrpD = TestConfiguration.getBaseErrorCode();
                    } else {
                        rsrpE = qosTestResult.getRsrpE();
                        signalA = qosTestResult.getSignalA();
                        signalB = qosTestResult.getSignalB();
                        rsrpA = qosTestResult.getRsrpA();
                        rsrpB = qosTestResult.getRsrpB();
                    }
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }
            int connID;
            long timeS = 0;
            long sctsMilli = 0;
            long rx;
            long tx;
            String strDB;
            String qosSN;
            long seqQ;
            String ambName;
            try {
                rx = qosTestResult.getRxBytes();
                tx = qosTestResult.getTxBytes();
                connID = qosTestResult.getConnectionId();
                strDB = qosTestResult.getSessionA();
                qosSN = qosTestResult.getSessionB();
                ambName = qosTestResult.getSessionC();
                seqQ = DeviceInfo2.getSequence();
                // In passive mode timeS and sctsMilli stay 0. The passive bundle uses the sample's
                // start time directly for Q0.
                if (!inPassiveMode) {
                    timeS = TimeUtils.toSeconds(System.currentTimeMillis());
                    sctsMilli = qosTestResult.getStartTime();
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }

            try {
                // Passive mode hands a bundle to the executor and returns whether submission
                // succeeded. Active mode writes synchronously through insertQosRow and then
                // broadcasts the sample's times and flags.
                if (inPassiveMode) {
                    Bundle qosBundle = new Bundle();

                    qosBundle.putString("Function", "QoSData");
                    qosBundle.putInt("CID", connID);
                    qosBundle.putLong("Q0", qosTestResult.getStartTime());
                    qosBundle.putDouble("Q1", throughputDownload);
                    qosBundle.putDouble("Q2", throughputUpload);
                    qosBundle.putString("Q3", delay);
                    qosBundle.putInt("Q4", rsrpC);
                    qosBundle.putInt("Q5", rsrpD);
                    qosBundle.putString("Q6", server);
                    qosBundle.putString("T1", ping);
                    qosBundle.putString("T2", DNSGap);
                    qosBundle.putLong("T3", dnsMS1);
                    qosBundle.putLong("T4", dnsMS2);
                    qosBundle.putLong("T5", ipMS1);
                    qosBundle.putLong("T6", ipMS2);
                    qosBundle.putString("T10", dns);
                    qosBundle.putLong("CD", qosTestResult.getEndTime());
                    qosBundle.putString("TQ11", location);
                    qosBundle.putLong("TQ13", freeMem);
                    qosBundle.putDouble("TQ14", thresholdStrategy);
                    qosBundle.putDouble("TQ15", batteryLevel);
                    qosBundle.putInt("TQ16", batteryState);
                    qosBundle.putLong("TQ17", diskFree);
                    qosBundle.putLong("TQ18", dnsGap);
                    qosBundle.putLong("TQ19", ipGap);
                    qosBundle.putInt("TQ20", rsrpA);
                    qosBundle.putInt("TQ21", rsrpB);
                    qosBundle.putInt("TQ22", signalA);
                    qosBundle.putInt("TQ23", signalB);
                    qosBundle.putInt("TQ24", rsrpE);
                    qosBundle.putLong("TQ25", rx);
                    qosBundle.putLong("TQ26", tx);
                    qosBundle.putInt("TQ27", trigger);
                    qosBundle.putString("TQ29", strDB);
                    qosBundle.putString("TQ30", qosSN);
                    qosBundle.putString("TQ31", ambName);
                    qosBundle.putLong(TestConfiguration.getStartTimeKey(), qosTestResult.getStartTime());
                    qosBundle.putLong(TestConfiguration.getEndTimeKey(), qosTestResult.getEndTime());
                    qosBundle.putBoolean(TestConfiguration.getThroughputTestOccurredKey(), qosTestResult.hasThroughput());
                    qosBundle.putBoolean(TestConfiguration.getPassedKey(), qosTestResult.isPassed());
                    qosBundle.putLong("TQ28", seqQ);
                    qosBundle.putBoolean("IN_PASSIVE_MODE", callingFromStart);

                    return submitInsert(new DbInsertRunnable(qosBundle));
                }  else {
                    // Arguments bind by position, not by name. rsrpC and rsrpD land in callState
                    // and networkType. DNSGap lands in dns and the dns string lands in dnsGap.
                    // callingFromStart lands in inPassiveMode.
                    insertQosRow(connID, sctsMilli, throughputDownload,
                            throughputUpload, delay, rsrpC, rsrpD, server,
                            ping, DNSGap, dnsMS1, dnsMS2, ipMS1, ipMS2, dns,
                            timeS, location, freeMem, thresholdStrategy,
                            batteryLevel, batteryState, diskFree, dnsGap, ipGap,
                            rsrpA, rsrpB, signalA, signalB, rsrpE, rx, tx, trigger,
                            seqQ, strDB, qosSN, ambName, callingFromStart);
                    DbInsertRunnable.broadcastQosData(qosTestResult.getStartTime(),
                            qosTestResult.getEndTime(), qosTestResult.hasThroughput(), qosTestResult.isPassed());
                    return true;
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QOS row", e);
                return true;
            }

        }
    }

    static Bundle insertQosRow(int connectionID, long sctsMilli, double throughputDownload, double throughputUpload,
                               String qosDelay, int callState, int networkType, String server,
                               String ping, String dns, long timeStamp1, long timeStamp2, long timeStamp3,
                               long timeStamp4, String dnsGap, long timeS, String location, long freeMemory,
                               double batteryThresholdStrategyFixed, double batteryLevel, int batteryState,
                               long freeDisk, long gap1, long gap2, int rsrpA, int rsrpB, int signalA,
                               int signalB, int rsrpE, long rx, long tx, int trigger, long seqQ,
                               String strDB, String qosSN, String ambName, boolean inPassiveMode) {
        Bundle returnBd = new Bundle();
        // Callers from insertQos already hold qosLock here. The lock order is therefore qosLock
        // first, then qosSanityLock.
        synchronized (qosSanityLock) {
            // The sanity window is checked before any connection lookup, so samples outside it are
            // dropped without touching the connection table.
            if (!AutomatedCollectionManager.isWithinQosWindow(sctsMilli, trigger)) {
                String message = "QOS DROPPED - Failed to pass sanity filter - Trigger: " + trigger;
                ErrorReporter.debug(TAG, message);
                returnBd.putBoolean("Success", false);
                returnBd.putString("MESSAGE", message);
                return returnBd;
            }
            // ConnectionEnd and ExportStart accept the id only when that connection's stored C5
            // value equals sctsMilli exactly. Any difference turns it into -1 and the row is
            // dropped below.
            if ((trigger == TriggerType.ConnectionEnd.getCode()) || (trigger == TriggerType.ExportStart.getCode())) {
                long time5 = ConnectionRecordStore.getTimestampById(connectionID, "C5");
                if (time5 != sctsMilli) {
                    connectionID = -1;
                }
            } else if ((trigger == TriggerType.ConnectionChange.getCode()) || (trigger == TriggerType.LocationChange.getCode())) {
                // ConnectionChange and LocationChange always look up the connection id in
                // non-passive mode. Other triggers pass inPassiveMode through.
                connectionID = AutomatedCollectionManager.findConnectionId(sctsMilli, connectionID, false);
            } else {
                connectionID = AutomatedCollectionManager.findConnectionId(sctsMilli, connectionID, inPassiveMode);
            }

            if (connectionID == -1) {
                String message = "QOS DROPPED - FAILED to validate connection ID - Trigger: " + trigger;
                ErrorReporter.info(TAG, message);
                returnBd.putBoolean("Success", false);
                returnBd.putString("MESSAGE", message);
                return returnBd;
            } else if (trigger == TriggerType.OnStop.getCode()) {
                // Now that connectionID is validated, record the stop time
                ConnectionTimeStore.recordStop(sctsMilli);
            }
            boolean success;
            String message;
            // The last DNS and IP times are taken from this sample before the insert is attempted,
            // so they change even if insertRow throws.
            BackgroundExecutor.setLastDnsTime(timeStamp1);
            BackgroundExecutor.setLastIpTime(timeStamp3);

            try {
                TnDataDbHelper.insertRow(QosRowBuilder.buildValues(connectionID, sctsMilli, throughputDownload,
                                throughputUpload, qosDelay, callState, networkType, server,
                                ping, dns, timeStamp1, timeStamp2, timeStamp3, timeStamp4, dnsGap,
                                timeS, location, freeMemory, batteryThresholdStrategyFixed,
                                batteryLevel, batteryState, freeDisk, gap1, gap2, rsrpA, rsrpB, signalA,
                                signalB, rsrpE, rx, tx, trigger, seqQ, strDB, qosSN, ambName),
                        QosRowBuilder.TABLE_NAME, "TNAT_DBTABLE_QoS");
                message = "SUCCESS";
                success = true;
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Could not insert QoS items into DB", e);
                message = "FAILED";
                success = false;
            }
            returnBd.putBoolean("Success", success);
            returnBd.putString("MESSAGE", message);
        }
        return returnBd;
    }

    static Bundle insertWifiScan(Bundle scanBd, String uniqueID, long currentTime) {
        Bundle returnBd = new Bundle();
        synchronized (wifiLock) {
            try {
                // insertWifiVisibility is an instance method, hence the throwaway instance.
                InsertDataHelper insertDataHelper = new InsertDataHelper();
                List<ScanResult> results;
                results = scanBd.getParcelableArrayList("ScanResults");
                // A null or empty scan list sets only MESSAGE. Reading "Success" then yields
                // Bundle's default of false. After an exception only "Success" is set.
                if ((results != null) && (results.size() != 0)) {
                    boolean success = insertDataHelper.insertWifiVisibility(results, currentTime, uniqueID);
                    if (success) {
                        returnBd.putBoolean("Success", true);
                        returnBd.putString("MESSAGE", "Wifi Data Inserted");
                    } else {
                        returnBd.putBoolean("Success", false);
                        returnBd.putString("MESSAGE", "Could not input wifi data into DB");
                    }
                } else {
                    returnBd.putString("MESSAGE", "No Access Points Detected");
                }
            } catch (Exception e) {
                ErrorReporter.error(TAG, "Error sending data to Asyc for Wifi insertion.", e);
                returnBd.putBoolean("Success", false);
            }
        }
        return returnBd;
    }

    static Bundle insertAppUsageRows(long timestamp, int connectionID, boolean isPassive, int trigger) {
        Bundle returnBd;
        String message;
        boolean success;
        synchronized (appUsageLock) {
            returnBd = new Bundle();

            int validatedConId;
            // For ConnectionEnd the given id is kept only when its stored C5 equals timestamp
            // exactly. Otherwise it becomes -1.
            if ((trigger == TriggerType.ConnectionEnd.getCode())) {
                long time5 = ConnectionRecordStore.getTimestampById(connectionID, "C5");
                if (time5 == timestamp) {
                    validatedConId = connectionID;
                } else {
                    validatedConId = -1;
                }
            } else if ((trigger == TriggerType.ConnectionChange.getCode())) {
                validatedConId = AutomatedCollectionManager.findConnectionId(timestamp, connectionID, false);
            } else {
                validatedConId = AutomatedCollectionManager.findConnectionId(timestamp, connectionID, isPassive);
            }

            // The id from the trigger-specific step above is passed through findConnectionId once
            // more with isPassive. The value used below is the result of this call.
            validatedConId = AutomatedCollectionManager.findConnectionId(timestamp, validatedConId, isPassive);

            if (validatedConId != -1) {
                List<AppUsageRecord> dataUsages = AppDataUsageCollector.getTopApps(TestConfiguration.getAppContext(),
                        BackgroundExecutor.getConfiguration().collectInstalled,
                        BackgroundExecutor.getConfiguration().ignoredApps,
                        BackgroundExecutor.getConfiguration().defaultLimit);
                // getTopApps returning null is reported as a skipped insert, not an exception.
                if (dataUsages == null) {
                    success = false;
                    message = "Android O+ - insert skipped.";
                } else {
                    try {
                        // Maps package name to an existing row id for this connection. A package
                        // already present is updated instead of inserted again, so repeated calls
                        // do not duplicate rows.
                        Bundle adurIdByPackage = AppUsageRowBuilder.getRowIdsByConnection(validatedConId);
                        for (AppUsageRecord sp : dataUsages) {
                            String appName = sp.getAppName();
                            String apppackage = sp.getPackageName();
                            long tx = sp.getTxBytes();
                            long rx = sp.getRxBytes();
                            long txC = sp.getCachedTxBytes();
                            long rxC = sp.getCachedRxBytes();
                            long duration = sp.getUptimeDelta();
                            long activeDuration = sp.getTotalUptime();
                            long firstInstallTimeStamp = sp.getFirstInstallTime();
                            long lastUpdateTimeStamp = sp.getLastUpdateTime();
                            ContentValues values = AppUsageRowBuilder.buildValues(timestamp, validatedConId, appName, apppackage,
                                    tx, rx, txC, rxC, duration, activeDuration, firstInstallTimeStamp, lastUpdateTimeStamp);

                            int adurID = adurIdByPackage.getInt(sp.getPackageName(), -1);
                            if (adurID == -1) {
                                // Rows are written one by one. If one throws, the rows written
                                // earlier remain and the whole call reports FAILED.
                                TnDataDbHelper.insertRow(values, AppUsageRowBuilder.TABLE_NAME,
                                        "TNAT_DBTABLE_AppDataUsage");
                            } else {
                                AppUsageRowBuilder.updateRow(values, adurID);
                            }
                            // Applies from API 26 upward.
                            if (android.os.Build.VERSION.SDK_INT > 25) {
                                AppDataUsageCollector.getIgnoredPackages().add(sp.getPackageName());
                            }
                        }
                        success = true;
                        message = "SUCCESS";
                    } catch (Exception e) {
                        success = false;
                        message = "FAILED";
                        ErrorReporter.error(TAG, "Could not insert Application Data Usage items into DB", e);
                    }
                }
            } else {
                message = "ADU insert DROPPED for connection ID: " + validatedConId;
                ErrorReporter.warn(TAG, message);
                success = false;
            }

            returnBd.putBoolean("Success", success);
            returnBd.putString("MESSAGE", message);
        }
        return returnBd;
    }

    static boolean insertAppUsage(long timestamp, int connectionID, boolean isPassive, boolean collectInstalled, int trigger) {
        synchronized (appUsageRequestLock) {
            // A timestamp of 0 is replaced by the current time in seconds.
            if (timestamp == 0) {
                timestamp = TimeUtils.toSeconds(System.currentTimeMillis());
            }

            if (isPassive) {
                ErrorReporter.info(TAG, "*** Requesting ADU Insertion ***");
                Bundle extras = new Bundle();
                extras.putString("Function", "ApplicationDataUsage");
                extras.putLong("CD", timestamp);
                extras.putInt("CID", connectionID);
                // collectInstalled is what travels as IN_PASSIVE_MODE here and as the isPassive
                // argument in the synchronous branch.
                extras.putBoolean("IN_PASSIVE_MODE", collectInstalled);
                extras.putInt("TQ27", trigger);

                return submitInsert(new DbInsertRunnable(extras));

            } else {
                // The synchronous path returns true whatever insertAppUsageRows reports.
                insertAppUsageRows(timestamp, connectionID, collectInstalled, trigger);
            }
        }
        return true;
    }

    // Returns a random eligible throughput test from the test servers, or null if none is found
    private RemoteConfig pickRandomTest() {
        try {
            if (BackgroundExecutor.getTestServers() == null || BackgroundExecutor.getTestServers().isEmpty()) {
                List<RemoteConfig> allTests = TestRecordStore.getTests(TestConfiguration.getAppContext(), null);
                BackgroundExecutor.setTestServers(TestServerSelector.selectServers(allTests, TestServerSelector.getDefaultServer()));
            }

            if (BackgroundExecutor.getTestServers() == null || BackgroundExecutor.getTestServers().isEmpty()) {
                return null;
            }

            // Ineligible tests and servers are removed from this copy only, leaving the list held
            // by BackgroundExecutor intact.
            Map<String, List<RemoteConfig>> tempMap = copyTestMap(BackgroundExecutor.getTestServers());

            int serverCount = BackgroundExecutor.getTestServers().size();
            for (int i = 0; i < serverCount; i++) {
                // Get the random throughput test
                int randomInt = new Random().nextInt(tempMap.size());
                List<String> tempList = new ArrayList<>(tempMap.keySet());
                if (tempList.isEmpty()) {
                    return null;
                }

                String keyString = tempList.get(randomInt);
                // This copy is iterated while ineligible tests are removed from the map's list, so
                // removal does not disturb the loop index.
                List<RemoteConfig> singleThroughtestList = new ArrayList<>(tempMap.get(keyString));

                for (int j = 0; j < singleThroughtestList.size(); j++) {
                    if (isTestEligible(singleThroughtestList.get(j))) {
                        return singleThroughtestList.get(j);
                    } else {

                        // Remove the ineligible test from its server's list
                        tempMap.get(keyString).remove(singleThroughtestList.get(j));

                        // If the server has no more available tests, remove the server as well
                        if (tempMap.get(keyString).size() == 0) {
                            tempMap.remove(keyString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.info(TAG, "Error trying to find a random test: " + e.getMessage());

        }
        return null;
    }

    private static Map<String, List<RemoteConfig>> copyTestMap(Map<String, List<RemoteConfig>> original) {
        // Each list is copied as well as the map, so removing a test from a copied list never
        // changes the original.
        Map<String, List<RemoteConfig>> copy = new HashMap<>();
        for (Map.Entry<String, List<RemoteConfig>> entry : original.entrySet()) {
            copy.put(entry.getKey(),
                    new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    boolean queueSpeedTest(boolean includeThroughputtest, int trigger, long timeS, Bundle extras) {
        synchronized (throughputLock) {
            boolean passed = false;
            RemoteConfig tempTest = null;
            try {
                // Pick server to test with
                if (includeThroughputtest && TestScheduler.isEligibleNow(TestConfiguration.getAppContext(),
                        TimeUtils.toSeconds(timeS), true)) {
                    tempTest = pickRandomTest();
                }

                if (tempTest != null) {
                    ErrorReporter.info(TAG, "Adding to Queue: Throughput test at time: " + System.currentTimeMillis());
                    NetworkQueueController.runIfAllowed(new ThroughputTestTask(trigger, timeS, tempTest, extras), "THROUGHPUT_TEST");
                } else {
                    tempTest = TestServerSelector.getDefaultServer();
                    if (TestScheduler.isEligibleTest(tempTest, TestConfiguration.getAppContext(),
                            TimeUtils.toSeconds(timeS), false)) {
                        ErrorReporter.info(TAG, "Adding to Queue: Server Response test at time: " + System.currentTimeMillis());
                        NetworkQueueController.runIfAllowed(new ServerResponseTestTask(trigger, timeS, tempTest, extras),
                                "SERVER_RESPONSE_TEST");
                    } else {
                        int connID = AutomatedCollectionManager.getConnectionId();
                        AutomatedCollectionManager.insertPassiveQosTest(timeS, false, true,
                                TriggerType.fromCode(trigger), false, connID, extras);
                    }
                }
                // passed means one of the three paths was queued or run without throwing, not that
                // a test ran.
                passed = true;
            } catch (Exception e) {
                String string = "Error occurred while doing QoS with. Had_TP?: " + String.valueOf(includeThroughputtest);
                ErrorReporter.error(InsertDataHelper.TAG, string, e);
                passed = false;
            }
            return passed;
        }
    }

    /////////////////////////////////
    /////     PRIVATE METHODS   /////
    /////////////////////////////////

    private boolean isTestEligible(RemoteConfig test) {
        // Without a Wi-Fi or mobile connection no further checks run. The && chain below also
        // stops at the first failing check, so reachability is probed only for a valid test.
        if (!ConnectionInfo.isOnWifi(TestConfiguration.getAppContext())
                && !ConnectionInfo.isOnMobile(TestConfiguration.getAppContext())) {
            return false;
        }
        return TestScheduler.isValidTest(test) &&
                TimeUtils.isReachable(QosServerParser.parseServers(test.getPingServers()), true,
                        null) &&
                TestStore.isAllowedAt(TestConfiguration.getAppContext(),
                    TimeUtils.toSeconds(System.currentTimeMillis()), test) &&
                TestStore.isAllowed(TestConfiguration.getAppContext(), test);
    }

    // Insert up to the first 10 wifi scan results into the database
    private boolean insertWifiVisibility(List<ScanResult> size, long currentTime, String uniqueID) {
        boolean success = false;
        try {
            int length = size.size();
            // Only the first ten results in list order are stored. For example, 14 results give 10
            // rows and 3 results give 3.
            if (length >= 10) {
                length = 10;
            }
            ScanResult sr;
            for (int i = 0; i < length; i++) {
                sr = size.get(i);

                // Rows are inserted one at a time. An exception partway leaves earlier rows
                // written and returns false.
                TnDataDbHelper.insertRow(WifiRowBuilder.buildValues(currentTime, sr.BSSID,
                        sr.SSID, sr.level, sr.frequency, uniqueID, sr.capabilities), WifiRowBuilder.TABLE_NAME,
                        "TNAT_DBTABLE_WifiVisibility");
            }
            success = true;
        } catch (Exception e) {
            ErrorReporter.error(TAG, "Could not insert Wifi items into DB", e);
            success = false;
        }

        return success;
    }

    /**
     * Submit data to the executor if possible.
     *
     * @param runnable contains the data to be inserted
     * @return true if the data submit to the executor, false if the submit failed.
     */
    protected static boolean submitInsert(DbInsertRunnable runnable) {
        try {
            // If execute throws, for example by rejecting the task, the data is not inserted and
            // false is returned.
            BackgroundExecutor.getExecutor().execute(runnable);
            return true;
        } catch (Exception e) {
            ErrorReporter.error(TAG, "Error while spawning thread - ES.", e);
            return false;
        }
    }

    public static class ThroughputTestTask implements Runnable {
        int trigger = -1;
        long time = 0;
        RemoteConfig test = null;
        Bundle extras = null;

        ThroughputTestTask(int trigger, long timeS, RemoteConfig test, Bundle extras) {
            this.trigger = trigger;
            time = timeS;
            this.test = test;
            this.extras = extras;
        }

        @Override
        public void run() {
            if (test == null) {
                return;
            }
            // The task proceeds only when tryStartInsert returns false, which means the current
            // time is not past the collection threshold.
            if (InsertDataHelper.tryStartInsert()) {
                return;
            }

            // Only OnStart and ConnectionChange triggers are held to the minimum gap. Other
            // triggers skip this check.
            if ((trigger == TriggerType.OnStart.getCode()) || (trigger == TriggerType.ConnectionChange.getCode())) {
                if (time < BackgroundExecutor.getMinTestGap()) { // Only allow runs that are above the min time gap between runs
                    return;
                }
            }

            try {
                int id = AutomatedCollectionManager.getConnectionId();
                // A non-numeric SDK key makes parseInt throw NumberFormatException, which the last
                // catch logs.
                boolean safeRun = TestEligibility.isEligible(TestConfiguration.getAppContext(),
                        TestSize.fromId(Integer.parseInt(test.getSdkKey())));
                if (safeRun) {
                    // The run is recorded before the RunState check, so it is recorded even when
                    // the throughput test is then skipped because a run is in progress.
                    TestRecordStore.recordRun(TestConfiguration.getAppContext(), test.getConfigUrl(),
                            TimeUtils.toSeconds(System.currentTimeMillis()));
                    if (!RunState.isRunning()) {
                        TestRunner.runThroughputTest(test, id, trigger, extras);
                    }
                } else {
                    // When not eligible, the test is saved and a passive QoS sample takes its
                    // place.
                    TestStore.saveTest(TestConfiguration.getAppContext(), test);
                    AutomatedCollectionManager.insertPassiveQosTest(time, false, true, TriggerType.fromCode(trigger), false, id, extras);
                }

            } catch (TUException e) {
                ErrorReporter.error(InsertDataHelper.TAG, " throughput test error1 ", e);
            } catch (InterruptedException e) {
                ErrorReporter.error(InsertDataHelper.TAG, " throughput test error2 ", e);
            } catch (Exception e) {
                ErrorReporter.error(InsertDataHelper.TAG, " throughput test error3 ", e);
            }
        }
    }

    public static class ServerResponseTestTask implements Runnable {
        int trigger = -1;
        long time = 0;
        RemoteConfig test = null;
        Bundle extras = null;

        ServerResponseTestTask(int trigger, long timeS, RemoteConfig test, Bundle extras) {
            this.trigger = trigger;
            time = timeS;
            this.test = test;
            this.extras = extras;
        }

        @Override
        public void run() {
            try {
                if (test == null) {
                    return;
                }
                // Proceeds only when tryStartInsert returns false, as in ThroughputTestTask.
                if (InsertDataHelper.tryStartInsert()) {
                    return;
                }

                if ((trigger == TriggerType.OnStart.getCode()) || (trigger == TriggerType.ConnectionChange.getCode())) {
                    if (time < BackgroundExecutor.getMinTestGap()) { // Only allow runs that are above the min time gap between runs
                        return;
                    }
                }

                int tableVersion = DbTableChecker.getTableVersion(BackgroundExecutor.getDatabase(), DbSchema.DB_VERSION);
                // A table version of 0 is treated as version 1.
                if (tableVersion == 0) {
                    tableVersion = 1;
                }

                // Non-numeric values make parseInt throw NumberFormatException, which the final
                // catch logs.
                int manufactureDev = Integer.parseInt(test.getManufacturer());
                int serverPort = Integer.parseInt(test.getModel());
                boolean enabledEventParam = TestEligibility.isEligible(TestConfiguration.getAppContext(), manufactureDev, serverPort);
                // When not eligible, a passive QoS sample is recorded instead of running the
                // response test.
                if (!enabledEventParam) {
                    int id = AutomatedCollectionManager.getConnectionId();
                    AutomatedCollectionManager.insertPassiveQosTest(time, false, true, TriggerType.fromCode(trigger), false, id, extras);
                } else {
                    if (!RunState.isRunning()) {
                        TestRunner.runServerResponseTest(test, tableVersion, trigger, extras);
                    }
                }
            } catch (TUException e) {
                ErrorReporter.error(InsertDataHelper.TAG, " server Response Runnable error1 ", e);
            } catch (InterruptedException e) {
                ErrorReporter.error(InsertDataHelper.TAG, " server Response Runnable error2 ", e);
            } catch (Exception e) {
                ErrorReporter.error(InsertDataHelper.TAG, " server Response Runnable error3 ", e);
            }
        }
    }
}
