/*
 * Intent chain link that takes the scraping-end broadcast and stores its search result in the
 * client config; other actions go to the next handler.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.data.Search;

public class ScrapResultReceiver extends IntentHandler {

    private static final String TAG = "K9D";

    public ScrapResultReceiver(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent msg) {
        if (msg.getAction().equals("com.calldorado.android.intent.SCRAPPING_COMM_END")) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = msg;

            String senderPid = null;
            try {
                senderPid = msg.getStringExtra("senderClidInit");
            } catch (Exception e) {
                DebugLog.debug(TAG, "No senderPid - old client");
            }

            // Only results whose sender id equals this client's own clid are used; a missing
            // sender id makes the intent be ignored.
            if (senderPid != null && senderPid.equals(application.getClientConfig().getClid())) {
                String error = msg.getStringExtra("errorString");
                Search search = (Search) msg.getSerializableExtra("search");
                DebugLog.debug(TAG, "search = " + search + ": errors = " + error);
                // The update runs while holding sLock, the monitor GatedThread waits on, so it
                // cannot interleave with other code synchronized on it; a null search leaves the
                // stored one unchanged.
                synchronized (sLock) {
                    DebugLog.debug(TAG, "Lock held by processSearch: " + sLock.isHeldByCurrentThread());
                    if (search != null) {
                        application.getClientConfig().setServerSearch(search);
                    }
                }
            }
        } else if (next != null) {
            next.handleIntent(msg);
        }
    }
}
