package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * What identifies the current connection, read at construction: the Wi-Fi BSSID and SSID, and
 * the serving cell (CID, LAC, MCC, MNC, NetworkType code, network class). Values that cannot be
 * read keep the markers that ConnectionInfo gives.
 */
class ConnectionSnapshot {
    private static final String LOG_TAG = "TUConnection_Snapshot";

    private final String bssid;
    private final String ssid;
    private int cid = TUException.invalid();
    private int lac = TUException.invalid();
    private int mcc = TUException.invalid();
    private int mnc = TUException.invalid();
    private int networkType = NetworkType.UNKNOWN.getCode();
    private int cellType = ConnectionInfo.NETWORK_CLASS_NONE;

    @SuppressLint("MissingPermission")
    ConnectionSnapshot(Context context) {
        bssid = ConnectionInfo.getBssid(context);
        ssid = ConnectionInfo.getSsid(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return;
        }
        try {
            boolean cellInfoAllowed = TimeUtils.isCellInfoPermitted(context);
            List<CellInfo> cells = cellInfoAllowed ? tm.getAllCellInfo() : null;
            int[] mccMnc = ConnectionInfo.getMccMnc(tm, cells, cellInfoAllowed);
            CellLocationInfo cell = ConnectionInfo.getCellLocationInfo(cells, tm, cellInfoAllowed, mccMnc[0], mccMnc[1]);
            mcc = mccMnc[0];
            mnc = mccMnc[1];
            cid = cell.getCid();
            lac = cell.getLac();
            cellType = cell.getType();
            networkType = ConnectionInfo.toNetworkType(tm.getNetworkType()).getCode();
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Could not read the serving cell", e);
        }
    }

    String getBssid() {
        return bssid;
    }

    String getSsid() {
        return ssid;
    }

    int getCid() {
        return cid;
    }

    int getLac() {
        return lac;
    }

    int getMcc() {
        return mcc;
    }

    int getMnc() {
        return mnc;
    }

    int getNetworkType() {
        return networkType;
    }

    int getCellType() {
        return cellType;
    }
}
