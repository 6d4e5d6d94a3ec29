package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Byte counters since boot.
 */
public class TrafficInfo implements Serializable {
    public long TrafficRxBytes;
    public long TrafficTxBytes;
    public long TrafficMobileRxBytes;
    public long TrafficMobileTxBytes;
}
