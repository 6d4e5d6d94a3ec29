package com.pritavex.sdk.framework;

/**
 * What every connection snapshot carries: when it was taken and the kind of connection.
 */
abstract class BaseConnectionInfo {
    private final long timestamp;
    private ConnectionType connectionType;

    BaseConnectionInfo(long timestamp, ConnectionType connectionType) {
        this.timestamp = timestamp;
        this.connectionType = connectionType;
    }

    void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }
}
