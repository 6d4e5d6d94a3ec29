/*
 * A job service that, while it is alive, registers broadcast receivers for phone-state, custom
 * action, package-change, install-referrer and connectivity broadcasts, and removes them when it
 * is destroyed. scheduleJob places an int extra naming a job source into a recurring job for this
 * service. onStartJob reads that extra back to pick the work to run. The receivers and filters are
 * instance fields, so they are built in onCreate and released in onDestroy over the same service
 * lifetime.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import app.callerid.DebugLog;
import app.callerid.PacemakerBroadcaster;

import com.calldorado.analytics.WifiReceiver;
import com.calldorado.android.actionreceiver.ActionReceiver;
import com.calldorado.android.actionreceiver.ReferrerReceiver;
import com.calldorado.android.actionreceiver.chain.OreoReplacedReceiver;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class CalldoradoJobSchedulerService extends JobService {
    public static final String TAG = "CalldoradoJobSchedulerService";

    /**
     * Serves three separate filters (phone state, custom actions, package changes), so one
     * instance receives all of those broadcasts.
     */
    private ActionReceiver actionReceiver = new ActionReceiver();

    private ReferrerReceiver referrerReceiver = new ReferrerReceiver();

    private OreoReplacedReceiver oreoReplacedReceiver = new OreoReplacedReceiver();

    private WifiReceiver wifiReceiver = new WifiReceiver();

    private IntentFilter phoneStateFilter = new IntentFilter();

    private IntentFilter actionFilter = new IntentFilter();

    private IntentFilter packageFilter = new IntentFilter();

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.debug(TAG, "OnCreate called");

        phoneStateFilter.addAction("android.intent.action.PHONE_STATE");
        phoneStateFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        // A higher priority places this receiver earlier among receivers of ordered broadcasts
        // with these actions.
        phoneStateFilter.setPriority(100);

        actionFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        actionFilter.addAction("com.calldorado.android.intent.SEND_RATING_REQ");
        actionFilter.addAction("com.calldorado.android.intent.SEARCH");
        actionFilter.addAction("com.calldorado.android.intent.CDOID");
        actionFilter.addAction("WHITELABEL_ID");
        actionFilter.addAction("com.calldorado.android.intent.COMM_END");
        actionFilter.addAction("com.calldorado.android.intent.WIC_POSITION");
        actionFilter.addAction("com.calldorado.android.intent.MAKE_CALL");
        actionFilter.addAction("com.calldorado.android.intent.TRIGGER_SEND");
        actionFilter.addAction("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT");
        actionFilter.addAction("com.calldorado.android.intent.PACEMAKER");
        actionFilter.addAction("PACEMAKER");
        actionFilter.addAction("com.calldorado.android.intent.PRIORITY");
        actionFilter.addAction("com.calldorado.android.intent.HEARTBEAT");
        actionFilter.addAction("com.calldorado.android.intent.CONTACT_MANUAL");
        actionFilter.addAction("com.calldorado.android.intent.TARGETING");
        actionFilter.addAction("com.calldorado.android.intent.SPAM_REQUEST");
        actionFilter.addAction("com.calldorado.android.intent.SCRAPPING_COMM_END");
        actionFilter.addAction("com.calldorado.android.intent.SET_CUSTOM_ICON");

        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        packageFilter.addAction("android.intent.action.MY_PACKAGE_REPLACED");
        // Once a data scheme is set, the filter only matches intents carrying package: data. That
        // is why these actions are kept apart from actionFilter, whose data-less custom intents
        // would otherwise stop matching.
        packageFilter.addDataScheme("package");

        // Registering the same receiver three times adds three filters to one receiver. A single
        // unregister in onDestroy removes them all.
        registerReceiver(actionReceiver, phoneStateFilter);
        registerReceiver(actionReceiver, actionFilter);
        registerReceiver(actionReceiver, packageFilter);
        registerReceiver(referrerReceiver, new IntentFilter("com.android.vending.INSTALL_REFERRER"));

        // MY_PACKAGE_REPLACED also appears in packageFilter, so actionReceiver and this receiver
        // can both be handed the same broadcast.
        registerReceiver(oreoReplacedReceiver, new IntentFilter("android.intent.action.MY_PACKAGE_REPLACED"));

        registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        DebugLog.debug(TAG, "Action Receiver registered");
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        DebugLog.debug(TAG, "OnStartJob called");
        // getInt returns 0 for a missing key, so an absent extra and an explicit 0 both fall to
        // the "No job to do" branch. A bundle holding 2 passes the check and reaches the pacemaker
        // branch.
        if (jobParameters != null && jobParameters.getExtras() != null && jobParameters.getExtras().getInt("job_scheduler_source") != 0) {
            int jobSchedulerSource = jobParameters.getExtras().getInt("job_scheduler_source");
            DebugLog.info(TAG, "jobSchedulerSource=" + jobSchedulerSource);
            // 1 = permission handling, 2 = pacemaker broadcast
            if (jobSchedulerSource == 1) CalldoradoPermissionHandler.init(this);
            else if (jobSchedulerSource == 2) new PacemakerBroadcaster(this, TAG, null);
            else DebugLog.error(TAG, "No job source");
        } else {
            DebugLog.error(TAG, "No job to do");
        }
        // True tells the dispatcher that the job is still in progress after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        DebugLog.debug(TAG, "OnStopJob called");
        // False asks the dispatcher not to retry a job it stopped early.
        return false;
    }


    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "OnDestroy called");
        DebugLog.debug(TAG, "Action Receiver unregistered");
        // Removes every filter registered for actionReceiver, including all three added in
        // onCreate.
        unregisterReceiver(actionReceiver);
        unregisterReceiver(referrerReceiver);

        unregisterReceiver(oreoReplacedReceiver);

        unregisterReceiver(wifiReceiver);
    }

    /**
     * jobSchedulerSource should be 1 or 2 to do work. Any other nonzero value only logs an error
     * when the job runs.
     */
    public static void scheduleJob(Context context, int jobSchedulerSource) {
        DebugLog.debug(TAG, "Starting JobScheduler");
        FirebaseJobDispatcher firebaseJobDispatcher = CalldoradoApplication.getInstance(context).getJobDispatcher();
        Bundle extras = new Bundle();
        extras.putInt("job_scheduler_source", jobSchedulerSource);
        Job job = firebaseJobDispatcher.newJobBuilder()
                .setService(CalldoradoJobSchedulerService.class)
                .setTag("calldorado_tag")
                .setRecurring(true)
                .setLifetime(Lifetime.FOREVER)
                .setTrigger(Trigger.executionWindow(0, 0))
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setExtras(extras)
                .build();
        // mustSchedule throws instead of returning a failure code when scheduling does not
        // succeed.
        firebaseJobDispatcher.mustSchedule(job);
    }

}
