package com.firebase.jobdispatcher;

/**
 * Stand-in for Firebase JobDispatcher's job service (see FirebaseJobDispatcher): an Android
 * JobService (declared with android.permission.BIND_JOB_SERVICE) that hands its jobs on.
 */
public abstract class JobService extends android.app.job.JobService {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }
}
