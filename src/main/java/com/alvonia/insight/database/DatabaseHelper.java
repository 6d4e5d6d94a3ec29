package com.alvonia.insight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvonia.insight.enums.FileTypes;
import com.google.gson.Gson;

/**
 * Stores the results as JSON, by type, until they are uploaded; the table stats holds what
 * StatsDatabase records.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Gson gson = new Gson();

    public DatabaseHelper(Context context) {
        super(context, "insight.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE results (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, json TEXT NOT NULL)");
        db.execSQL("CREATE TABLE stats (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addResult(FileTypes type, Object result) {
        insert("results", type.name(), result);
    }

    public void insertResult(FileTypes type, Object result) {
        addResult(type, result);
    }

    void insert(String table, String type, Object value) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("json", gson.toJson(value));
        getWritableDatabase().insert(table, null, values);
    }
}
