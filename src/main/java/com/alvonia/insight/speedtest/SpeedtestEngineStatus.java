package com.alvonia.insight.speedtest;

/**
 * Progress events of a speed test, reported to ISpeedtestListener.
 */
public enum SpeedtestEngineStatus {
    INIT, CONNECT_CONTROL, REQUEST, REGISTER, CONNECT, PING, RUN, END, ABORTED, ERROR
}
