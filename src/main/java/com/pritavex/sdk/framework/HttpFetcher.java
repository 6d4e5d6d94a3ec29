package com.pritavex.sdk.framework;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fetches a URL with a GET request and hands back status, headers and body.
 */
class HttpFetcher {
    private static final String TAG = "TUHttpFetcher";
    private static final int TIMEOUT_MS = 10000;

    /**
     * @return the response, also for an error status; null when no response came.
     */
    HttpResponse fetch(URL url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(TIMEOUT_MS);
            con.setReadTimeout(TIMEOUT_MS);
            int status = con.getResponseCode();
            // header names are case-insensitive (RFC 9110)
            Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : con.getHeaderFields().entrySet()) {
                // the status line comes under the null key
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new ParcelableResponseData(status, headers, body.toByteArray());
        } catch (IOException e) {
            SessionRegistry.log(LogLevel.INFO.value, TAG, "Fetching " + url + " failed: " + e.getMessage(), e);
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
