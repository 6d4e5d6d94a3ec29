/*
 * Turns a JSON array of server descriptions into QosServer objects, each with a server string,
 * download and upload throughput strings, and coordinates. A missing key gives a null string or
 * TUException.unset() for a coordinate instead of an error. QosServer.toString writes the fields
 * back out as a JSON-like string.
 */
package com.pritavex.sdk.framework;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class QosServerParser {
    private static String TAG = "TTQoSQT";

    /**
     * Build the QT server array
     */
    protected static ArrayList<QosServer> parseServers(JSONArray servers) {
        ArrayList<QosServer> serverArray = new ArrayList<QosServer>();
        // Any exception ends the whole loop. Servers parsed before the failing element are still
        // returned and later ones are dropped. A null array yields an empty list.
        try {
            for (int i = 0; i < servers.length(); i++) {
                JSONObject currentServer = servers.getJSONObject(i);
                if (currentServer != null) {
                    QosServer qtServer = new QosServer();

                    if (currentServer.has("server")) {
                        // getString turns non-string values into their text form; for example, the
                        // number 500 becomes "500".
                        qtServer.setServer(currentServer.getString("server"));
                    } else {
                        qtServer.setServer(null);
                    }

                    if (currentServer.has("downloadThroughput")) {
                        qtServer.setDownloadThroughput(currentServer.getString("downloadThroughput"));
                    } else {
                        qtServer.setDownloadThroughput(null);
                    }

                    if (currentServer.has("uploadThroughput")) {
                        qtServer.setUploadThroughput(currentServer.getString("uploadThroughput"));
                    } else {
                        qtServer.setUploadThroughput(null);
                    }

                    if (currentServer.has("latitude")) {
                        // getDouble accepts numbers or numeric strings. Any other value throws and
                        // ends parsing through the catch below.
                        qtServer.setLatitude(currentServer.getDouble("latitude"));
                    } else {
                        qtServer.setLatitude(TUException.unset());
                    }

                    if (currentServer.has("longitude")) {
                        qtServer.setLongitude(currentServer.getDouble("longitude"));
                    } else {
                        qtServer.setLongitude(TUException.unset());
                    }

                    serverArray.add(qtServer);
                }
            }
        } catch (Exception e) {
            // The failure is logged at warning level and the partial list is returned instead of
            // being rethrown.
            SessionRegistry.log(LogLevel.WARNING.value, TAG, " JSONException getting QT server array: " + e.getLocalizedMessage(), e);
        }

        return serverArray;
    }

    /**
     * Fields are set only through private setters, so values come from parseServers. The no-arg
     * constructor leaves the strings null and the coordinates at TUException.unset().
     */
    public static class QosServer {
        private String server;
        private String downloadThroughput;
        private String uploadThroughput;
        private double latitude = TUException.unset();
        private double longitude = TUException.unset();

        protected QosServer() {
        }

        protected String getServer() {
            return server;
        }

        private void setServer(String server) {
            this.server = server;
        }

        protected String getDownloadThroughput() {
            return downloadThroughput;
        }

        private void setDownloadThroughput(String downloadThroughput) {
            this.downloadThroughput = downloadThroughput;
        }

        protected String getUploadThroughput() {
            return uploadThroughput;
        }

        private void setUploadThroughput(String uploadThroughput) {
            this.uploadThroughput = uploadThroughput;
        }

        protected double getLatitude() {
            return latitude;
        }

        private void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        protected double getLongitude() {
            return longitude;
        }

        private void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        /**
         * Values are appended as they are: a null string shows as "null" inside quotes, and
         * coordinates appear as plain doubles, longitude before latitude.
         */
        public String toString() {
            StringBuilder jsonBuilder = new StringBuilder();
            jsonBuilder.append("{\"server\": \"");
            jsonBuilder.append(getServer());
            jsonBuilder.append("\"");
            jsonBuilder.append(",\"downloadThroughput\": \"");
            jsonBuilder.append(getDownloadThroughput());
            jsonBuilder.append("\",\"uploadThroughput\": \"");
            jsonBuilder.append(getUploadThroughput());
            jsonBuilder.append("\",\"longitude\": ");
            jsonBuilder.append(getLongitude());
            jsonBuilder.append(",\"latitude\": ");
            jsonBuilder.append(getLatitude());
            jsonBuilder.append("}");
            return jsonBuilder.toString();
        }
    }
}
