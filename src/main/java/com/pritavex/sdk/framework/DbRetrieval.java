package com.pritavex.sdk.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Static read access to the SDK tables. Most methods throw TUException before the SDK is
 * initialized. The page and count methods do not check this.
 */
class DbRetrieval {
    private final static String LOG_TAG = "TNAT_DB_Retrieval";

    /**
     * getConnectionDataCursor() is the Cursor alternative to
     * getConnectionDataAsStrings()
     *
     * @return a Cursor containing the connection data table, or null on error
     */
    static Cursor getConnectionDataCursor() throws TUException {
        // The caller owns the returned Cursor and must close it.
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        try {
            SQLiteDatabase db = BackgroundExecutor.getDatabase();
            // Any exception from the query is logged and becomes a null return.
            return DbTableChecker.queryAll(db, DbSchema.CONNECTION_TABLE);
        } catch (Exception e) {
            ErrorReporter.error(LOG_TAG, " get connection data error  ",
                    e);
        }
        return null;
    }

    /**
     * getConnectionDataAsStrings() provides the connection data table as a
     * 2-D array of strings.
     *
     * @return A 2-D array containing the connection data table, or null if
     * the table could not be read.
     */
    static String[][] getConnectionDataAsStrings() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        Cursor cur = getConnectionDataCursor();

        // A null cursor means the query failed, and null is passed back to the caller.
        if (cur == null) {
            return null;
        }

        String[][] output = DbTableChecker.toStringTable(cur);

        // Closed here unless toStringTable already closed it.
        if (cur.isClosed() == false) {
            cur.close();
        }
        return output;
    }

    /**
     * getConnectionDataColumns() provides the column names of the connection
     * data table.
     *
     * @return A 1-D array containing the connection data table columns.
     */
    static String[] getConnectionDataColumns() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        // Column names are read from the live table, so they follow the current schema.
        return DbTableChecker.getColumnNames(BackgroundExecutor.getDatabase(), DbSchema.CONNECTION_TABLE);
    }

    /**
     * getDeviceDataCursor() is the Cursor alternative to
     * getDeviceDataAsStrings()
     *
     * @return a Cursor containing the device data table, or null on error
     */
    static Cursor getDeviceDataCursor() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        try {
            SQLiteDatabase db = BackgroundExecutor.getDatabase();
            return DbTableChecker.queryAll(db, DbSchema.DEVICE_TABLE);
        } catch (Exception e) {
            ErrorReporter.error(LOG_TAG, " get device  data error  ",
                    e);
        }
        return null;
    }

    /**
     * getDeviceDataAsStrings() provides the device data table as a 2-D array
     * of strings.
     *
     * @return A 2-D array containing the device data table.
     */
    static String[][] getDeviceDataAsStrings() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        // getDeviceDataCursor returns null on error. Unlike the connection variant, that null goes
        // to toStringTable without a check.
        Cursor cur = getDeviceDataCursor();

        String[][] output = DbTableChecker.toStringTable(cur);

        if (cur != null && cur.isClosed() == false) {
            cur.close();
        }
        return output;
    }

    /**
     * getDeviceDataColumns() provides the column names of the device data
     * table.
     *
     * @return A 1-D array containing the device data table columns.
     */
    static String[] getDeviceDataColumns() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        return DbTableChecker.getColumnNames(BackgroundExecutor.getDatabase(), DbSchema.DEVICE_TABLE);
    }

    /**
     * getQosDataCursor() is the Cursor alternative to
     * getQosDataAsStrings()
     *
     * @return a Cursor containing the QoS data table
     */
    static Cursor getQosDataCursor() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        // There is no catch here, so query exceptions reach the caller instead of becoming null.
        SQLiteDatabase db = BackgroundExecutor.getDatabase();
        return DbTableChecker.queryAll(db, DbSchema.QOS_TABLE);
    }

    /**
     * getQosDataAsStrings() provides the QoS data table as a 2-D array of
     * strings.
     *
     * @return A 2-D array containing the QoS data table.
     */
    static String[][] getQosDataAsStrings() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        Cursor cur = getQosDataCursor();

        String[][] output = DbTableChecker.toStringTable(cur);

        if (cur != null && cur.isClosed() == false) {
            cur.close();
        }
        return output;
    }

    /**
     * getQosDataColumns() provides the column names of the QoS data table.
     *
     * @return A 1-D array containing the QoS data table columns.
     */
    static String[] getQosDataColumns() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        return DbTableChecker.getColumnNames(BackgroundExecutor.getDatabase(), DbSchema.QOS_TABLE);
    }

    /**
     * getScanResultCursor() is the Cursor alternative to
     * getScanResultAsStrings()
     *
     * @return a Cursor containing the scan result table
     */
    static Cursor getScanResultCursor() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        // There is no catch here either, so exceptions propagate and the caller owns any returned
        // Cursor.
        return DbTableChecker.queryAll(BackgroundExecutor.getDatabase(),
                DbSchema.SCAN_RESULT_TABLE);
    }

    /**
     * getConnectionDataPage() returns a Cursor over the rows of the connection
     * data table between start and end.
     */
    static Cursor getConnectionDataPage(int start, int end) throws TUException {
        // There is no initialization check. start and end go to queryRange unchanged, and the
        // caller must close the Cursor.
        return DbTableChecker.queryRange(BackgroundExecutor.getDatabase(),
                DbSchema.CONNECTION_TABLE, start, end);
    }

    /**
     * getQosDataPage() returns a Cursor over the rows of the QoS data table
     * between start and end.
     */
    static Cursor getQosDataPage(int start, int end) throws TUException {
        return DbTableChecker.queryRange(BackgroundExecutor.getDatabase(),
                DbSchema.QOS_TABLE, start, end);
    }

    /**
     * getScanResultPage() returns a Cursor over the rows of the scan result
     * table between start and end.
     */
    static Cursor getScanResultPage(int start, int end) throws TUException {
        return DbTableChecker.queryRange(BackgroundExecutor.getDatabase(),
                DbSchema.SCAN_RESULT_TABLE, start, end);
    }

    /**
     * getAppDataUsagePage() returns a Cursor over the rows of the application
     * data usage table between start and end.
     */
    static Cursor getAppDataUsagePage(int start, int end) throws TUException {
        return DbTableChecker.queryRange(BackgroundExecutor.getDatabase(),
                DbSchema.APP_DATA_USAGE_TABLE, start, end);
    }

    /**
     * @return the number of rows in the connection table.
     */
    static int getConnectionDataCount() {
        // There is no initialization check and no TUException. The result depends entirely on
        // getRowCount with the current database.
        return DbTableChecker.getRowCount(BackgroundExecutor.getDatabase(),
                DbSchema.CONNECTION_TABLE);
    }

    /**
     * @return the number of rows in the QoS table.
     */
    static int getQosDataCount() {
        return DbTableChecker.getRowCount(BackgroundExecutor.getDatabase(),
                DbSchema.QOS_TABLE);
    }

    /**
     * @return the number of rows in the Scan Result table.
     */
    static int getScanResultCount() {
        return DbTableChecker.getRowCount(BackgroundExecutor.getDatabase(),
                DbSchema.SCAN_RESULT_TABLE);
    }

    /**
     * @return the number of rows in the App Usage table.
     */
    static int getAppDataUsageCount() {
        return DbTableChecker.getRowCount(BackgroundExecutor.getDatabase(),
                DbSchema.APP_DATA_USAGE_TABLE);
    }


    /**
     * getScanResultAsStrings() provides the scan result table as a 2-D array
     * of strings.
     *
     * @return A 2-D array containing the scan result table.
     */
    static String[][] getScanResultAsStrings() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        // A null cursor is handed to toStringTable. The close is guarded for null.
        Cursor cur = getScanResultCursor();
        String[][] output = DbTableChecker.toStringTable(cur);
        if (cur != null && cur.isClosed() == false) {
            cur.close();
        }
        return output;
    }

    /**
     * getScanResultColumns() provides the column names of the scan result
     * table.
     *
     * @return A 1-D array containing the scan result table columns.
     */
    static String[] getScanResultColumns() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        return DbTableChecker.getColumnNames(BackgroundExecutor.getDatabase(),
                DbSchema.SCAN_RESULT_TABLE);
    }

    /**
     * getAppDataUsageCursor() is the Cursor alternative to
     * getAppDataUsageAsStrings()
     *
     * @return a Cursor containing the application data usage table, or null
     * on error
     */
    static Cursor getAppDataUsageCursor() throws TUException {
        // Query exceptions are logged and turned into a null return.
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        try {
            SQLiteDatabase db = BackgroundExecutor.getDatabase();
            return DbTableChecker.queryAll(db, DbSchema.APP_DATA_USAGE_TABLE);
        } catch (Exception e) {
            ErrorReporter.error(LOG_TAG, " get connection data error  ",
                    e);
        }
        return null;
    }

    /**
     * getAppDataUsageAsStrings() provides the application data usage table
     * as a 2-D array of strings.
     *
     * @return A 2-D array containing the application data usage table, or
     * null if it could not be read.
     */
    static String[][] getAppDataUsageAsStrings() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        Cursor cur = null;
        String[][] output = null;
        // Conversion errors are logged as a warning and give a null result.
        try {
            cur = getAppDataUsageCursor();
            output = DbTableChecker.toStringTable(cur);
        } catch (Exception e) {
            ErrorReporter.warn(LOG_TAG,
                    "getApplicationDataUsageAsStringArray error: "
                            + e.getMessage());
        } finally {
            // The finally block closes the cursor even when conversion throws.
            if (cur != null && cur.isClosed() == false) {
                cur.close();
            }
        }
        return output;

    }

    /**
     * getAppDataUsageColumns() provides the column names of the application
     * data usage table.
     *
     * @return A 1-D array containing the application data usage table columns.
     */
    static String[] getAppDataUsageColumns() throws TUException {
        if (!BackgroundExecutor.isInitialized()) {
            throw new TUException("Initialization Exception. Please initialize the SDK.");
        }
        return DbTableChecker.getColumnNames(BackgroundExecutor.getDatabase(),
                DbSchema.APP_DATA_USAGE_TABLE);
    }


}
