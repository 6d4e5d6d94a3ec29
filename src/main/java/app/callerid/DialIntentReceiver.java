/*
 * Intent chain link that handles the make-call action when the inherited isNewer flag is set,
 * opening the dialer with the "phone" extra; every other intent goes to the next handler, if any.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DialIntentReceiver extends IntentHandler {

    private static final String TAG = "KF5";

    public DialIntentReceiver(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent msg) {
        if (msg.getAction().equals("com.calldorado.android.intent.MAKE_CALL") && isNewer) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = msg;
            String tel = intent.getStringExtra("phone");
            if (tel != null) {
                DebugLog.debug(TAG, "tel:" + tel);
                // ACTION_DIAL only fills in the number in the dialer, and NEW_TASK is required to
                // start an activity from a non-activity context.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + tel));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(callIntent);
            }
        } else if (next != null) {
            next.handleIntent(msg);
        }
    }
}
