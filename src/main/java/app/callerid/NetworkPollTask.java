/*
 * Polls network connectivity on an AsyncTask background thread, sleeping with exponential backoff
 * between checks, and reports the outcome once to a callback on the main thread. doInBackground
 * loops in pollNetwork until the network is up or the task is cancelled; onPostExecute then stores
 * the result and calls the callback, guarded so that it is delivered at most once.
 */
package app.callerid;

import android.content.Context;
import android.os.AsyncTask;

import com.calldorado.android.ad.AdLoadingService;

public class NetworkPollTask extends AsyncTask<Object, Void, Boolean> {
    private static final String TAG = "BAU";
    private final long maxSleepMs;
    private Context context;
    private long sleepTime;
    private boolean connected;
    private boolean resultDelivered;
    private BooleanCallback callback;

    /**
     * Creates a network connection polling task starting with a 100 millisecond delay, doubling until it
     * reaches 1,024,000 milliseconds
     *
     * @param context  Needed to be able to check network status
     * @param callback Return to caller once network is reported as connected
     */
    public NetworkPollTask(final AdLoadingService context, final AdLoadingService callback) {
        // The loop doubles the sleep only while it is below this cap, so sleeps run 100, 200, ...
        // 819,200 ms, then one last doubling to 1,638,400 ms, where the sleep stays.
        maxSleepMs = 1_024_000L;
        sleepTime = 100L;
        connected = false;
        resultDelivered = false;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return pollNetwork();
    }

    protected Boolean pollNetwork() {
        // Cancellation is checked only between iterations, so a cancel that does not interrupt the
        // thread waits out the current sleep.
        while (!connected && !isCancelled()) {
            try {
                DebugLog.debug(TAG, "Polling network - isNetworkConnected=" + connected);
                if (UiUtils.isNetworkConnected(context)) {
                    connected = true;
                    DebugLog.debug(TAG, "Polling network - isNetworkConnected=" + connected);
                    break;
                }
                DebugLog.info(TAG, "SleepTime=" + sleepTime);
                Thread.sleep(sleepTime);
                if (sleepTime < maxSleepMs) {
                    sleepTime *= 2L;
                    DebugLog.info(TAG, "Increasing sleeptime exponentially");
                }
            } catch (InterruptedException iex) {
                // Thread.interrupted clears the flag so the loop goes on; that round does not
                // double the sleep, and the loop still ends only on connection or cancellation.
                Thread.interrupted();
            }
        }
        return connected;
    }

    @Override
    protected void onPostExecute(Boolean networkConnected) {
        connected = networkConnected;
        DebugLog.info(TAG, "Post Execute - Network connected? " + connected);
        // AsyncTask does not call onPostExecute after a cancel, so a cancelled task never reaches
        // the callback.
        if (callback != null && !resultDelivered) {
            resultDelivered = true;
            callback.onResult(connected);
        }
    }
}
