package com.google.android.gms.awareness.state;

import android.location.Location;

/**
 * Stand-in for Awareness' weather state (see com.google.android.gms.awareness.Awareness). The weather
 * service can't be had: the weather is that of the nearest place of a small table held here.
 */
public class Weather {
    public static final int CELSIUS = 1;
    public static final int FAHRENHEIT = 2;
    public static final int CONDITION_UNKNOWN = 0;
    public static final int CONDITION_CLEAR = 1;
    public static final int CONDITION_CLOUDY = 2;
    public static final int CONDITION_FOGGY = 3;
    public static final int CONDITION_HAZY = 4;
    public static final int CONDITION_ICY = 5;
    public static final int CONDITION_RAINY = 6;
    public static final int CONDITION_SNOWY = 7;
    public static final int CONDITION_STORMY = 8;
    public static final int CONDITION_WINDY = 9;

    /** Latitude, longitude, temperature in Celsius and conditions of each place. */
    private static final Object[][] TABLE = {
            {28.61, 77.21, 31f, new int[]{CONDITION_CLEAR, CONDITION_HAZY}},
            {19.08, 72.88, 29f, new int[]{CONDITION_RAINY}},
            {22.57, 88.36, 30f, new int[]{CONDITION_CLOUDY}},
            {13.08, 80.27, 33f, new int[]{CONDITION_CLEAR}},
            {12.97, 77.59, 24f, new int[]{CONDITION_CLOUDY, CONDITION_WINDY}},
            {55.68, 12.57, 8f, new int[]{CONDITION_RAINY, CONDITION_WINDY}},
            {51.51, -0.13, 11f, new int[]{CONDITION_FOGGY}},
            {40.71, -74.01, 15f, new int[]{CONDITION_CLEAR}},
    };

    private final float celsius;
    private final int[] conditions;

    private Weather(float celsius, int[] conditions) {
        this.celsius = celsius;
        this.conditions = conditions;
    }

    /** The weather of the table's place nearest to the location. */
    public static Weather near(Location location) {
        Object[] nearest = TABLE[0];
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (Object[] place : TABLE) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), (Double) place[0], (Double) place[1], distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = place;
            }
        }
        return new Weather((Float) nearest[2], (int[]) nearest[3]);
    }

    public float getTemperature(int unit) {
        return unit == FAHRENHEIT ? celsius * 9 / 5 + 32 : celsius;
    }

    public int[] getConditions() {
        return conditions.clone();
    }
}
