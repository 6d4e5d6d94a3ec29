package com.pritavex.sdk.framework;

import android.content.Context;

/**
 * Which tests may run: a test runs at most once per interval, and a test put aside as unsafe
 * (saveTest) waits a day.
 */
final class TestStore {

    private static final String SAVED_KEY = "TTQoS: SAVED_TEST ";

    private TestStore() {
    }

    static boolean isAllowedAt(Context context, long timeSec, RemoteConfig test) {
        return timeSec - TestRecordStore.getLastRun(context, test.getConfigUrl()) >= TestConfiguration.defaultInterval;
    }

    static boolean isAllowed(Context context, RemoteConfig test) {
        return System.currentTimeMillis() - NetworkHelper.getLong(context, SAVED_KEY + test.getConfigUrl(), 0)
                >= TestConfiguration.oneDayInMs;
    }

    static void saveTest(Context context, RemoteConfig test) {
        NetworkHelper.putLong(context, SAVED_KEY + test.getConfigUrl(), System.currentTimeMillis());
    }
}
