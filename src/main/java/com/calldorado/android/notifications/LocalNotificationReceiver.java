package com.calldorado.android.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.calldorado.data.Search;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reminder that NotificationAlarmTask sets from the overlay: at its time it shows a
 * notification with the caller (the search's name, else the number); a tap opens the dialler on
 * the number.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "calldorado_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra("PHONENUMBER");
        String name = null;
        String searchJson = intent.getStringExtra("search");
        if (searchJson != null) {
            try {
                name = Search.getSearchName(Search.fromJson(new JSONObject(searchJson)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, intent.getStringExtra("HEADER"),
                    NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(intent.getStringExtra("HEADER"))
                .setContentText(name != null && !name.isEmpty() ? name + " " + number : number)
                .setContentIntent(PendingIntent.getActivity(context, 0, dial, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        manager.notify(number != null ? number.hashCode() : 0, builder.build());
    }
}
