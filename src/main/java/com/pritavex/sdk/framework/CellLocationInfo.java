package com.pritavex.sdk.framework;

/**
 * The serving cell found for an MCC/MNC pair. The type is the network class
 * (ConnectionInfo.NETWORK_CLASS_*), NETWORK_CLASS_NONE until a cell is found; every other field
 * starts at TUException.invalid() and keeps it when no matching cell gives a value.
 */
class CellLocationInfo {
    private final int mcc;
    private final int mnc;
    private int lac = TUException.invalid();
    private int cid = TUException.invalid();
    private int psc = TUException.invalid();
    private int channel = TUException.invalid();
    private int bsic = TUException.invalid();
    private int type = ConnectionInfo.NETWORK_CLASS_NONE;
    private int signalStrength = TUException.invalid();
    private int signalQuality = TUException.invalid();
    private int rscp = TUException.invalid();
    private int ecNo = TUException.invalid();

    CellLocationInfo() {
        this(TUException.invalid(), TUException.invalid());
    }

    CellLocationInfo(int mcc, int mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }

    void setLac(int lac) {
        this.lac = lac;
    }

    void setCid(int cid) {
        this.cid = cid;
    }

    void setPsc(int psc) {
        this.psc = psc;
    }

    void setChannel(int channel) {
        this.channel = channel;
    }

    void setBsic(int bsic) {
        this.bsic = bsic;
    }

    void setType(int type) {
        this.type = type;
    }

    int getLac() {
        return lac;
    }

    int getCid() {
        return cid;
    }

    int getType() {
        return type;
    }

    int getPsc() {
        return psc;
    }

    int getSignalStrength() {
        return signalStrength;
    }

    int getSignalQuality() {
        return signalQuality;
    }

    int getRscp() {
        return rscp;
    }

    int getEcNo() {
        return ecNo;
    }
}
