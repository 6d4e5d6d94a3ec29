package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher's triggers (see FirebaseJobDispatcher): a window in seconds from now. */
public final class Trigger {

    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
