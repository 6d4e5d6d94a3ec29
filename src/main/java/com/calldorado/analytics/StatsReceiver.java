/*
 * Routes analytics events to StatsCommunicationService. Each static log helper packs one event
 * name, or a list of names, plus a millisecond timestamp into an Intent aimed at that service,
 * then hands it to one of the service's enqueue methods, almost always with the application
 * context. The daily-alarm broadcast, boot and charge helpers record nothing of their own; they
 * only ask the service to dispatch what is already stored. Many helpers first build a TextMatcher
 * from the client config's stats logging filter and check a category ("phonestate", "waterfall",
 * "adservice" or a caller-named feature). When that check fails they write a debug line and
 * enqueue nothing. The nested EventNames builder turns call and ad flags into fixed event names.
 */
package com.calldorado.analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.callerid.DebugLog;
import app.callerid.TextMatcher;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.permissions.PermissionCheckActivity;

import java.util.ArrayList;

/**
 * Holds no fields, so the static helpers share nothing but the client config they read on each
 * call and need no instance.
 */
public class StatsReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    // Checked before the switch because switching on a null String throws NullPointerException; a
    // null action is logged as an error and the broadcast is dropped.
    if (intent.getAction() == null) {
      DebugLog.error("com.calldorado.StatsReceiver", "Stat action is null");
      return;
    }

    String action = intent.getAction();
    // Only the daily alarm action is handled; any other action matches no case and is ignored
    // without a log line.
    switch (action) {
      // Daily alarm
      case "ACTION_DAILY_ALARM":
        DebugLog.debug("com.calldorado.StatsReceiver", "ACTION_DAILY_ALARM. Dispatching stat events");
        // Passes the receiver's context as given, while the static helpers below pass the
        // application context.
        StatsCommunicationService.enqueueDispatchStatEvent(context);
        break;
    }
  }

  /**
   * Unfiltered: start_search is enqueued on every call with the current wall-clock time, with no
   * check of the logging filter.
   */
  public static void logStartSearch(Activity activity) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "start_search");
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * The suffix is appended verbatim, so passing "x" records "reengagement_clicked_x"; string
   * concatenation turns a null suffix into "reengagement_clicked_null".
   */
  public static void logReengagementClicked(CallerIdActivity activity, String string) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "reengagement_clicked_" + string);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * Same shape as logReengagementClicked with the reengagement_shown_ prefix.
   */
  public static void logReengagementShown(CallerIdActivity activity, String string) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "reengagement_shown_" + string);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * Phone-state events are gated: the filter is re-read from the client config on each call, so a
   * config change applies to the next event, and when the "phonestate" check fails only a debug
   * line is written.
   */
  public static void logPhoneStateIdleCall(Context context) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_idle_call");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Same "phonestate" gate as logPhoneStateIdleCall, recording ps_idle_end_call with the current
   * time.
   */
  public static void logPhoneStateIdleEndCall(Context context) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_idle_end_call");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Same "phonestate" gate, recording ps_ringing_call with the current time.
   */
  public static void logPhoneStateRingingCall(Context context) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_ringing_call");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Same "phonestate" gate, recording ps_start_activity_call with the current time.
   */
  public static void logPhoneStateStartActivityCall(Context context) {

    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_start_activity_call");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Same "phonestate" gate, recording ps_dont_start_activity_call with the current time.
   */
  public static void logPhoneStateDontStartActivityCall(Context context) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_dont_start_activity_call");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Unlike the earlier phone-state helpers, the timestamp comes from the caller instead of
   * System.currentTimeMillis, so the stored time is whatever moment the caller captured.
   */
  public static void logPhoneStateDontStartActivityServer(
      Context context, long currentTimeMillis) {

    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
    if (tm.containsText("phonestate")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_dont_start_activity_server");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", currentTimeMillis);
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Same as the server variant but records ps_dont_start_activity_hidden under the caller's
   * timestamp.
   */
  public static void logPhoneStateDontStartActivityHidden(Context c, long currentTimeMillis) {

    TextMatcher tm =
        new TextMatcher(CalldoradoApplication.getInstance(c).getClientConfig().getStatsLoggingFilter());

    if (tm.containsText("phonestate")) {
      Intent i = new Intent(c, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ps_dont_start_activity_hidden");
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", currentTimeMillis);
      StatsCommunicationService.enqueueInsertStatEvent(c.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - phonestate");
    }
  }

  /**
   * Enqueues a ping instead of an event; no Intent is built and no filter is checked.
   */
  public static void startStatsService(Context context) {
    StatsCommunicationService.enqueuePing(context.getApplicationContext());
  }

  /**
   * Enqueues the inactive-ping variant instead of the plain ping that startStatsService uses.
   */
  public static void restartStatsService(Context context) {
    StatsCommunicationService.enqueueInactivePing(context.getApplicationContext());
  }

  /**
   * Boot records no event of its own; like the daily alarm, it only asks the service to dispatch
   * what is already queued.
   */
  public static void logSystemBooted(Context context) {
    DebugLog.debug("com.calldorado.StatsReceiver", "ACTION_SYSTEM_BOOTED. Dispatching stat events");
    StatsCommunicationService.enqueueDispatchStatEvent(context.getApplicationContext());
  }

  /**
   * Same dispatch as logSystemBooted; the charge action appears only in the debug line.
   */
  public static void logSystemCharge(Context context) {
    DebugLog.debug("com.calldorado.StatsReceiver", "ACTION_SYSTEM_CHARGE. Dispatching stat events");
    StatsCommunicationService.enqueueDispatchStatEvent(context.getApplicationContext());
  }

  /**
   * The timeToActivity argument is stored under the timestamp key exactly as passed, not the
   * current time.
   */
  public static void logActivityShown(Context context, long timeToActivity) {
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ActivityShown");
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", timeToActivity);
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }

  /**
   * Maps ad fill results to one of 34 names through EventNames.buildEventName and records it with
   * the current time. No logging filter applies.
   */
  public static void logAdFill(
    Context context,
    boolean isSearch,
    boolean isIncoming,
    boolean isUserAddress,
    boolean inPhoneBook,
    boolean completedCall,
    boolean fill,
    String adUnitId) {
    // buildEventName is called here and again for the extra; both calls get the same flags, so the
    // logged and stored names match, but for non-search events the builder's own debug line
    // appears twice. The isUserAddress flag is labelled isBusiness in this line.
    DebugLog.debug(
      "com.calldorado.StatsReceiver",
      "broadCastAdFill event="
        + EventNames.buildEventName(
        isSearch, isIncoming, isUserAddress, inPhoneBook, completedCall, fill)
        + "****"
        + "isSearch="
        + isSearch
        + ", isIncoming="
        + isIncoming
        + ", isBusiness="
        + isUserAddress
        + ", isInContacts="
        + inPhoneBook
        + ", completedCall="
        + completedCall
        + ", fill="
        + fill);
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra(
      "com.calldorado.stats.receiver.extra.event_string",
      EventNames.buildEventName(
        isSearch, isIncoming, isUserAddress, inPhoneBook, completedCall, fill));
    // Only this helper adds the ad unit id; every other single event carries just a name and a
    // timestamp.
    i.putExtra("PARAM_EXTRA_AD_UNIT_ID_STRING", adUnitId);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }

  /**
   * Like logActivityShown, stores the caller's timeToActivity under the timestamp key and records
   * the fixed name AdShown.
   */
  public static void logAdShown(CallerIdActivity activity, long timeToActivity) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "AdShown");
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", timeToActivity);
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * Records the caller's string unchanged as the event name, with no filter and the current time.
   */
  public static void logCallerIdEvent(CallerIdActivity activity, String string) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", string);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * Gated on the "waterfall" category; the caller supplies both the full event name and its
   * timestamp.
   */
  public static void logWaterfallEvent(Context context, String string, long currentTimeMillis) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());

    if (tm.containsText("waterfall")) {
      Intent i = new Intent(context, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", string);
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", currentTimeMillis);
      StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - waterfall");
    }
  }

  /**
   * Gated on "adservice"; the service itself serves as the Context both for the config lookup and
   * for the Intent.
   */
  public static void logAdServiceEvent(AdLoadingService service, String string) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(service).getClientConfig().getStatsLoggingFilter());

    if (tm.containsText("adservice")) {
      Intent i = new Intent(service, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", string);
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(service.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - adservice");
    }
  }

  /**
   * Same "adservice" gate; a source of "cache" would be stored as loaded_from_cache.
   */
  public static void logAdServiceLoadedFrom(AdLoadingService service, String string) {
    TextMatcher tm =
        new TextMatcher(
            CalldoradoApplication.getInstance(service).getClientConfig().getStatsLoggingFilter());

    if (tm.containsText("adservice")) {
      Intent i = new Intent(service, StatsCommunicationService.class);
      i.putExtra("com.calldorado.stats.receiver.extra.event_string", "loaded_from_" + string);
      i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
      StatsCommunicationService.enqueueInsertStatEvent(service.getApplicationContext(), i);
    } else {
      DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - adservice");
    }
  }

  /**
   * A null or empty feature skips the filter and always enqueues. A non-empty feature must pass
   * the filter check, or the event is dropped with a debug line. For example, feature "waterfall"
   * applies the same gate as logWaterfallEvent, but the timestamp is always the current time.
   */
  public static void logEventForFeature(Context context, String eventName, String feature) {
    if (!TextUtils.isEmpty(feature)) {
      TextMatcher tm =
          new TextMatcher(CalldoradoApplication.getInstance(context).getClientConfig().getStatsLoggingFilter());
      if (!tm.containsText(feature)) {
        DebugLog.debug("com.calldorado.StatsReceiver", "Logging disabled for - " + feature);
        return;
      }
    }

    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", eventName);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }

  /**
   * Prefixes ad_click_, so item "banner" becomes ad_click_banner; no filter applies.
   */
  public static void logAdClick(Context context, String item) {
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", "ad_click_" + item);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }

  /**
   * Joins with a single underscore: item "call" and source "menu" give call_menu.
   */
  public static void logCombinedEvent(Context context, String item, String source) {
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", item + "_" + source);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
   }

   /**
    * Picks one of 16 fixed names with no fill suffix and, unlike logAdFill, has no search branch.
    * Example: incoming, not completed, isUserAddress true, not in contacts gives
    * ClickBannerMissedCallBusiness.
    */
   public static void logBannerClick(
      Context context,
      boolean isIncomingCall,
      boolean isUserAddress,
      boolean inPhoneBook,
      boolean completedCall) {

    Intent i = new Intent(context, StatsCommunicationService.class);
    String eventString;

    // Call type sets the stem: incoming and completed give CompletedCallIncoming, incoming alone
    // MissedCall, outgoing and completed CompletedCallOutgoing, otherwise Redial. inPhoneBook then
    // inserts Phonebook, and isUserAddress chooses Business over Unknown.
    if (isIncomingCall) {
      if (completedCall) {
        if (isUserAddress) {
          if (inPhoneBook) {
            eventString = "ClickBannerCompletedCallIncomingPhonebookBusiness";
          } else {
            eventString = "ClickBannerCompletedCallIncomingBusiness";
          }
        } else {
          if (inPhoneBook) {
            eventString = "ClickBannerCompletedCallIncomingPhonebookUnknown";
          } else {
            eventString = "ClickBannerCompletedCallIncomingUnknown";
          }
        }
      } else {
        if (isUserAddress) {
          if (inPhoneBook) {
            eventString = "ClickBannerMissedCallPhonebookBusiness";
          } else {
            eventString = "ClickBannerMissedCallBusiness";
          }
        } else {
          if (inPhoneBook) {
            eventString = "ClickBannerMissedCallPhonebookUnknown";
          } else {
            eventString = "ClickBannerMissedCallUnknown";
          }
        }
      }
    } else {
      if (completedCall) {
        if (isUserAddress) {
          if (inPhoneBook) {
            eventString = "ClickBannerCompletedCallOutgoingPhonebookBusiness";
          } else {
            eventString = "ClickBannerCompletedCallOutgoingBusiness";
          }
        } else {
          if (inPhoneBook) {
            eventString = "ClickBannerCompletedCallOutgoingPhonebookUnknown";
          } else {
            eventString = "ClickBannerCompletedCallOutgoingUnknown";
          }
        }
      } else {
        if (isUserAddress) {
          if (inPhoneBook) {
            eventString = "ClickBannerRedialPhonebookBusiness";
          } else {
            eventString = "ClickBannerRedialBusiness";
          }
        } else {
          if (inPhoneBook) {
            eventString = "ClickBannerRedialPhonebookUnknown";
          } else {
            eventString = "ClickBannerRedialUnknown";
          }
        }
      }
    }
    // Every one of the 16 branches assigns eventString, so the debug line and the extra always
    // carry a name.
    DebugLog.debug("com.calldorado.StatsReceiver", "event: " + eventString);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", eventString);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }
  
  /**
   * List events use the event_array key and enqueueDispatchStatArrayEvent instead of the insert
   * path. The raw ArrayList goes in through the Serializable overload, so the element types are
   * not checked here.
   */
  public static void logSettingsEvents(SettingsActivity settingsActivity, ArrayList stringArray) {
    Intent i = new Intent(settingsActivity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_array", stringArray);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueDispatchStatArrayEvent(
        settingsActivity.getApplicationContext(), i);
  }

  public static void logActivityEvent(Activity activity, String string) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", string);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  /**
   * Wraps one name in a new list so a single event can take the array dispatch path; item "x"
   * yields the one-element list ["x"].
   */
  public static void logSingleEventArray(Context context, String item) {
    ArrayList<String> stringArray = new ArrayList<String>();
    stringArray.add(item);
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_array", stringArray);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueDispatchStatArrayEvent(context.getApplicationContext(), i);
  }

  /**
   * Same array path as logSettingsEvents, using the permission activity's application context.
   */
  public static void logPermissionEvents(
      PermissionCheckActivity permissionCheckActivity, ArrayList stringArray) {
    Intent i = new Intent(permissionCheckActivity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_array", stringArray);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueDispatchStatArrayEvent(
        permissionCheckActivity.getApplicationContext(), i);
  }

  /**
   * Unfiltered single-event logger using the current time. logActivityTimedEvent, logContextEvent
   * and logDirectEvent build the same Intent from their argument.
   */
  public static void logEventString(Context context, String eventName) {
    Intent i = new Intent(context, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", eventName);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), i);
  }

  public static void logActivityTimedEvent(Activity activity, String item) {
    Intent i = new Intent(activity, StatsCommunicationService.class);
    i.putExtra("com.calldorado.stats.receiver.extra.event_string", item);
    i.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(activity.getApplicationContext(), i);
  }

  public static void logContextEvent(
  	  Context context, 
  	  String item) {
  	
    Intent intent = new Intent(context, StatsCommunicationService.class);
    intent.putExtra("com.calldorado.stats.receiver.extra.event_string", item);
    intent.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), intent);
  }

  public static void logDirectEvent(Context context, String item) {
    Intent intent = new Intent(context, StatsCommunicationService.class);
    intent.putExtra("com.calldorado.stats.receiver.extra.event_string", item);
    intent.putExtra("PARAM_EXTRA_EVENT_TIMESTAMP", System.currentTimeMillis());
    StatsCommunicationService.enqueueInsertStatEvent(context.getApplicationContext(), intent);
  }
  
  /**
   * Stateless name builder used by logAdFill to label fill results.
   */
  public static final class EventNames {
    /**
     * Search short-circuits: only fill matters, and the other four flags are ignored, giving
     * SearchFill or SearchNoFill without the debug line. Otherwise the flags pick one of 32 names;
     * e.g. outgoing, not completed, business, in contacts and no fill give
     * RedialPhonebookBusinessNoFill.
     */
    public static String buildEventName(
        boolean isSearch,
        boolean isIncoming,
        boolean isBusiness,
        boolean isInContacts,
        boolean completedCall,
        boolean fill) {
      String eventString = null;
      if (isSearch) {
        if (fill) {
          return "SearchFill";
        } else {
          return "SearchNoFill";
        }
      } else {
        // Names are built as a call-type stem (CompletedCallIncoming, MissedCall,
        // CompletedCallOutgoing or Redial), then an optional Phonebook, then Business or Unknown,
        // then Fill or NoFill.
        if (isIncoming) {
          if (completedCall) {
            if (isBusiness) {
              if (isInContacts) {
                if (fill) {
                  eventString = "CompletedCallIncomingPhonebookBusinessFill";
                } else {
                  eventString = "CompletedCallIncomingPhonebookBusinessNoFill";
                }
              } else {
                if (fill) {
                  eventString = "CompletedCallIncomingBusinessFill";
                } else {
                  eventString = "CompletedCallIncomingBusinessNoFill";
                }
              }
            } else {
              if (isInContacts) {
                if (fill) {
                  eventString = "CompletedCallIncomingPhonebookUnknownFill";
                } else {
                  eventString = "CompletedCallIncomingPhonebookUnknownNoFill";
                }
              } else {
                if (fill) {
                  eventString = "CompletedCallIncomingUnknownFill";
                } else {
                  eventString = "CompletedCallIncomingUnknownNoFill";
                }
              }
            }
          } else {
            if (isBusiness) {
              if (isInContacts) {
                if (fill) {
                  eventString = "MissedCallPhonebookBusinessFill";
                } else {
                  eventString = "MissedCallPhonebookBusinessNoFill";
                }
              } else {
                if (fill) {
                  eventString = "MissedCallBusinessFill";
                } else {
                  eventString = "MissedCallBusinessNoFill";
                }
              }
            } else {
              if (isInContacts) {
                if (fill) {
                  eventString = "MissedCallPhonebookUnknownFill";
                } else {
                  eventString = "MissedCallPhonebookUnknownNoFill";
                }
              } else {
                if (fill) {
                  eventString = "MissedCallUnknownFill";
                } else {
                  eventString = "MissedCallUnknownNoFill";
                }
              }
            }
          }
        } else {
          if (completedCall) {
            if (isBusiness) {
              if (isInContacts) {
                if (fill) {
                  eventString = "CompletedCallOutgoingPhonebookBusinessFill";
                } else {
                  eventString = "CompletedCallOutgoingPhonebookBusinessNoFill";
                }
              } else {
                if (fill) {
                  eventString = "CompletedCallOutgoingBusinessFill";
                } else {
                  eventString = "CompletedCallOutgoingBusinessNoFill";
                }
              }
            } else {
              if (isInContacts) {
                if (fill) {
                  eventString = "CompletedCallOutgoingPhonebookUnknownFill";
                } else {
                  eventString = "CompletedCallOutgoingPhonebookUnknownNoFill";
                }
              } else {
                if (fill) {
                  eventString = "CompletedCallOutgoingUnknownFill";
                } else {
                  eventString = "CompletedCallOutgoingUnknownNoFill";
                }
              }
            }
          } else {
            if (isBusiness) {
              if (isInContacts) {
                if (fill) {
                  eventString = "RedialPhonebookBusinessFill";
                } else {
                  eventString = "RedialPhonebookBusinessNoFill";
                }
              } else {
                if (fill) {
                  eventString = "RedialBusinessFill";
                } else {
                  eventString = "RedialBusinessNoFill";
                }
              }
            } else {
              if (isInContacts) {
                if (fill) {
                  eventString = "RedialPhonebookUnknownFill";
                } else {
                  eventString = "RedialPhonebookUnknownNoFill";
                }
              } else {
                if (fill) {
                  eventString = "RedialUnknownFill";
                } else {
                  eventString = "RedialUnknownNoFill";
                }
              }
            }
          }
        }
      }
      // Reached only on the non-search path, where every branch above has assigned a name.
      DebugLog.debug("com.calldorado.StatsReceiver", "event: " + eventString);
      return eventString;
    }
  }
}
