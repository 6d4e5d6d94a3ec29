package com.alvonia.insight.speedtest.common;

/**
 * A message of the speed-test protocol that could not be read or is not known.
 */
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
