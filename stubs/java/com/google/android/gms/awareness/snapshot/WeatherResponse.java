package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.awareness.state.Weather;

/** Stand-in for Awareness' weather snapshot (see com.google.android.gms.awareness.Awareness). */
public class WeatherResponse {

    private final Weather weather;

    public WeatherResponse(Weather weather) {
        this.weather = weather;
    }

    public Weather getWeather() {
        return weather;
    }
}
