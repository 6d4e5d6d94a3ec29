package com.pritavex.sdk.framework;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Starts and stops the part's collection: checks the deployment key, opens the TNData database,
 * records the device, keeps the current connection id, and answers the timing questions that the
 * insert helpers ask.
 */
final class AutomatedCollectionManager {

    private static final String LOG_TAG = "TNAT_Collection";
    private static BroadcastReceiver dkReceiver;

    private AutomatedCollectionManager() {
    }

    /**
     * Checks the deployment key (offline and with the vendor's server) on the background executor.
     * Only an accepted key opens the database, records the device and starts the remote-config
     * refresh. Either way the result goes out as the local broadcast
     * TestConfiguration.getInitCompleteActionKey().
     */
    static void start(final String deploymentKey, final Application application) {
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    FrameworkFacade.initialize(application);
                    success = DeploymentKeyRegistry.validateDeploymentKey(application, deploymentKey);
                    if (success) {
                        BackgroundExecutor.initialize(application, deploymentKey,
                                TnDataDbHelper.getInstance(application).getWritableDatabase());
                        InsertDataHelper.insertDevice(DeviceInfo2.getDeviceId(application),
                                System.currentTimeMillis());
                        new UpdateManagerImpl(application).startPeriodicUpdates();
                    }
                } catch (Exception e) {
                    ErrorReporter.error(LOG_TAG, "Collection start failed", e);
                    success = false;
                }
                Intent intent = new Intent(TestConfiguration.getInitCompleteActionKey());
                intent.putExtra(TestConfiguration.getInitIsSuccessExtraKey(), success);
                BroadcastHelper.getInstance(application).sendBroadcast(intent);
            }
        });
    }

    /**
     * Stops the collection; clearData also drops the part's stored values, stopService stops
     * TutelaSDKService.
     */
    static void stopSdk(boolean clearData, boolean stopService) {
        Application application = BackgroundExecutor.getApplication();
        BackgroundExecutor.reset();
        if (application == null) {
            return;
        }
        if (clearData) {
            TimeUtils.clearStoredData(application);
        }
        if (stopService) {
            application.stopService(new Intent(application, TutelaSDKService.class));
        }
    }

    /** Called when an insert is done: a stop asked for while it ran happens now. */
    static void resumeCollection() {
        if (BackgroundExecutor.isStopPending()) {
            stopSdk(false, true);
        }
    }

    /** A new collection cycle for the trigger: its passive QoS sample is recorded. */
    static void resetAndRestart(TriggerType trigger, long timestamp) {
        insertPassiveQosTest(timestamp, false, true, trigger, false, getConnectionId(), null);
    }

    /** The last connection left open (no end time) is closed now, before a replayed connection. */
    static void repairConnectionRecord() {
        if (ConnectionRecordStore.isLastStartMissing()) {
            ConnectionRecordStore.updateEndTime(System.currentTimeMillis());
        }
    }

    static int getConnectionId() {
        return BackgroundExecutor.getConnectionId();
    }

    /** The given id when known, else the current connection's. */
    static int findConnectionId(long timestamp, int connectionId, boolean passive) {
        if (connectionId != -1) {
            return connectionId;
        }
        return getConnectionId();
    }

    /** A QoS sample is kept only when its time is known and not in the future. */
    static boolean isWithinQosWindow(long timestampMillis, int trigger) {
        return timestampMillis > 0 && timestampMillis <= System.currentTimeMillis();
    }

    /** Inserts run until the deployment key's validity ends; then it is checked again. */
    static long getThresholdMs(Context context) {
        return DeploymentKeyRegistry.getExpirationTime(context) * 1000L;
    }

    /** Stops the collection when the deployment key is found invalid on a later check. */
    static synchronized void registerDkReceiver(Context context) {
        if (dkReceiver != null) {
            return;
        }
        dkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Serializable config = intent.getSerializableExtra(BundleKeys.getConfigKey());
                InsertDataHelper.setInserting(false);
                if (config instanceof AppConfig && !((AppConfig) config).getReferrerChecked()) {
                    stopSdk(true, true);
                }
            }
        };
        BroadcastHelper.getInstance(context).registerReceiver(dkReceiver,
                new IntentFilter(BundleKeys.getValidationAction()));
    }

    /** Stores a QoS row for the trigger with no test measures (a passive sample). */
    static void insertPassiveQosTest(long timestamp, boolean callingFromStart, boolean inPassiveMode,
            TriggerType trigger, boolean throughput, int connectionId, Bundle extras) {
        if (trigger == null || !isWithinQosWindow(timestamp, trigger.getCode())) {
            return;
        }
        Bundle results = extras != null ? new Bundle(extras) : new Bundle();
        results.putBoolean(TestConfiguration.getThroughputTestOccurredKey(), throughput);
        InsertDataHelper.insertQos(new QosSample(results, trigger.getCode(),
                findConnectionId(timestamp, connectionId, inPassiveMode), timestamp, timestamp),
                callingFromStart, inPassiveMode);
    }
}
