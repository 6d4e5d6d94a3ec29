package com.alvonia.insight.speedtest.common.progress.udp;

/**
 * UDP packets received in one sample interval: times of the first and last packet (ms), count
 * and summed jitter (ms) over jitterPkgCnt packets.
 */
public class ProgressUDPStatusSlot {
    public long firstPkgTime, lastPkgTime;
    public int pkgsReceived;
    public long jitterSum;
    public int jitterPkgCnt;
}
