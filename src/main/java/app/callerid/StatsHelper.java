/*
 * Static helpers for collecting statistics. They check connectivity, build the semicolon-separated
 * user and event parameter strings, handle the outcome of a batch dispatch, record active and
 * inactive user events at most once per day or month, and schedule a broadcast alarm to
 * StatsReceiver. The trackers and the dispatch handler share StatsDatabase. Each tracker reads and
 * updates its own timestamp slot (0 to 3), and inserted events stay in the database until a
 * successful batch deletes them.
 */
package app.callerid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calldorado.analytics.StatsCommunicationService;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.SettingsActivity;

import java.util.Calendar;
import java.util.Locale;

public class StatsHelper {

    private final static String TAG = "TPX";

    /**
     * Returns true if the device is connected over Wi-Fi or mobile data.
     */
    public static boolean isOnline(SettingsActivity mviewActivity) {
        boolean bConnectedWifi = false;
        boolean bConnectedMobile = false;

        // A null activity returns false without touching the connectivity service.
        if (mviewActivity != null) {

            ConnectivityManager cm = (ConnectivityManager) mviewActivity.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            // Scans every network the system reports. One connected entry of type WIFI or MOBILE
            // is enough; other type names are ignored.
            for (NetworkInfo netInfo : networkInfo) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        bConnectedWifi = true;
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (netInfo.isConnected())
                        bConnectedMobile = true;
            }
            return bConnectedWifi || bConnectedMobile;
        }

        return false;
    }

    /* ************************************************
     * Country code
     * ************************************************ */
    private static String getCountryCode(Context applicationContext) {
        String country = "";
        try {
            // Uses the country of the registered mobile network. The result is empty when no
            // TelephonyManager is available or when any exception occurs.
            TelephonyManager manager = (TelephonyManager) applicationContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            country = manager != null ? manager.getNetworkCountryIso().toLowerCase(Locale.ENGLISH) : "";
        } catch (Exception ignored) {
        }
        return country;
    }

    /* ************************************************
     * Common user parameters
     * ************************************************ */
    public static String buildUserParams(StatsCommunicationService mservice) {

        // The same application instance supplies the version name and ad id here, and the
        // ClientConfig on the next line.
        CalldoradoApplication calldoradoApplication = CalldoradoApplication.getInstance(mservice.getApplicationContext());

        ClientConfig clientConfig = CalldoradoApplication.getInstance(mservice.getApplicationContext()).getClientConfig();
        String packageName = clientConfig.getPackageName();
        String countryCode = StatsHelper.getCountryCode(mservice.getApplicationContext());
        String version = calldoradoApplication.getVersionName();
        String cid = clientConfig.getClid();
        String authId = clientConfig.getApId();
        String androidAdId = calldoradoApplication.getAdId(mservice);

        // Each value is written as key=value followed by a semicolon, in a fixed order. A null
        // value appears as the text "null", because that is how string concatenation renders it.
        return "package=" + packageName + ";" +
                "adid=" + androidAdId + ";" +
                "clid=" + cid + ";" +
                "country=" + countryCode + ";" +
                "version=" + version + ";" +
                "apid=" + authId + ";";
    }

    public static String buildEventParams(String name, long ts, String adunitId) {
        DebugLog.debug(TAG, " Timestamp added before server transmit: " + ts);
        // For example, ("ActiveUsers", 1000, null) yields
        // "event=ActiveUsers;time=1000;adunitid=null;".
        return "event=" + name + ";" +
                "time=" + ts + ";" +
                "adunitid=" + adunitId + ";";
    }

    public static void handleBatchDispatchCompleted(StatsCommunicationService mservice, StatBatch list) {
        // A null or empty batch returns here, so nothing can be deleted for it.
        if (list == null || list.isEmpty()) {
            DebugLog.warning(TAG, "statBatchList = null or empty in handleServiceDispatchCompletedCall");
            return;
        }

        switch (list.getStatus()) {
            case STATUS_SUCCESS:
                DebugLog.debug(TAG, "Completed " + list.size() + " events in string dispatch");
                // Only a successful send removes the batch's events from the database. Deleting
                // them at any other point could lose stats that were never sent.
                StatsDatabase.getInstance(mservice).deleteEvents(list);
                break;
            case STATUS_FAIL:
                // On failure the rows are left in place so a later batch can pick them up again.
                DebugLog.debug(TAG, "Error did not send stat batch. " + list.size() + " events stay in the database until nex batch");
                break;
            // A batch with any other status is also kept, with a warning.
            default:
                DebugLog.warning(TAG, "No status on batch");
                break;
        }
    }

    /* ************************************************
     * Active/In-active user events
     * ************************************************ */
    public static void trackDailyActiveUsers(StatsCommunicationService mservice) {
        Calendar current = Calendar.getInstance();
        Calendar lastActiveUsers = Calendar.getInstance();
        // Slot 0 holds the time of the last daily active event. A value of 0 means no event has
        // been recorded yet.
        long timeLastActiveUsers = StatsDatabase.getInstance(mservice).getActiveUser(0);
        lastActiveUsers.setTimeInMillis(timeLastActiveUsers);
        // Fires when nothing is recorded yet, or when the day of month or the month differs from
        // today. For example, stored March 5 and now March 6 differ in day, so one event is added.
        // A second call on March 6 then finds the same day and month and adds nothing.
        if (timeLastActiveUsers == 0 || lastActiveUsers.get(Calendar.DAY_OF_MONTH) != current.get(Calendar.DAY_OF_MONTH)
                || lastActiveUsers.get(Calendar.MONTH) != current.get(Calendar.MONTH)) {
            // adId holds the version name here and is passed as the last StatModel argument.
            String adId = CalldoradoApplication.getInstance(mservice).getVersionName();
            StatModel statModel = new StatModel("ActiveUsers", System.currentTimeMillis(), null, adId);//ad param is null

            long rowId = StatsDatabase.getInstance(mservice).insertEvent(statModel);
            // Moving slot 0 to now after the insert is what limits this event to once per day.
            // Without it, every call would insert another event.
            StatsDatabase.getInstance(mservice).updateActiveUser(0, current.getTimeInMillis());
            DebugLog.info(TAG, "addDailyActiveUsersStat for rowID = " + rowId);
        }
    }

    public static void trackDailyInactiveUsers(StatsCommunicationService mservice) {
        Calendar current = Calendar.getInstance();
        Calendar lastInActiveUsers = Calendar.getInstance();
        // Follows the same rule as the daily active tracker, but uses its own slot 2, so active
        // and inactive daily events are throttled independently.
        long timeLastInActiveUsers = StatsDatabase.getInstance(mservice).getActiveUser(2);
        lastInActiveUsers.setTimeInMillis(timeLastInActiveUsers);

        if (timeLastInActiveUsers == 0 || lastInActiveUsers.get(Calendar.DAY_OF_MONTH) != current.get(Calendar.DAY_OF_MONTH)
                || lastInActiveUsers.get(Calendar.MONTH) != current.get(Calendar.MONTH)) {
            String adId = CalldoradoApplication.getInstance(mservice).getVersionName();
            StatModel statModel = new StatModel("InactiveUsers", System.currentTimeMillis(), null, adId);//ad param is null

            long rowId = StatsDatabase.getInstance(mservice).insertEvent(statModel);
            // Updates slot 2 only, leaving the daily active timestamp untouched.
            StatsDatabase.getInstance(mservice).updateActiveUser(2, current.getTimeInMillis());
            DebugLog.info(TAG, "DAILY_INACTIVE_USER_EVENT for rowID = " + rowId);
        }
    }

    public static void trackMonthlyActiveUsers(StatsCommunicationService mservice) {
        Calendar current = Calendar.getInstance();
        Calendar lastActiveUsers = Calendar.getInstance();
        // Slot 1 holds the time of the last monthly active event.
        long timeLastActiveUsers = StatsDatabase.getInstance(mservice).getActiveUser(1);
        lastActiveUsers.setTimeInMillis(timeLastActiveUsers);

        // Compares month and year instead of day. For example, stored in December and now January
        // of the next year differ in both, so an event is added, while any later day in the same
        // month and year adds nothing.
        if (timeLastActiveUsers == 0 || lastActiveUsers.get(Calendar.MONTH) != current.get(Calendar.MONTH)
                || lastActiveUsers.get(Calendar.YEAR) != current.get(Calendar.YEAR)) {
            String adId = CalldoradoApplication.getInstance(mservice).getVersionName();
            StatModel statModel = new StatModel("MonthlyActiveUsers", System.currentTimeMillis(), null, adId);//ad param is null

            long rowId = StatsDatabase.getInstance(mservice).insertEvent(statModel);
            // Moving slot 1 to now limits this event to one per calendar month.
            StatsDatabase.getInstance(mservice).updateActiveUser(1, current.getTimeInMillis());

            DebugLog.info(TAG, "addMonthlyActiveUsersStat for rowID = " + rowId);
        }
    }

    public static void trackMonthlyInactiveUsers(StatsCommunicationService mservice) {
        Calendar current = Calendar.getInstance();
        Calendar lastInActiveUsers = Calendar.getInstance();
        // The monthly inactive event uses its own slot 3, checked by the same month-and-year rule.
        long timeLastInActiveUsers = StatsDatabase.getInstance(mservice).getActiveUser(3);
        lastInActiveUsers.setTimeInMillis(timeLastInActiveUsers);

        if (timeLastInActiveUsers == 0 || lastInActiveUsers.get(Calendar.MONTH) != current.get(Calendar.MONTH)
                || lastInActiveUsers.get(Calendar.YEAR) != current.get(Calendar.YEAR)) {
            String adId = CalldoradoApplication.getInstance(mservice).getVersionName();
            StatModel statModel = new StatModel("MonthlyInactiveUsers", System.currentTimeMillis(), null, adId);//ad param is null

            long rowId = StatsDatabase.getInstance(mservice).insertEvent(statModel);
            // Updates slot 3 only, so the other three trackers keep their own timestamps.
            StatsDatabase.getInstance(mservice).updateActiveUser(3, current.getTimeInMillis());

            DebugLog.info(TAG, "MONTHLY_INACTIVE_USER_EVENT for rowID = " + rowId);
        }
    }

    /* ************************************************
     * Alarm / Scheduler
     * ************************************************ */
    public static void scheduleDailyStatsAlarm(StatsCommunicationService mservice) {

        AlarmManager alarmManager = (AlarmManager) mservice.getSystemService(Context.ALARM_SERVICE);
        long current_time = Calendar.getInstance().getTimeInMillis();

        ClientConfig config = CalldoradoApplication.getInstance(mservice).getClientConfig();
        // The timer is used as a delay in milliseconds added to the current time. For example,
        // 3,600,000 fires one hour after this call. The day fallback below is 86,400,000.
        long interval = config.getStatTimer();
        if (interval == 0) interval = AlarmManager.INTERVAL_DAY;// fall back to one day when no interval is configured

        Intent intent_alarm = new Intent(mservice, StatsReceiver.class);
        // Together with the request code and target class, this action fixes the identity of the
        // PendingIntent, so repeated calls match the same alarm.
        intent_alarm.setAction("ACTION_DAILY_ALARM");

        final int StatsAlarmId = 1;
        // FLAG_UPDATE_CURRENT with the fixed request code 1 reuses one PendingIntent.
        // AlarmManager.set with a matching PendingIntent replaces the earlier alarm, so each call
        // moves the single pending alarm to now plus the interval instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mservice, StatsAlarmId, intent_alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // This is a one-shot RTC_WAKEUP alarm: it wakes the device at that wall-clock time and
            // does not repeat, so the next alarm needs another call to this method.
            alarmManager.set(AlarmManager.RTC_WAKEUP, current_time + interval, pendingIntent);
            DebugLog.debug(TAG, "Stat alarm set/updated");
        } else {
            // Without an AlarmManager no alarm is set, and only a warning is logged.
            DebugLog.warning(TAG, "AlarmManager was null - postponing stats");
        }
    }

}
