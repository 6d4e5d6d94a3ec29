package com.pritavex.sdk.framework;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import standin.pritavex.TransferHost;

/**
 * The host's part, not the app's: under Robolectric TrafficStats reports no byte counters, so
 * this shadow of the platform class counts, for this app and for the device, the bytes that
 * moved through the throughput stand-in (received: what it served; sent: what it took).
 */
@Implements(TrafficStats.class)
public class LoopbackTrafficStats extends ShadowTrafficStats {

    @Implementation
    protected static long getUidRxBytes(int uid) {
        return TransferHost.bytesServed();
    }

    @Implementation
    protected static long getUidTxBytes(int uid) {
        return TransferHost.bytesTaken();
    }

    @Implementation
    protected static long getTotalRxBytes() {
        return TransferHost.bytesServed();
    }

    @Implementation
    protected static long getTotalTxBytes() {
        return TransferHost.bytesTaken();
    }
}
