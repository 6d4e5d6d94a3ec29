package com.pritavex.sdk.framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

/**
 * The service that keeps the part's collection alive while the host app is in the background;
 * in foreground mode it shows the notification that TutelaSDKConfig describes. Stopping it stops
 * the collection.
 */
public class TutelaSDKService extends Service {

    private static final int NOTIFICATION_ID = 7100;
    private static final String CHANNEL_ID = "tnat_collection";

    private static boolean foregroundService;
    private static int smallIcon;
    private static Bitmap largeBitmap;
    private static String text;
    private static String title;
    private static PendingIntent launchIntent;
    private static String ticker;

    static void setForegroundService(boolean foreground) {
        foregroundService = foreground;
    }

    static void setSmallIcon(int icon) {
        smallIcon = icon;
    }

    static void setLargeBitmap(Bitmap bitmap) {
        largeBitmap = bitmap;
    }

    static void setText(String notificationText) {
        text = notificationText;
    }

    static void setTitle(String notificationTitle) {
        title = notificationTitle;
    }

    static void setLaunchIntent(PendingIntent intent) {
        launchIntent = intent;
    }

    static void setTicker(String notificationTicker) {
        ticker = notificationTicker;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (foregroundService) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        return START_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title != null ? title : CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(smallIcon != 0 ? smallIcon : getApplicationInfo().icon)
                .setLargeIcon(largeBitmap)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(launchIntent)
                .setTicker(ticker)
                .build();
    }

    @Override
    public void onDestroy() {
        AutomatedCollectionManager.stopSdk(false, false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
