/*
 * Keeps one SQLiteOpenHelper for the database named TNData and serializes row inserts. getInstance
 * lazily builds the shared helper under instanceLock, and closeInstance closes and drops it so the
 * next getInstance builds a fresh one. insertRow holds dbLock, takes the database from
 * BackgroundExecutor, checks table state with DbTableChecker, then inserts. Schema creation
 * happens in onCreate; the other lifecycle callbacks only log.
 */
package com.pritavex.sdk.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Our little lightweight SQLite DB manager.  Note that Android will help detect and maintain our DB's state once the DbHelper is called.
 */
class TnDataDbHelper extends SQLiteOpenHelper {

    private TnDataDbHelper(final Context context) {
        // The schema version is the minimum SDK version, so SQLiteOpenHelper calls onUpgrade or
        // onDowngrade when that value differs from the stored one.
        super(context, "TNData", null, SystemConfiguration.getMinSdkVersion());
    }

    protected static TnDataDbHelper getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // The application context is kept so the singleton does not hold on to the
                // caller's Activity or Service.
                instance = new TnDataDbHelper(context.getApplicationContext());
            }
            return instance;
        }
    }

    protected static boolean closeInstance() {
        try {
            // With no instance, close() throws NullPointerException, which is caught so the method
            // returns false.
            instance.close();
            instance = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    static long insertRow(final ContentValues data, final String table, String className) {
        // Returns the new row ID, -1 when the table check or insert fails, or 0 when an exception
        // is thrown.
        synchronized (dbLock) {

            SQLiteDatabase db;
            // Stays 0 when obtaining the database, checking the tables or inserting throws.
            long result = 0;

            try {
                db = BackgroundExecutor.getDatabase();
                int isEmpty = DbTableChecker.checkTableState(db);

                //Only insert data if the table check reports neither -2 nor -1.
                if (isEmpty != -2 && isEmpty != -1) {
                    result = db.insertOrThrow(table, null, data);
                    if (result == -1) {
                        ErrorReporter.error(className, "Error inserting row in DB table - (db.insertOrThrow)");
                    }
                } else {
                    result = -1;
                    ErrorReporter.error(className, "Error during obtaining DB tables! isEmpty = " + isEmpty);
                }
            } catch (SQLException e) {
                ErrorReporter.error(className, "Exception during inserting row in DB table1 " + className, e);
            } catch (Exception ex) {
                ErrorReporter.error(className, "Exception during inserting row in DB table2 " + className, ex);
            }
            return result;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        DbSchema.createSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs, so existing tables stay unchanged after a version change.
        ErrorReporter.info(LOG_TAG, "SQLITE DB upgraded");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ErrorReporter.info(LOG_TAG, "SQLITE DB opened");
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ErrorReporter.info(LOG_TAG, "SQLITE DB downgraded");

    }

    //Members
    //========================================================================================//
    static final String LOG_TAG = "TNAT_DB_Helper";
    private static TnDataDbHelper instance; /* Singleton instance */
    static Object instanceLock = new Object();
    static Object dbLock = new Object();

}
