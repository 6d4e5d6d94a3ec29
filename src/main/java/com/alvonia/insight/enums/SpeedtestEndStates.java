package com.alvonia.insight.enums;

/**
 * The last state a speed test reached.
 */
public enum SpeedtestEndStates {
    Finish, TestEnd, TestStart, ConnectingToControlServer, ConnectedToControlServer, ConnectingToTestServer, ConnectedToTestServer
}
