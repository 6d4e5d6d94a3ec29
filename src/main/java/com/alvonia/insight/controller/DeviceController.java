package com.alvonia.insight.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.StorageInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.enums.IdleStates;
import com.alvonia.insight.enums.ScreenStates;

/**
 * Snapshots of the device's state for the results.
 */
public class DeviceController {

    public static DeviceInfo getDeviceInfo(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        DeviceInfo info = new DeviceInfo();
        info.DeviceManufacturer = Build.MANUFACTURER;
        info.DeviceName = Build.MODEL;
        info.OS = "Android";
        info.OSVersion = Build.VERSION.RELEASE;
        info.SimOperator = telephony.getSimOperator();
        info.SimOperatorName = telephony.getSimOperatorName();
        info.SimState = telephony.getSimState();
        return info;
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        MemoryInfo info = new MemoryInfo();
        info.MemoryAvailable = memory.availMem;
        info.MemoryTotal = memory.totalMem;
        return info;
    }

    public static StorageInfo getStorageInfo(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        StorageInfo info = new StorageInfo();
        info.StorageInternalAvailable = stat.getAvailableBytes();
        info.StorageInternalSize = stat.getTotalBytes();
        return info;
    }

    public static TrafficInfo getTrafficInfo() {
        TrafficInfo info = new TrafficInfo();
        info.TrafficRxBytes = TrafficStats.getTotalRxBytes();
        info.TrafficTxBytes = TrafficStats.getTotalTxBytes();
        info.TrafficMobileRxBytes = TrafficStats.getMobileRxBytes();
        info.TrafficMobileTxBytes = TrafficStats.getMobileTxBytes();
        return info;
    }

    public static ScreenStates getScreenState(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power.isInteractive() ? ScreenStates.On : ScreenStates.Off;
    }

    public static IdleStates getIdleState(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power.isDeviceIdleMode() ? IdleStates.Idle : IdleStates.NonIdle;
    }
}
