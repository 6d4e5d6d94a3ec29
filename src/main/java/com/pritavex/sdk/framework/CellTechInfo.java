package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The SIM that carries mobile data: its phone id (SIM slot), the subscription id that
 * TelephonyManager's per-subscription calls take (the "slot index" of the callers; -1 when no
 * subscription is known), and its carrier name, MCC and MNC. Without a known subscription the
 * SIM values come from TelephonyManager's default SIM, or stay TUException.invalid().
 */
class CellTechInfo {
    private static final String LOG_TAG = "TUCellTechInfo";

    private int phoneId = 0;
    private int slotIndex = -1;
    private String carrierName = String.valueOf(TUException.invalid());
    private int mcc = TUException.invalid();
    private int mnc = TUException.invalid();

    @SuppressLint("MissingPermission")
    CellTechInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                carrierName = tm.getSimOperatorName();
                String simOperator = tm.getSimOperator();
                if (simOperator != null && simOperator.length() >= 4) {
                    mcc = Integer.parseInt(simOperator.substring(0, 3));
                    mnc = Integer.parseInt(simOperator.substring(3));
                }
            }
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = null;
            if (sm != null && Build.VERSION.SDK_INT >= 24) {
                info = sm.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());
            } else if (sm != null) {
                List<SubscriptionInfo> infos = sm.getActiveSubscriptionInfoList();
                info = (infos != null && !infos.isEmpty()) ? infos.get(0) : null;
            }
            if (info != null) {
                phoneId = info.getSimSlotIndex();
                slotIndex = info.getSubscriptionId();
                carrierName = String.valueOf(info.getCarrierName());
                mcc = info.getMcc();
                mnc = info.getMnc();
            }
        } catch (Exception e) {
            // Without READ_PHONE_STATE the subscription stays unknown.
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "No data subscription: " + e.getMessage(), e);
        }
    }

    /**
     * Calls TelephonyManager's method of this name that takes one int, by reflection, and returns
     * its result as a string; null when there is no such method or the call fails.
     */
    static String invokeTelephony(TelephonyManager manager, String methodName, int id) {
        try {
            Method method = TelephonyManager.class.getMethod(methodName, int.class);
            Object result = method.invoke(manager, id);
            return (result == null) ? null : String.valueOf(result);
        } catch (Exception e) {
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "TelephonyManager." + methodName + "(int) failed", e);
            return null;
        }
    }

    int getPhoneId() {
        return phoneId;
    }

    int getSlotIndex() {
        return slotIndex;
    }

    boolean isSlotKnown() {
        return slotIndex >= 0;
    }

    String getCarrierName() {
        return carrierName;
    }

    int getMcc() {
        return mcc;
    }

    int getMnc() {
        return mnc;
    }
}
