package com.firebase.jobdispatcher;

import android.app.job.JobInfo;

/** Stand-in for Firebase JobDispatcher's retry strategies (see FirebaseJobDispatcher): a JobScheduler back-off policy. */
public final class RetryStrategy {

    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(JobInfo.BACKOFF_POLICY_EXPONENTIAL);

    final int policy;

    private RetryStrategy(int policy) {
        this.policy = policy;
    }
}
