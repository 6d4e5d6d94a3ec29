/*
 * Handler in an intent chain. For the rating-request action, when isNewer is set, it starts the
 * communication service with the bundle loaded under "review". Any other intent goes to the next
 * handler, if there is one.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.service.CalldoradoCommunicationService;

public class SendRatingHandler extends IntentHandler {
    public SendRatingHandler(Context aContext) {
        super(aContext);
    }

    private static final String TAG = "JG" + "O";

    @Override
    public void handleIntent(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.SEND_RATING_REQ")
                && isNewer) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = intent;

            Intent intentService = new Intent(context,
                    CalldoradoCommunicationService.class);
            Bundle b = loadBundle("review");
            intentService.putExtras(b);

            try {
                // If the service can't be started, the exception is printed and not rethrown.
                context.startService(intentService);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (next != null) {
                next.handleIntent(intent);
            }
        }
    }


}
