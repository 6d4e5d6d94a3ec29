/*
 * Acts as one link in a chain of intent handlers. A SET_CUSTOM_ICON intent has its "icon" extra
 * saved as the app icon resource name, and any other action goes to the next handler if one is
 * set.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.XMLAttributes;

public class CustomIconReceiver extends IntentHandler {
    private static final String TAG = "CF";

    public CustomIconReceiver(Context c) {
        super(c);
    }

    @Override
    public void handleIntent(Intent i) {
        if (i.getAction().equals("com.calldorado.android.intent.SET_CUSTOM_ICON")) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = i;
            DebugLog.debug(TAG, " processing intent ...");
            String customIcon = intent.getStringExtra("icon");
            // A missing extra leaves the stored icon name unchanged.
            if (customIcon != null) {
                XMLAttributes.getInstance(context).setAppIconResourceName(customIcon);
            }
        } else {
            if (next != null) {
                next.handleIntent(i);
            }
        }
    }

}
