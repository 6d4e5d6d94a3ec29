package com.pritavex.sdk.framework;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

/**
 * The battery level in percent (BATTERY_LEVEL) and the BatteryManager status code
 * (BATTERY_STATE), read from the sticky battery broadcast.
 */
final class BatteryInfo2 {

    private BatteryInfo2() {
    }

    static Bundle getBatteryStatus() {
        Bundle status = new Bundle();
        Intent battery = TestConfiguration.getAppContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        double level = TUException.getErrorCode();
        long state = BatteryManager.BATTERY_STATUS_UNKNOWN;
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (scale > 0) {
                level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100.0 / scale;
            }
            state = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        }
        status.putDouble("BATTERY_LEVEL", level);
        status.putLong("BATTERY_STATE", state);
        return status;
    }
}
