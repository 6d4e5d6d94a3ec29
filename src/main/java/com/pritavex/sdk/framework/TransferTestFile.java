package com.pritavex.sdk.framework;

import java.util.Random;

/**
 * Picks random transfer sizes within a test size's range: the download size goes into the
 * download path, the upload payload is a whole number of 1024-byte blocks (as uploadTest sends).
 */
class TransferTestFile {

    private static final Random random = new Random();

    private final int downloadBytes;
    private final int uploadBytes;

    TransferTestFile(TestSize size) {
        downloadBytes = pick(size.getMinBytes(), size.getMaxBytes());
        uploadBytes = Math.max(1, pick(size.getMinBytes(), size.getMaxBytes()) / 1024) * 1024;
    }

    private static int pick(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** Appended to the download server's address. */
    String getDownloadPath() {
        return "?size=" + downloadBytes + "&r=" + random.nextInt(Integer.MAX_VALUE);
    }

    int getUploadPayload() {
        return uploadBytes;
    }
}
