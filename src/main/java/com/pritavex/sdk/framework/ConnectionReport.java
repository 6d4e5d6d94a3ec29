package com.pritavex.sdk.framework;

import android.content.Context;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One report of the current Wi-Fi access point or serving cell, run on the network queue: it posts
 * a JSON object to ConfigProvider's connection_report_url and, once the server answers 2xx,
 * remembers the time so that the next report of that kind is due an hour later.
 */
class ConnectionReport implements Runnable {
    private static final String LOG_TAG = "TUConnection_Report";
    private static final long MIN_INTERVAL_MS = 60 * 60 * 1000L;

    private final boolean isWifi;
    private final boolean identified;
    private final JSONObject body = new JSONObject();
    private final Context context;
    private final long timestamp;

    ConnectionReport(boolean reportFlag, String bssid, String ssid, Context context, long timestamp) {
        this.isWifi = true;
        this.identified = isRead(bssid);
        this.context = context;
        this.timestamp = timestamp;
        put("bssid", bssid);
        put("ssid", ssid);
        putCommon(reportFlag);
    }

    ConnectionReport(boolean reportFlag, int cid, int lac, int mcc, int mnc, int networkType, int cellType,
                     Context context, long timestamp) {
        this.isWifi = false;
        this.identified = isRead(String.valueOf(cid)) && isRead(String.valueOf(lac));
        this.context = context;
        this.timestamp = timestamp;
        put("cid", cid);
        put("lac", lac);
        put("mcc", mcc);
        put("mnc", mnc);
        put("networkType", networkType);
        put("cellType", cellType);
        putCommon(reportFlag);
    }

    /**
     * True once enough time has passed since the last delivered report of this kind (or the clock
     * went back).
     */
    static boolean isReportDue(Context context, boolean isWifi, long timestamp) {
        long last = NetworkHelper.getLong(context, lastReportKey(isWifi), 0L);
        return timestamp < last || timestamp - last >= MIN_INTERVAL_MS;
    }

    /**
     * A report needs the access point or cell to be identified, and somewhere to go.
     */
    boolean isReportable() {
        return identified && ConfigProvider.getInstance(context).getConnectionReportUrl().length() > 0;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ConfigProvider.getInstance(context).getConnectionReportUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                NetworkHelper.putLong(context, lastReportKey(isWifi), timestamp);
            } else {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Connection report refused: " + status, null);
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Connection report failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String lastReportKey(boolean isWifi) {
        return isWifi ? "LastConnectionReportWifi" : "LastConnectionReportMobile";
    }

    private static boolean isRead(String value) {
        return value != null && !value.equals(String.valueOf(TUException.invalid()))
                && !value.equals(String.valueOf(TUException.unset()));
    }

    private void putCommon(boolean reportFlag) {
        put("type", isWifi ? "wifi" : "mobile");
        put("reportFlag", reportFlag);
        put("timestamp", timestamp);
    }

    private void put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Cannot add " + key, e);
        }
    }
}
