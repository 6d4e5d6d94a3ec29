package com.pritavex.sdk.framework;

/**
 * The network task that runs now; null while none runs.
 */
final class ActiveTaskManager {
    private static volatile QueueEntry current;

    private ActiveTaskManager() {
    }

    static void setCurrent(QueueEntry entry) {
        current = entry;
    }

    static String getCurrentTag() {
        QueueEntry entry = current;
        return entry == null ? null : entry.getTag();
    }
}
