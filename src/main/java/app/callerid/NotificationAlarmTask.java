/*
 * Schedules a one-shot reminder off the main thread by setting an RTC_WAKEUP alarm at the current
 * time plus the given delay, which broadcasts to LocalNotificationReceiver with the reminder
 * header, the phone number and the search as JSON text.
 */
package app.callerid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.calldorado.android.notifications.LocalNotificationReceiver;
import com.calldorado.data.Search;

import java.util.Calendar;

public class NotificationAlarmTask extends AsyncTask{

    private static final String TAG = "KK";

    private final Search search;
    private Context context;
    private final String phoneNumber;
    private final long delayMillis;

    public NotificationAlarmTask(Context context, String phoneNumber, long delay, Search s){
        this.context = context;
        this.phoneNumber = phoneNumber;
        delayMillis = delay;
        search = s;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        long millis = Calendar.getInstance().getTimeInMillis();

        Intent localNotificationIntent = new Intent(context, LocalNotificationReceiver.class);

        String header = LocaleStrings.getStrings(context).reminderLabel;
        String number = phoneNumber;

        localNotificationIntent.putExtra("HEADER", header);
        localNotificationIntent.putExtra("PHONENUMBER", number);
        // A null JSON result from Search.toJson puts a null extra.
        localNotificationIntent.putExtra("search", Search.toJson(search) != null ? Search.toJson(search).toString() : null);
        // The request code is the number's hash, so a second reminder for the same number reuses
        // the same PendingIntent: FLAG_UPDATE_CURRENT swaps in the new extras and set replaces the
        // earlier alarm. A null number hashes the text "null".
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, String.valueOf(number).hashCode(), localNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);



        alarmManager.set(AlarmManager.RTC_WAKEUP, millis+delayMillis, pendingIntent);

        return null;
    }

}
