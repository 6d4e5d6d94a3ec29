/*
 * Stores connection records in one SQLite table and reads them back. Each row holds a connection's
 * type, technology, start and end timestamps, and cell or Wi-Fi identifiers. buildValues turns the
 * fields into a row, and updateEndTime closes the newest row by writing its end time. The getters
 * read back the newest row, or a row by id. shouldRecordConnection compares a candidate, passed as
 * a Bundle keyed by column names, with the newest row to decide whether it should be stored. Query
 * failures are caught and turned into fallback values (the TUException error code, -1, or a Bundle
 * SUCCESS flag) rather than thrown.
 */
package com.pritavex.sdk.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

/**
 * Holds only static members. The constants name the table's columns, but the methods below repeat
 * those names as string literals, so renaming a column means changing both.
 */
class ConnectionRecordStore
{
  static final String LOG_TAG = "TNAT_DBTABLE_Connection";
  static final String CONN_TYPE_COLUMN = "C0";
  static final String TECH_COLUMN = "C1";
  static final String NETWORK_INFO_COLUMN = "C3";
  static final String START_TS_COLUMN = "C4";
  static final String END_TS_COLUMN = "C5";
  static final String CELL_ID_COLUMN = "C6";
  static final String LAC_COLUMN = "C7";
  static final String BSSID_COLUMN = "C8";
  static final String NETWORK_ID_COLUMN = "C9";
  static final String T11_COLUMN = "T11";
  static final String T12_COLUMN = "T12";
  static final String TC15_COLUMN = "TC15";
  static final String TC16_COLUMN = "TC16";
  static final String TC17_COLUMN = "TC17";
  static final String TC18_COLUMN = "TC18";
  static final String TC19_COLUMN = "TC19";
  static final String TC20_COLUMN = "TC20";
  static final String TC21_COLUMN = "TC21";
  
  static final String SOURCE_FROM_START_CONN = "FROM_START_CONN";
  static final String SOURCE_FROM_CONNECTIVITY_RECEIVER = "FROM_CONNECTIVITY_RECEIVER";
  static final String SCTS_MILLIS_KEY = "SCTSMILLISECONDS";
  
  private static final String ID_COLUMN = "_id";
  static final String TABLE_NAME = DbSchema.CONNECTION_TABLE;
  
  /**
   * Each lock guards one method only: updateEndTime, getLastConnectionId, getLastConnectionInfo or
   * getLastConnectionTimes. Calls to different methods do not block one another, and the remaining
   * methods take no lock.
   */
  private static final Object LOCK_UPDATE = new Object();
  private static final Object LOCK_ID = new Object();
  private static final Object LOCK_INFO = new Object();
  private static final Object LOCK_TIMESTAMPS = new Object();
  
  /**
   * Each argument goes into its own column in order, and no C2 column is written. The keys match
   * the columns that the shouldRecord queries read back.
   */
  static ContentValues buildValues(int connType, int tech, String networkInfo, long startTs, long endTs, int cellId, int lac, String bssid, String networkId, long t11, long t12, int tc15, int tc16, int tc17, int tc18, int tc19, int tc20, int tc21)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("C0", Integer.valueOf(connType));
    localContentValues.put("C1", Integer.valueOf(tech));
    localContentValues.put("C3", networkInfo);
    localContentValues.put("C4", Long.valueOf(startTs));
    localContentValues.put("C5", Long.valueOf(endTs));
    localContentValues.put("C6", Integer.valueOf(cellId));
    localContentValues.put("C7", Integer.valueOf(lac));
    localContentValues.put("C8", bssid);
    localContentValues.put("C9", networkId);
    localContentValues.put("T11", Long.valueOf(t11));
    localContentValues.put("T12", Long.valueOf(t12));
    localContentValues.put("TC15", Integer.valueOf(tc15));
    localContentValues.put("TC16", Integer.valueOf(tc16));
    localContentValues.put("TC17", Integer.valueOf(tc17));
    localContentValues.put("TC18", Integer.valueOf(tc18));
    localContentValues.put("TC19", Integer.valueOf(tc19));
    localContentValues.put("TC20", Integer.valueOf(tc20));
    localContentValues.put("TC21", Integer.valueOf(tc21));
    return localContentValues;
  }
  
  /**
   * Writes C5 only on the row whose id DbTableChecker.getLastRowId returns, and returns that id.
   * For example, with a last row id of 42 it updates where _id='42' and returns 42. When the table
   * is unavailable or any step throws, it returns the TUException error code instead. The count of
   * updated rows is not checked.
   */
  static int updateEndTime(long endTs)
  {
    synchronized (LOCK_UPDATE)
    {
      int id = TUException.getErrorCode();
      if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
        return id;
      }
      try
      {
        SQLiteDatabase localSQLiteDatabase = BackgroundExecutor.getDatabase();
        id = DbTableChecker.getLastRowId(localSQLiteDatabase, TABLE_NAME);
        // When getLastRowId gives 0, nothing is updated and 0 is returned.
        if (id == 0) {
          return id;
        }
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("C5", Long.valueOf(endTs));
        
        localSQLiteDatabase.update(TABLE_NAME, localContentValues, "_id='" + id + "'", null);
        return id;
      }
      catch (Exception localException)
      {
        ErrorReporter.error("TNAT_DBTABLE_Connection", "Error Executing Update End Connect Timestamp", localException);
        id = TUException.getErrorCode();
      }
      return id;
    }
  }
  
  /**
   * Passes the current time in milliseconds as the end time. The shouldRecord checks treat an end
   * time of 0 as a connection that is still open.
   */
  static int updateEndTimeNow()
  {
    long endTs = System.currentTimeMillis();
    return updateEndTime(endTs);
  }
  
  /**
   * Reads C5, the end time, of the newest row, so true means that row's end time is 0. An empty
   * table returns false. A null C5 or a failure leaves the TUException error code, which is then
   * compared with 0.
   */
  static boolean isLastStartMissing()
  {
    long startTs = TUException.getErrorCode();
    
    if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
      // When the table is unavailable, the result depends only on whether the TUException error
      // code equals 0.
      return startTs == 0L;
    }
    Cursor c = null;
    try
    {
      String query = "Select C5 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1";
      c = BackgroundExecutor.getDatabase().rawQuery(query, new String[0]);
      if (c.moveToFirst())
      {
        String startTsString = c.getString(0);
        if (startTsString != null) {
          startTs = Long.parseLong(startTsString);
        }
      }
      else
      {
        return false;
      }
    }
    catch (Exception ex)
    {
      ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving the start of Connection timestamp", ex);
      startTs = TUException.getErrorCode();
    }
    finally
    {
      DatabaseAccess.closeCursor(c);
    }
    return startTs == 0L;
  }
  
  /**
   * Parses C4 of the newest row as a long. An empty table, a null value, an unavailable table or a
   * failure all yield the TUException error code.
   */
  static long getLastStartTime()
  {
    long startTs = TUException.getErrorCode();
    if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
      return startTs;
    }
    Cursor c = null;
    try
    {
      String query = "Select C4 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1";
      c = BackgroundExecutor.getDatabase().rawQuery(query, new String[0]);
      if (c.moveToFirst())
      {
        String startTsString = c.getString(0);
        if (startTsString != null) {
          startTs = Long.parseLong(startTsString);
        }
      }
    }
    catch (Exception ex)
    {
      ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving the start of Connection timestamp", ex);
      startTs = TUException.getErrorCode();
    }
    finally
    {
      DatabaseAccess.closeCursor(c);
    }
    return startTs;
  }
  
  /**
   * col is spliced in as a column name and id as a number. For example, id 7 and "C5" give "Select
   * C5 FROM ... WHERE _id=7 LIMIT 1". No matching row or a null value returns the error code. An
   * unknown column name makes rawQuery throw, which is logged and also returns the error code.
   */
  static long getTimestampById(int id, String col)
  {
    long timestamp = TUException.getErrorCode();
    if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
      return timestamp;
    }
    Cursor c = null;
    try
    {
      String query = "Select " + col + " FROM " + TABLE_NAME + " WHERE _id=" + id + " LIMIT 1";
      c = BackgroundExecutor.getDatabase().rawQuery(query, new String[0]);
      if (c.moveToFirst())
      {
        String timestampString = c.getString(0);
        if (timestampString != null) {
          timestamp = Long.parseLong(timestampString);
        }
      }
    }
    catch (Exception ex)
    {
      ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving the start of Connection timestamp", ex);
      timestamp = TUException.getErrorCode();
    }
    finally
    {
      DatabaseAccess.closeCursor(c);
    }
    return timestamp;
  }
  
  /**
   * Unlike the other getters, this falls back to -1 rather than the TUException error code, both
   * when the table is unavailable and on failure.
   */
  static int getLastConnectionId()
  {
    synchronized (LOCK_ID)
    {
      int id = -1;
      if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
        return id;
      }
      try
      {
        id = DbTableChecker.getLastRowId(BackgroundExecutor.getDatabase(), TABLE_NAME);
      }
      catch (Exception ex)
      {
        ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving a Connection ID", ex);
      }
      return id;
    }
  }
  
  /**
   * Returns the newest row's C1, C0, C6, C7, TC18 and C8 as strings under TECH, CONN_TYPE, CID,
   * LAC, PCI and BSSID, with SUCCESS true. When the table is unavailable or empty, or a lookup
   * fails, only SUCCESS false is set, so callers must check SUCCESS before reading other keys.
   */
  static Bundle getLastConnectionInfo()
  {
    synchronized (LOCK_INFO)
    {
      Bundle returnValues = new Bundle();
      if (DatabaseAccess.isUnavailable(TABLE_NAME))
      {
        returnValues.putBoolean("SUCCESS", false);
        return returnValues;
      }
      Cursor c = null;
      try
      {
        String query = "Select C1, C0, C6, C7, TC18, C8 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1";
        c = BackgroundExecutor.getDatabase().rawQuery(query, new String[0]);
        if ((c != null) && (c.moveToFirst()))
        {
          int techColumnIndex = c.getColumnIndex("C1");
          int connectionColumnIndex = c.getColumnIndex("C0");
          int cidColumnIndex = c.getColumnIndex("C6");
          int lacColumnIndex = c.getColumnIndex("C7");
          int pciColumnIndex = c.getColumnIndex("TC18");
          int bssidColumnIndex = c.getColumnIndex("C8");
          if ((techColumnIndex == -1) || (cidColumnIndex == -1) || (lacColumnIndex == -1) || (pciColumnIndex == -1) || (bssidColumnIndex == -1))
          {
            returnValues.putBoolean("SUCCESS", false);
            return returnValues;
          }
          String techString = DatabaseAccess.getString(c, techColumnIndex);
          String cidString = DatabaseAccess.getString(c, cidColumnIndex);
          String lacString = DatabaseAccess.getString(c, lacColumnIndex);
          String pciString = DatabaseAccess.getString(c, pciColumnIndex);
          String bssidString = DatabaseAccess.getString(c, bssidColumnIndex);
          String connectionType = DatabaseAccess.getString(c, connectionColumnIndex);
          // A null in any of the six values fails the whole lookup, so SUCCESS is true only when
          // the row has all of them set.
          if ((techString == null) || (cidString == null) || (lacString == null) || (pciString == null) || (bssidString == null) || (connectionType == null))
          {
            returnValues.putBoolean("SUCCESS", false);
            return returnValues;
          }
          returnValues.putString("CONN_TYPE", connectionType);
          returnValues.putString("BSSID", bssidString);
          returnValues.putString("CID", cidString);
          returnValues.putString("LAC", lacString);
          returnValues.putString("TECH", techString);
          returnValues.putString("PCI", pciString);
          returnValues.putBoolean("SUCCESS", true);
        }
        else
        {
          returnValues.putBoolean("SUCCESS", false);
        }
      }
      catch (Exception ex)
      {
        ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving a last connection info", ex);
        returnValues.putBoolean("SUCCESS", false);
      }
      finally
      {
        DatabaseAccess.closeCursor(c);
      }
      return returnValues;
    }
  }
  
  /**
   * Returns the newest row's C4 and C5 as longs under SCTS and ECTS, or only SUCCESS false when
   * they can't be read.
   */
  static Bundle getLastConnectionTimes()
  {
    synchronized (LOCK_TIMESTAMPS)
    {
      Bundle returnValues = new Bundle();
      if (DatabaseAccess.isUnavailable(TABLE_NAME))
      {
        returnValues.putBoolean("SUCCESS", false);
        return returnValues;
      }
      Cursor c = null;
      try
      {
        String query = "Select C4, C5 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1";
        c = BackgroundExecutor.getDatabase().rawQuery(query, new String[0]);
        if ((c != null) && (c.moveToFirst()))
        {
          int scColumnIndex = c.getColumnIndex("C4");
          int ecColumnIndex = c.getColumnIndex("C5");
          if ((scColumnIndex == -1) || (ecColumnIndex == -1))
          {
            returnValues.putBoolean("SUCCESS", false);
            return returnValues;
          }
          // Long.parseLong throws NumberFormatException on null or non-numeric text. That case is
          // caught below and gives SUCCESS false without an ErrorReporter entry, unlike other
          // exceptions.
          long scts = Long.parseLong(DatabaseAccess.getString(c, scColumnIndex));
          long ects = Long.parseLong(DatabaseAccess.getString(c, ecColumnIndex));
          returnValues.putLong("SCTS", scts);
          returnValues.putLong("ECTS", ects);
          returnValues.putBoolean("SUCCESS", true);
        }
        else
        {
          returnValues.putBoolean("SUCCESS", false);
        }
      }
      catch (NumberFormatException localNumberFormatException)
      {
        returnValues.putBoolean("SUCCESS", false);
      }
      catch (Exception ex)
      {
        ErrorReporter.error("TNAT_DBTABLE_Connection", "Error retrieving a last connection SCTS/ECTS", ex);
        returnValues.putBoolean("SUCCESS", false);
      }
      finally
      {
        DatabaseAccess.closeCursor(c);
      }
      return returnValues;
    }
  }
  
  /**
   * The Bundle must carry C0 as an int, plus the keys the chosen check reads; Bundle.getInt gives
   * 0 for a missing key. When the table is unavailable the answer is true, so the record is
   * stored. Wifi and WifiRoaming use the Wi-Fi comparison; every other type uses the mobile
   * comparison.
   */
  static boolean shouldRecordConnection(Bundle connection)
  {
    if (DatabaseAccess.isUnavailable(TABLE_NAME)) {
      return true;
    }
    int type = connection.getInt("C0");
    switch (ConnectionType.fromValue(type))
    {
    case Wifi: 
    case WifiRoaming: 
      return shouldRecordWifi(connection);
    case Mobile: 
    case MobileRoaming: 
      return shouldRecordMobile(connection);
    }
    return shouldRecordOther(connection);
  }
  
  // A new record is skipped when it starts before the last one, or when the last one is still open on the same network.
  private static boolean shouldRecordWifi(Bundle currentConnection)
  {
    Cursor c = null;
    try
    {
      // Reads type, BSSID, network id, start and end from the newest row. An empty table, or any
      // exception such as a null column making parseLong or equals throw, falls through to return
      // true.
      c = BackgroundExecutor.getDatabase().rawQuery("Select C0, C8, C9, C4, C5 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1", new String[0]);
      if (c.moveToFirst())
      {
        int currentType = currentConnection.getInt("C0");
        long currentSCTS = currentConnection.getLong("C4");
        String currentBSSID = currentConnection.getString("C8");
        String currentNetworkID = currentConnection.getString("C9");
        
        int lastType = Integer.parseInt(c.getString(0));
        String lastBSSID = c.getString(1);
        String lastNetworkID = c.getString(2);
        long lastSCTS = Long.parseLong(c.getString(3));
        long lastECTS = Long.parseLong(c.getString(4));
        
        // Bundle.getString gives null for a missing key, and equals(null) is false, so a candidate
        // without C8 or C9 never counts as the same network.
        boolean sameNetwork = (lastType == currentType) && (lastBSSID.equals(currentBSSID)) && (lastNetworkID.equals(currentNetworkID));
        
        // Example: the last row started at 1000 with end 0 on the same network, and the candidate
        // starts at 1500. Then 1500 >= 1000 holds, but the end is 0 and sameNetwork is true, so
        // the result is false. With a last end of 2000 the result is true. A candidate start of
        // 900 gives false whatever the network.
        return (currentSCTS >= lastSCTS) && ((lastECTS != 0L) || (!sameNetwork));
      }
    }
    catch (Exception localException) {}finally
    {
      DatabaseAccess.closeCursor(c);
    }
    return true;
  }
  
  /**
   * Applies the same rule as the Wi-Fi check, but "same" here means matching type, C1, C6, C7,
   * TC18, TC15 and TC16. A change in any one of these allows a new record even while the last row
   * is still open. An empty table or an exception returns true.
   */
  private static boolean shouldRecordMobile(Bundle currentConnection)
  {
    Cursor c = null;
    try
    {
      c = BackgroundExecutor.getDatabase().rawQuery("Select C0, C1, C3, C4, C5, C6, C7, TC18, TC15, TC16 FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT 1", new String[0]);
      if (c.moveToFirst())
      {
        int lastType = Integer.parseInt(c.getString(0));
        int lastTech = Integer.parseInt(c.getString(1));
        String lastNI = c.getString(2);
        long lastSCTS = Long.parseLong(c.getString(3));
        long lastECTS = Long.parseLong(c.getString(4));
        int lastCellID = Integer.parseInt(c.getString(5));
        int lastLAC = Integer.parseInt(c.getString(6));
        int lastPCI = Integer.parseInt(c.getString(7));
        int lastSignal = Integer.parseInt(c.getString(8));
        int lastVoice = Integer.parseInt(c.getString(9));
        
        int currentType = currentConnection.getInt("C0");
        int currentTech = currentConnection.getInt("C1");
        long currentSCTS = currentConnection.getLong("C4");
        int currentCID = currentConnection.getInt("C6");
        int currentLAC = currentConnection.getInt("C7");
        int currentSignal = currentConnection.getInt("TC15");
        int currentCallState = currentConnection.getInt("TC16");
        int currentPCI = currentConnection.getInt("TC18");
        
        boolean sameCell = (lastType == currentType) && (lastTech == currentTech) && (lastCellID == currentCID) && (lastLAC == currentLAC) && (lastPCI == currentPCI) && (lastSignal == currentSignal) && (lastVoice == currentCallState);
        
        // Example: the last row started at 5000 with end 0 and every compared field equal, and the
        // candidate starts at 6000. The result is false. If the candidate's TC15 differs, the
        // result becomes true.
        return (currentSCTS >= lastSCTS) && ((lastECTS != 0L) || (!sameCell));
      }
    }
    catch (Exception localException) {}finally
    {
      DatabaseAccess.closeCursor(c);
    }
    return true;
  }
  
  /**
   * Types other than the Wi-Fi and mobile ones land here and get the mobile comparison. Any of C1,
   * C6, C7, TC15, TC16 or TC18 missing from the Bundle reads as 0.
   */
  private static boolean shouldRecordOther(Bundle currentConnection)
  {
    return shouldRecordMobile(currentConnection);
  }
}
