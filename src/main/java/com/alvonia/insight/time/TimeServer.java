/*
 * Provides a corrected wall-clock time by anchoring the last NTP or GPS time to
 * SystemClock.elapsedRealtime and adding the time elapsed since that anchor. A background SyncTask
 * fills the NTP anchor; it starts at construction when NTP sync is enabled and again on demand.
 * updateFromLocation fills the GPS anchor. buildTimeInfo and currentTimeMillis prefer whichever
 * anchor was set more recently, fall back to the device clock when neither exists, and request a
 * resync once the NTP anchor is older than eight hours. The static accessors route through the
 * instance held by InsightCore.
 */
package com.alvonia.insight.time;

import android.location.Location;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.enums.TimeSources;

import java.util.Date;

public class TimeServer {
    private final static String logTag = "b";

    /**
     * elapsedRealtime of the last failed NTP attempt. It starts at 0, and syncIfStale waits until
     * more than 30 s have passed since it.
     */
    private long lastSyncAttemptTime;
    private boolean syncing = false;

    /**
     * Written on the SyncTask worker thread and read on caller threads; volatile makes those
     * writes visible. It stays true once set.
     */
    private volatile boolean ntpSynced = false;
    private boolean gpsSynced = false;

    /**
     * Stays -1 until the first NTP sync, so any GPS anchor, which is never negative, compares as
     * newer.
     */
    private volatile long ntpSyncRealtime = -1;
    private volatile long ntpTimeMillis = -1;

    private long gpsSyncRealtime = -1;
    private long gpsTimeMillis = -1;

    private NtpClient ntpClient;

    public TimeServer() {
        ntpClient = new NtpClient();

        if(InsightCore.getInsightConfig().NTP_SYNC_ENABLED()) {
            new SyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private TimeInfo buildTimeInfo() {
        long millis;

        TimeInfo info = new TimeInfo();
        info.IsSynced = ntpSynced || gpsSynced;

        // GPS wins only when it was anchored after the last NTP sync. The NTP age is still checked
        // here, so NTP keeps being refreshed while GPS is in use.
        if(gpsSynced && gpsSyncRealtime > ntpSyncRealtime) {
            millis = gpsTimeMillis + (SystemClock.elapsedRealtime() - gpsSyncRealtime);
            info.DeviceDriftMillis = System.currentTimeMillis() - millis;
            info.MillisSinceLastSync = millis - gpsTimeMillis;
            info.TimeSource = TimeSources.GPS;

            // 8 h = 28,800,000 ms of elapsedRealtime since the NTP anchor.
            if(SystemClock.elapsedRealtime() - ntpSyncRealtime > 8 * 60 * 60 * 1000) {
                syncIfStale();
            }
        } else {
            if (ntpSynced) {
                if (SystemClock.elapsedRealtime() - ntpSyncRealtime > 8 * 60 * 60 * 1000) {
                    syncIfStale();
                }

                // Example: an NTP time of 1,000,000 anchored at realtime 5,000 and read at
                // realtime 8,000 gives millis 1,003,000. With the device clock at 1,003,500,
                // DeviceDriftMillis is 500 and MillisSinceLastSync is 3,000.
                millis = ntpTimeMillis + (SystemClock.elapsedRealtime() - ntpSyncRealtime);
                info.DeviceDriftMillis = System.currentTimeMillis() - millis;
                info.MillisSinceLastSync = millis - ntpTimeMillis;
                info.TimeSource = TimeSources.NTP;
            } else {
                // No anchor yet: request a sync and report the device clock; drift and time since
                // sync are left unset.
                syncIfStale();
                millis = System.currentTimeMillis();
                info.TimeSource = TimeSources.Device;
            }
        }

        info.setMillis(millis);

        return info;
    }

    /**
     * Uses the same source choice and resync rules as buildTimeInfo, but returns only the
     * corrected millis.
     */
    private long currentTimeMillis() {
        if(gpsSynced && gpsSyncRealtime > ntpSyncRealtime) {
            if(SystemClock.elapsedRealtime() - ntpSyncRealtime > 8 * 60 * 60 * 1000) {
                syncIfStale();
            }

            return gpsTimeMillis + (SystemClock.elapsedRealtime() - gpsSyncRealtime);
        } else if(ntpSynced) {
            if(SystemClock.elapsedRealtime() - ntpSyncRealtime > 8 * 60 * 60 * 1000) {
                syncIfStale();
            }

            return ntpTimeMillis + (SystemClock.elapsedRealtime() - ntpSyncRealtime);
        } else {
            syncIfStale();
            return System.currentTimeMillis();
        }
    }

    private void syncIfStale() {
        // Starts another SyncTask only while none is running and more than 30 s after the last
        // failure. Successful attempts do not update lastSyncAttemptTime, so they never delay the
        // next one.
        if(InsightCore.getInsightConfig().NTP_SYNC_ENABLED() && !syncing && SystemClock.elapsedRealtime() - lastSyncAttemptTime > 30 * 1000) {
            new SyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Pairs the fix time with the elapsedRealtime at which the fix was taken, or with
     * elapsedRealtime at the moment of this call when the fix does not carry it.
     */
    public void updateFromLocation(Location location) {
        gpsTimeMillis = location.getTime();
        long fixRealtimeNanos = location.getElapsedRealtimeNanos();
        gpsSyncRealtime = fixRealtimeNanos > 0 ? fixRealtimeNanos / 1000000 : SystemClock.elapsedRealtime();
        // Once set, GPS stays eligible; its freshness is judged only against the NTP anchor.
        gpsSynced = true;
    }

    /**
     * Routes to the TimeServer instance that InsightCore returns.
     */
    public static TimeInfo getTimeInfo() {
        return InsightCore.getTimeServer().buildTimeInfo();
    }

    public static long getCurrentTimeMillis() {
        return InsightCore.getTimeServer().currentTimeMillis();
    }

    class SyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Void temp = null;

            try {
                Log.v(logTag, "Syncing TimeServer");

                // Blocks this worker thread for up to 10 s while waiting for the reply.
                if(ntpClient.requestTime(InsightCore.getInsightSettings().getNtpHost(), 10 * 1000)) {
                    // Only times within the fixed bounds below become the NTP anchor. Other times
                    // are dropped, any previous anchor stays in use, and lastSyncAttemptTime is
                    // not updated.
                    long time = ntpClient.getServerTimeMillis();

                    // only accept plausible server times
                    if (time > 1458564533202L && time < 3468524400000L) {
                        // The anchor is taken after the reply has arrived. Both values are written
                        // before ntpSynced, so a reader that sees ntpSynced true also sees them.
                        ntpSyncRealtime = SystemClock.elapsedRealtime();
                        ntpTimeMillis = time;

                        Log.v(logTag, "Time: " + new Date(ntpTimeMillis).toString());

                        ntpSynced = true;
                    }
                } else {
                    Log.v(logTag, "Syncing TimeServer failed");
                    lastSyncAttemptTime = SystemClock.elapsedRealtime();
                }
            } catch (Exception e) {
            }

            return temp;
        }

        @Override
        protected void onPreExecute() {
            // Set when the task is started, so syncIfStale starts no second task until
            // onPostExecute clears the flag.
            syncing = true;
        }

        @Override
        protected void onPostExecute(Void result) {
            onSyncFinished(result);
        }

        protected void onSyncFinished(Void result) {
            syncing = false;
        }
    }
}
