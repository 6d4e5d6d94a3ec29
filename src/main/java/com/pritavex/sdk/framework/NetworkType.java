/*
 * Maps integer codes to network types through a SparseArray built once when the enum loads, so
 * fromCode is a direct lookup. The static block throws during class initialization if two
 * constants share a code.
 */
package com.pritavex.sdk.framework;

import android.util.SparseArray;

enum NetworkType {
    UNKNOWN(0), GPRS(1), EDGE(2), UMTS(3), CDMA(4), EVDO0(5), EVDOA(6), XRTT(7), HSDPA(8), HSUPA(9), HSPA(10), IDEN(
            11), EVDOB(12), LTE(13), EHRPD(14), HSPAP(15), GSM(16), TD_SCDMA(17), IWLAN(18);

    private static final SparseArray<NetworkType> typesByCode;
    static {
        NetworkType[] edts = values();
        typesByCode = new SparseArray<NetworkType>(edts.length);
        for (NetworkType edt : edts) {
            // A null slot means the code is still free; a repeated code makes the enum fail to
            // load at all.
            if (typesByCode.get(edt.code) == null) {
                typesByCode.put(edt.code, edt);
            } else {
                NetworkType firstOccurance = typesByCode.get(edt.code);
                throw new RuntimeException("Duplicate representation number "
                        + edt.code + " for " + edt.name()
                        + ", already assigned to " + firstOccurance.name());
            }
        }
    }

    private final int code;

    NetworkType(int code) {
        this.code = code;
    }

    protected static NetworkType fromCode(int code) {
        // Returns null for any code without a constant, such as 19 or -1.
        return typesByCode.get(code);
    }

    protected int getCode() {
        return code;
    }
}
