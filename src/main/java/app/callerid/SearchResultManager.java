/*
 * Looks up and acts on phone calls for a caller-ID feature. A single shared instance, created by
 * getInstance with the first context it receives, ends or mutes ringing calls, matches the newest
 * call-log row to a just-finished call, and builds a call-counter text for a searched number.
 * readCallDurationFromLog runs on a one-shot Timer thread, re-schedules itself on a mismatch,
 * shares readRetryCount across attempts and reports through the callback. saveCallCounterData runs
 * one call-log query whose cursor is rewound and scanned three times: once for call counts and
 * twice by countCallMinutes. The labels those scans pick are kept in countText and durationText
 * for a final random choice, and handleRecordingFeature must run before the feature getters
 * reflect the stored preferences.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.media.AudioManager;
import android.os.Build;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.dorrolor.mobilelocator.services.PhoneCallManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SearchResultManager {

   /**
    * The one shared instance; it keeps the context from the first getInstance call for its whole
    * life.
    */
   private static SearchResultManager instance;

   private final Context context;
   /**
    * Formats times as hours, minutes and seconds in the US locale; it only feeds log lines.
    */
   private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

   private final static String TAG = "ODU";

   /**
    * Retry limit for readCallDurationFromLog: a mismatch retries while readRetryCount is at most
    * 10, so the log is read up to 12 times (counts 0 through 11) before giving up.
    */
   private final int maxRetries = 10;
   /**
    * Delay in milliseconds before each retry read; the first read uses no delay.
    */
   private final int retryDelayMs = 200;
   /**
    * Largest allowed gap, in milliseconds, between the call-log date and the recorded start of the
    * call.
    */
   private final int timeWindowMs = 3000;

   /**
    * Labels chosen by the last saveCallCounterData run: countText by its count scan and
    * durationText by the week pass of countCallMinutes; both are reset to null at the start of
    * each run.
    */
   private String countText, durationText;

   /**
    * Last value read from the 'type' preference; it keeps its old value when the key is absent.
    */
   private int type;
   private boolean isCallLoadingFeatureEnabled = false;
   private boolean isCallLoadingDisabledInHostingApp = false;
   /**
    * Attempts made so far for the current call; it is reset to 0 on a match or after giving up,
    * and is shared by every call on this instance.
    */
   private int readRetryCount = 0;

   private SearchResultManager(final Context context) {
      this.context = context;
   }

   /**
    * Double-checked lazy creation: only the first caller's context is stored, and contexts passed
    * later are ignored.
    */
   public static SearchResultManager getInstance(final Context context) {
      if (instance == null) {
         synchronized (SearchResultManager.class) {
            if (instance == null) {
               instance = new SearchResultManager(context);
            }
         }
      }
      return instance;
   }

   /**
    * Loads the feature flags from the 'feature_config' preferences. Types 3 and 4 take the same
    * path: both enable the feature and read the hosting-app flag from a second preferences file.
    * For any other type, or a missing key, the two flags keep whatever values they held before,
    * since nothing here resets them.
    */
   public void handleRecordingFeature() {
      final SharedPreferences sharedPreferences = context.getSharedPreferences("feature_config", Context.MODE_PRIVATE);
      if (sharedPreferences.contains("type")) {
         type = sharedPreferences.getInt("type", 0);
         if (type == 3) {
            isCallLoadingFeatureEnabled = true;
            final SharedPreferences sharedPreferences2 = context.getSharedPreferences("cdoCallRecordFeature", Context.MODE_PRIVATE);
            isCallLoadingDisabledInHostingApp = sharedPreferences2.getBoolean("isCallLoadingDisabledInHostingApp", false);
         } else if (type == 4) {
            isCallLoadingFeatureEnabled = true;
            final SharedPreferences sharedPreferences3 = context.getSharedPreferences("cdoCallRecordFeature", Context.MODE_PRIVATE);
            isCallLoadingDisabledInHostingApp = sharedPreferences3.getBoolean("isCallLoadingDisabledInHostingApp", false);
         }
      }
      DebugLog.debug(TAG, "handleRecordingFeature()     isCallLoadingFeatureEnabled = " + isCallLoadingFeatureEnabled + ",       isCallLoadingDisabledInHostingApp = " + isCallLoadingDisabledInHostingApp);
   }

   /**
    * Tries to hang up the current call and returns true only when a direct route succeeds; the
    * headset-hook broadcast fallback returns false even if it ends the call.
    */
   public boolean endCall() {

      // Matched as substrings of Build.MODEL; on any of these models the direct routes are skipped
      // and only the broadcast runs, so a model string containing 'P500' goes straight to the
      // fallback.
      final String[] problematicPhones = {"DROIDX", "P500", "LW690", "MS690", "LS670", "P509", "US670", "VM670", "P505", "VS660"};

      boolean foundProblematic = false;
      for (int i = 0; i < problematicPhones.length && !foundProblematic; i++) {
         if (Build.MODEL.contains(problematicPhones[i])) {
            foundProblematic = true;
         }
      }

      if (!foundProblematic) {
         try {
            // On Gingerbread and later the hang-up is left to PhoneCallManager, and the reflective
            // route below is never reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
               PhoneCallManager.endCall(context);
               return true;
            }
            // Below Gingerbread the hidden getITelephony method is fetched by reflection and made
            // accessible; a non-null result counts as success, while a null result or any
            // exception falls through to the broadcast.
            final TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
            final Class<?> aClass = Class.forName(telephonyManager.getClass().getName());
            final Method method = aClass.getDeclaredMethod("getITelephony");
            method.setAccessible(true);
            final RemoteServiceInterface mService = (RemoteServiceInterface) method.invoke(telephonyManager);
            if (mService != null) {
               return true;
            }
         } catch (Exception e) {
            e.printStackTrace();
            DebugLog.debug(TAG, "Exception when hanging up call. Need to try something else");
         }
      }
      // Fallback: broadcast a long-pressed headset hook key event
      try {
         final KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
         // Marks the key-down event as a long press and sets its event time to 0 and its repeat
         // count to 1, so receivers see a held headset button.
         final KeyEvent downEvent =  KeyEvent.changeTimeRepeat(KeyEvent.changeFlags(event, KeyEvent.FLAG_LONG_PRESS), 0L, 1);
         final Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
         // Sent as an ordered broadcast that reaches only receivers holding CALL_PRIVILEGED;
         // failures are only printed.
         context.getApplicationContext().sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return false;
   }

   /**
    * Silences or restores the ring stream. Muting first stores the current ring volume in the
    * client config and then sets it to 0; that order matters, since storing after the change would
    * save 0 and an unmute would restore silence. Unmuting also resets the audio mode to normal
    * before restoring the saved level. Any exception is printed and swallowed.
    */
   public void muteCall(final boolean mute) {
      DebugLog.info(TAG, "muteCall() mute = " + mute);
      try {
         AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
         final int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
         DebugLog.debug(TAG, "muteCall() currentVolume=" + currentVolume);
         ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
         if (mute) {
            config.setRingVolume(currentVolume);
            setVolume(audioManager, 0, mute);
         } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            setVolume(audioManager, config.getRingVolume(), mute);
         }
      } catch (final Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Applies the ring-stream change by API level. On M and later with fixed volume the stream is
    * only toggled, so the end state depends on mute and unmute calls alternating. Otherwise the
    * level is set directly, and below M only the mute flag is used while volumeLevel is ignored.
    */
   private void setVolume(final AudioManager audioManager, int volumeLevel, boolean muteState) {
      DebugLog.debug(TAG, "setVolume() - volumeLevel=" + volumeLevel + ", muteState=" + muteState);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         DebugLog.debug(TAG, "Device has fixed volume = " + audioManager.isVolumeFixed());
         if (audioManager.isVolumeFixed()) {
            // 101 toggles the mute state of the stream
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, 101, 0);
         } else {
            // Muting passes FLAG_REMOVE_SOUND_AND_VIBRATE; restoring passes no flags.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, volumeLevel, muteState ? AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE : 0);
         }
      } else {
         DebugLog.debug(TAG, "Setting stream mute (<M devices)");
         audioManager.setStreamMute(AudioManager.STREAM_RING, muteState);
      }
   }

   /**
    * Matches the newest call-log entry to the call in phoneStateData and stores its length and
    * success. Without READ_CALL_LOG it returns at once and the callback never runs. Each attempt
    * runs on its own Timer, cancelled in finally; a mismatch re-enters this method, which
    * schedules a fresh timer. The callback runs on the timer thread after a match or after the
    * retry limit, but not after an empty log or a corrupt database.
    */
   public void readCallDurationFromLog(final PhoneStateData phoneStateData, final CallDurationCallback callback) {
      if (!PermissionState.hasPermission(context, "android.permission.READ_CALL_LOG")) {
         return;
      }
      final String num = "number";
      final String date = "date";
      DebugLog.debug(TAG, "readCallDurationFromLog at: " + timeFormat.format(new Date()));
      // First attempt runs immediately; each retry waits retryDelayMs.
      final int delay = readRetryCount == 0 ? 0 : retryDelayMs;
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
         @Override
         public void run() {
            try {
               // Newest rows first, so moveToFirst lands on the most recent call.
               Cursor cursor = context.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"duration", date, num, CallLog.Calls.TYPE}, null, null, "date DESC");
               if (cursor != null) {
                  final int columnIndex2 = cursor.getColumnIndex(num);
                  final int columnIndex3 = cursor.getColumnIndex("duration");
                  final int columnIndex4 = cursor.getColumnIndex(CallLog.Calls.TYPE);
                  final int columnIndex5 = cursor.getColumnIndex(date);

                  if (cursor.moveToFirst()) {
                     final String number = cursor.getString(columnIndex2);
                     final int callDuration = cursor.getInt(columnIndex3);
                     final int type = cursor.getInt(columnIndex4);
                     final long date = cursor.getLong(columnIndex5);

                     DebugLog.info(TAG, "Number:" + number);
                     DebugLog.info(TAG, "PhoneStateData.number:" + phoneStateData.getPhoneNumber());
                     DebugLog.info(TAG, "Duration:" + callDuration);
                     DebugLog.info(TAG, "CallType:" + type);
                     DebugLog.info(TAG, "TimeWhenPreviousCallWasInitiated: " + timeFormat.format(phoneStateData.getPreviousTimeWhenCallWasInitiated()));
                     DebugLog.info(TAG, "TimeWhenCallWasInitiated: " + timeFormat.format(phoneStateData.getTimeWhenCallWasInitiated()));
                     DebugLog.info(TAG, "DateFromLog: " + timeFormat.format(date));
                     DebugLog.info(TAG, "Math.abs(date - TimeWhenCallWasInitiated): " + Math.abs(date - phoneStateData.getTimeWhenCallWasInitiated()));
                     DebugLog.info(TAG, "Number.compareTo(phoneNumber.trim()): " + number.compareTo(phoneStateData.getPhoneNumber().trim()));
                     DebugLog.info(TAG, "number: " + number);
                     DebugLog.info(TAG, "phoneNumber: " + phoneStateData.getPhoneNumber());
                     String phoneNumber = phoneStateData.getPhoneNumber();
                     DebugLog.info(TAG, "phoneNumber trimmed: " + phoneNumber);

                     // If the number from the CallLog is the same as the latest called number && the log date differs by
                     // max 3 seconds from when the call was initiated - we use the call data from the call log
                     if (number.compareTo(phoneNumber.trim()) == 0 && Math.abs(date - phoneStateData.getTimeWhenCallWasInitiated()) <= timeWindowMs) {
                        DebugLog.info(TAG, "PhoneLog and timestamp seems to be valid ...");
                        // Example: a call started at 10:00:00.000 and logged at 10:00:02.500
                        // differs by 2500 ms, inside the 3000 ms window, so it matches; any
                        // positive duration then counts as success, while 0 seconds stores false
                        // with length 0.
                        boolean currentCallSuccessful = false;
                        if (callDuration > 0) {
                           currentCallSuccessful = true;
                        }
                        DebugLog.info(TAG, "currentCallSuccessful=" + currentCallSuccessful);
                        phoneStateData.setLastCallSuccessful(currentCallSuccessful);
                        phoneStateData.setCallLength(callDuration);
                        // Reset so the next call starts again with the no-delay first attempt.
                        readRetryCount = 0;
                        if (callback != null) {
                           callback.onResult();
                        }
                     } else {
                        // Closed and nulled here so the close after this branch does not run a
                        // second time on the same cursor.
                        cursor.close();
                        cursor = null;
                        if (readRetryCount <= maxRetries) {
                           DebugLog.warning(TAG, "Wrong log date! Reading again with " + retryDelayMs + "ms delay. Current MAX_READ_RETRIES is " + maxRetries + ". On retry no.: " + readRetryCount);
                           readRetryCount++;
                           // Re-entry from inside the timer thread; this attempt's timer is still
                           // cancelled by the finally below, and the new attempt gets its own
                           // timer.
                           readCallDurationFromLog(phoneStateData, callback);
                        } else {
                           // After the limit the call is recorded as failed with length 0 and the
                           // callback still runs, so the caller is released on this path too.
                           DebugLog.warning(TAG, "Couldn't use the call logs. Forcing rightCall log to true so we don't enter an infinite loop ...");
                           phoneStateData.setLastCallSuccessful(false);
                           phoneStateData.setCallLength(0);
                           readRetryCount = 0;
                           if (callback != null) {
                              callback.onResult();
                           }
                        }
                     }
                  }
                  if (cursor != null) {
                     cursor.close();
                  }
               }
            } catch (SQLiteDatabaseCorruptException e) {
               // A corrupt call-log database ends the attempt silently: no callback, no retry, and
               // the retry counter is left as it was.
               return;
            } finally {
               // Each Timer serves a single attempt; cancelling it ends its thread.
               timer.cancel();
            }
         }
      }, delay);
   }

   /**
    * A server search for the number query has arrived: unless the server took it from its cache,
    * the caller's call statistics are counted again for the after-call screen.
    */
   public void processSearch(String query, boolean fromCache) {
      if (query != null && !fromCache) {
         saveCallCounterData(query, null);
      }
   }

   /**
    * Builds the call-counter text for a number and stores it in the client config and under
    * 'callCounterData' in a private preferences file. countryCode is the number matched against
    * log rows; a non-empty name replaces it only in the displayed text. One query serves three
    * scans: the count scan below, then countCallMinutes for the week figure and for the total. Any
    * exception is printed, and the cursor is closed in finally.
    */
   public void saveCallCounterData(String countryCode, String name) {
      Cursor cursor = null;
      String number = countryCode;
      countText = null;
      durationText = null;
      try {
         ClientConfig configClient = CalldoradoApplication.getInstance(context).getClientConfig();
         // Cleared first so a skipped or failed choice leaves an empty text rather than the
         // previous one.
         configClient.setCallCounterText("");

         String[] projection = new String[] { "duration", "date", "number", "type" };
         cursor = context.getApplicationContext().getContentResolver().query(
                 CallLog.Calls.CONTENT_URI, projection, null, null, "date DESC"
         );

         int countDay = 0, countWeek = 0, countMonth = 0;
         if (!TextUtils.isEmpty(name)) {
            number = name;
         }

         // Stays -1 when the query gives no cursor, which blocks the count text in the switch.
         int totalCount = -1;
         if (cursor != null) {
            // Rewinds before the first moveToNext so no row is skipped.
            cursor.moveToPosition(-1);
            final int columnIndex2 = cursor.getColumnIndex("number");
            final int columnIndex5 = cursor.getColumnIndex("date");

            // Midnight today, Monday of the current week and the first of the month mark the day,
            // week and month boundaries.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(today.getTimeInMillis());
            day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(today.getTimeInMillis());
            month.set(Calendar.DAY_OF_MONTH, 1);

            String num = null;
            DebugLog.error(TAG, day.getTime().toString());
            DebugLog.error(TAG, month.getTime().toString());

            ArrayList<Long> dateList = new ArrayList<Long>();
            int count = 0;
            boolean continueCheck = true;
            // Scans from newest to oldest. Each matching call today adds to countDay; older calls
            // count for the week, then the month, only while countDay is at most 1 (and, for the
            // month, countWeek at most 1), and the first matching call that fits none of these
            // ends the scan. Example: one call today and two earlier this week give 3 with the
            // week label; with two calls today, the first older matching call stops the scan,
            // giving 2 with the today label.
            while (cursor.moveToNext() && continueCheck) {

               num = cursor.getString(columnIndex2);
               final long date = cursor.getLong(columnIndex5);

               // dateList and count take every row read, not only matching ones; they feed the log
               // lines only.
               dateList.add(date);
               count++;
               if (num.compareTo(countryCode.trim()) == 0) {

                  Calendar callDate = Calendar.getInstance();
                  callDate.setTimeInMillis(date);
                  if (callDate.after(today)) {
                     countDay += 1;
                     countText = LocaleStrings.getStrings(context).callCountTodayText;
                  } else if (countDay <= 1) {
                     if (callDate.after(day)) {
                        countWeek += 1;
                        countText = LocaleStrings.getStrings(context).callCountWeekText;
                     } else if (countWeek <= 1 && callDate.after(month)) {
                        countMonth += 1;
                        countText = LocaleStrings.getStrings(context).callCountMonthText;
                     } else {
                        continueCheck = false;
                     }
                  } else {
                     continueCheck = false;
                  }

               }
            }


            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

            DebugLog.info(TAG, "Number: " + num);
            DebugLog.info(TAG, "Called: " + count + (" times"));


            StringBuilder sb = new StringBuilder();
            for (Long date : dateList) {
               sb.append(formatter.format(date));
               sb.append(", ");
            }
            DebugLog.info(TAG, "Dates this was called: " + sb.toString());
            DebugLog.info(TAG, "--------------------------------");

            // Sum of the day, week and month buckets from the scan.
            totalCount = countDay + countWeek + countMonth + 0;
         }


         // The week pass must run first, since only it sets durationText; both passes rewind the
         // same cursor, which is closed only after them.
         int countMinutesWeek = countCallMinutes(cursor, countryCode, true);
         int countMinutesTotal = countCallMinutes(cursor, countryCode, false);


         if (cursor != null) {
            cursor.close();
         }
         cursor = null;

         // Picks one of three texts at random; when the total minutes reach 600000 or more, only
         // the count and week texts can be chosen.
         Random random = new Random();
         int what = random.nextInt(3);
         if (countMinutesTotal >= 600000) {
            what = random.nextInt(2);
         }

         switch (what) {
            case 0:
               // Each case writes only when its label and figure exist, otherwise the text stays
               // empty from the earlier reset; 'xxx' in the label is replaced by the number or
               // name.
               if (countText != null && totalCount != -1) {
                  countText = countText.replace("xxx", number);
                  configClient.setCallCounterText(countText + totalCount);
               }
               break;
            case 1:
               if (durationText != null && countMinutesWeek != -1) {

                  durationText = durationText.replace("xxx", number);
                  configClient.setCallCounterText(durationText + countMinutesWeek);
               }
               break;
            case 2:
               if (countMinutesTotal != -1) {
                  String ppTotalText = LocaleStrings.getStrings(context).minutesCalledTotalText;
                  ppTotalText = ppTotalText.replace("xxx", number);
                  configClient.setCallCounterText(ppTotalText + countMinutesTotal);
               }
               break;
            default:
               configClient.setCallCounterText("");
               break;
         }
         // All three lines are stored together regardless of which one was picked for display;
         // commit writes synchronously.
         String data = countText + totalCount + "\n" + durationText + countMinutesWeek + "\n" + LocaleStrings.getStrings(context).minutesCalledTotalText + countMinutesTotal;
         final SharedPreferences sharedPreferences = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
         sharedPreferences.edit().putString("callCounterData", data).commit();

         DebugLog.error(TAG, data);

      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }


   /**
    * Sums call durations, in seconds as the call log stores them, for rows matching countryCode
    * and returns whole minutes, or -1 without a cursor. Calls fall into today, this week, this
    * month and, only when isWeek is false, older calls. Once today's or the week's sum exceeds
    * 6000 seconds, older calls add nothing: the week pass stops, the other keeps reading. Example:
    * three 2400-second calls today give 7200, so both passes return 7200 / 60 = 120.
    */
   private int countCallMinutes(Cursor cursor, String countryCode, boolean isWeek) {

      if (cursor != null) {
         // Rewinds the cursor shared with saveCallCounterData, since the earlier scan left it at
         // or past its end.
         cursor.moveToPosition(-1);
         final int columnIndex2 = cursor.getColumnIndex("number");
         final int columnIndex3 = cursor.getColumnIndex("duration");
         final int columnIndex5 = cursor.getColumnIndex("date");

         Calendar today = Calendar.getInstance();
         today.set(Calendar.HOUR_OF_DAY, 0);
         today.set(Calendar.MINUTE, 0);
         today.set(Calendar.SECOND, 0);

         Calendar day = Calendar.getInstance();
         day.setTimeInMillis(today.getTimeInMillis());
         day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);


         Calendar month = Calendar.getInstance();
         month.setTimeInMillis(today.getTimeInMillis());
         month.set(Calendar.DAY_OF_MONTH, 1);

         String num = null;
         DebugLog.error(TAG, day.getTime().toString());
         DebugLog.error(TAG, month.getTime().toString());

         ArrayList<Long> dateList = new ArrayList<Long>();
         int count = 0;
         boolean continueCheck = true;
         int countMinutesWeek = 0;
         int countMinutesMonth = 0;
         int countMinutesTotal = 0;
         int countMinutesToday = 0;
         while (cursor.moveToNext() && continueCheck)  {


            num = cursor.getString(columnIndex2);
            long date = cursor.getLong(columnIndex5);
            int callDuration = cursor.getInt(columnIndex3);

            dateList.add(date);
            count++;

            if (num.compareTo(countryCode.trim()) == 0) {

               Calendar callDate = Calendar.getInstance();
               callDate.setTimeInMillis(date);
               if (callDate.after(today)) {
                  countMinutesToday += callDuration;
                  // Only the week pass sets durationText, so the label names the last bucket that
                  // pass added to.
                  if (isWeek) {
                     durationText = LocaleStrings.getStrings(context).minutesCalledTodayText;
                  }
                  continue;
               }
               if (countMinutesToday > 6000) {
                  if (isWeek) {
                     continueCheck = false;
                  }
                  continue;
               }

               if (callDate.after(day)) {
                  countMinutesWeek += callDuration;
                  if (isWeek) {
                     durationText = LocaleStrings.getStrings(context).minutesCalledWeekText;
                  }
                  continue;
               }

               if (countMinutesWeek > 6000) {
                  if (isWeek) {
                     continueCheck = false;
                  }

                  continue;
               }

               if (callDate.after(month)) {
                  countMinutesMonth += callDuration;
                  if (isWeek) {
                     durationText = LocaleStrings.getStrings(context).minutesCalledMonthText;
                  }
                  continue;
               }
               // Calls older than the month add only in the total pass; the week pass stops at the
               // first one.
               if (!isWeek) {
                  countMinutesTotal += callDuration;
                  continue;
               }
               continueCheck = false;
            }
         }


         SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

         DebugLog.info(TAG, "Number: " + num);
         DebugLog.info(TAG, "Called: " + count + (" times"));


         StringBuilder sb = new StringBuilder();
         for (Long date : dateList) {
            sb.append(formatter.format(date));
            sb.append(", ");
         }
         DebugLog.info(TAG, "Dates this was called: " + sb.toString());
         DebugLog.info(TAG, "--------------------------------");
         // Integer division drops leftover seconds, so 150 seconds gives 2.
         return (countMinutesToday + countMinutesWeek + countMinutesMonth + countMinutesTotal) / 60;
      }

      return -1;
   }

   /**
    * These getters return the values last loaded by handleRecordingFeature, which are 0 and false
    * before any load.
    */
   public int getType() {
      return type;
   }

   public boolean isCallLoadingFeatureEnabled() {
      return isCallLoadingFeatureEnabled;
   }

   public boolean isCallLoadingDisabledInHostingApp() {
      return isCallLoadingDisabledInHostingApp;
   }
}
