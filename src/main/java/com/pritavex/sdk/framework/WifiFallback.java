package com.pritavex.sdk.framework;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi values for when Wi-Fi info is not allowed. The platform then hides the BSSID and SSID, so
 * those are TUException.invalid(); the frequency is still given by the connection info.
 */
final class WifiFallback {

    private WifiFallback() {
    }

    static String getBssidFallback() {
        return String.valueOf(TUException.invalid());
    }

    static String getSsidFallback() {
        return String.valueOf(TUException.invalid());
    }

    static int getFrequencyFallback() {
        Context context = TestConfiguration.getAppContext();
        if (context == null) {
            return TUException.invalid();
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (wm == null) ? null : wm.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getFrequency() <= 0) {
            return TUException.invalid();
        }
        return wifiInfo.getFrequency();
    }
}
