package com.alvonia.insight.controller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alvonia.insight.data.BatteryInfo;

/**
 * Battery level from the sticky battery broadcast.
 */
public class BatteryController {
    private final Context context;

    public BatteryController(Context context) {
        this.context = context;
    }

    public BatteryInfo getBatteryInfo() {
        BatteryInfo info = new BatteryInfo();
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                info.BatteryLevel = level * 100f / scale;
            }
        }
        return info;
    }
}
