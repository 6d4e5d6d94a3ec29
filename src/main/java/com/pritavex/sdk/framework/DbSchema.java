package com.pritavex.sdk.framework;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of the TNData database. Their columns carry the keys of the Bundles that
 * DbInsertRunnable receives, so a column holds the value sent under its key.
 */
final class DbSchema {

    static final String CONNECTION_TABLE = "Connection";
    static final String DEVICE_TABLE = "DeviceData";
    static final String QOS_TABLE = "QoS";
    static final String SCAN_RESULT_TABLE = "WifiAP";
    static final String APP_DATA_USAGE_TABLE = "AppDataUsage";

    /** The SQLite pragma that holds the version SQLiteOpenHelper gave the database. */
    static final String DB_VERSION = "user_version";

    static final String[] TABLES = {CONNECTION_TABLE, DEVICE_TABLE, QOS_TABLE, SCAN_RESULT_TABLE,
            APP_DATA_USAGE_TABLE};

    private DbSchema() {
    }

    static void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CONNECTION_TABLE + " (_id INTEGER PRIMARY KEY,"
                + " C0 INTEGER, C1 INTEGER, C3 TEXT, C4 INTEGER, C5 INTEGER, C6 INTEGER, C7 INTEGER,"
                + " C8 TEXT, C9 TEXT, T11 INTEGER, T12 INTEGER, TC15 INTEGER, TC16 INTEGER,"
                + " TC17 INTEGER, TC18 INTEGER, TC19 INTEGER, TC20 INTEGER, TC21 INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DEVICE_TABLE + " (_id INTEGER PRIMARY KEY,"
                + " UID TEXT, D0 TEXT, D1 TEXT, D3 TEXT, T7 TEXT, T8 INTEGER, T9 INTEGER, CD INTEGER,"
                + " TD10 TEXT, TD11 INTEGER, TD12 INTEGER, TD13 TEXT, TD14 TEXT, TD16 TEXT,"
                + " TD17 TEXT, TD18 TEXT, TD19 INTEGER, TD20 INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + QOS_TABLE + " (_id INTEGER PRIMARY KEY,"
                + " CID INTEGER, Q0 INTEGER, Q1 REAL, Q2 REAL, Q3 TEXT, Q4 INTEGER, Q5 INTEGER, Q6 TEXT,"
                + " T1 TEXT, T2 TEXT, T3 INTEGER, T4 INTEGER, T5 INTEGER, T6 INTEGER, T10 TEXT,"
                + " CD INTEGER, TQ11 TEXT, TQ13 INTEGER, TQ14 REAL, TQ15 REAL, TQ16 INTEGER,"
                + " TQ17 INTEGER, TQ18 INTEGER, TQ19 INTEGER, TQ20 INTEGER, TQ21 INTEGER,"
                + " TQ22 INTEGER, TQ23 INTEGER, TQ24 INTEGER, TQ25 INTEGER, TQ26 INTEGER,"
                + " TQ27 INTEGER, TQ28 INTEGER, TQ29 TEXT, TQ30 TEXT, TQ31 TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SCAN_RESULT_TABLE + " (_id INTEGER PRIMARY KEY,"
                + " TS INTEGER, BSSID TEXT, SSID TEXT, LEVEL INTEGER, FREQUENCY INTEGER, UID TEXT,"
                + " CAPABILITIES TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + APP_DATA_USAGE_TABLE + " (_id INTEGER PRIMARY KEY,"
                + " CD INTEGER, CID INTEGER, APP_NAME TEXT, PACKAGE TEXT, TX INTEGER, RX INTEGER,"
                + " TX_CACHED INTEGER, RX_CACHED INTEGER, DURATION INTEGER, ACTIVE_DURATION INTEGER,"
                + " FIRST_INSTALL INTEGER, LAST_UPDATE INTEGER)");
    }
}
