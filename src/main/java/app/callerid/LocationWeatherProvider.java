/*
 * Keeps a cached weather summary and locality in a ClientConfig current by asking the Awareness
 * snapshot client of Google Play services for the device location and weather. The constructor
 * decides once whether the cached weather is stale and then calls updateIfNeeded, which starts
 * both lookups together. Each lookup is asynchronous: its success listener fills the location,
 * address or weather field and writes the derived locality or summary text into the ClientConfig,
 * while failures are only logged. A caller that reads getLocation right after construction sees
 * null until the location callback has run.
 */
package app.callerid;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;

import com.calldorado.android.ClientConfig;
import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.awareness.snapshot.WeatherResponse;
import com.google.android.gms.awareness.state.Weather;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Locale;

public class LocationWeatherProvider {
    private String tag = LocationWeatherProvider.class.getSimpleName();
    /**
     * These three fields are assigned only inside the success callbacks, so each stays null until
     * its matching lookup succeeds.
     */
    private Location location;
    private Address address;
    private Weather weather;
    /**
     * Starts as true but is overwritten in the constructor, and nothing else changes it. Later
     * calls to updateIfNeeded therefore reuse the constructor's decision.
     */
    private boolean needsRefresh = true;

    private ClientConfig clientConfig;

    public LocationWeatherProvider(Context context, ClientConfig config) {
        this.clientConfig = config;
        // True when more time has passed since the last weather than its interval. For example,
        // now minus the weather time = 4,000,000 against an interval of 3,600,000 gives true.
        needsRefresh = (System.currentTimeMillis() - config.getWeatherTime() > config.getWeatherInterval());
        // Must run after needsRefresh is computed, because updateIfNeeded reads that value.
        updateIfNeeded(context);
    }

    public Location getLocation() {
        return location;
    }

    public void updateIfNeeded(Context context) {
        // Refreshes when no summary has been stored yet or when the stored one is older than the
        // interval. Otherwise neither lookup starts.
        if (clientConfig.getWeather().isEmpty() || needsRefresh) {
            // The two requests are independent and may finish in either order. The weather text
            // does not depend on the location fetched here.
            fetchLocation(context);
            fetchWeather(context);

        }

    }

    public void fetchLocation(final Context context) {
        Awareness.getSnapshotClient(context)
                .getLocation()
                .addOnSuccessListener(new OnSuccessListener<LocationResponse>() {
                    @Override
                    public void onSuccess(LocationResponse locationResponse) {

                        try {
                            // The location is stored before geocoding, so getLocation has a value
                            // even if the geocoder step below fails.
                            location = locationResponse.getLocation();
                            Geocoder geocoder;
                            List<Address> addresses;

                            // Built with the default locale, so the geocoder returns place names
                            // localized for the device language.
                            geocoder = new Geocoder(context, Locale.getDefault());
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); // at most one result
                            // If the geocoder returns an empty list, get(0) throws and the catch
                            // below logs it, leaving the stored locality unchanged.
                            address = addresses.get(0);
                            DebugLog.info(tag, address.toString());
                            String lastLocality = "";
                            if (address != null) {
                                lastLocality = address.getLocality();
                            }
                            // Writes the locality into the ClientConfig that was passed to the
                            // constructor.
                            clientConfig.setLocality(lastLocality);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed lookup leaves location, address and the stored locality as they were.
                DebugLog.error(tag, "Could not get location");
                e.printStackTrace();
            }
        });
    }

    public void fetchWeather(final Context context) {

        Awareness.getSnapshotClient(context)
                .getWeather()
                .addOnSuccessListener(new OnSuccessListener<WeatherResponse>() {
                    @Override
                    public void onSuccess(WeatherResponse weatherResponse) {
                        try {


                            weather = weatherResponse.getWeather();

                            // Both scales are read here. The configured unit below decides which
                            // one appears in the text.
                            float temp = weather.getTemperature(Weather.CELSIUS);
                            float tempF = weather.getTemperature(Weather.FAHRENHEIT);
                            int[] conditions = weather.getConditions();
                            String temp_in_Celsius = "";
                            // Condition labels are taken from the string set for the context's
                            // locale.
                            LocaleStrings.LocalizedStrings gsc = LocaleStrings.getStrings(context);


                            // Builds a list of condition labels, each followed by a separator. For
                            // example, CLEAR then WINDY gives the clear label, ", ", the windy
                            // label and ", ", ready for the temperature to be appended.
                            for (int i = 0; i < conditions.length; i++) {
                                switch (conditions[i]) {

                                    case Weather.CONDITION_CLEAR:
                                        temp_in_Celsius += gsc.clearLabel;
                                        break;
                                    case Weather.CONDITION_CLOUDY:
                                        temp_in_Celsius += gsc.weatherCloudy;
                                        break;
                                    case Weather.CONDITION_FOGGY:
                                        temp_in_Celsius += gsc.weatherFoggy;
                                        break;
                                    case Weather.CONDITION_HAZY:
                                        temp_in_Celsius += gsc.weatherHazy;
                                        break;
                                    case Weather.CONDITION_ICY:
                                        temp_in_Celsius += gsc.weatherIcy;
                                        break;
                                    case Weather.CONDITION_RAINY:
                                        temp_in_Celsius += gsc.weatherRainy;
                                        break;
                                    case Weather.CONDITION_SNOWY:
                                        temp_in_Celsius += gsc.weatherSnowy;
                                        break;
                                    case Weather.CONDITION_STORMY:
                                        temp_in_Celsius += gsc.weatherStormy;
                                        break;
                                    case Weather.CONDITION_WINDY:
                                        temp_in_Celsius += gsc.weatherWindy;
                                        break;
                                    default:
                                        // An unrecognized condition code is skipped with continue,
                                        // which also skips the separator, so no empty entry
                                        // appears.
                                        continue;
                                }
                                // The separator is added after each recognized label, so the text
                                // ends in ", " before the temperature. It is left out only while
                                // the text is still empty, for example after an empty label.
                                if (!temp_in_Celsius.isEmpty()) {
                                    temp_in_Celsius += ", ";
                                }
                            }
                            // The int cast truncates toward zero: 21.7 gives "21°C" and -3.6 gives
                            // "-3°C". With one condition, the text reads like "<clear label>,
                            // 21°C".
                            String weatherSummary = temp_in_Celsius + (int) temp + "°C";
                            // Only the exact value "F" switches to Fahrenheit, and that text ends
                            // in a bare "F" with no degree sign. Any other unit keeps Celsius.
                            if (clientConfig.getTemperatureUnit().equals("F")) {
                                weatherSummary = (temp_in_Celsius + (int) tempF + "F");
                            }
                            clientConfig.setWeather(weatherSummary);
                            // This timestamp is what the next constructor compares against the
                            // interval. It is written only after a summary was built, so a failure
                            // here leaves the old time and the data stays stale.
                            clientConfig.setWeatherTime(System.currentTimeMillis());
                            DebugLog.info(tag, weatherSummary);

                        } catch (Exception e) {
                            // A failure while building the summary leaves the previous weather
                            // text and timestamp untouched.
                            e.printStackTrace();

                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        DebugLog.error(tag, "Could not get weather ");
                        e.printStackTrace();
                    }
                });

    }


}
