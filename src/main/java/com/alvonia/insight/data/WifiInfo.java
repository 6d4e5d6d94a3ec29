package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * The connected Wi-Fi; empty strings when there is none.
 */
public class WifiInfo implements Serializable {
    public String WifiSSID = "";
    public String WifiSSID_Full = "";
}
