/*
 * Guards a tagged task queue held by NetworkQueueStore so that a tag is not queued twice, or
 * queued while ActiveTaskManager reports it as the current tag. runIfAllowed appends only tags not
 * already present and counts rejected duplicates; enqueueUnique replaces any queued entries of a
 * tag with a new one. The checking and removing methods synchronize on the list from getQueue(),
 * and the private checks are only called while that lock is held.
 */
package com.pritavex.sdk.framework;

import java.util.LinkedList;

class NetworkQueueController {
    private final static String logTag = "TUNetworkQueue_Controller";
    protected static final String serverResponseTestTag = "SERVER_RESPONSE_TEST";
    protected static final String throughputTestTag = "THROUGHPUT_TEST";
    protected static final String exportDatabaseDataTag = "EXPORT_DATABASE_DATA";
    protected static final String archiveDatabaseDataTag = "ARCHIVE_DATABASE_DATA";
    protected static final String exportLogsSdkTag = "EXPORT_LOGS_SDK";
    protected static final String exportLogsAppTag = "EXPORT_LOGS_APP";
    protected static final String connectionReportingWifiTag = "CONNECTION_REPORTING_WIFI";
    protected static final String connectionReportingMobileTag = "CONNECTION_REPORTING_MOBILE";
    protected static final String downloadNewDscTag = "DOWNLOAD_NEW_DSC";

    /**
     * Number of rejections in a row, across all tags, after which shouldRun clears the queue.
     */
    private static int maxSkipCount = 5;

    /**
     * Counts rejected runIfAllowed calls in a row for any tag; it goes back to 0 on each accepted
     * one.
     */
    private static int skipCount = 0;

    protected static void runIfAllowed(Runnable runnable, String tag) {
        synchronized (getQueue()) {
            if(shouldRun(tag)) {
                NetworkQueueStore.appendTask(runnable, tag);
            }
        }
    }

    /**
     * Returns false when the tag is the current one; otherwise it drops queued entries with that
     * tag and inserts the new task, so only the newest submission stays queued. skipCount is not
     * changed here, and the nested synchronized in removeByTag works because Java monitors are
     * reentrant.
     */
    protected static boolean enqueueUnique(Runnable runnable, String tag) {
        synchronized (getQueue()) {
            if (isCurrentTag(tag)) {
                return false;
            } else {
                removeByTag(tag);
                NetworkQueueStore.insertTask(runnable, tag);
                return true;
            }
        }
    }

    protected static boolean isExportDatabasePending() {
        synchronized (getQueue()) {
            return isCurrentTag(exportDatabaseDataTag) || isQueued(exportDatabaseDataTag);
        }
    }

    /**
     * Example: five rejected calls in a row bring skipCount to 5; on the sixth call the current
     * task is cleared and the queue emptied before the tag is checked, so the tag then passes the
     * queued check.
     */
    private static boolean shouldRun(final String tag) {
        if (skipCount >= maxSkipCount) {
            ActiveTaskManager.setCurrent(null);
            clearQueue();
        }
        if (isCurrentTag(tag)) {
            skipCount++;
            return false;
        } else if (isQueued(tag)) {
            skipCount++;
            return false;
        } else {
            skipCount = 0;
            return true;
        }
    }

    private static boolean isCurrentTag(String tag) {
        String currentTag = ActiveTaskManager.getCurrentTag();
        return currentTag != null && tag.equals(currentTag);
    }

    /**
     * Scans the whole list without stopping at the first match and returns true if any entry
     * carries the tag.
     */
    private static boolean isQueued(String tag) {
        LinkedList<QueueEntry> queue = getQueue();
        boolean isQueued = false;
        for (int i = 0; i < queue.size(); i++) {
            if (tag.equals(queue.get(i).getTag())) {
                isQueued = true;
            }
        }
        return isQueued;
    }

    static QueueEntry peekCurrent() {
        return NetworkQueueStore.peek();
    }

    static int getQueueSize() {
        return NetworkQueueStore.size();
    }

    public static void clearQueue() {
        synchronized (getQueue()) {
            NetworkQueueStore.clear();
        }
    }

    /**
     * Removes null entries and entries with the tag, stepping i back after each removal so the
     * element that shifts into that index is checked too. Example: removing B from [A, B, B, C]
     * removes index 1 twice and keeps C. Afterwards the current task is cleared if it carries the
     * tag.
     */
    protected static void removeByTag(String tag) {
        synchronized (getQueue()) {
            try {
                for (int i = 0; i < getQueueSize(); i++) {
                    if (getQueue().size() == 0) {
                        return;
                    }
                    QueueEntry entry = getQueue().get(i);
                    if (entry == null || tag.equals(entry.getTag())) {
                        getQueue().remove(i--);
                    }
                }
                if (isCurrentTag(tag)) {
                    ActiveTaskManager.setCurrent(null);
                }
            } catch (Exception ex) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error while removing Object from Q: size:").append(getQueue().size()).append(" tag:").append(tag);
                SessionRegistry.log(LogLevel.WARNING.value, logTag, sb.toString(), ex);
            }
        }
    }

    static LinkedList<QueueEntry> getQueue() {
        return NetworkQueueStore.getQueue();
    }

    protected static void startQueue() {
        NetworkQueueStore.start();
    }

    protected static void stopQueue() {
        NetworkQueueStore.stop();
    }
}
