/*
 * Binds each trigger constant to a fixed integer code. getCode gives a constant's number, and
 * fromCode looks a number up in a SparseArray built once when the enum class initializes. A
 * repeated code makes that build throw.
 */
package com.pritavex.sdk.framework;

import android.util.SparseArray;

enum TriggerType {
    OnStart(0),
    ConnectionChange(1),
    LocationChange(2),
    BackgroundFetch(3),
    OnStop(4),
    OnEnteringForeground(5),
    OnEnteringBackground(6),
    OnManualRequest(7),
    OnExport(8),
    OnServerResponseTimer(9),
    OnThroughputTimer(10),
    ConnectionEnd(11),
    ExportStart(12);

    /**
     * Filled only by the static block, which runs after every constant's constructor, so the
     * constructor must not touch this still-null field.
     */
    private static final SparseArray<TriggerType> byCode;

    static {
        final TriggerType[] types = values();
        byCode = new SparseArray<TriggerType>(types.length);
        for (final TriggerType type : types) {
            // A null from get means the code is unused so far. Two constants sharing a code, say
            // 5, make class initialization fail with the exception below, and then no TriggerType
            // can be used at all.
            if (byCode.get(type.code) == null) {
                byCode.put(type.code, type);
            } else {
                throw new RuntimeException(
                        "Duplicate representation number "
                                + type.code + " for " + type.name()
                                + ", already assigned to "
                                + byCode.get(type.code).name());
            }
        }
    }

    private final int code;

    TriggerType(final int representationNumber) {
        this.code = representationNumber;
    }

    /**
     * Returns null for a code with no constant, such as 13 or -1, while fromCode(7) gives
     * OnManualRequest.
     */
    protected static TriggerType fromCode(final int representationNumber) {
        return byCode.get(representationNumber);
    }

    protected int getCode() {
        return code;
    }
}
