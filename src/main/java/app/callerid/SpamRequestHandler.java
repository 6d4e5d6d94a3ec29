package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.db.dao.Bo;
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
        if (intent.getAction().equals("com.calldorado.android.intent.SPAM_REQUEST") && isNewer) {

            this.intent = intent;

            int screenType = intent.getIntExtra("screenType", 0);
            String spamNumber = intent.getStringExtra("spam-number");
            String isSpamInfo = intent.getStringExtra("spam-status");

            final String creationTimestamp;
            EventModel.ˊ.setTimeZone(TimeZone.getTimeZone("UTC"));
            creationTimestamp = EventModel.ˊ.format(Calendar.getInstance().getTime());

            EventModel.JK0 jk0 = EventModel.JK0.COMPLETED;
            switch (screenType) {
                case 1:
                    jk0 = EventModel.JK0.SEARCH;
                    break;
                case 2:
                    jk0 = EventModel.JK0.COMPLETED;
                    break;
                case 3:
                    jk0 = EventModel.JK0.MISSED;
                    break;
                case 4:
                    jk0 = EventModel.JK0.REDIAL;
                    break;
                case 5:
                    jk0 = EventModel.JK0.AUTOSUGGEST;
                    break;
                case 6:
                    jk0 = EventModel.JK0.UNKNOWN;
                    break;
            }

            final EventModel event = new EventModel(jk0, false, false, false,
                    EventModel.GSC.SPAM, creationTimestamp, isSpamInfo, spamNumber);

            Bo.getInstance(context).insertEvent(event);

            Bundle bundle = loadBundle("spam-add");
            Intent serviceIntent = new Intent(context, CalldoradoCommunicationService.class);
            serviceIntent.putExtras(bundle);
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
