package com.alvonia.insight.controller;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.alvonia.insight.data.WifiInfo;

/**
 * The connected Wi-Fi.
 */
public class WifiController {
    private final WifiManager wifiManager;

    public WifiController(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Never null; SSIDs are "" when no Wi-Fi is connected. WifiSSID is without the quotes that
     * Android puts around a UTF-8 name, WifiSSID_Full as Android gives it.
     */
    public WifiInfo getWifiInfo() {
        WifiInfo info = new WifiInfo();
        android.net.wifi.WifiInfo connection = wifiManager.getConnectionInfo();
        String ssid = connection == null ? null : connection.getSSID();
        if (ssid != null && !ssid.equals(WifiManager.UNKNOWN_SSID)) {
            info.WifiSSID_Full = ssid;
            info.WifiSSID = ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
        }
        return info;
    }
}
