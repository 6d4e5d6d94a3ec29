package com.pritavex.sdk.framework;

/**
 * One observed connection, as InsertDataHelper.insertConnection stores it. The values it reads as
 * signal level, cell id and LTE SNR go to C6, C7 and TC18, the connection table's cell id, area
 * code and PCI (ConnectionRecordStore), so they hold those.
 */
final class ConnectionSample {

    private final NetworkType technology;
    private final int connectionType;
    private final String ssid;
    private final long timestamp;
    private final int cellId;
    private final int areaCode;
    private final String additionalA;
    private final String additionalB;
    private final long duration;
    private final long uptime;
    private final int rssi;
    private final int lteRsrp;
    private final int lteRsrq;
    private final int pci;
    private final int cqi;
    private final int tac;
    private final int dataState;

    ConnectionSample(NetworkType technology, int connectionType, String ssid, long timestamp, int cellId,
                     int areaCode, String additionalA, String additionalB, long duration, long uptime, int rssi,
                     int lteRsrp, int lteRsrq, int pci, int cqi, int tac, int dataState) {
        this.technology = technology;
        this.connectionType = connectionType;
        this.ssid = ssid;
        this.timestamp = timestamp;
        this.cellId = cellId;
        this.areaCode = areaCode;
        this.additionalA = additionalA;
        this.additionalB = additionalB;
        this.duration = duration;
        this.uptime = uptime;
        this.rssi = rssi;
        this.lteRsrp = lteRsrp;
        this.lteRsrq = lteRsrq;
        this.pci = pci;
        this.cqi = cqi;
        this.tac = tac;
        this.dataState = dataState;
    }

    NetworkType getTechnology() {
        return technology;
    }

    int getConnectionType() {
        return connectionType;
    }

    String getSsid() {
        return ssid;
    }

    long getTimestamp() {
        return timestamp;
    }

    int getSignalLevel() {
        return cellId;
    }

    int getCellId() {
        return areaCode;
    }

    String getAdditionalA() {
        return additionalA;
    }

    String getAdditionalB() {
        return additionalB;
    }

    long getDuration() {
        return duration;
    }

    long getUptime() {
        return uptime;
    }

    int getRssi() {
        return rssi;
    }

    int getLteRsrp() {
        return lteRsrp;
    }

    int getLteRsrq() {
        return lteRsrq;
    }

    int getLteSnr() {
        return pci;
    }

    int getCqi() {
        return cqi;
    }

    int getTac() {
        return tac;
    }

    int getDataState() {
        return dataState;
    }
}
