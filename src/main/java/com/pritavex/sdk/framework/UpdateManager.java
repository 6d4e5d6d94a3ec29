package com.pritavex.sdk.framework;

import java.util.Date;

/**
 * Downloads the remote configuration (DSC), keeps its top-level entries and refreshes them on a
 * schedule.
 */
interface UpdateManager {
    String getStoredValue(String key);

    void refreshConfiguration(boolean broadcast);

    void startPeriodicUpdates();

    long getPeriod();

    void setPeriod(long seconds);

    long getInitialDelay();

    void setInitialDelay(long seconds);

    void stopPeriodicUpdates();

    boolean isPeriodicUpdateRunning();

    Date getLastUpdateTime();

    void resetLastUpdateTime();

    String getLastSuccessfulSignature();

    Date getLastExpiryDate();
}
