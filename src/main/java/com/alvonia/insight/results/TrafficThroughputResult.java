package com.alvonia.insight.results;

/**
 * Traffic of one operator in a quarter hour: representative rates and sample counts per
 * generation and direction, and the byte totals.
 */
public class TrafficThroughputResult extends BaseResult {
    public int Day, Hour, Quarter, Month, Year;
    public String TimestampBin;
    public String MCC, MNC;
    public long RvMobile2gRx, RvMobile3gRx, RvMobile4gRx, RvMobile2gTx, RvMobile3gTx, RvMobile4gTx;
    public int RvMobile2gRxSamples, RvMobile3gRxSamples, RvMobile4gRxSamples;
    public int RvMobile2gTxSamples, RvMobile3gTxSamples, RvMobile4gTxSamples;
    public long TrafficBytesRxMobile, TrafficBytesTxMobile, TrafficBytesRxWifi, TrafficBytesTxWifi;
    public long RvWifiRx, RvWifiTx;
    public int RvWifiRxSamples, RvWifiTxSamples;

    public TrafficThroughputResult(String projectId, String guid) {
        super(projectId, guid);
    }
}
