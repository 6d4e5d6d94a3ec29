package com.alvonia.insight.geoip;

import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.WifiInfo;

/**
 * Stand-in for the SDK's GeoIP/ISP lookup. Its service is not in the tree, so every lookup
 * answers "not found" (SuccessfulIspLookup false).
 */
public class GeoIpLookup {
    private static final GeoIpLookup instance = new GeoIpLookup();

    public static GeoIpLookup getInstance() {
        return instance;
    }

    public IspInfo getIspInfo(WifiInfo wifi) {
        return lookupIsp(wifi, false);
    }

    public IspInfo lookupIsp(WifiInfo wifi, boolean force) {
        return new IspInfo();
    }
}
