package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * ConnectionInfo holds the methods used to retrieve info
 * about connections i.e Mcc, Mnc, signal strength, network type etc...
 */
class ConnectionInfo {
    //region Attributes
    private static final String LOG_TAG = "TUConnectionInformation";
    /**
     * Reflected signal readings equal to this value (Integer.MAX_VALUE / 8, which is 268435455
     * after integer division) or to Integer.MAX_VALUE are treated as absent by
     * getSignalValueByMethod and mapped to TUException.invalid().
     */
    private static final int INVALID_VALUE = Integer.MAX_VALUE / 8;

    //endregion

    //region Types and Enums

    protected static final int NETWORK_CLASS_NONE = 0;
    /**
     * These class codes are returned by getNetworkClass, compared in checkNetworkType and stored
     * as the type of a CellLocationInfo by getCellLocationInfo. NETWORK_CLASS_NONE (0) is the
     * result for any type without a class.
     */
    protected static final int NETWORK_CLASS_2G = 1;
    protected static final int NETWORK_CLASS_UMTS = 2;
    protected static final int NETWORK_CLASS_LTE = 3;
    protected static final int NETWORK_CLASS_CDMA = 4;

    /**
     * Maps a TelephonyManager network type code to NetworkType. NETWORK_TYPE_UNKNOWN and any code
     * not listed fall into the default case. For example, NETWORK_TYPE_LTE gives LTE on every
     * version, while NETWORK_TYPE_GSM gives GSM only when SDK_INT is 25 or more and UNKNOWN below
     * that.
     */
    protected static NetworkType toNetworkType(int networkTypeCode) {
        switch (networkTypeCode) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return NetworkType.CDMA;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return NetworkType.EDGE;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NetworkType.XRTT;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return NetworkType.UMTS;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NetworkType.EHRPD;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return NetworkType.EVDOA;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return NetworkType.EVDOB;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return NetworkType.EVDO0;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return NetworkType.GPRS;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return NetworkType.HSDPA;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.HSPAP;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return NetworkType.HSPA;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return NetworkType.HSUPA;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.IDEN;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.LTE;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                // The three constants in this nested switch are compared only behind this SDK
                // check; any other code reaching here, including 0, ends as NetworkType.UNKNOWN.
                if (Build.VERSION.SDK_INT >= 25) {
                    switch (networkTypeCode) {
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return NetworkType.GSM;
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            return NetworkType.IWLAN;
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return NetworkType.TD_SCDMA;
                    }
                }
                return NetworkType.UNKNOWN;
        }
    }

    //endregion

    //region Connection Info

    /**
     * Get Operator / carrier network name.
     *
     * @param manager TelephonyManager instance
     * @return String representation of Operator name
     */
    protected static String getOperatorName(TelephonyManager manager) {
        // A null manager yields the invalid marker as a string instead of null. A non-null
        // manager's name is returned as-is, with no empty-string check, unlike getSimOperatorName.
        if (manager == null) {
            return String.valueOf(TUException.invalid());
        }

        return manager.getNetworkOperatorName();
    }

    /**
     * Get SIM Operator / carrier network name.
     *
     * @param context Application context
     * @return String representation of SIM Operator name
     */
    protected static String getSimOperatorName(Context context) {
        String sim_operator_name = "";
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM name is used only when the manager exists and the SIM state is READY. A missing
        // manager, any other SIM state, or a null or empty name all give the invalid marker as a
        // string.
        if ((tManager != null) && (tManager.getSimState() == TelephonyManager.SIM_STATE_READY)) {
            sim_operator_name = tManager.getSimOperatorName();
            if ((sim_operator_name == null) || (sim_operator_name.equals(""))) {
                sim_operator_name = String.valueOf(TUException.invalid());
            }
        }
        else {
            sim_operator_name = String.valueOf(TUException.invalid());
        }

        return sim_operator_name;
    }

    /**
     * Resolves the serving network's MCC and MNC and returns them as {mcc, mnc}. When
     * isAllCellInfoAllowed is true and the list is non-empty, the first registered cell in list
     * order among LTE, GSM, WCDMA (SDK above 17) and CDMA supplies both values. A CDMA cell sets
     * MCC to the unset marker and puts its system id in the MNC slot; getRssiInfo and
     * getCellLocationInfo rely on this pair shape when matching CDMA cells.
     */
    @SuppressLint("MissingPermission")
    protected static int[] getMccMnc(TelephonyManager manager, List<CellInfo> info_list, boolean isAllCellInfoAllowed) {
        int mcc = TUException.invalid();
        int mnc = TUException.invalid();

        if (isAllCellInfoAllowed && info_list != null && info_list.size() > 0) {
            CellInfo cell;
            for (Iterator<CellInfo> iter = info_list.iterator(); iter.hasNext(); ) {
                cell = iter.next();
                // Unregistered cells are skipped, and each branch breaks at the first registered
                // cell of a known type, so in this loop neighbouring cells never supply the pair.
                if (cell instanceof CellInfoLte && cell.isRegistered()) {
                    mcc = ((CellInfoLte) cell).getCellIdentity().getMcc();
                    mnc = ((CellInfoLte) cell).getCellIdentity().getMnc();
                    break;
                } else if (cell instanceof CellInfoGsm && cell.isRegistered()) {
                    mcc = ((CellInfoGsm) cell).getCellIdentity().getMcc();
                    mnc = ((CellInfoGsm) cell).getCellIdentity().getMnc();
                    break;
                } else if (Build.VERSION.SDK_INT > 17 && cell instanceof CellInfoWcdma && cell.isRegistered()) {
                    mcc = ((CellInfoWcdma) cell).getCellIdentity().getMcc();
                    mnc = ((CellInfoWcdma) cell).getCellIdentity().getMnc();
                    break;
                } else if ((cell instanceof CellInfoCdma) && cell.isRegistered()) {
                    mcc = TUException.unset();
                    mnc = ((CellInfoCdma) cell).getCellIdentity().getSystemId();
                    break;
                }
            }
        }

        mcc = TimeUtils.sanitize(mcc);
        mnc = TimeUtils.sanitize(mnc);

        // The TelephonyManager fallback runs when either half is still invalid after the cell
        // scan, for example when cell info is not allowed or no registered cell was found.
        if ((mcc == TUException.invalid()) || (mnc == TUException.invalid())) {
            try {
                String networkOperator = manager.getNetworkOperator();
                // Non-CDMA phones split the operator string after three characters: "310260" gives
                // MCC 310 and MNC 260, and "23415" gives 234 and 15. A null string, or one shorter
                // than four characters, returns the current pair at once and skips the second
                // sanitize.
                if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    if (networkOperator == null || networkOperator.length() < 4) {
                        return new int[] { mcc, mnc };
                    }
                    mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    mnc = Integer.parseInt(networkOperator.substring(3));
                }
                else {
                    // On CDMA phones the legacy cell location is read only when cell info is
                    // allowed. MCC then becomes the unset marker, and MNC becomes the system id,
                    // or keeps its previous value when the location is null.
                    if (isAllCellInfoAllowed) {
                        CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) manager.getCellLocation();
                        mcc = TUException.unset();
                        if (cdmaCellLocation != null) {
                            mnc = cdmaCellLocation.getSystemId();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in this block resets both halves to invalid. This covers a
                // NumberFormatException from a non-numeric operator string and a
                // ClassCastException from the CdmaCellLocation cast.
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Get network MCCMNC exception: " + e.getMessage(), e);
                mcc = TUException.invalid();
                mnc = TUException.invalid();
            }

        }

        mcc = TimeUtils.sanitize(mcc);
        mnc = TimeUtils.sanitize(mnc);

        int[] mccMnc =  new int[] { mcc, mnc };
        return mccMnc;
    }

    /**
     * Resolves the SIM's MCC and MNC in layers. The resource configuration values are taken first,
     * but only when both are non-zero. The SIM operator string then overrides them when the SIM is
     * READY and the string has at least three characters.
     */
    protected static int[] getSimMccMnc(Context context) {
        int mcc = TUException.invalid();
        int mnc = TUException.invalid();

        int mncFromResource = context.getResources().getConfiguration().mnc;
        int mccFromResource = context.getResources().getConfiguration().mcc;

        try {
            if (mccFromResource != 0 && mncFromResource != 0) {
                mcc = mccFromResource;
                mnc = mncFromResource;
                // A configuration MNC of 65535 is reported as 0 in the result.
                if (mnc == 65535) {
                    mnc = 0;
                }
            }

            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // A missing manager or a SIM state other than READY replaces any configuration values
            // with the unset marker. Configuration values therefore survive only with a ready SIM.
            if ((tManager != null) && (tManager.getSimState() == TelephonyManager.SIM_STATE_READY)) {
                String sim_operator = tManager.getSimOperator();

                // The operator string splits after three characters, so "26201" gives 262 and 1. A
                // string of exactly three characters leaves an empty MNC part whose parse throws,
                // so the catch returns the invalid pair.
                if ((sim_operator != null) && (sim_operator.length() >= 3)) {
                    int simMcc = Integer.parseInt(sim_operator.substring(0, 3));
                    int simMnc = Integer.parseInt(sim_operator.substring(3));

                    // A SIM MCC of 0 returns the pair held so far, either the configuration values
                    // or the initial invalid markers, instead of overriding it.
                    if (simMcc == 0) {
                        return new int[]{mcc, mnc};
                    }

                    mcc = simMcc;
                    mnc = simMnc;
                }
            }
            else {
                mcc = TUException.unset();
                mnc = TUException.unset();
            }
        } catch (Exception e) {
            // Any exception discards partial results and returns both halves as the invalid
            // marker.
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Get SIM MCC MNC exception: " + e.getMessage(), e);
            return new int[]{TUException.invalid(), TUException.invalid()};
        }

        return new int[]{mcc, mnc};
    }

    /**
     * Returns the connected access point's BSSID as a string, or the unset marker as a string when
     * not on WiFi. A missing WifiManager, a null WifiInfo or a null BSSID gives the invalid
     * marker. When TimeUtils.isWifiInfoAllowed() is false, the value comes from WifiFallback
     * instead of the system.
     */
    protected static String getBssid(Context context) {
        String bssid = String.valueOf(TUException.unset());
        try{
            if(isOnWifi(context)){
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if(wm == null) {
                    return String.valueOf(TUException.invalid());
                }
                if(!TimeUtils.isWifiInfoAllowed()){
                    return WifiFallback.getBssidFallback();
                }
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (wifiInfo == null) {
                    return String.valueOf(TUException.invalid());
                }
                bssid = wifiInfo.getBSSID();
            }

            if (bssid == null) {
                return String.valueOf(TUException.invalid());
            }
        }catch(Exception e){
            // After logging, the method returns the current bssid. That is still the unset marker
            // unless the system BSSID had already been read.
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Exception during obtaining BSSID: "+e.getMessage(), e);
        }

        return bssid;
    }

    /**
     * Follows the same source order as getBssid, but with no exception handling. The not-on-WiFi,
     * null manager and null WifiInfo cases all return the unset marker rather than invalid. The
     * allowed check comes before the null manager check, so the fallback is used even without a
     * WifiManager.
     */
    protected static String getSsid(Context context) {
        String ssid = String.valueOf(TUException.unset());

        if(isOnWifi(context)){
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(!TimeUtils.isWifiInfoAllowed()){
                ssid = WifiFallback.getSsidFallback();
                // WifiInfo wraps a UTF-8 SSID in double quotes. When the value starts with a
                // quote, the first and last characters are removed, so a quoted HomeNet becomes
                // HomeNet; fallback values get the same treatment.
                if (ssid.startsWith("\"")) {
                    ssid = ssid.substring(+1, ssid.length() - +1);
                }
                return ssid;
            }

            if(wm == null) {
                return ssid;
            }

            WifiInfo wifiInfo = wm.getConnectionInfo();
            if (wifiInfo == null) {
                return ssid;
            }

            ssid = wifiInfo.getSSID();
            if (ssid.startsWith("\"")) {
                ssid = ssid.substring(+1, ssid.length() - +1);
            }
        }

        return ssid;
    }

    /**
     * Get signal strength info as a bundle containing in case of Mobile RSSI, RSRP, RSSNR, RSRQ
     * Else just containing WiFi RSSI and Link Speed keys
     *
     * @param context Application context
     * @param cellType Current network cell technology type
     * @return Bundle of signal strength information
     */
    protected static Bundle getSignalInfoBundle(Context context, ConnectionType connectionType, int cellType) {
        // Every measurement starts as the unset marker. Values a path never reaches stay unset in
        // the returned bundle, while paths that tried and failed use the invalid marker.
        int linkSpeed = TUException.unset();
        int rssi = TUException.unset();
        int rsrp = TUException.unset();
        int rsrq = TUException.unset();
        int rssnr = TUException.unset();
        int cqi = TUException.unset();
        int ta = TUException.unset();

        try {
            // Wifi and WifiRoaming report only RSSI and link speed. Every other ConnectionType,
            // including None and Unknown, takes the mobile branch.
            if (connectionType == ConnectionType.Wifi || connectionType == ConnectionType.WifiRoaming) {
                // When WiFi info is not allowed, all seven keys are returned as unset without
                // touching the WifiManager.
                if(!TimeUtils.isWifiInfoAllowed()){
                    Bundle signalBundle = new Bundle();

                    signalBundle.putInt(BundleKeys.linkSpeedKey(), linkSpeed);
                    signalBundle.putInt(BundleKeys.rssiKey(), rssi);
                    signalBundle.putInt(BundleKeys.rsrpKey(), rsrp);
                    signalBundle.putInt(BundleKeys.rsrqKey(), rsrq);
                    signalBundle.putInt(BundleKeys.rssnrKey(), rssnr);
                    signalBundle.putInt(BundleKeys.cqiKey(), cqi);
                    signalBundle.putInt(BundleKeys.timingAdvanceKey(), ta);

                    return signalBundle;
                }

                // From here the WiFi values start as invalid. A missing manager, no connected WiFi
                // network or a null WifiInfo therefore leave them invalid.
                rssi = TUException.invalid();
                linkSpeed = TUException.invalid();
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if(wm != null && isOnWifi(context)){
                    WifiInfo wifiInfo = wm.getConnectionInfo();
                    if (wifiInfo != null) {
                        linkSpeed = wifiInfo.getLinkSpeed();
                        rssi = wifiInfo.getRssi();
                    }
                    // A negative link speed, or an RSSI at or below -127, counts as no reading; a
                    // reported -127 dBm becomes invalid.
                    if (linkSpeed < 0) {
                        linkSpeed = TUException.invalid();
                    }
                    if (rssi <= -127) {
                        rssi = TUException.invalid();
                    }
                }
            }
            else {
                TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                // When NetworkHelper.hasTelephonyAccess is true, getRssiInfo supplies all six
                // mobile values from the registered cell matching the phone's MCC/MNC. getRssiInfo
                // writes all six keys on every return, so none of these reads falls back to
                // getInt's default.
                if (manager != null && NetworkHelper.hasTelephonyAccess(context)) {
                    Bundle rssiInfoBundle = getRssiInfo(context, manager);
                    rssi = rssiInfoBundle.getInt("RSSI");
                    rsrp = rssiInfoBundle.getInt("RSRP");
                    rsrq = rssiInfoBundle.getInt("RSRQ");
                    rssnr = rssiInfoBundle.getInt("RSSNR");
                    cqi = rssiInfoBundle.getInt("CQI");
                    ta = rssiInfoBundle.getInt("TA");
                }
                else if (manager != null && isLteTechnology(manager.getNetworkType(), cellType)) {
                    CellSignalStrengthLte cellStrength = getLteSignalStrength(context, manager, cellType);
                    SignalStrength sS = null;
                    // Below API 26 the values come from SignalStrengthProvider's snapshot by
                    // reflection. The direct CellSignalStrengthLte getters are called only from
                    // API 26 on.
                    if (Build.VERSION.SDK_INT < 26) {
                        sS = SignalStrengthProvider.getSignalStrength();

                        rsrp = getSignalValueByMethod(sS, null, "getLteRsrp");
                        rsrq = getSignalValueByMethod(sS, null, "getLteRsrq");
                        rssnr = getSignalValueByMethod(sS, null, "getLteRssnr");
                        cqi = getSignalValueByMethod(sS, null, "getLteCqi");
                    }
                    else {
                        if (cellStrength != null) {
                            rsrp = cellStrength.getRsrp();
                            rsrq = cellStrength.getRsrq();
                            rssnr = cellStrength.getRssnr();
                            cqi = cellStrength.getCqi();
                        }
                        else {
                            rsrp = TUException.invalid();
                            rsrq = TUException.invalid();
                            rssnr = TUException.invalid();
                            cqi = TUException.invalid();
                        }
                    }
                    // Fall back to the registered LTE cell where reflection gave no value
                    if (Build.VERSION.SDK_INT < 26) {
                        // RSRP falls back to the cell's getDbm(). RSRQ and RSSNR fall back to
                        // reflection on the cell, and an RSSNR of exactly -200 is replaced as
                        // well. CQI has no fallback.
                        if (rsrp == TUException.invalid() && (cellStrength != null)) {
                            rsrp = cellStrength.getDbm();
                        }
                        if (rsrq == TUException.invalid()) {
                            rsrq = getSignalValueByMethod(null, cellStrength, "getRsrq");
                        }
                        if (rssnr == TUException.invalid() || rssnr == -200) {
                            rssnr = getSignalValueByMethod(null, cellStrength, "getRssnr");
                        }
                    }
                    // Timing advance is read on every API level when a registered LTE cell was
                    // found. For LTE, RSSI is reported as the RSRP value.
                    if (cellStrength != null) {
                        ta = cellStrength.getTimingAdvance();
                    }
                    rssi = rsrp;
                }
                else if (manager != null) {
                    // Other technologies without telephony access get only RSSI from getRssi; RSRP
                    // and the rest stay unset.
                    rssi = getRssi(context, manager, cellType);
                }
            }

            // RSSI is kept only within -160..-1 dBm, so a reading of 0 or -161 becomes invalid.
            if ((rssi >= 0) || (rssi < -160)){
                rssi = TUException.invalid();
            }
            // These checks run only once some mobile path has changed RSRP from unset. The kept
            // ranges are RSRP -141..-44, RSRQ -20..-3, RSSNR -200..300, TA 0..63 and CQI 0..15;
            // anything outside becomes invalid, so RSRP -150 or CQI 16 is rejected.
            if (rsrp != TUException.unset()) {
                if ((rsrp > -44) || (rsrp < -141)){
                    rsrp = TUException.invalid();
                }
                if ((rsrq > -3)||(rsrq < -20)){
                    rsrq = TUException.invalid();
                }
                if ((rssnr > 300)||(rssnr < -200)){
                    rssnr = TUException.invalid();
                }
                if ((ta < 0) || (ta > 63)){
                    ta = TUException.invalid();
                }
                if((cqi < 0) || (cqi > 15)){
                    cqi = TUException.invalid();
                }
            }
        }
        catch (Exception e) {
            // An exception keeps whatever values were assigned before it was thrown, and a full
            // bundle is still built below.
            SessionRegistry.log(LogLevel.ERROR.value,  LOG_TAG,  "Exception while getting RSSI.", e);
        }

        Bundle signalBundle = new Bundle();

        signalBundle.putInt(BundleKeys.linkSpeedKey(), linkSpeed);
        signalBundle.putInt(BundleKeys.rssiKey(), rssi);
        signalBundle.putInt(BundleKeys.rsrpKey(), rsrp);
        signalBundle.putInt(BundleKeys.rsrqKey(), rsrq);
        signalBundle.putInt(BundleKeys.rssnrKey(), rssnr);
        signalBundle.putInt(BundleKeys.cqiKey(), cqi);
        signalBundle.putInt(BundleKeys.timingAdvanceKey(), ta);

        return signalBundle;
    }

    /**
     * Returns a Bundle with RSSI, RSRP, RSSNR, RSRQ
     *
     * @param context Application context
     * @param manager TelephonyManager instance
     * @return Bundle with RSSI, RSRP, RSSNR, RSRQ
     */
    @SuppressLint("MissingPermission")
    protected static Bundle getRssiInfo(Context context, TelephonyManager manager) {
        // Reads mobile signal values from the registered cell whose identity matches the phone's
        // network MCC/MNC. The bundle holds the keys RSSI, RSRP, RSSNR, RSRQ, CQI and TA, and all
        // six are written on every return. Only the LTE branch fills anything beyond RSSI.
        int rssi = TUException.unset();
        int rsrp = TUException.unset();
        int rsrq = TUException.unset();
        int rssnr = TUException.unset();
        int cqi = TUException.unset();
        int ta = TUException.unset();

        Bundle signalBundle = new Bundle();

        ConnectivityManager cm;
        NetworkInfo activeNetwork = null;

        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }

        try {
            // The active network's subtype, or 0 with no active network, chooses which CDMA
            // reading is used below. A 0 maps to NetworkType.UNKNOWN through the default case.
            int networkType = (activeNetwork != null) ? activeNetwork.getSubtype() : 0;

            NetworkType tech = toNetworkType(networkType);

            boolean isAllCellInfoAllowed = TimeUtils.isCellInfoPermitted(context);

            // Without the cell-info permission the list stays null, so the loop is skipped and
            // every value stays unset.
            List<CellInfo> cellList = null;
            if (isAllCellInfoAllowed) {
                cellList = manager.getAllCellInfo();
            }

            // The pair comes from the phone's operator string through getMccMncForPhone, not from
            // the cell list. A cell is therefore used only when its identity agrees with the
            // operator the phone reports.
            int[] mcc = getMccMncForPhone(manager, isAllCellInfoAllowed, NetworkHelper.getCellTech(context));
            CellSignalStrengthCdma cdmaCS; // Cdma
            CellSignalStrengthLte lteCS; // Lte

            // The loop stops at the first registered GSM, CDMA, WCDMA or LTE cell that matches the
            // pair. Registered cells of these types that don't match leave RSSI unchanged, while
            // any unregistered cell sets it to invalid. With no match, RSSI therefore ends as
            // unset or invalid, depending on whether an unregistered cell was seen.
            if (cellList != null && cellList.size() > 0) {
                for (CellInfo cell : cellList) {
                    if (cell instanceof CellInfoGsm && cell.isRegistered()) {
                        if (((CellInfoGsm) cell).getCellIdentity().getMcc() == mcc[0] &&
                                ((CellInfoGsm) cell).getCellIdentity().getMnc() == mcc[1]) {
                            CellSignalStrengthGsm cellSS = ((CellInfoGsm) cell).getCellSignalStrength();
                            rssi = cellSS.getDbm();
                            break;
                        }
                    }
                    else if ((cell instanceof CellInfoCdma) && cell.isRegistered()) {
                        // For CDMA, the cell's system id is compared with the second element
                        // returned by getMccMncForPhone.
                        if (((CellInfoCdma) cell).getCellIdentity().getSystemId() == mcc[1]) {
                            cdmaCS = ((CellInfoCdma) cell).getCellSignalStrength();
                            // CDMA cells read according to the active technology: CDMA uses
                            // getCdmaDbm, EV-DO revisions 0, A and B use getEvdoDbm, and others
                            // use getDbm. A result of zero falls back to getDbm.
                            if (tech == NetworkType.CDMA) {
                                rssi = cdmaCS.getCdmaDbm();
                            }
                            else if (tech == NetworkType.EVDO0 || tech == NetworkType.EVDOA || tech == NetworkType.EVDOB) {
                                rssi = cdmaCS.getEvdoDbm();
                            }
                            else {
                                rssi = cdmaCS.getDbm();
                            }
                            if (rssi == 0) {
                                rssi = cdmaCS.getDbm();
                            }
                            break;
                        }
                    }
                    else if (Build.VERSION.SDK_INT > 17 && cell instanceof CellInfoWcdma && cell.isRegistered()) {
                        if (((CellInfoWcdma) cell).getCellIdentity().getMcc() == mcc[0] &&
                                ((CellInfoWcdma) cell).getCellIdentity().getMnc() == mcc[1]) {
                            rssi = ((CellInfoWcdma) cell).getCellSignalStrength().getDbm();
                            break;
                        }
                    }
                    else if ((cell instanceof CellInfoLte) && cell.isRegistered()) {
                        if (((CellInfoLte) cell).getCellIdentity().getMcc() == mcc[0] &&
                                ((CellInfoLte) cell).getCellIdentity().getMnc() == mcc[1]) {
                            lteCS = ((CellInfoLte) cell).getCellSignalStrength();
                            rssi = lteCS.getDbm();
                            // Before API 26 these values are read by reflection
                            if (Build.VERSION.SDK_INT < 26) {
                                // RSRP copies the getDbm() value here, so RSSI and RSRP are equal
                                // below API 26.
                                rsrp = rssi;
                                rsrq = getSignalValueByMethod(null, lteCS, "getRsrq");
                                rssnr = getSignalValueByMethod(null, lteCS, "getRssnr");
                                cqi = getSignalValueByMethod(null, lteCS, "getCqi");
                            }
                            else {
                                rsrp = ((CellInfoLte) cell).getCellSignalStrength().getRsrp();
                                rsrq = ((CellInfoLte) cell).getCellSignalStrength().getRsrq();
                                rssnr = ((CellInfoLte) cell).getCellSignalStrength().getRssnr();
                                cqi = ((CellInfoLte) cell).getCellSignalStrength().getCqi();
                            }
                            // Timing advance is read directly on every API level.
                            ta = ((CellInfoLte) cell).getCellSignalStrength().getTimingAdvance();
                            break;
                        }
                    }
                    else if (cell.isRegistered()) {
                        // A registered cell of any other type aborts the scan with an exception.
                        // The catch then sets RSSI to invalid and the rest to unset, discarding
                        // any values already read.
                        int networkType2 = (activeNetwork != null) ? activeNetwork.getSubtype() : 0;
                        throw new Exception("Unknown type of cell signal! tech:" + toNetworkType(networkType2).name());
                    }
                    else {
                        rssi = TUException.invalid();
                    }
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error to retrieve RSSI: " + e.getMessage(), e);

            rssi = TUException.invalid();
            rsrp = TUException.unset();
            rsrq = TUException.unset();
            rssnr = TUException.unset();
            cqi = TUException.unset();
            ta = TUException.unset();
        }

        signalBundle.putInt("RSSI", rssi);
        signalBundle.putInt("RSRP", rsrp);
        signalBundle.putInt("RSSNR", rssnr);
        signalBundle.putInt("RSRQ", rsrq);
        signalBundle.putInt("CQI", cqi);
        signalBundle.putInt("TA", ta);

        return signalBundle;
    }

    /**
     * This will return an RSSI value for mobile connections.
     *
     * @param manager TelephonyManager instance
     * @return RSSI value
     */
    @SuppressLint("MissingPermission")
    protected static int getRssi(Context context, TelephonyManager manager, int cellType) {
        // Returns a single RSSI in dBm for non-LTE mobile networks, or the invalid marker. LTE, as
        // judged by isLteTechnology, returns invalid at once; in getSignalInfoBundle, LTE is
        // handled by the branch before the one that calls this. Below SDK 17 nothing is read, and
        // the invalid start value is returned.
        int rssi = TUException.invalid();

        NetworkType tech;
        List<CellInfo> cellList = null;
        CellSignalStrengthCdma cdmaCS; // Cdma
        CellInfo cell;

        try {
            if (Build.VERSION.SDK_INT >= 17) {
                // This SignalStrengthProvider snapshot feeds the WCDMA, unrecognised-cell and
                // final fallbacks. A null snapshot makes each of those yield invalid.
                SignalStrength sS = SignalStrengthProvider.getSignalStrength();
                if (isLteTechnology(manager.getNetworkType(), cellType)) {
                    return rssi;
                }
                tech = toNetworkType(manager.getNetworkType());

                boolean isAllCellInfoAllowed = TimeUtils.isCellInfoPermitted(context);
                if (isAllCellInfoAllowed) {
                    cellList = manager.getAllCellInfo();
                }

                if (cellList != null) {
                    // Cell 0 is always examined, and later cells only when registered; the loop
                    // ends at the first registered cell. An unregistered first cell's reading
                    // survives only when no registered cell follows, so the list [unregistered GSM
                    // at -95, registered WCDMA at -80] yields -80.
                    for (int i = 0; i < cellList.size(); i++) {
                        cell = cellList.get(i);
                        if (i == 0 || cell.isRegistered()) {
                            if (cell instanceof CellInfoGsm) {
                                rssi = ((CellInfoGsm) cell).getCellSignalStrength().getDbm();
                            }
                            else if (cell instanceof CellInfoCdma) {
                                cdmaCS = ((CellInfoCdma) cell).getCellSignalStrength();
                                if (tech == NetworkType.CDMA) {
                                    rssi = cdmaCS.getCdmaDbm();
                                }
                                else if (tech == NetworkType.EVDO0 || tech == NetworkType.EVDOA || tech == NetworkType.EVDOB) {
                                    rssi = cdmaCS.getEvdoDbm();
                                }
                                else {
                                    rssi = cdmaCS.getDbm();
                                }
                                if (rssi == 0) {
                                    rssi = cdmaCS.getDbm();
                                }
                            }
                            else if (Build.VERSION.SDK_INT > 17 && cell instanceof CellInfoWcdma) {
                                rssi = ((CellInfoWcdma) cell).getCellSignalStrength().getDbm();
                                // A WCDMA reading at or below -113 dBm is replaced by the GSM ASU
                                // conversion from the SignalStrength snapshot.
                                if (rssi <= -113) {
                                    rssi = getGsmRssi(sS);
                                }
                            }
                            else if (cell instanceof CellInfoLte) {
                                rssi = ((CellInfoLte) cell).getCellSignalStrength().getDbm();
                                // Integer.MAX_VALUE from getDbm means no value. Up to API 27 the
                                // reflected getLteRsrp is used instead. Later versions keep
                                // MAX_VALUE, which the final check below turns into invalid.
                                if (rssi == Integer.MAX_VALUE) {
                                    if (Build.VERSION.SDK_INT <= 27) {
                                        rssi = getSignalValueByMethod(sS, null, "getLteRsrp");
                                    }
                                }
                            }
                            else if (cell.isRegistered()) {
                                // An unrecognised registered cell uses the GSM conversion only on
                                // API 17. On later versions it throws, and the catch returns
                                // whatever RSSI was set so far, skipping the final check.
                                if (Build.VERSION.SDK_INT == 17) {
                                    rssi = getGsmRssi(sS);
                                }
                                else {
                                    throw new Exception("Unknown type of cell signal! tech:" + toNetworkType(manager.getNetworkType()).name());
                                }
                            }
                        }

                        if (cell.isRegistered()) {
                            break;
                        }
                    }
                }

                // If the cell scan produced nothing, the snapshot decides. CDMA and EV-DO read by
                // technology, GSM goes through the ASU conversion, and anything else takes the
                // lower of the CDMA and EV-DO dBm, so -90 and -85 give -90.
                if (rssi == TUException.invalid()) {
                    if (sS == null) {
                        return rssi;
                    }

                    if (tech == NetworkType.CDMA) {
                        rssi = sS.getCdmaDbm();
                    }
                    else if (tech == NetworkType.EVDO0 || tech == NetworkType.EVDOA || tech == NetworkType.EVDOB) {
                        rssi = sS.getEvdoDbm();
                    }
                    else if (sS.isGsm()) {
                        rssi = getGsmRssi(sS);
                    }
                    else {
                        int cdmaDbm = sS.getCdmaDbm();
                        int evdoDbm = sS.getEvdoDbm();
                        rssi = (cdmaDbm < evdoDbm) ? cdmaDbm : evdoDbm;
                    }
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error to retrieve RSSI: " + e.getMessage(), e);
            return rssi;
        }

        // Any reading of zero or above is reported as invalid, including an LTE getDbm of
        // Integer.MAX_VALUE kept above.
        if (rssi >= 0) {
            rssi = TUException.invalid();
        }

        return rssi;
    }

    /**
     * Converts the GSM ASU from SignalStrength to dBm as ASU * 2 - 113, so ASU 20 gives -73 dBm
     * and ASU 0 gives -113. An ASU of 99, a non-GSM snapshot or a null snapshot gives invalid.
     */
    private static int getGsmRssi(SignalStrength sS) {
        int rssi;
        if (sS == null) {
            return TUException.invalid();
        }
        int gsmAsu = sS.getGsmSignalStrength();
        rssi = (gsmAsu != 99 && sS.isGsm()) ? (gsmAsu * 2) - 113 : TUException.invalid();
        return rssi;
    }

    /**
     * Calls a public no-argument getter by name through reflection and returns its int result. The
     * LTE cell object takes precedence when both arguments are given, and with neither the result
     * is invalid. The first public method with a matching name is invoked. INVALID_VALUE or
     * Integer.MAX_VALUE give invalid, and so do a missing method, a non-Integer result or an
     * invocation failure; the last two are logged.
     */
    private static int getSignalValueByMethod(SignalStrength signalStrength, CellSignalStrengthLte signalStrengthLte, String methodName) {
        Method[] methods;
        try {
            if (signalStrengthLte == null && signalStrength != null) {
                methods = SignalStrength.class.getMethods();
            }
            else if (signalStrengthLte != null) {
                methods = CellSignalStrengthLte.class.getMethods();
            }
            else {
                return TUException.invalid();
            }
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    int signalValue;
                    if (signalStrengthLte == null) {
                        signalValue = (int) method.invoke(signalStrength);
                    }
                    else {
                        signalValue = (int) method.invoke(signalStrengthLte);
                    }
                    if (signalValue == INVALID_VALUE || signalValue == Integer.MAX_VALUE) {
                        return TUException.invalid();
                    }
                    return signalValue;
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.ERROR.value, LOG_TAG,
                    "Get Cell Signal failed: " + e.getMessage(), e);
        }
        return TUException.invalid();
    }

    /**
     * Returns true only when the TelephonyManager code and the collector's cell type code both map
     * to NetworkType.LTE. A mismatch, such as LTE from one and HSPA from the other, returns false.
     */
    private static boolean isLteTechnology(int madkMobilePhoneType, int collectorType) {
        NetworkType tech = toNetworkType(madkMobilePhoneType);
        NetworkType collectorTech = NetworkType.fromCode(collectorType);
        return (collectorTech == tech && tech == NetworkType.LTE);
    }

    /**
     * Returns the signal strength of the first registered LTE cell. It returns null when the
     * technology is not LTE on both codes, cell info is not permitted, the SDK is below 17, no
     * registered LTE cell exists, or an exception is thrown.
     */
    @SuppressLint("MissingPermission")
    private static CellSignalStrengthLte getLteSignalStrength(Context context, TelephonyManager manager, int cellType) {
        try {
            boolean isAllCellInfoAllowed = TimeUtils.isCellInfoPermitted(context);
            if ((manager != null) && isLteTechnology(manager.getNetworkType(), cellType) && isAllCellInfoAllowed && (Build.VERSION.SDK_INT >= 17)) {
                List<CellInfo> cellInfoList = manager.getAllCellInfo();
                if (cellInfoList != null) {
                    for (CellInfo cell : cellInfoList) {
                        if (cell instanceof CellInfoLte && cell.isRegistered()) {
                            return ((CellInfoLte) cell).getCellSignalStrength();
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Error retrieve LTE signal: " + e.getMessage(), e);
            return null;
        }

    }

    /**
     * Returns the PCI of the first registered LTE cell, but only when cellTypeCode maps to LTE. A
     * null list gives unset, and a registered LTE cell with a non-LTE type gives invalid. With no
     * registered LTE cell, an LTE type gives invalid and any other type gives unset.
     */
    protected static int getPhysicalCellId(List<CellInfo> cellInfoList, int cellTypeCode) {
        if (cellInfoList != null) {
            for (CellInfo cell : cellInfoList) {
                if (cell instanceof CellInfoLte && cell.isRegistered()) {
                    if (toNetworkType(cellTypeCode) == NetworkType.LTE) {
                        return ((CellInfoLte) cell).getCellIdentity().getPci();
                    }
                    else {
                        return TUException.invalid();
                    }
                }
            }
            if (toNetworkType(cellTypeCode) == NetworkType.LTE) {
                return TUException.invalid();
            }
        }
        else {
            return TUException.unset();
        }

        return TUException.unset();
    }

    /**
     * Get the frequency of the connected WiFi network.
     *
     * @param context Application context
     * @param wm WifiManager instance
     * @return WiFi frequency
     */
    protected static int getWifiFrequency(Context context, WifiManager wm) {
        // Returns the connected WiFi frequency, or the invalid marker; the WifiFallback value is
        // used when WiFi info is not allowed. From API 21 it reads WifiInfo.getFrequency() and
        // accepts only positive values. Below API 21 it looks up the current BSSID in the last
        // scan results, which also requires TimeUtils.isCellInfoPermitted.
        if(wm == null) {
            return TUException.invalid();
        }
        if(!TimeUtils.isWifiInfoAllowed()){
            return WifiFallback.getFrequencyFallback();
        }
        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo == null) {
            return TUException.invalid();
        }
        if(Build.VERSION.SDK_INT>=21) {
            if (wifiInfo.getFrequency() > 0) {
                return wifiInfo.getFrequency();
            }
        }
        else{
            if (TimeUtils.isCellInfoPermitted(context)) {
                try {
                    List<ScanResult> scanResults = wm.getScanResults();
                    String bssid = wifiInfo.getBSSID();
                    if ((scanResults == null) || (scanResults.size() == 0) || (bssid == null)) {
                        return TUException.invalid();
                    }
                    // The first scan entry with the same BSSID and a positive frequency wins;
                    // entries with zero or negative frequency are skipped.
                    for (int i = 0; i < scanResults.size(); i++) {
                        if (bssid.equals(scanResults.get(i).BSSID)) {
                            if (scanResults.get(i).frequency > 0) {
                                return scanResults.get(i).frequency;
                            }
                        }
                    }
                }
                catch (Exception e) {
                    SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Cannot retrieve WIFI frequency.", e);
                }
            }
        }
        return TUException.invalid();
    }

    /**
     * Creates a connection report for the current WiFi or mobile connection and dispatches it
     * when it is ready to be submitted.
     *
     * @return The created report, or null if reporting is not enabled for the connection type
     */
    static ConnectionReport createConnectionReport(Context context, ConnectionSnapshot snapshot, boolean isWifi,
                                                   boolean reportFlag, long timestamp) {
        // A report is built only when both BackgroundExecutor.isRunning(0L) and
        // ConnectionReport.isReportDue hold. isWifi chooses between a report built from the
        // snapshot's BSSID and SSID and one built from cell id, LAC, MCC, MNC and types, each
        // gated by its own ConfigProvider switch. Null means neither branch applied, for example
        // when isWifi is true but WiFi reporting is disabled.
        boolean canReport = BackgroundExecutor.isRunning(0L) && ConnectionReport.isReportDue(context, isWifi, timestamp);

        ConnectionReport report;
        if (canReport && ConfigProvider.getInstance(context).isWifiConnectionReportingEnabled() && isWifi) {
            report = new ConnectionReport(reportFlag, snapshot.getBssid(), snapshot.getSsid(), context, timestamp);
            if (!report.isReportable()) {
                return report;
            }
            // A report that is not reportable is returned above without being queued. Reportable
            // ones go to NetworkQueueController under the tag for their connection kind and are
            // returned either way.
            NetworkQueueController.runIfAllowed(report, "CONNECTION_REPORTING_WIFI");
        }
        else if (canReport && ConfigProvider.getInstance(context).isMobileConnectionReportingEnabled() && !isWifi) {
            report = new ConnectionReport(reportFlag, snapshot.getCid(), snapshot.getLac(), snapshot.getMcc(),
                    snapshot.getMnc(), snapshot.getNetworkType(), snapshot.getCellType(), context, timestamp);
            if (!report.isReportable()) {
                return report;
            }
            NetworkQueueController.runIfAllowed(report, "CONNECTION_REPORTING_MOBILE");
        }
        else {
            report = null;
        }

        return report;
    }

    /**
     * Returns true only for a connected active network of TYPE_MOBILE. Other mobile types such as
     * TYPE_MOBILE_DUN count as not mobile here, unlike in getConnectionType. A missing service or
     * any exception gives false.
     */
    @SuppressLint("MissingPermission")
    protected static boolean isOnMobile(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected();

        }
        catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error verify if on Mobile: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Returns true only for a connected active network of TYPE_WIFI. WiMAX, which
     * getConnectionType treats as WiFi, therefore gives false here, and so do failures.
     */
    @SuppressLint("MissingPermission")
    protected static boolean isOnWifi(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected();

        }
        catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG,
                    "Error recognize if on WIFI connection: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Classifies the active network by its type code and roaming flag, without checking whether it
     * is connected. Mobile types, including TYPE_MOBILE_DUN and the raw codes 5, 3 and 2, give
     * Mobile or MobileRoaming. WiFi and WiMAX give Wifi or WifiRoaming, and code 9 gives Unknown.
     * Any other type, no active network, a missing service or an exception from
     * getActiveNetworkInfo gives None.
     */
    @SuppressLint("MissingPermission")
    protected static ConnectionType getConnectionType(Context context) {
        ConnectivityManager cM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cM == null) return ConnectionType.None;
        NetworkInfo netInfo;
        try {
            netInfo = cM.getActiveNetworkInfo();
        } catch (Exception e) {
            return ConnectionType.None;
        }
        if (netInfo == null) return ConnectionType.None;

        switch (netInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case 5:
            case 3:
            case 2:
                if (!netInfo.isRoaming()) {
                    return ConnectionType.Mobile;
                }
                return ConnectionType.MobileRoaming;

            case ConnectivityManager.TYPE_WIFI:
                if (!netInfo.isRoaming()) {
                    return ConnectionType.Wifi;
                } else {
                    return ConnectionType.WifiRoaming;
                }
            case ConnectivityManager.TYPE_WIMAX:
                if (!netInfo.isRoaming()) {
                    return ConnectionType.Wifi;
                } else {
                    return ConnectionType.WifiRoaming;
                }
            case 9:
                return ConnectionType.Unknown;
            default:
                return ConnectionType.None;

        }
    }

    /**
     * Works like the operator-string fallback of getMccMnc, but gets the string from
     * CellTechInfo.invokeTelephony for cellTech's phone id. It calls getNetworkOperator on API 21
     * and getNetworkOperatorForPhone on other versions. Parsing splits after three characters, so
     * "310410" gives 310 and 410. A null or shorter-than-four string returns the unsanitized
     * invalid pair, and CDMA phones use MCC unset with the system id as MNC when cell info is
     * allowed.
     */
    @SuppressLint("MissingPermission")
    protected static int[] getMccMncForPhone(TelephonyManager manager, boolean isAllowCellInfo, CellTechInfo cellTech) {
        int mcc = TUException.invalid();
        int mnc = TUException.invalid();
        String mccMncString = "";

        if(Build.VERSION.SDK_INT==21){
            mccMncString = CellTechInfo.invokeTelephony(manager, "getNetworkOperator", cellTech.getPhoneId());
        }
        else {
            mccMncString = CellTechInfo.invokeTelephony(manager, "getNetworkOperatorForPhone", cellTech.getPhoneId());
        }

        try {
            if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                if (mccMncString == null || mccMncString.length() < 4) {
                    return new int[]{mcc, mnc};
                }
                mcc = Integer.parseInt(mccMncString.substring(0, 3));
                mnc = Integer.parseInt(mccMncString.substring(3));
            }
            else {
                if (isAllowCellInfo) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) manager.getCellLocation();
                    mcc = TUException.unset();
                    if (cdmaCellLocation != null) {
                        mnc = cdmaCellLocation.getSystemId();
                    }
                }
            }
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Get network MCCMNC exception: " + e.getMessage(), e);
            mcc = TUException.invalid();
            mnc = TUException.invalid();
        }

        mcc = TimeUtils.sanitize(mcc);
        mnc = TimeUtils.sanitize(mnc);

        return new int[]{mcc, mnc};
    }

    /**
     * TD_SCDMA is grouped with the CDMA class and IWLAN with LTE. UNKNOWN and any value not listed
     * give NETWORK_CLASS_NONE, which checkNetworkType treats as no constraint.
     */
    protected static int getNetworkClass(NetworkType networkType) {
        switch (networkType) {
            case GPRS:
            case EDGE:
            case IDEN:
            case GSM:
                return NETWORK_CLASS_2G;
            case UMTS:
            case HSDPA:
            case HSPA:
            case HSUPA:
            case HSPAP:
                return NETWORK_CLASS_UMTS;
            case CDMA:
            case EVDO0:
            case EVDOA:
            case EVDOB:
            case EHRPD:
            case XRTT:
            case TD_SCDMA:
                return NETWORK_CLASS_CDMA;
            case LTE:
            case IWLAN:
                return NETWORK_CLASS_LTE;
            default:
                return NETWORK_CLASS_NONE;
        }
    }

    /**
     * Keeps phoneType unless it contradicts the given class. An UNKNOWN phoneType or a NONE class
     * passes through unchanged; otherwise the phone type's class must equal networkClass, or the
     * UNKNOWN code is returned. For example, NETWORK_CLASS_UMTS with a phoneType whose NetworkType
     * is LTE compares class 3 with 2, so UNKNOWN is returned.
     */
    public static int checkNetworkType(int networkClass, int phoneType) {
        if (phoneType == NetworkType.UNKNOWN.getCode()) {
            return phoneType;
        }

        if (networkClass == NETWORK_CLASS_NONE) {
            return phoneType;
        }

        if (getNetworkClass(NetworkType.fromCode(phoneType)) != networkClass) {
            return NetworkType.UNKNOWN.getCode();
        }

        return phoneType;
    }

    /**
     * Chooses the SIM slot to ask for the operator name, using cellTech's slot when known.
     * Otherwise, if the settings are overridden with fallback enabled, the default getOperatorName
     * result is returned directly; failing that, above API 23, the settings' fallback code serves
     * as the slot index. With no slot (-1) or a null reflected result, the invalid marker is
     * returned as a string.
     */
    public static String getOperatorNameForNetwork(Context context, TelephonyManager manager, CellTechInfo cellTech) {
        int slotIndex = -1;
        if (cellTech.isSlotKnown()) {
            slotIndex = cellTech.getSlotIndex();
        }
        else if ((NetworkHelper.getSettings(context).isOverridden()) &&
                NetworkHelper.getSettings(context).isFallbackEnabled()) {
            String operatorName = getOperatorName(manager);
            if (operatorName != null) {
                return operatorName;
            }
            else {
                return String.valueOf(TUException.invalid());
            }
        }
        else if (Build.VERSION.SDK_INT > 23) {
            slotIndex = NetworkHelper.getSettings(context).getFallbackCode();
        }

        if (slotIndex == -1) {
            return String.valueOf(TUException.invalid());
        }

        String operatorName = CellTechInfo.invokeTelephony(manager, "getNetworkOperatorName", slotIndex);
        if (operatorName != null) {
            return operatorName;
        }
        else {
            return String.valueOf(TUException.invalid());
        }
    }

    /**
     * Returns the network type code for cellTech's slot through reflection. It returns 0 when the
     * slot is unknown or the call returns null. The reflected string is parsed as an int, so a
     * non-numeric result throws NumberFormatException to the caller.
     */
    public static int getNetworkTypeCode(TelephonyManager manager, CellTechInfo cellTech) {
        int mobilePhoneType = 0;

        if (cellTech.isSlotKnown()) {
            String netType = CellTechInfo.invokeTelephony(manager, "getNetworkType", cellTech.getSlotIndex());
            if (netType == null) {
                return mobilePhoneType;
            }

            mobilePhoneType = Integer.parseInt(netType);
        }
        return mobilePhoneType;
    }

    //endregion

    //region Cell Info


    @SuppressLint("MissingPermission")
    public static CellLocationInfo getCellLocationInfo(List<CellInfo> cellInfoList, TelephonyManager manager,
                                                       boolean isAllCellInfoAllowed, int collectorMcc, int collectorMnc){
        // Fills cell identity (LAC or TAC, cell id, PSC or PCI, channel and network class) from
        // the registered cell whose MCC/MNC match the collector's pair. It starts from a
        // CellLocationInfo that carries only that pair. Without cell-info permission, or with an
        // invalid MCC or MNC, that pair-only object is returned untouched.
        CellLocationInfo cellLocationInfo = new CellLocationInfo(collectorMcc, collectorMnc);

        if(!isAllCellInfoAllowed || collectorMcc == TUException.invalid() || collectorMnc == TUException.invalid()){
            return cellLocationInfo;
        }

        if (cellInfoList != null && cellInfoList.size() > 0) {
            for (CellInfo cell : cellInfoList) {
                // Only the first matching registered cell is used. GSM, WCDMA and LTE match on MCC
                // and MNC. CDMA matches only when collectorMcc is the unset marker and the system
                // id equals collectorMnc, the pair shape getMccMnc produces for CDMA.
                if (cell instanceof CellInfoGsm && cell.isRegistered()) {
                    CellIdentityGsm csIdentity = ((CellInfoGsm) cell).getCellIdentity();
                    if (csIdentity.getMcc() == collectorMcc && csIdentity.getMnc() == collectorMnc) {
                        cellLocationInfo.setLac(csIdentity.getLac());
                        cellLocationInfo.setCid(csIdentity.getCid());
                        cellLocationInfo.setPsc(TUException.unset());
                        // ARFCN and BSIC are read only above API 23; on older versions, channel
                        // and BSIC keep whatever CellLocationInfo holds by default.
                        if(Build.VERSION.SDK_INT > 23){
                            cellLocationInfo.setChannel(csIdentity.getArfcn());
                            cellLocationInfo.setBsic(csIdentity.getBsic());
                        }
                        cellLocationInfo.setType(NETWORK_CLASS_2G);
                        break;
                    }
                } else if ((cell instanceof CellInfoCdma) && cell.isRegistered()) {
                    if(collectorMcc == TUException.unset()) {
                        CellIdentityCdma csIdentity = ((CellInfoCdma) cell).getCellIdentity();
                        if (csIdentity.getSystemId() == collectorMnc) {
                            // For CDMA, the network id stands in for LAC and the base station id
                            // for the cell id.
                            cellLocationInfo.setLac(csIdentity.getNetworkId());
                            cellLocationInfo.setCid(csIdentity.getBasestationId());
                            cellLocationInfo.setPsc(TUException.unset());
                            cellLocationInfo.setType(NETWORK_CLASS_CDMA);
                            break;
                        }
                    }
                } else if (Build.VERSION.SDK_INT > 17 && cell instanceof CellInfoWcdma && cell.isRegistered()) {
                    CellIdentityWcdma csIdentity = ((CellInfoWcdma) cell).getCellIdentity();
                    if (csIdentity.getMcc() == collectorMcc && csIdentity.getMnc() == collectorMnc) {
                        cellLocationInfo.setLac(csIdentity.getLac());
                        cellLocationInfo.setCid(csIdentity.getCid());
                        cellLocationInfo.setPsc(TUException.unset());
                        if(Build.VERSION.SDK_INT > 23){
                            cellLocationInfo.setChannel(csIdentity.getUarfcn());
                        }
                        cellLocationInfo.setType(NETWORK_CLASS_UMTS);
                        break;
                    }
                } else if (cell instanceof CellInfoLte && cell.isRegistered()) {
                    CellIdentityLte csIdentity = ((CellInfoLte) cell).getCellIdentity();
                    if (csIdentity.getMcc() == collectorMcc && csIdentity.getMnc() == collectorMnc) {
                        // LTE stores TAC as LAC, CI as cell id and PCI as PSC, so callers read the
                        // same fields whatever the technology.
                        cellLocationInfo.setLac(csIdentity.getTac());
                        cellLocationInfo.setCid(csIdentity.getCi());
                        cellLocationInfo.setPsc(csIdentity.getPci());
                        if(Build.VERSION.SDK_INT > 23){
                            cellLocationInfo.setChannel(csIdentity.getEarfcn());
                        }
                        cellLocationInfo.setType(NETWORK_CLASS_LTE);
                        break;
                    }
                }
            }
        }

        // Below API 21, a null cell list, or a LAC or cell id still equal to the invalid marker,
        // triggers the legacy getCellLocation. It overwrites LAC and cell id from either a GSM or
        // a CDMA location.
        if (Build.VERSION.SDK_INT < 21 && (cellInfoList == null || cellLocationInfo.getLac() == TUException.invalid() || cellLocationInfo.getCid() == TUException.invalid())) {
            try {
                CellLocation baseLocation = manager.getCellLocation();

                if (baseLocation instanceof GsmCellLocation) {
                    cellLocationInfo.setLac(((GsmCellLocation) baseLocation).getLac());
                    cellLocationInfo.setCid(((GsmCellLocation) baseLocation).getCid());
                    // The GSM fallback sets type 0, which equals NETWORK_CLASS_NONE.
                    cellLocationInfo.setType(0);
                } else if (baseLocation instanceof CdmaCellLocation) {
                    cellLocationInfo.setLac(((CdmaCellLocation) baseLocation).getNetworkId());
                    cellLocationInfo.setCid(((CdmaCellLocation) baseLocation).getBaseStationId());
                    cellLocationInfo.setType(NETWORK_CLASS_CDMA);
                }
            } catch (Exception e) {
                SessionRegistry.log(LogLevel.INFO.value, LOG_TAG,
                        "TelephonyManager.getCellLocation failure: " + e.getMessage(), e);
            }

            // Still inside the pre-21 fallback, a CDMA-shaped pair (MCC unset, MNC zero or more)
            // forces the CDMA class even after a GSM location or none was found. For example, MCC
            // unset with MNC 4 turns type 0 into NETWORK_CLASS_CDMA.
            if(collectorMcc == TUException.unset() && collectorMnc >= 0 && cellLocationInfo.getType() != NETWORK_CLASS_CDMA) {
                cellLocationInfo.setType(NETWORK_CLASS_CDMA);
            }

        }

        return cellLocationInfo;
    }
}
//endregion
