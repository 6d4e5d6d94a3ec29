package com.pritavex.sdk.framework;

import android.content.Context;

import java.util.UUID;

/**
 * The device's identifiers for the stored rows and the registration: a random id made once per
 * install, the advertising id the host app hands in, and the running sequence number of QoS rows.
 */
final class DeviceInfo2 {
    private static final String DEVICE_ID = "DeviceId";
    private static final String AAID = "Aaid";
    private static final String SEQUENCE = "QosSequence";

    private DeviceInfo2() {
    }

    static synchronized String getDeviceId(Context context) {
        String id = NetworkHelper.getString(context, DEVICE_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            NetworkHelper.putString(context, DEVICE_ID, id);
        }
        return id;
    }

    static void setAaid(String aaid, Context context) {
        NetworkHelper.putString(context, AAID, aaid);
    }

    /** The advertising id, or "" when the host app has handed in none. */
    static String getDeviceIdentifier() {
        String aaid = NetworkHelper.getString(TestConfiguration.getAppContext(), AAID);
        return aaid == null ? "" : aaid;
    }

    static synchronized long getSequence() {
        Context context = TestConfiguration.getAppContext();
        long sequence = NetworkHelper.getLong(context, SEQUENCE, 0L) + 1;
        NetworkHelper.putLong(context, SEQUENCE, sequence);
        return sequence;
    }

    /** Without consent the identifiers go; a new device id is made when next asked for. */
    static void onConsentRevoked(Context context) {
        NetworkHelper.remove(context, AAID);
        NetworkHelper.remove(context, DEVICE_ID);
    }
}
