/*
 * One link in a chain of intent handlers: for the WIC position action it stores the wicPosition
 * extra, default 0, in the client config, and it passes every other intent on to next, if there is
 * one.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

public class WicIntentHandler extends IntentHandler {

    private static final String TAG = "U5Q";

    public WicIntentHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {

        // getAction must not be null here, because equals is called on it.
        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = intent;

            int intExtra = this.intent.getIntExtra("wicPosition", 0);
            application.getClientConfig().setWicPosition(intExtra);

        } else {
            if (next != null) {
                next.handleIntent(intent);
            }
        }

    }
}
