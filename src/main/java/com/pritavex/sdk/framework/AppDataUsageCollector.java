/*
 * Builds per-app network usage records from the installed package list and returns the heaviest
 * users. getTopApps holds listLock while collectInstalledApps refreshes a shared static map of
 * AppUsageRecord objects keyed by package name, and sortAndLimit then trims that map into a list.
 * Filtering drops system apps missing from the caller's whitelist and, from API 26, apps that do
 * not request INTERNET. Byte counters come from TrafficStats before API 24 and from /proc/uid_stat
 * files on API 24 and 25, and are stored as the invalid marker from API 26. Records persist across
 * calls until reset clears the map and restarts the uptime clock.
 */
package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

class AppDataUsageCollector {
    private static String logTag = "TUApplicationDataUsage";

    /**
     * Suffixes that readUidCounter appends to /proc/uid_stat/<uid> to read the sent and received
     * TCP byte counters.
     */
    private static final String tcpSndPath = "/tcp_snd";
    private static final String tcpRcvPath = "/tcp_rcv";

    static final int maxApps = 100;
    protected static final int defaultLimit = 10;

    /**
     * Shared result of every collection, mapping package name to an AppUsageRecord stored as
     * Object and cast back where read. Entries survive between collections so later passes can
     * measure byte deltas against the reading taken when the record was created.
     */
    private static ConcurrentHashMap<String, Object> appUsageMap =
            new ConcurrentHashMap<String, Object>();

    /**
     * Package names left out of results. The list is handed out by reference through
     * getIgnoredPackages, so callers add to it directly; sortByDataUsage skips these names and
     * getSubsetOfApps deletes them from the map it is given.
     */
    private static List<String> ignoredPackages = new ArrayList<String>();

    /**
     * Rebuilt from InstalledAppRegistry at the start of each collection; it supplies the
     * foreground flag and start info used for the uptime updates.
     */
    private static HashMap<String, InstalledAppInfo> appInfoByPackage = new HashMap<String, InstalledAppInfo>();
    /**
     * Session start on the elapsedRealtime clock, set only by reset; the uptime updates never
     * count time before it. It stays 0 until reset first runs.
     */
    private static long startTime;

    /**
     * Used from API 26: set once getSubsetOfApps has produced a list, and while it is true
     * sortAndLimit returns null until reset clears it.
     */
    private static boolean subsetCollected = false;

    /**
     * Clearing the map makes the next collection create fresh records, so every app's byte and
     * uptime totals start again from new baselines. The flag is only cleared above API 25 because
     * only the API 26 branch of sortAndLimit reads it.
     */
    protected static void reset() {
        getAppUsageMap().clear();
        resetStartTime();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            subsetCollected = false;
        }
    }

    protected static List<String> getIgnoredPackages() {
        return ignoredPackages;
    }

    private static void resetStartTime() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Guards only the read of the static reference; the map itself is a ConcurrentHashMap.
     */
    private static final java.lang.Object appUsageLock = new java.lang.Object();

    static ConcurrentHashMap<String, Object> getAppUsageMap() {
        synchronized (appUsageLock) {
            return appUsageMap;
        }
    }

    private static final java.lang.Object appInfoLock = new java.lang.Object();

    private static HashMap<String, InstalledAppInfo> getAppInfoMap() {
        synchronized (appInfoLock) {
            return appInfoByPackage;
        }
    }

    private static final java.lang.Object listLock = new java.lang.Object();

    /**
     * Concurrent getTopApps calls run one at a time under listLock, which is taken before
     * snapshotLock during collection and before sortLock during trimming. From API 26 this returns
     * null once a subset has already been handed out, until reset runs.
     */
    protected static List<AppUsageRecord> getTopApps(Context context, boolean allowSystemApps, ArrayList<String> whitelistSystemApps, int limit) {
        synchronized (listLock) {
            ConcurrentHashMap<String, Object> apps = collectAppUsage(context, allowSystemApps, whitelistSystemApps);

            // The raw List cast turns the List<Object> from sortAndLimit into
            // List<AppUsageRecord>; every value collectInstalledApps puts in the map is an
            // AppUsageRecord.
            return (List) AppDataUsageCollector.sortAndLimit(apps, limit);
        }
    }

    /**
     * Core logic behind collecting app usage. Fills the appUsageMap with the
     * installed apps.
     */
    protected static ConcurrentHashMap<String, Object> collectAppUsage(Context context, boolean allowSystemApps, ArrayList<String> whitelistSystemApps) {
        return collectInstalledApps(context, allowSystemApps, whitelistSystemApps);
    }

    /**
     * Returns the list of apps sorted and limited based upon bytes used.
     *
     * @param limit The limit to set the list size.
     */
    static List<Object> sortAndLimit(ConcurrentHashMap<String, Object> apps, int limit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return limitList(sortByDataUsage(apps), limit);
        } else if (!subsetCollected) {
            return getSubsetOfApps(limit, apps);
        }
        return null;
    }

    private static final java.lang.Object sortLock = new java.lang.Object();

    /**
     * Utility method to sort the appUsageMap by bytes used.
     *
     * @return a list of apps sorted by bytes used.
     */
    private static List<Object> sortByDataUsage(ConcurrentHashMap<String, Object> apps) {
        synchronized (sortLock) {
            List<Object> usage = new ArrayList<Object>();

            try {
                // Collections.sort needs a List, so the map's entries are copied out; null entries
                // are dropped before the comparator casts each value.
                final List<Entry<String, Object>> sortedUsage = new LinkedList<Entry<String, Object>>(apps.entrySet());
                final List<Entry<String, Object>> nonNullUsage = new LinkedList<Entry<String, Object>>();
                for (Entry<String,Object> entry : sortedUsage) {
                    if (entry != null) {
                        nonNullUsage.add(entry);
                    }
                }

                // Descending by rx plus tx, because right is compared to left. Example: A with 300
                // rx and 200 tx (500) and B with 1000 rx and 0 tx (1000) sort as B, then A. The
                // values are deltas since each record's first reading, not lifetime counters.
                Collections.sort(nonNullUsage, new Comparator<Entry<String, Object>>() {
                    public int compare(Entry<String, Object> lhs,
                                       Entry<String, Object> rhs) {
                        Long totalLeft = ((AppUsageRecord) lhs.getValue()).getRxBytes()
                                + ((AppUsageRecord) lhs.getValue()).getTxBytes();
                        Long totalRight = ((AppUsageRecord) rhs.getValue()).getRxBytes()
                                + ((AppUsageRecord) rhs.getValue()).getTxBytes();
                        return totalRight.compareTo(totalLeft);
                    }
                });

                // Apps without any traffic are left out.
                AppUsageRecord value;
                for (Entry<String, Object> entry : nonNullUsage) {
                    value = (AppUsageRecord) entry.getValue();
                    // Ignored packages still take part in the sort but are dropped here, before
                    // the zero-traffic check.
                    if (getIgnoredPackages().contains(entry.getKey())) {
                        continue;
                    }
                    if (value.getRxBytes() == 0 && value.getTxBytes() == 0) {
                        continue;
                    }
                    usage.add(value);
                }
            } catch (Exception e) {
                // Any failure is logged and the list built so far is still returned; if the sort
                // itself fails, that list is empty.
                StringBuilder builder = new StringBuilder();
                builder.append("Issue processing ADU: ");
                builder.append(e.getMessage());

                SessionRegistry.log(LogLevel.ERROR.value, logTag, builder.toString(), e);
            }

            return usage;
        }
    }

    /**
     * Takes the first limit entries in map iteration order, with no ranking. Ignored packages are
     * removed from the shared map itself, so they stay out until a later collection adds them back
     * as new records. subsetCollected is set even when an exception was logged, so a failed pass
     * also blocks later subsets.
     */
    private static List<Object> getSubsetOfApps(int limit, ConcurrentHashMap<String, Object> apps) {
        synchronized (sortLock) {
            for (String ignoredPackage : getIgnoredPackages()) {
                apps.remove(ignoredPackage);
            }

            List<Object> usage = new ArrayList<Object>();

            try {
                final List<Entry<String, Object>> allApps = new LinkedList<Entry<String, Object>>(apps.entrySet());
                final List<Entry<String, Object>> nonNullUsage = new LinkedList<Entry<String, Object>>();
                for (Entry<String,Object> entry : allApps) {
                    if (entry != null) {
                        nonNullUsage.add(entry);
                    }
                }
                // Example: with 7 entries and a limit of 10 all 7 are returned; with 30 entries
                // and a limit of 10 only the first 10 are.
                if (nonNullUsage.size() <= limit) {
                    for (Entry<String, Object> entry : nonNullUsage) {
                        usage.add(entry.getValue());
                    }
                } else {
                    for (int i=0; i < limit; i++) {
                        usage.add(((Map.Entry) nonNullUsage.get(i)).getValue());
                    }
                }

            } catch (Exception e) {
                StringBuilder builder = new StringBuilder();
                builder.append("Issue processing getSubsetOfInstalledApps: ");
                builder.append(e.getMessage());

                SessionRegistry.log(LogLevel.ERROR.value, logTag, builder.toString(), e);
            }
            subsetCollected = true;
            return usage;
        }
    }

    /**
     * Private method to limit the size of the list to a certain amount.
     * <p>
     * If the list size is smaller than the limit then the entire list will be
     * sent back.
     *
     * @param usage
     *            - the list to limit in size.
     * @param limit
     *            the limit to set the list size.
     */
    private static List<Object> limitList(List<Object> usage, int limit) {
        if (limit == -1) {
            limit = defaultLimit;
        }

        usage = usage.subList(0,
                usage.size() < limit ? usage.size() : limit);
        return usage;
    }

    private static final java.lang.Object snapshotLock = new java.lang.Object();

    /**
     * Core method that collects the data for the top apps.
     */
    static ConcurrentHashMap<String, Object> collectInstalledApps(Context context, boolean allowSystemApps, ArrayList<String> whitelistSystemApps) {
        synchronized (snapshotLock) {
            try {
                PackageManager pm = context.getPackageManager();
                // GET_PERMISSIONS is requested only from API 26, where requestedPermissions is
                // read for the INTERNET check; without that flag the array is not filled and no
                // package would qualify.
                List<PackageInfo> apps = getInstalledPackages(context,
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? PackageManager.GET_PERMISSIONS : 0);
                // A null whitelist becomes an empty list so isSkippedApp can call contains on it.
                ArrayList<String> safeSystemApps = whitelistSystemApps;
                if (whitelistSystemApps == null) {
                    safeSystemApps = new ArrayList<String>();
                }

                // Cleared and refilled each pass so foreground state and start info come from the
                // registry as it is now; a package the registry no longer lists gets no
                // InstalledAppInfo.
                getAppInfoMap().clear();
                for (final InstalledAppInfo appInfo : InstalledAppRegistry.getAppInfos()) {
                    getAppInfoMap().put(appInfo.getPackageName(), appInfo);
                }

                for (PackageInfo packageInfo : apps) {
                    ApplicationInfo ai = packageInfo.applicationInfo;
                    // If the system app is on the whitelist, let
                    // it get included.
                    // If any system app is allowed, do not filter any.
                    if (allowSystemApps || !isSkippedApp(ai, safeSystemApps)) {
                        try {
                            boolean isEligiblePackage = true;
                            // From API 26 only packages that request INTERNET are kept; below
                            // that, every package that passed the system-app filter qualifies.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                isEligiblePackage = false;
                                String[] requestedPermissions = packageInfo.requestedPermissions;
                                if (requestedPermissions != null && requestedPermissions.length > 0) {
                                    for (String permission : requestedPermissions) {
                                        if (permission.equals("android.permission.INTERNET")) {
                                            isEligiblePackage = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isEligiblePackage) {
                                String appName = ai.loadLabel(pm).toString();
                                String pkgName = ai.packageName;
                                int uid = ai.uid;
                                long txBytes, rxBytes;
                                // Counter source by API level: 24 and 25 read the /proc/uid_stat
                                // files (-1 when a file is missing or unreadable), 26 and above
                                // store the invalid marker, and older versions use the per-uid
                                // TrafficStats calls.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        txBytes = TUException.getInvalidLong();
                                        rxBytes = TUException.getInvalidLong();
                                    } else {
                                        // read the adu files
                                        txBytes = readUidCounter(uid, tcpSndPath);
                                        rxBytes = readUidCounter(uid, tcpRcvPath);
                                    }
                                } else {
                                    txBytes = TrafficStats.getUidTxBytes(uid);
                                    rxBytes = TrafficStats.getUidRxBytes(uid);
                                }
                                if (pkgName != null) {
                                    Object appRecord = getAppUsageMap().get(pkgName);
                                    InstalledAppInfo iai = getAppInfoMap().get(pkgName);
                                    // A package missing from the registry counts as background,
                                    // and neither uptime update then adds any time for it.
                                    boolean isCurrentForeground = false;
                                    if (iai != null) {
                                        isCurrentForeground = iai.isForeground;
                                    }

                                    // On the first sighting the readings become the record's
                                    // baselines, so its byte deltas start at 0; on later sightings
                                    // the deltas are updated against those baselines.
                                    if (appRecord == null) {
                                        AppUsageRecord record = new AppUsageRecord(
                                                appName,
                                                pkgName,
                                                uid,
                                                txBytes,
                                                rxBytes,
                                                getFirstInstallTime(packageInfo),
                                                getLastUpdateTime(packageInfo)
                                        );

                                        // updateTotalAppUptime must run before
                                        // updateApplicationUptimeDelta, because the latter moves
                                        // the record's last-start mark to now and the former uses
                                        // that mark as the start of the interval it adds.
                                        record.updateTotalAppUptime(iai, startTime);
                                        record.updateApplicationUptimeDelta(iai, startTime, isCurrentForeground);
                                        // From API 26 the byte deltas are overwritten with the
                                        // invalid marker, just as the two uptime calls already
                                        // stored it for uptime.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                            record.resetBytes();
                                        }
                                        getAppUsageMap().put(pkgName, record);
                                    } else {
                                        AppUsageRecord record = (AppUsageRecord) appRecord;
                                        record.updateTxBytes(txBytes);
                                        record.updateRxBytes(rxBytes);
                                        record.setLastUpdateTime(getLastUpdateTime(packageInfo));
                                        record.updateTotalAppUptime(iai, startTime);
                                        record.updateApplicationUptimeDelta(iai, startTime, isCurrentForeground);
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                            record.resetBytes();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            SessionRegistry.log(LogLevel.WARNING.value, logTag, "Exception: while getting Installed App info: " + ex.getMessage(), ex);
                        }
                    }
                }
            } catch (Exception e) {
                SessionRegistry.log(LogLevel.WARNING.value, logTag, "Exception: processInstalledApplications: " + e.getMessage(), e);
            }
            return getAppUsageMap();
        }
    }

    /**
     * When the PackageManager call throws, this falls back to running the pm list packages shell
     * command and resolves each listed name through getPackageInfo with the same flags. An
     * OutOfMemoryError from the first call is swallowed and the empty list is returned.
     */
    private static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        PackageManager pm = context.getPackageManager();
        try {
            packages = pm.getInstalledPackages(flags);
        } catch (Exception e) {
            packages.clear();
            BufferedReader in = null;
            try {
                int failCount = 0;
                String packageName;

                Process process = Runtime.getRuntime().exec("pm list packages");
                in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                String line;
                // Reading stops once three lookups have failed, keeping the packages resolved so
                // far.
                while (((line = in.readLine()) != null) && (failCount <= 2)) {
                    // Lines look like package:com.example.app, and everything after the first
                    // colon is kept; a line with no colon is kept whole, because indexOf returns
                    // -1.
                    packageName = line.substring(line.indexOf(':') + 1);
                    try {
                        packages.add(pm.getPackageInfo(packageName, flags));
                    } catch (Exception e1) {
                        failCount++;
                        SessionRegistry.log(LogLevel.WARNING.value, logTag, "Error getting package Info from package: " + packageName + ": " + e1.getMessage(), e1);
                    }
                }
                process.waitFor();
            } catch (Exception e2) {
                SessionRegistry.log(LogLevel.WARNING.value, logTag, "Exception: process Installed Apps from pm: " + e2.getMessage(), e2);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e3) {
                    // Failed to close reader
                    SessionRegistry.log(LogLevel.WARNING.value, logTag, "Exception: process Installed Apps closing reader: " + e3.getMessage(), e3);
                }
            }
        } catch (OutOfMemoryError oome) {
            // Swallow out of memory error
        }
        return packages;
    }

    /**
     * Only apps flagged FLAG_SYSTEM whose package is not on the whitelist are skipped; apps
     * without that flag always pass.
     */
    private static boolean isSkippedApp(ApplicationInfo ai, ArrayList<String> whitelistSystemApps) {
        // check if this application is a system application.
        if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            if (!whitelistSystemApps.contains(ai.packageName)) {
                // It is a system application so skip it
                return true;
            }
        }
        return false;
    }

    /**
     * Device-wide totals across all uids, read straight from TrafficStats and not tied to the
     * per-app map.
     */
    static long getTotalTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    static long getTotalRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /**
     * Both times pass through TimeUtils.convertTimestamp before they are stored in a record.
     */
    private static long getFirstInstallTime(PackageInfo pkgInfo) {
        return TimeUtils.convertTimestamp(pkgInfo.firstInstallTime);
    }

    private static long getLastUpdateTime(PackageInfo pkgInfo) {
        return TimeUtils.convertTimestamp(pkgInfo.lastUpdateTime);
    }

    /**
     * Builds /proc/uid_stat/<uid><fileName>, so uid 10123 with /tcp_snd gives
     * /proc/uid_stat/10123/tcp_snd, then parses the first line as a long. Returns -1 when the file
     * is missing, its first line is absent or empty, or reading or parsing throws.
     */
    private static long readUidCounter(int uid,
                                       String fileName) {
        StringBuilder sb = new StringBuilder();
        sb.append("/proc/uid_stat/");
        sb.append(uid);
        sb.append(fileName);
        File file = new File(sb.toString());
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), "UTF-8"));
                String line = reader.readLine();
                if ((line != null) && (!line.isEmpty())) {
                    long l = Long.parseLong(line);
                    return l;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return -1;
    }
}
