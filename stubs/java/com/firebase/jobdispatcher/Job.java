package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in for Firebase JobDispatcher's job description (see FirebaseJobDispatcher). */
public final class Job {

    Class<? extends JobService> service;
    String tag;
    boolean recurring;
    int lifetime;
    Trigger trigger = Trigger.executionWindow(0, 0);
    boolean replaceCurrent;
    RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
    Bundle extras = new Bundle();

    public static final class Builder {

        private final Job job = new Job();

        public Builder setService(Class<? extends JobService> service) {
            job.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            job.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            job.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            job.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            job.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            job.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            job.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            job.extras = extras;
            return this;
        }

        public Job build() {
            return job;
        }
    }
}
