package com.pritavex.sdk.framework;

import java.util.LinkedList;

/**
 * The queue of network tasks, run one at a time, in order, on one worker thread while started.
 */
final class NetworkQueueStore {
    private static final LinkedList<QueueEntry> queue = new LinkedList<QueueEntry>();
    private static Thread worker;
    private static final Object runLock = new Object();

    private NetworkQueueStore() {
    }

    static LinkedList<QueueEntry> getQueue() {
        return queue;
    }

    static void appendTask(Runnable task, String tag) {
        synchronized (queue) {
            queue.addLast(new QueueEntry(task, tag));
            queue.notifyAll();
        }
    }

    static void insertTask(Runnable task, String tag) {
        synchronized (queue) {
            queue.addFirst(new QueueEntry(task, tag));
            queue.notifyAll();
        }
    }

    static QueueEntry peek() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    static int size() {
        synchronized (queue) {
            return queue.size();
        }
    }

    static void clear() {
        synchronized (queue) {
            queue.clear();
        }
    }

    static synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    synchronized (runLock) {
                        QueueEntry entry;
                        synchronized (queue) {
                            while (queue.isEmpty()) {
                                try {
                                    queue.wait();
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                            entry = queue.removeFirst();
                            ActiveTaskManager.setCurrent(entry);
                        }
                        try {
                            entry.getTask().run();
                        } catch (RuntimeException e) {
                            ErrorReporter.error("NetworkQueue", "Task failed: " + entry.getTag(), e);
                        } finally {
                            ActiveTaskManager.setCurrent(null);
                        }
                    }
                }
            }
        }, "NetworkQueue");
        worker.start();
    }

    static synchronized void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }
}
