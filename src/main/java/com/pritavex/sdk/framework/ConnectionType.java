package com.pritavex.sdk.framework;

/**
 * Kind of the active connection, as stored by its number in the connection table's type column.
 */
enum ConnectionType {
    None(0), Wifi(1), WifiRoaming(2), Mobile(3), MobileRoaming(4), Unknown(5);

    private final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    /**
     * Any number with no constant gives Unknown.
     */
    static ConnectionType fromValue(int value) {
        for (ConnectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unknown;
    }
}
