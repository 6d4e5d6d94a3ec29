package app.callerid;

/**
 * Types of control messages.
 */
public enum ControlMessageType {
    /**
     * A connection is being established
     */
    CONTROL_CONNECTING,
    /**
     * A control request
     */
    CONTROL_REQUEST
}
