package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/**
 * Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, not served on Maven
 * Central): the members that the caller-id part calls, handing each job on to Android's
 * JobScheduler under the hash of its tag.
 */
public class FirebaseJobDispatcher {

    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job, unless one of its tag is pending and it may not replace it; throws if JobScheduler refuses it. */
    public void mustSchedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int id = job.tag.hashCode();
        for (JobInfo pending : scheduler.getAllPendingJobs()) {
            if (pending.getId() == id && !job.replaceCurrent) {
                return;
            }
        }
        // JobScheduler keeps only plain values: each extra goes in under its own type.
        PersistableBundle extras = new PersistableBundle();
        for (String key : job.extras.keySet()) {
            Object value = job.extras.get(key);
            if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                extras.putString(key, (String) value);
            }
        }
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.service))
                .setPersisted(job.lifetime == Lifetime.FOREVER)
                .setBackoffCriteria(JobInfo.DEFAULT_INITIAL_BACKOFF_MILLIS, job.retryStrategy.policy)
                .setExtras(extras);
        if (job.recurring) {
            // JobScheduler raises a shorter period to its minimum (15 minutes).
            info.setPeriodic(job.trigger.windowEnd * 1000L);
        } else {
            info.setMinimumLatency(job.trigger.windowStart * 1000L).setOverrideDeadline(job.trigger.windowEnd * 1000L);
        }
        if (scheduler.schedule(info.build()) != JobScheduler.RESULT_SUCCESS) {
            throw new IllegalStateException("JobScheduler refused the job " + job.tag);
        }
    }
}
