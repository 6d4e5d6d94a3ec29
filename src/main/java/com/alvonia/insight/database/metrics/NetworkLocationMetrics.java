package com.alvonia.insight.database.metrics;

/**
 * Where the representative traffic samples of a quarter hour were taken, per technology.
 */
public class NetworkLocationMetrics {
    public double latitudeWifi, longitudeWifi;
    public double latitude2g, longitude2g;
    public double latitude3g, longitude3g;
    public double latitude4g, longitude4g;
}
