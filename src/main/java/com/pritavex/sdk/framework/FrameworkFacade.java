/*
 * Wraps the shared initialized flag in TestConfiguration: initialize stores the app context and
 * sets the flag, isActive reads it, deactivate clears it.
 */
package com.pritavex.sdk.framework;

import android.content.Context;

class FrameworkFacade {
    protected static void initialize(Context context) {
        TestConfiguration.setAppContext(context);

        TestConfiguration.setInitialized(true);
    }

    protected static boolean isActive() {
        return TestConfiguration.isInitialized();
    }

    public static void deactivate() {
        TestConfiguration.setInitialized(false);
    }
}
