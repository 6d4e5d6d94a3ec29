package com.pritavex.sdk.framework;

/**
 * Writes the times that close a connection record: a new connection's start ends the one
 * before it, and a stop ends the current one.
 */
final class ConnectionTimeStore {

    private ConnectionTimeStore() {
    }

    static void setConnectionStartTime(long startTs) {
        ConnectionRecordStore.updateEndTime(startTs);
    }

    static void recordStop(long stopTs) {
        ConnectionRecordStore.updateEndTime(stopTs);
    }
}
