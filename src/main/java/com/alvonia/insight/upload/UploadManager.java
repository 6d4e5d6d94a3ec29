package com.alvonia.insight.upload;

import android.util.Log;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.database.DatabaseHelper;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.utils.HttpUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the stored results to the result server at the setting upload_url, one POST a result
 * type to upload_url/TYPE (e.g. .../CT) with its JSON lines, and removes the results that the
 * server took. Uploads run one after another on their own thread.
 */
public class UploadManager {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Nothing in the settings holds an upload back, so force changes nothing.
     */
    public void startUpload(boolean force) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private void upload() {
        String url = InsightCore.getInsightSettings().getUploadUrl();
        if (url.isEmpty()) {
            return;
        }
        DatabaseHelper db = InsightCore.getDatabaseHelper();
        for (FileTypes type : FileTypes.values()) {
            try {
                byte[] results = db.getResults(type);
                if (results.length > 0 && HttpUtils.post(url + "/" + type.name(), results)) {
                    db.removeResults(type, results.length);
                }
            } catch (IOException e) {
                Log.w("UploadManager", "cannot upload " + type + ": " + e);
            }
        }
    }
}
