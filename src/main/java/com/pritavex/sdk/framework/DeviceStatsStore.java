package com.pritavex.sdk.framework;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

/**
 * Memory and internal storage sizes of the device, in bytes.
 */
final class DeviceStatsStore {

    private DeviceStatsStore() {
    }

    static Bundle getMemoryBundle(Context context) {
        Bundle memory = new Bundle();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            memory.putLong("MEMORY_TOTAL", info.totalMem);
            memory.putLong("MEMORY_FREE", info.availMem);
        }
        return memory;
    }

    static Bundle getDiskBundle(Context context) {
        Bundle disk = new Bundle();
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        disk.putLong("DISK_TOTAL", stat.getTotalBytes());
        disk.putLong("DISK_FREE", stat.getAvailableBytes());
        return disk;
    }
}
