package com.pritavex.sdk.framework;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Retries token validation after a delay that grows with the number of failed attempts. The count
 * is persisted under "DKRetryAttempts".
 */
class TokenCheckRetry {
    static final String TAG = "TNAT_SDK_Token_Check";

    /**
     * Delays in milliseconds, indexed by attempts so far. Attempt 0 waits 2000 and attempt 1 waits
     * 4000. From attempt 2 on there is no wait.
     */
    private final static int[] retryDelays = new int[]{ 2000, 4000};

    /**
     * Returns the array itself, so writes to it change the delays used here.
     */
    static int[] getRetryDelays() {
        return retryDelays;
    }

    /**
     * Get the number of times the token validation has failed and the SDK has tried again
     */
    static int getRetryAttempts(Context context) {
        int retryAttempts;
        //noinspection deprecation
        String storedRetryAttempts = NetworkHelper.getString(context, "DKRetryAttempts");
        // A missing count is stored as "0". A non-numeric stored value makes parseInt throw
        // NumberFormatException.
        if (storedRetryAttempts == null) {
            //noinspection deprecation
            NetworkHelper.putString(context, "DKRetryAttempts", "0");
            retryAttempts = 0;
        } else {
            retryAttempts = Integer.parseInt(storedRetryAttempts);
        }
        return retryAttempts;
    }

    /**
     * Reset the count of the number of times the app has attempted to validate its token
     */
    static void resetRetryAttempts(Context context) {
        //noinspection deprecation
        NetworkHelper.putString(context, "DKRetryAttempts", "0");
        // The stored error code is cleared together with the count.
        DeploymentKeyRegistry.clearErrorCode();
    }

    /**
     * Increase the count of the number of times the app has attempted to validate its token
     */
    private static void incrementRetryAttempts(Context context) {
        int retryAttempts;
        //noinspection deprecation
        String storedRetryAttempts = NetworkHelper.getString(context, "DKRetryAttempts");
        if (storedRetryAttempts != null) {
            retryAttempts = Integer.parseInt(storedRetryAttempts);
        } else {
            retryAttempts = 0;
        }

        retryAttempts++;
        //noinspection deprecation
        NetworkHelper.putString(context, "DKRetryAttempts", String.valueOf(retryAttempts));
    }

    /**
     * Retry checking the validity of the token after a short delay
     */
    static void checkToken(AppConfig config) {
        // The default AsyncTask executor runs tasks one at a time, so this task's sleep delays
        // other queued AsyncTasks.
        new TokenCheckTask().execute(config);
    }

    /**
     * AsyncTask that waits in the background, then re-validates the token
     */
    static class TokenCheckTask extends AsyncTask<AppConfig, Void, AppConfig> {

        @Override
        protected AppConfig doInBackground(AppConfig... param) {
            // Determine the number of times SDK has tried to validate the token
            int retryCount = getRetryAttempts(param[0].getApplication().getApplicationContext());
            try {
                // Sleep for a short time period in the background
                if (retryCount < retryDelays.length) {
                    Thread.sleep(retryDelays[retryCount]);
                }
            } catch (InterruptedException e) {
                // An interruption only cuts the wait short. The attempt is still counted and
                // validation still runs.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Increase the number of times SDK has tried to validate the token
            incrementRetryAttempts(param[0].getApplication().getApplicationContext());

            return param[0];
        }

        @Override
        protected void onPostExecute(AppConfig config) {
            super.onPostExecute(config);
            try {
                // Runs on the main thread after the wait and the count increment.
                DeploymentKeyRegistry.validateInBackground(
                        config.getApplication(),
                        config.getAppId(),
                        config.isFirstRun(),
                        config.isDebugMode());
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.error(TAG, e.getMessage(), e);
            }
        }

    }

}
