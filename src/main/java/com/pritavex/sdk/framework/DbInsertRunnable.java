/*
 * Performs one queued database insert described by a Bundle. The "Function" string selects the
 * target table by substring, and keyed extras carry the column values. Before inserting, it checks
 * for a database handle, the mid-export and mid-archive flags, and a missing database. Results go
 * into a bundle passed to notifyResult, which records last-connection values and may reset and
 * restart collection. Connection inserts also clear BackgroundExecutor's in-progress flag and
 * resume collection on the skip, rejection, success and exception paths.
 */
package com.pritavex.sdk.framework;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

final class DbInsertRunnable implements Runnable {
	private final static String LOG_TAG = "TNAT_DB_InsertRunnable";
	Bundle extras;

	protected DbInsertRunnable(Bundle b) {
		extras = b;
	}

	@Override
	public void run() {
		try {
			SQLiteDatabase db = BackgroundExecutor.getDatabase();
			// Returns before any other step: notifyResult is not called, and a connection insert's
			// in-progress flag is left as it was.
			if (db == null) {
				ErrorReporter.debug(LOG_TAG, "DB instance null. DB insert aborted.");
				return;
			}

			final String function = extras.getString("Function");

			Bundle successBundle = new Bundle();
			// checks mid export and mid archive
			boolean midExport = BackgroundExecutor.isMidExport();
			boolean midArchive = BackgroundExecutor.isMidArchive();

			// QoS data collected at export start ignores the mid export flag
			if (function != null && function.contains("QoSData")) {
				// TQ27 carries the trigger code; only the ExportStart trigger lifts the export
				// block, while mid-archive still blocks.
				int value = extras.getInt("TQ27");
				if (value == TriggerType.ExportStart.getCode()) {
					midExport = false;
				}
			}

			// Skip the insert while an export or archive is in progress
			if (midExport || midArchive) {
				String msg = "Mid export, not inserting " + function
						+ " record because of: midExport= " + midExport
						+ " midArchive= " + midArchive;
				if (function != null && function.contains("ConnectionData")) {
					BackgroundExecutor.setConnectionInsertInProgress(false);
				}
				ErrorReporter.debug(LOG_TAG, msg);
				// notifyResult(null) returns at once, so a skipped insert never triggers a
				// restart.
				notifyResult(null);
				AutomatedCollectionManager.resumeCollection();
				return;
			}

			// If the database is missing, reset the collection state
			if (DbTableChecker
					.isDatabaseMissing(TestConfiguration.getAppContext(), "TNData")) {
				if (function != null && function.contains("ConnectionData")) {
					long ts = extras.getLong("C4");
					ConnectionTimeStore.setConnectionStartTime(TimeUtils.convertTimestamp(ts));
				}
				BackgroundExecutor.setConnectionInsertInProgress(false);
				NetworkHelper.setDatabaseResetFlag(TestConfiguration.getAppContext(), true);
				AutomatedCollectionManager.resumeCollection();
				notifyResult(successBundle);
			}

			// * WIFI_AP table *
			if (function != null && function.contains("ScanResultReceiver")) {
				ErrorReporter.debug(LOG_TAG, "*** DB INSERT - wifi AP ***");
				String bssid = extras.getString("Location");
				long ts = extras.getLong("TimeStamp");
				successBundle = InsertDataHelper.insertWifiScan(
						extras,
						bssid, ts);
			}

			// * DEVICE_DATA Table *
			else if (function != null && function.contains("DeviceData")) {
				ErrorReporter.debug(LOG_TAG, "*** DB INSERT - DEV data ***");
				successBundle = InsertDataHelper.insertDeviceRow(
						extras.getString("UID"), extras.getString("D0"),
						extras.getString("D1"), extras.getString("D3"),
						extras.getString("T7"), extras.getInt("T8"),
						extras.getLong("T9"), extras.getLong("CD"),
						extras.getString("TD10"), extras.getLong("TD11"),
						extras.getLong("TD12"), extras.getString("TD13"),
						extras.getString("TD14"), extras.getString("TD16"),
						extras.getString("TD17"), extras.getString("TD18"),
						extras.getInt("TD19"), extras.getInt("TD20"));

			}

			// * CONNECTION Table *
			else if (function != null && function.contains("ConnectionData")) {
				final boolean fromStartConn = extras
						.getBoolean("FROM_START_CONN");
				final boolean fromConnectivityReceiver = extras
						.getBoolean("FROM_CONNECTIVITY_RECEIVER");

				ErrorReporter.debug(LOG_TAG, "*** DB INSERT - CONN data ***");

				int connectionNumber = extras.getInt("C0");
				int subscriberId = extras.getInt("C1");
				String connectionType = extras.getString("C3");
				long connectionStartTimestamp = extras.getLong("C4");
				int generation = extras.getInt("C6");
				int technology = extras.getInt("C7");
				String operator = extras.getString("C8");
				String mcc = extras.getString("C9");
				long downloadSpeed = extras.getLong("T11");
				long uploadSpeed = extras.getLong("T12");
				int rscp = extras.getInt("TC15");
				int ecNo = extras.getInt("TC16");
				int ssi = extras.getInt("TC17");
				int ssq = extras.getInt("TC18");
				long systemClockTimestamp = extras
						.getLong("SCTSMILLISECONDS");
				int cellId = extras.getInt("TC19");
				int psc = extras.getInt("TC20");
				int lac = extras.getInt("TC21");

				// Normal connection events must pass shouldRecordConnection first and then record
				// their start time; start-connection events skip the gate and repair the
				// connection record instead.
				if (!fromStartConn) {
					if (!ConnectionRecordStore
							.shouldRecordConnection(extras)) {
						successBundle.putBoolean("Success", false);
						successBundle.putString("MESSAGE",
								"Conditions For Connection insert failed");
						successBundle.putString("Function", function);
						notifyResult(successBundle);
						BackgroundExecutor.setConnectionInsertInProgress(false);
						AutomatedCollectionManager.resumeCollection();
						return;
					}
					ConnectionTimeStore
							.setConnectionStartTime(systemClockTimestamp);
				} else {
					AutomatedCollectionManager.repairConnectionRecord();
				}

				// Insert normal connection record
				int connn = -1;
				int conn = -1;
				successBundle = InsertDataHelper.insertConnectionRow(
						connectionNumber, subscriberId, connectionType,
						connectionStartTimestamp,
						0, generation, technology, operator, mcc, downloadSpeed, uploadSpeed, rscp,
						ecNo, ssi, ssq, cellId, psc, lac);
				successBundle.putBoolean("FROM_CONNECTIVITY_RECEIVER",
						fromConnectivityReceiver);
				successBundle.putBoolean("FROM_START_CONN", fromStartConn);
				successBundle.putLong("SCTSMILLISECONDS",
						systemClockTimestamp);
				successBundle.putInt("C1", subscriberId);
				successBundle.putInt("C0", connectionNumber);
				successBundle.putString("C9", mcc);

				// Packs the two signal values as "rscp|ecNo", for example -95 and -12 become
				// "-95|-12", which notifyResult stores through setLastRscpEcNo.
				successBundle.putString("TC15TC16",
						String.format("%d|%d", rscp, ecNo));
				// connn has the connection id assigned by the insert
				connn = successBundle.getInt("CONN_ID");

				if (connn == -1)// if the connection id is missing, read it
								// from the connection table
				{
					connn = DbTableChecker.getLastRowId(db,
							DbSchema.CONNECTION_TABLE);
					// A last row id of 0 is raised to 1 so the id is never 0.
					if (connn == 0) {
						connn = 1;
					}
				}

				// store the connection id
				BackgroundExecutor.setConnectionId(connn);
				// The id one below the new connection, for example 5 gives 4, is stored under C6
				// and used for the ConnectionEnd QoS test.
				conn = connn - 1;
				successBundle
						.putInt("C6", conn);

				if (!fromStartConn)// only when this isn't a missed connection
				{
					// Skipped for id 1, where the id below would be 0.
					if (connn != 1)// and not the first connection
					{
						AutomatedCollectionManager
								.insertPassiveQosTest(
										systemClockTimestamp,
										false,
										true,
										TriggerType.ConnectionEnd,
										false,
										conn, null);

					}
				}

				// collect the application data usage
				if (BackgroundExecutor.getConfiguration()
						.isAppDataUsageEnabled()) {
					// reset application usage stats
					AppDataUsageCollector.reset();

					// collect application data usage
					AppDataUsageCollector.collectAppUsage(
							TestConfiguration.getAppContext(),
							BackgroundExecutor.getConfiguration()
									.collectInstalled,
							BackgroundExecutor.getConfiguration()
									.ignoredApps);

				}

				// The success path resumes collection and clears the in-progress flag itself;
				// notifyResult below may then restart collection as well.
				AutomatedCollectionManager.resumeCollection();

				BackgroundExecutor.setConnectionInsertInProgress(
						false);
			}

			// * QOS Table *
			else if (function != null && function.contains("QoSData")) {
				ErrorReporter.debug(LOG_TAG, "*** DB INSERT - QOS data for:"
						+ extras.getInt("TQ27") + "***");
				successBundle = InsertDataHelper.insertQosRow(
						extras.getInt("CID"), extras.getLong("Q0"),
						extras.getDouble("Q1"), extras.getDouble("Q2"),
						extras.getString("Q3"), extras.getInt("Q4"),
						extras.getInt("Q5"), extras.getString("Q6"),
						extras.getString("T1"), extras.getString("T2"),
						extras.getLong("T3"), extras.getLong("T4"),
						extras.getLong("T5"), extras.getLong("T6"),
						extras.getString("T10"), TimeUtils.convertTimestamp(System.currentTimeMillis()),
						extras.getString("TQ11"), extras.getLong("TQ13"),
						extras.getDouble("TQ14"), extras.getDouble("TQ15"),
						extras.getInt("TQ16"), extras.getLong("TQ17"),
						extras.getLong("TQ18"), extras.getLong("TQ19"),
						extras.getInt("TQ20"), extras.getInt("TQ21"),
						extras.getInt("TQ22"), extras.getInt("TQ23"),
						extras.getInt("TQ24"), extras.getLong("TQ25"),
						extras.getLong("TQ26"), extras.getInt("TQ27"),
						extras.getLong("TQ28"), extras.getString("TQ29"),
						extras.getString("TQ30"), extras.getString("TQ31"),
						extras.getBoolean("IN_PASSIVE_MODE"));

				// The broadcast is sent whatever insertQosRow returned, using the time and flag
				// values supplied in extras.
				broadcastQosData(
						extras.getLong(TestConfiguration.getStartTimeKey()),
						extras.getLong(TestConfiguration.getEndTimeKey()),
						extras.getBoolean(TestConfiguration
								.getThroughputTestOccurredKey()),
						extras.getBoolean(TestConfiguration.getPassedKey()));
			}

			// * APPLICATION USAGE Table *
			else if (function != null
					&& function.contains("ApplicationDataUsage")) {
				ErrorReporter.debug(LOG_TAG, "*** DB INSERT - ADU data ***");
				successBundle = InsertDataHelper.insertAppUsageRows(
						extras.getLong("CD"), extras.getInt("CID"),
						extras.getBoolean("IN_PASSIVE_MODE"),
						extras.getInt("TQ27"));
			}

			// * Unknown data *
			else {
				ErrorReporter.debug(LOG_TAG, "*** SKIP DB INSERT ERROR = UNKNOWN ***"
						+ function);
				// With only Success false and Function set, notifyResult just logs for this
				// bundle.
				successBundle.putBoolean("Success", false);
			}

			// Overwrites any Function value the insert helper returned, so notifyResult sees the
			// requested function name.
			successBundle.putString("Function", function);
			notifyResult(successBundle);
		} catch (Exception e) {
			// An exception logs, and a connection insert also clears its in-progress flag and
			// resumes collection. notifyResult is skipped, so no restart happens from this run.
			ErrorReporter.error(LOG_TAG, "Error during DB Insert.", e);
			String failedFunction = extras == null ? null : extras.getString("Function");
			if (failedFunction != null && failedFunction.contains("ConnectionData")) {
				BackgroundExecutor.setConnectionInsertInProgress(false);
				AutomatedCollectionManager.resumeCollection();
			}
		}
	}

	/**
	 * Insertion complete: stores the connection state and restarts collection
	 * where needed.
	 */
	protected void notifyResult(Bundle b) {
		// A null bundle means the insert was skipped; nothing is logged or restarted.
		if (b == null) {
			return;
		}
		final String function = b.getString("Function");

		ErrorReporter.debug(LOG_TAG, " *** DB INSERT DONE: " + function + ": " + b.getString("MESSAGE") + " ***");

		// Uses an exact match, unlike the contains checks in run, so only a Function of exactly
		// "ConnectionData" updates the stored last-connection values.
		if (b.getBoolean("Success", false) && function != null
				&& function.equals("ConnectionData")) {
			BackgroundExecutor.setLastConnectionNumber(b.getInt("C0"));
			BackgroundExecutor.setLastMcc(b.getString("C9"));
			BackgroundExecutor.setLastRscpEcNo(b.getString("TC15TC16"));
			BackgroundExecutor.setLastSubscriberId(b.getInt("C1"));
		}

		// Each restart branch returns, so at most one resetAndRestart runs, and start-connection
		// results take priority.
		if (b.getBoolean("FROM_START_CONN", false)) {
			AutomatedCollectionManager.resetAndRestart(
					TriggerType.OnStart,
					b.getLong("SCTSMILLISECONDS"));
			return;
		}
		// CONN_ID 1 comes from the connection insert helper or the table fallback; combined with a
		// connectivity-receiver event it restarts with the OnExport trigger.
		if (b.getInt("CONN_ID", -1) == 1
				&& b.getBoolean("FROM_CONNECTIVITY_RECEIVER", false)) {
			AutomatedCollectionManager.resetAndRestart(
					TriggerType.OnExport,
					b.getLong("SCTSMILLISECONDS"));
			return;
		}

		// Any other connectivity-receiver insert restarts collection only when the configuration
		// enables permission checks.
		if (BackgroundExecutor.getConfiguration().permissionCheckEnabled
				&& b.getBoolean("FROM_CONNECTIVITY_RECEIVER", false)) {
			AutomatedCollectionManager.resetAndRestart(
					TriggerType.ConnectionChange,
					b.getLong("SCTSMILLISECONDS"));
			return;
		}
	}
	
	/**
	 * Broadcasts the new QoS test result.
	 */
	static void broadcastQosData(long startTimestamp, long endTimestamp,
			boolean didThroughputTest, boolean passed) {
		// Sends a broadcast whose action and four extra keys come from TestConfiguration, through
		// the BroadcastHelper instance for the app context.
		ErrorReporter.debug(LOG_TAG, "broadcast new QOS data ");
		Intent nQosTestCompleteIntent = new Intent();
		nQosTestCompleteIntent.setAction(TestConfiguration
				.getNatQoStpActionKey());
		nQosTestCompleteIntent.putExtra(TestConfiguration.getStartTimeKey(),
				startTimestamp);
		nQosTestCompleteIntent
				.putExtra(TestConfiguration.getEndTimeKey(), endTimestamp);
		nQosTestCompleteIntent.putExtra(
				TestConfiguration.getThroughputTestOccurredKey(),
				didThroughputTest);
		nQosTestCompleteIntent.putExtra(TestConfiguration.getPassedKey(),
				passed);

		BroadcastHelper.getInstance(TestConfiguration.getAppContext()).sendBroadcast(
				nQosTestCompleteIntent);
	}
}
