/*
 * Lists transfer test sizes, each with a display label and minimum and maximum byte counts. fromId
 * selects a constant by its ordinal, so reordering or inserting constants changes which size an id
 * picks.
 */
package com.pritavex.sdk.framework;

enum TestSize {
    /**
     * Bounds mix 1000- and 1024-based multiples, and labels are not derived from them: MICRO_TEST
     * spans exactly 256,000 bytes.
     */
    SUPER_MICRO_TEST("100KB", 1024 * 100, 1024 * 100),

    MICRO_TEST("250KB", 1000 * 256, 1000 * 256),

    SMALL_TEST("500KB", 1000 * 256, 1000 * 512),

    MEDIUM_TEST("1MB", 1000 * 512, 1024 * 1024),

    MEDIUM_LARGE_TEST("2MB", 1024 * 1024, 1024 * 1024 * 2),

    LARGE_TEST("5MB", 1024 * 1024, 1024 * 1024 * 5),

    HUGE_TEST("10MB", 1024 * 1024 * 5, 1024 * 1024 * 10),

    MASSIVE_TEST2010("20MB", 1024 * 1024 * 10, 1024 * 1024 * 20),

    MASSIVE_TEST3015("30MB", 1024 * 1024 * 15, 1024 * 1024 * 30),

    MASSIVE_TEST5025("50MB", 1024 * 1024 * 25, 1024 * 1024 * 50),

    /**
     * 1024*1024*1024 is 1,073,741,824, which is within int range; doubling it would overflow.
     */
    CONTINUOUS_TEST("1GB", 1024 * 1024 * 25, 1024 * 1024 * 1024);

    private final String sizeLabel;

    private final int minBytes;
    private final int maxBytes;

    TestSize(String sizeLabel, int minBytes, int maxBytes) {
        this.sizeLabel = sizeLabel;
        this.minBytes = minBytes;
        this.maxBytes = maxBytes;

    }

    protected String getSizeLabel() {
        return sizeLabel;
    }


    protected int getMinBytes() {
        return minBytes;
    }

    protected int getMaxBytes() {
        return maxBytes;
    }

    /**
     * The id is the constant's position above, as the remote test configuration gives it; null
     * for an id outside it.
     */
    static TestSize fromId(int id) {
        TestSize[] sizes = values();
        return id >= 0 && id < sizes.length ? sizes[id] : null;
    }
}
