/*
 * Holds one app's identity, byte counters and uptime, measured from the readings it was built
 * with. Each raw counter passed to updateTxBytes or updateRxBytes becomes the latest reading and
 * is turned into a delta from the construction-time baseline, clamped at zero. Uptime is kept in
 * two totals, one counted whenever start info is available and one counted only in the foreground;
 * both step forward from a last-start mark on the elapsedRealtime clock. From API 26 the uptime
 * methods store the invalid marker from TUException, and the collector sets the byte deltas to it
 * through resetBytes.
 */
package com.pritavex.sdk.framework;

import android.os.Build;
import android.os.SystemClock;

class AppUsageRecord {

    private String appName = "";
    private String packageName = "";
    private int uid = -1;

    /**
     * Latest raw counter readings, returned by both the getLast and getCached accessors.
     */
    private long lastTxBytes = -1;
    private long lastRxBytes = -1;
    /**
     * Deltas since the baseline; 0 right after construction.
     */
    private long txBytes = -1;
    private long rxBytes = -1;

    /**
     * Baselines taken from the constructor's readings and never changed afterwards.
     */
    private long initialTxBytes = -1;
    private long initialRxBytes = -1;
    /**
     * uptimeDelta grows only in passes where the app was in the foreground, while totalUptime
     * grows whenever start info is available.
     */
    private long uptimeDelta = 0;
    private long totalUptime = 0;
    private long firstInstallTime = -1;
    private long lastUpdateTime = -1;
    /**
     * elapsedRealtime of the previous updateApplicationUptimeDelta call, or -1 before the first
     * one; both uptime methods start their interval no earlier than this mark.
     */
    private long lastStartTime = -1;

    /**
     * firstInstallTime and lastUpdateTime stay at -1 with this constructor.
     */
    AppUsageRecord(String appName, String uniqueName, int uid, long txBytes, long rxBytes) {
        this.appName = appName;
        this.packageName = uniqueName;
        this.uid = uid;
        this.lastTxBytes = txBytes;
        this.lastRxBytes = rxBytes;
        this.initialTxBytes = txBytes;
        this.initialRxBytes = rxBytes;
        this.txBytes = 0;
        this.rxBytes = 0;
    }

    AppUsageRecord(String appName, String uniqueName, int uid, long txBytes, long rxBytes, long firstInstallTime, long lastUpdateTime) {

        this.appName = appName;
        this.packageName = uniqueName;
        this.uid = uid;
        this.lastTxBytes = txBytes;
        this.lastRxBytes = rxBytes;
        this.txBytes = 0;
        this.rxBytes = 0;
        this.initialTxBytes = txBytes;
        this.initialRxBytes = rxBytes;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;

    }

    protected String getAppName() {
        return appName;
    }

    protected String getPackageName() {
        return packageName;
    }

    protected int getUid() {
        return uid;
    }

    long getLastTxBytes() {
        return lastTxBytes;
    }

    long getLastRxBytes() {
        return lastRxBytes;
    }

    protected long getTxBytes() {
        return txBytes;
    }

    protected long getRxBytes() {
        return rxBytes;
    }

    /**
     * The invalid marker is skipped, so the delta and the last reading keep their values. Example:
     * a baseline of 5000 and a reading of 7500 give txBytes 2500 and lastTxBytes 7500; a reading
     * of 3000, below the baseline, gives 0.
     */
    void updateTxBytes(long bytes) {
        if(bytes == TUException.getInvalidLong()) {
            return;
        }
        txBytes = bytes - initialTxBytes;
        if (txBytes < 0) {
            txBytes = 0;
        }
        this.lastTxBytes = bytes;
    }

    /**
     * Same rule as updateTxBytes, applied to received bytes.
     */
    void updateRxBytes(long bytes) {
        if(bytes == TUException.getInvalidLong()) {
            return;
        }
        rxBytes = bytes - initialRxBytes;
        if (rxBytes < 0) {
            rxBytes = 0;
        }
        this.lastRxBytes = bytes;
    }

    void setLastUpdateTime(long updateTime) {
        this.lastUpdateTime = updateTime;
    }

    /**
     * Adds the time from the latest of app start, session start and the last-start mark up to now.
     * Example: session start 10000 ms, app start 8000 ms, mark 50000 ms and now 80000 ms add 30000
     * ms. It does not move the mark, so in a pass it must run before updateApplicationUptimeDelta.
     */
    void updateTotalAppUptime(InstalledAppInfo iai, long startingSessionTime) {
        //on Oreo and above, uptime is invalid
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            totalUptime = TUException.getInvalidLong();
            return;
        }
        long before = 0L;
        long now = SystemClock.elapsedRealtime();
        long asst = 0L;
        long diff = 0L;
        if (iai != null) {
            try {
                AppStartInfo asi = iai.getStartInfo();
                // Without start info asst stays 0 and is raised to the session start below. The
                // value is divided by 100 before it is multiplied by 1000, so 12345 gives 123000
                // and the last two digits are dropped.
                if (asi != null) {
                    //unit of time is jiffies --> convert to milliseconds
                    asst = asi.getStartTime() / 100L * 1000L;
                }

                // Time before the session start is never counted.
                if (asst < startingSessionTime) {
                    asst = startingSessionTime;
                }
                if (before == -1 || asst > before) {
                    before = asst;
                }
                // The interval begins no earlier than the previous pass, so time already added is
                // not counted again.
                if (lastStartTime != -1 && before <= lastStartTime) {
                    before = lastStartTime;
                }
                diff = now - before;
                // A negative span, when the chosen start lies after now, is logged and counted as
                // 0.
                if (diff < 0) {
                    SessionRegistry.log(LogLevel.WARNING.value, "TUApplicationObject",
                            "Diff1 is negative: " + diff, null);
                    diff = 0L;
                }
                totalUptime += diff;
            } catch (Exception ex) {
                SessionRegistry.log(LogLevel.WARNING.value, "TUApplicationObject", "updateTotalAppUptime error likely while obtaining app startTime.", ex);
            }
        }
    }

    /**
     * Uses the same interval rule as updateTotalAppUptime but adds time only while the app is in
     * the foreground. Below API 26 it moves the last-start mark to now on every call, even for
     * background apps, so a later foreground pass counts only the time since this one.
     */
    void updateApplicationUptimeDelta(InstalledAppInfo iai,
                                      long startingSessionTime, boolean isCurrentForeground) {
        //on Oreo and above, uptime is invalid
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            uptimeDelta = TUException.getInvalidLong();
            return;
        }
        long before = 0L;
        long now = SystemClock.elapsedRealtime();
        long asst = 0L;
        long diff = 0L;
        if (isCurrentForeground && iai != null) {
            try {
                AppStartInfo asi = iai.getStartInfo();
                if (asi != null) {
                    //unit of time is jiffies --> convert to milliseconds
                    asst = asi.getStartTime() / 100L * 1000L;
                }
                if (asst < startingSessionTime) {
                    asst = startingSessionTime;
                }
                if (before == -1 || asst > before) {
                    before = asst;
                }
                if (lastStartTime != -1 && before <= lastStartTime) {
                    before = lastStartTime;
                }
                diff = now - before;
                if (diff < 0) {
                    SessionRegistry.log(LogLevel.WARNING.value, "TUApplicationObject",
                            "Diff2 is negative: " + diff, null);
                    diff = 0L;
                }
                uptimeDelta += diff;
            } catch (Exception ex) {
                SessionRegistry.log(LogLevel.WARNING.value, "TUApplicationObject", "updateApplicationUptimeDelta error likely while obtaining app startTime.", ex);
            }
        }
        lastStartTime = now;
    }

    /**
     * Only the deltas are overwritten; baselines and latest readings are kept, so getCachedTxBytes
     * still returns the raw counter.
     */
    protected void resetBytes() {
        txBytes = TUException.getInvalidLong();
        rxBytes = TUException.getInvalidLong();
    }
    //From API 26 on, the byte counts and uptimes hold the TUException value; all others hold valid long values

    protected long getCachedTxBytes() {
        return lastTxBytes;
    }

    protected long getCachedRxBytes() {
        return lastRxBytes;
    }

    protected long getUptimeDelta() {
        return uptimeDelta;
    }

    protected long getTotalUptime() {
        return totalUptime;
    }

    protected long getFirstInstallTime() {
        return firstInstallTime;
    }

    protected long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
