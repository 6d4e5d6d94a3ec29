package com.alvonia.insight.utils;

import com.alvonia.insight.data.TimeInfo;

import java.util.UUID;

/**
 * Ids of tests: the same time and GUID always give the same id, so a latency test can be joined
 * to its connectivity test.
 */
public class CtIdGenerator {
    public static String generateCtId(TimeInfo timeInfo, String guid) {
        return UUID.nameUUIDFromBytes((guid + "_" + timeInfo.TimestampMillis).getBytes()).toString();
    }

    public static String generate(TimeInfo timeInfo, String guid) {
        return generateCtId(timeInfo, guid);
    }
}
