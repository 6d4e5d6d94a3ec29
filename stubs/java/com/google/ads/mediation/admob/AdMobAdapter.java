package com.google.ads.mediation.admob;

/** Stand-in for Google Mobile Ads' AdMob mediation adapter, named by requests that carry its extras. */
public final class AdMobAdapter {
}
