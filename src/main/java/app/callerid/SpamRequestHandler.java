/*
 * Records a spam report in the intent handler chain. For the SPAM_REQUEST action while isNewer is
 * set, it builds a SPAM EventModel with a UTC timestamp, spam status and number, and inserts it
 * through EventDbHandler. It then starts CalldoradoCommunicationService with a "spam-add" bundle.
 * Any other intent, or this action when isNewer is false, goes to next.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.db.dao.EventDbHandler;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.service.CalldoradoCommunicationService;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Handles spam number request intents
 */
public final class SpamRequestHandler extends IntentHandler {

    public SpamRequestHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Because isNewer is part of the test, a spam request before the expiry date is forwarded
        // rather than recorded.
        if (intent.getAction().equals("com.calldorado.android.intent.SPAM_REQUEST") && isNewer) {

            this.intent = intent;

            int screenType = intent.getIntExtra("screenType", 0);
            String spamNumber = intent.getStringExtra("spam-number");
            String isSpamInfo = intent.getStringExtra("spam-status");

            final String creationTimestamp;
            // The formatter is a shared static, so setting UTC here also changes it for every
            // other user of EventModel.dateFormat.
            EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            creationTimestamp = EventModel.dateFormat.format(Calendar.getInstance().getTime());

            // screenType values 1 to 6 pick a screen. A missing extra (default 0) or any other
            // number keeps COMPLETED, the same as 2.
            EventModel.Screen jk0 = EventModel.Screen.COMPLETED;
            switch (screenType) {
                case 1:
                    jk0 = EventModel.Screen.SEARCH;
                    break;
                case 2:
                    jk0 = EventModel.Screen.COMPLETED;
                    break;
                case 3:
                    jk0 = EventModel.Screen.MISSED;
                    break;
                case 4:
                    jk0 = EventModel.Screen.REDIAL;
                    break;
                case 5:
                    jk0 = EventModel.Screen.AUTOSUGGEST;
                    break;
                case 6:
                    jk0 = EventModel.Screen.UNKNOWN;
                    break;
            }

            final EventModel event = new EventModel(jk0, false, false, false,
                    EventModel.Action.SPAM, creationTimestamp, isSpamInfo, spamNumber);

            // The event is stored before the service starts, so it stays in the database even if
            // the start fails.
            EventDbHandler.getInstance(context).insertEvent(event);

            Bundle bundle = loadBundle("spam-add");
            Intent serviceIntent = new Intent(context, CalldoradoCommunicationService.class);
            serviceIntent.putExtras(bundle);
            // startService can throw, for example IllegalStateException for background starts on
            // newer Android versions. The failure only prints a stack trace.
            try {
                context.startService(serviceIntent);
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
