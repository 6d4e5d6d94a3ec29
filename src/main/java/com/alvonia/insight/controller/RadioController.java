package com.alvonia.insight.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.NetworkGenerations;

/**
 * The active connection and the mobile radio's state.
 */
public class RadioController {
    private final ConnectivityManager connectivity;
    private final TelephonyManager telephony;

    public RadioController(Context context) {
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public RadioInfo getRadioInfo() {
        RadioInfo info = new RadioInfo();
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            info.ConnectionType = ConnectionTypes.None;
        } else if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            info.ConnectionType = ConnectionTypes.WiFi;
        } else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
            info.ConnectionType = ConnectionTypes.Mobile;
        } else {
            info.ConnectionType = ConnectionTypes.Other;
        }

        String operator = telephony.getNetworkOperator();
        if (operator != null && operator.length() > 3) {
            info.MCC = operator.substring(0, 3);
            info.MNC = operator.substring(3);
        }
        info.IsRoaming = telephony.isNetworkRoaming();
        try {
            info.NetworkType = telephony.getNetworkType();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SignalStrength signal = telephony.getSignalStrength();
                if (signal != null) {
                    for (CellSignalStrength cell : signal.getCellSignalStrengths()) {
                        info.RXLevel = cell.getDbm();
                    }
                }
            }
        } catch (SecurityException e) {
            // without READ_PHONE_STATE the network type stays unknown
        }
        return info;
    }

    public int getVoiceNetworkType() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? telephony.getVoiceNetworkType() : telephony.getNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * The generation of a TelephonyManager network type; null when unknown.
     */
    public static NetworkGenerations getNetworkGeneration(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkGenerations.Gen2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkGenerations.Gen3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkGenerations.Gen4;
            default:
                return null;
        }
    }
}
