/*
 * Immutable pairing of a task with the tag that the queue controller uses to find duplicates and
 * remove entries.
 */
package com.pritavex.sdk.framework;

class QueueEntry {
    private final Runnable task;
    private final String tag;

    QueueEntry(Runnable task, String tag) {
        this.task = task;
        this.tag = tag;
    }

    protected String getTag() {
        return tag;
    }

    protected Runnable getTask() {
        return task;
    }
}
