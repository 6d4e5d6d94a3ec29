package com.flurry.android;

/** Stand-in for Flurry's agent (Flurry is not served; see standin.ads.AdNetwork): this stand-in takes the place of release 8.2.0. */
public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static String getReleaseVersion() {
        return "Flurry_Android_8.2.0";
    }
}
