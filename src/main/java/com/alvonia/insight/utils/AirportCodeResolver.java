package com.alvonia.insight.utils;

import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The airport code of a CDN edge server, from the location label of its host name, e.g. "fra56"
 * in server-1-2-3-4.fra56.r.cloudfront.net gives "FRA". "" when the name has none.
 */
public class AirportCodeResolver {
    private static final Pattern LABEL = Pattern.compile("^([a-z]{3})[0-9]+(-[a-z0-9]+)?$");

    public static String getAirportCode(String address) {
        try {
            String name = InetAddress.getByName(address).getCanonicalHostName();
            for (String label : name.toLowerCase(Locale.US).split("\\.")) {
                Matcher matcher = LABEL.matcher(label);
                if (matcher.matches()) {
                    return matcher.group(1).toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
            // no name: no code
        }
        return "";
    }

    public static String resolve(String server) {
        return getAirportCode(server);
    }
}
