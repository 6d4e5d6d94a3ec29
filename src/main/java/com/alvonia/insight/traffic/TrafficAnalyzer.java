package com.alvonia.insight.traffic;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.LocationController;
import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.time.TimeServer;

/**
 * The traffic analyzer that InsightCore.setTrafficAnalyzerEnabled switches on: every second, on
 * its own thread, it reads the device's traffic counters (TrafficStats) and hands the bytes of
 * that second to TrafficAggregator, with the connection, operator, Wi-Fi and location. On Wi-Fi
 * the bytes that are not mobile count as Wi-Fi bytes. The aggregator's state is restored from the
 * settings, where the aggregator saves it.
 */
public class TrafficAnalyzer implements Runnable {
    private static final long SAMPLE_INTERVAL = 1000;

    private final Context context;
    private final Handler handler;
    private final LocationController locationController;
    private final TrafficAggregator aggregator;
    // counters of the last sample; -1 before the first
    private long totalRx = -1, totalTx, mobileRx, mobileTx;

    public TrafficAnalyzer(Context context) {
        this.context = context;
        String state = InsightCore.getInsightSettings().getTrafficAggregatorState();
        TrafficAggregator restored = state.isEmpty() ? null : TrafficAggregator.deserialize(state);
        this.aggregator = restored != null ? restored : new TrafficAggregator();
        this.locationController = new LocationController(context);
        locationController.startListening(LocationController.ProviderMode.Passive);
        HandlerThread thread = new HandlerThread("TrafficAnalyzer");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        handler.post(this);
    }

    public void stop() {
        locationController.stopListening();
        handler.getLooper().quitSafely();
    }

    @Override
    public void run() {
        long rx = Math.max(0, TrafficStats.getTotalRxBytes()), tx = Math.max(0, TrafficStats.getTotalTxBytes());
        long mRx = Math.max(0, TrafficStats.getMobileRxBytes()), mTx = Math.max(0, TrafficStats.getMobileTxBytes());
        // counters that went back (a reboot) start over
        if (totalRx >= 0 && rx >= totalRx && tx >= totalTx && mRx >= mobileRx && mTx >= mobileTx) {
            record(rx - totalRx, tx - totalTx, mRx - mobileRx, mTx - mobileTx);
        }
        totalRx = rx;
        totalTx = tx;
        mobileRx = mRx;
        mobileTx = mTx;
        handler.postDelayed(this, SAMPLE_INTERVAL);
    }

    private void record(long rx, long tx, long mRx, long mTx) {
        RadioInfo radio = InsightCore.getRadioController().getRadioInfo();
        boolean wifi = radio.ConnectionType == ConnectionTypes.WiFi;
        DeviceInfo device = DeviceController.getDeviceInfo(context);
        DeviceInfo2 device2 = new DeviceInfo2();
        device2.os = device.OS;
        device2.osVersion = device.OSVersion;
        device2.simOperator = device.SimOperator;
        device2.simOperatorName = device.SimOperatorName;
        device2.simState = device.SimState;
        device2.powerSaveMode = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();

        aggregator.recordSample(TimeServer.getTimeInfo(), wifi ? rx - mRx : 0, wifi ? tx - mTx : 0, mRx, mTx, rx, tx,
                mRx, mTx, radio, wifi ? InsightCore.getWifiController().getWifiInfo() : null,
                locationController.getLastLocationInfo(), device2);
    }
}
