package com.alvonia.insight.upload;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's result upload. The upload server, its address and protocol are not in
 * the tree, so the stored results stay in DatabaseHelper; startUpload only logs the request.
 */
public class UploadManager {
    public UploadManager(Context context) {
    }

    public void startUpload(boolean force) {
        Log.i("UploadManager", "upload requested (force " + force + "), no upload server");
    }
}
