package com.alvonia.insight.database;

import android.content.Context;
import android.util.Log;

import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.utils.TruststoreLoader;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the results until they are uploaded: in the app's files under insight/results, one file
 * per FileTypes (e.g. CT.json) with one JSON line per result. StatsDatabase keeps its records
 * the same way under insight/stats.
 */
public class DatabaseHelper {
    private final File folder;
    private final Gson gson = new Gson();

    public DatabaseHelper(Context context) {
        this.folder = new File(context.getFilesDir(), "insight");
    }

    public void addResult(FileTypes type, Object result) {
        append("results", type.name(), result);
    }

    public void insertResult(FileTypes type, Object result) {
        addResult(type, result);
    }

    /**
     * The stored results of a type, one JSON line each; empty when there are none.
     */
    public synchronized byte[] getResults(FileTypes type) throws IOException {
        File file = resultFile(type);
        return file.exists() ? TruststoreLoader.read(new FileInputStream(file)) : new byte[0];
    }

    /**
     * Removes the first length bytes of a type's stored results (those that were uploaded); the
     * results stored since stay.
     */
    public synchronized void removeResults(FileTypes type, int length) throws IOException {
        byte[] results = getResults(type);
        OutputStream out = new FileOutputStream(resultFile(type));
        try {
            out.write(results, length, results.length - length);
        } finally {
            out.close();
        }
    }

    private File resultFile(FileTypes type) {
        return new File(new File(folder, "results"), type.name() + ".json");
    }

    synchronized void append(String kind, String type, Object value) {
        File dir = new File(folder, kind);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            OutputStream out = new FileOutputStream(new File(dir, type + ".json"), true);
            try {
                out.write((gson.toJson(value) + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("DatabaseHelper", "cannot store " + type + ": " + e);
        }
    }
}
