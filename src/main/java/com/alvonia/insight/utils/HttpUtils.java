package com.alvonia.insight.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the part's services, whose addresses are settings.
 */
public class HttpUtils {
    private static final int TIMEOUT = 10000;

    /**
     * The body that a GET of url answers, as UTF-8 text; null when url is "" or the request fails.
     */
    public static String get(String url) {
        if (url.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection connection = open(url);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                return new String(TruststoreLoader.read(connection.getInputStream()), "UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * POSTs body to url; true when the service took it (200).
     */
    public static boolean post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.getOutputStream().write(body);
            connection.getOutputStream().close();
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }
}
