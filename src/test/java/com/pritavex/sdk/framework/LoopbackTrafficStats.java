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
        return takenOnceSettled();
    }

    @Implementation
    protected static long getTotalRxBytes() {
        return TransferHost.bytesServed();
    }

    @Implementation
    protected static long getTotalTxBytes() {
        return takenOnceSettled();
    }

    /**
     * A device counts bytes as they are sent, but an upload's bytes wait in the loopback sockets'
     * buffers until the stand-in reads them: what it took once it has taken nothing more for 300 ms.
     */
    private static long takenOnceSettled() {
        long taken = TransferHost.bytesTaken();
        for (int quiet = 0; quiet < 15; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            long now = TransferHost.bytesTaken();
            quiet = now == taken ? quiet + 1 : 0;
            taken = now;
        }
        return taken;
    }
}
