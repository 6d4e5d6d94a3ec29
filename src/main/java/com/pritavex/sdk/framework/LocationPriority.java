package com.pritavex.sdk.framework;

/**
 * The codes match the Play services LocationRequest priority constants and are passed directly to
 * setPriority, so they must not change.
 */
enum LocationPriority {
    /**
     * Balance between location accuracy and power consumption.
     */
    PRIORITY_BALANCED_POWER_ACCURACY(102),

    /**
     * High accuracy location.
     */
    PRIORITY_HIGH_ACCURACY(100),

    /**
     * Coarse location with low power use.
     */
    PRIORITY_LOW_POWER(104),

    /**
     * Use the location provided from other sources.
     */
    PRIORITY_NO_POWER(105);

    private final int priorityCode;

    LocationPriority(int priorityCode) {
        this.priorityCode = priorityCode;
    }

    protected int getPriorityCode() {
        return priorityCode;
    }
}
