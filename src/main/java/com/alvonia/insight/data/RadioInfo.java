package com.alvonia.insight.data;

import com.alvonia.insight.enums.ConnectionTypes;

import java.io.Serializable;

/**
 * Radio state: connection type, mobile network type (TelephonyManager.NETWORK_TYPE_*), signal level (dBm), roaming, operator.
 */
public class RadioInfo implements Serializable {
    public ConnectionTypes ConnectionType = ConnectionTypes.Unknown;
    public int NetworkType;
    public int RXLevel;
    public boolean IsRoaming;
    public String MCC = "";
    public String MNC = "";
}
