package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in for Firebase JobDispatcher's job parameters (see FirebaseJobDispatcher): the extras of the job being run. */
public final class JobParameters {

    private final Bundle extras;

    JobParameters(android.app.job.JobParameters params) {
        extras = new Bundle(params.getExtras());
    }

    public Bundle getExtras() {
        return extras;
    }
}
