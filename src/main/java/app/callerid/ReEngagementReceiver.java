/*
 * Handles the dynamic re-engagement intent as one link in a chain of intent handlers. The intent's
 * extras become a re-engagement message, which is applied with the application context. An intent
 * with another action, or with this action but no extras, is passed to the next handler if there
 * is one.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

public class ReEngagementReceiver extends IntentHandler {
    private static final String TAG = "D6";
    public ReEngagementReceiver(Context c) {
        super(c);
    }

    @Override
    public void handleIntent(Intent i) {
        if (i.getAction().equals("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT")) {
            DebugLog.debug(TAG, " processing intent ...");
            this.intent = i;
            DebugLog.debug(TAG, "Intent package: " + intent.getPackage());

            if (intent.getExtras() != null) {
                Bundle bundle = i.getExtras();

                String name = bundle.getString("name");
                String url = bundle.getString("url");
                String message = bundle.getString("message");
                // Absent numeric extras read as 0, and the checks below treat 0 as not set.
                int imageResId = bundle.getInt("image_id", 0);
                long startDate = bundle.getLong("start_date");
                long endDate = bundle.getLong("end_date");
                byte[] imageBitmap = bundle.getByteArray("image");

                ReEngagementMessage.MessageBuilder reEngagementBuilder = new ReEngagementMessage.MessageBuilder(name)
                        .setUrl(url != null ? url : "")
                        .setMessage(message != null ? message : "");

                // An empty image array is treated the same as no image.
                if (imageBitmap != null && imageBitmap.length > 0) {
                    reEngagementBuilder = reEngagementBuilder.setImage(imageBitmap);
                }
                if (imageResId != 0) {
                    reEngagementBuilder = reEngagementBuilder.setImageId(imageResId);
                }
                // Dates are set only as a pair. A start of 1000 with an end of 0, for example,
                // leaves the message without dates.
                if (startDate != 0 && endDate != 0) {
                    reEngagementBuilder = reEngagementBuilder.setDates(new Date[]{new Date(startDate), new Date(endDate)});
                }

                reEngagementBuilder.apply(context.getApplicationContext());

                DebugLog.info(TAG, "Comes from " + bundle.getString("from"));

            } else {
                if (next != null) {
                    next.handleIntent(i);
                }
            }
        } else {
            if (next != null) {
                next.handleIntent(i);
            }
        }
    }
}
