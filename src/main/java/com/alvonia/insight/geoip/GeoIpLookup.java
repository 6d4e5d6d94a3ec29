package com.alvonia.insight.geoip;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.utils.HttpUtils;

/**
 * The internet provider of the current network, as the GeoIP service at the setting geoip_url
 * answers it for the device's address: the provider's name as text.
 */
public class GeoIpLookup {
    private static final GeoIpLookup instance = new GeoIpLookup();

    // the last provider found and the network (Wi-Fi SSID, "" for mobile) it was found for
    private IspInfo lastIspInfo;
    private String lastNetwork;

    public static GeoIpLookup getInstance() {
        return instance;
    }

    public IspInfo getIspInfo(WifiInfo wifi) {
        return lookupIsp(wifi, false);
    }

    /**
     * wifi is the Wi-Fi in use, null on mobile. Unless force is set, the provider found last for
     * the same network is given without asking again.
     */
    public synchronized IspInfo lookupIsp(WifiInfo wifi, boolean force) {
        String network = wifi == null ? "" : wifi.WifiSSID_Full;
        if (!force && lastIspInfo != null && network.equals(lastNetwork)) {
            return lastIspInfo;
        }

        IspInfo info = new IspInfo();
        String name = HttpUtils.get(InsightCore.getInsightSettings().getGeoIpUrl());
        if (name != null && !name.trim().isEmpty()) {
            info.IspName = name.trim();
            info.SuccessfulIspLookup = true;
            lastIspInfo = info;
            lastNetwork = network;
        }
        return info;
    }
}
