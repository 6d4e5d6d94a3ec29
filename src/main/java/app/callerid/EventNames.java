/*
 * String constants naming user-interface and ad actions, gathered in one class with no methods or
 * logic. Apart from the two _ALT entries, each value is its constant's name in lower case, and
 * names share a prefix per area: wic_a_, ad_, call_blocking_, search_click_, aftercall_,
 * optin_web_ and user_consent_. Entries are not grouped by prefix, so related names sit far apart
 * and are best found by searching for the prefix.
 */
package app.callerid;

/**
 * The fields are public static but not final, so any code can reassign one at run time and every
 * later reader sees the new string; being non-final, they are also not compile-time constants and
 * cannot serve as switch case labels.
 */
public class EventNames {

	/**
	 * Package-private and final, unlike the public fields below, so only classes in app.callerid
	 * can read it and none can change it.
	 */
	final static String TAG = "LM";
	
	/**
	 * Quick-reply clicks on the customized state are smsonmyway, smstextme, smscalllater,
	 * smscancel, smscustomize, sms and silent, the last of them declared at the end of the class.
	 * The minimized and expanded states carry the same seven click suffixes, and the aftercall
	 * screen carries five of them, without sms and silent.
	 */
	public static String WIC_A_CUSTOMIZED_CLICK_SMSONMYWAY = "wic_a_customized_click_smsonmyway";
	public static String WIC_A_CUSTOMIZED_CLICK_SMSTEXTME = "wic_a_customized_click_smstextme";
	public static String CALL_BLOCKING_HIDDENNUMBERS_ACTIVATED = "call_blocking_hiddennumbers_activated";
	/**
	 * Each of the minimized, expanded and customized states has a bare name plus _dismiss and
	 * _move variants, nine names in all.
	 */
	public static String WIC_A_MINIMIZED = "wic_a_minimized";
	/**
	 * The ad_interstitial_ names below repeat impression, displayed, failed, loaded, closed and
	 * app_exit and add click, while expanded, collapsed, show_fullscreen and close_fullscreen
	 * exist only without the interstitial prefix.
	 */
	public static String AD_IMPRESSION = "ad_impression";
	public static String AD_DISPLAYED = "ad_displayed";
	/**
	 * Hidden and international number blocking each have an activated and a deactivated name, four
	 * names spread over this part of the class.
	 */
	public static String CALL_BLOCKING_HIDDENNUMBERS_DEACTIVATED = "call_blocking_hiddennumbers_deactivated";
	public static String CALL_BLOCKING_INTERNATIONALNUMBERS_ACTIVATED = "call_blocking_internationalnumbers_activated";
	/**
	 * search_click_ and aftercall_click_ share the suffixes call, call_ab, call_counter, edit,
	 * maps, gopremium, gotoapp, weather and greetings; calllog, news, ad, nativead, expand_ab and
	 * minimized_ab occur only under search.
	 */
	public static String SEARCH_CLICK_CALLLOG = "search_click_calllog";
	/**
	 * Reminder clicks on the aftercall screen are cancel here, and 5_min, 30_min, 1_hour and
	 * customize near the end of the class.
	 */
	public static String AFTERCALL_CLICK_REMINDER_CANCEL = "aftercall_click_reminder_cancel";
	public static String AFTERCALL_CLICK_MAPS = "aftercall_click_maps";
	public static String AFTERCALL_CLICK_CALL_AB = "aftercall_click_call_ab";
	public static String AFTERCALL_CLICK_CALL_COUNTER = "aftercall_click_call_counter";
	public static String SEARCH_CLICK_CALL = "search_click_call";
	public static String SEARCH_CLICK_EDIT = "search_click_edit";
	public static String CALL_BLOCKING_INTERNATIONALNUMBERS_DEACTIVATED = "call_blocking_internationalnumbers_deactivated";
	/**
	 * The block type choice has two names, hangup and mute; no other block type name is declared.
	 */
	public static String CALL_BLOCKING_BLOCKTYPE_HANGUP_SELECTED = "call_blocking_blocktype_hangup_selected";
	public static String AD_INTERSTITIAL_CLICK = "ad_interstitial_click";
	public static String AD_INTERSTITIAL_FAILED = "ad_interstitial_failed";
	public static String SEARCH_CLICK_GOPREMIUM = "search_click_gopremium";
	public static String SEARCH_CLICK_GOTOAPP = "search_click_gotoapp";
	public static String AFTERCALL_CLICK_CALL = "aftercall_click_call";
	public static String SEARCH_CLICK_MAPS = "search_click_maps";
	public static String SEARCH_CLICK_CALL_AB = "search_click_call_ab";
	public static String AFTERCALL_CLICK_EDIT = "aftercall_click_edit";
	public static String AFTERCALL_CLICK_GOPREMIUM = "aftercall_click_gopremium";
	public static String WIC_A_MINIMIZED_DISMISS = "wic_a_minimized_dismiss";
	public static String SEARCH_CLICK_CALL_COUNTER = "search_click_call_counter";
	public static String AD_INTERSTITIAL_LOADED = "ad_interstitial_loaded";
	public static String CALL_BLOCKING_BLOCKTYPE_MUTE_SELECTED = "call_blocking_blocktype_mute_selected";
	public static String WIC_A_MINIMIZED_MOVE = "wic_a_minimized_move";
	public static String CALL_BLOCKING_MYLIST_SHOWN = "call_blocking_mylist_shown";
	public static String AD_INTERSTITIAL_CLOSED = "ad_interstitial_closed";
	public static String AFTERCALL_CLICK_WEATHER = "aftercall_click_weather";
	/**
	 * The aftercall spelling ends in neveraskagain while the wic_a_ permission set ends in
	 * neverask, so code matching both must use each exact string.
	 */
	public static String AFTERCALL_SMS_PERMISSION_ACCEPT = "aftercall_sms_permission_accept";
	/**
	 * Manual additions come from four sources: contacts, calllog, prefix and manual. Contacts and
	 * calllog entries are followed by save or delete names, prefix and manual entries by save or
	 * cancel names.
	 */
	public static String CALL_BLOCKING_ADDMANUAL_CONTACTS = "call_blocking_addmanual_contacts";
	public static String AFTERCALL_SMS_PERMISSION_DENY = "aftercall_sms_permission_deny";
	public static String AFTERCALL_SMS_PERMISSION_NEVERASKAGAIN = "aftercall_sms_permission_neveraskagain";
	public static String SEARCH_CLICK_NEWS = "search_click_news";
	public static String WIC_A_MINIMIZED_CLICK_SILENT = "wic_a_minimized_click_silent";
	public static String SEARCH_CLICK_AD = "search_click_ad";
	public static String SEARCH_CLICK_WEATHER = "search_click_weather";
	public static String SEARCH_CLICK_NATIVEAD = "search_click_nativead";
	public static String AD_INTERSTITIAL_APP_EXIT = "ad_interstitial_app_exit";
	public static String WIC_A_MINIMIZED_CLICK_SMS = "wic_a_minimized_click_sms";
	public static String CALL_BLOCKING_ADDMANUAL_CALLLOG = "call_blocking_addmanual_calllog";
	public static String WIC_A_MINIMIZED_CLICK_SMSCALLLATER = "wic_a_minimized_click_smscalllater";
	public static String WIC_A_MINIMIZED_CLICK_SMSCANCEL = "wic_a_minimized_click_smscancel";
	public static String AFTERCALL_CLICK_GOTOAPP = "aftercall_click_gotoapp";
	public static String WIC_A_EXPANDED_CLICK_SMSCALLLATER = "wic_a_expanded_click_smscalllater";
	public static String AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression";
	public static String WIC_A_EXPANDED_CLICK_SMSCANCEL = "wic_a_expanded_click_smscancel";
	public static String CALL_BLOCKING_ADDMANUAL_PREFIX = "call_blocking_addmanual_prefix";
	public static String AD_INTERSTITIAL_DISPLAYED = "ad_interstitial_displayed";
	public static String WIC_A_MINIMIZED_CLICK_SMSCUSTOMIZE = "wic_a_minimized_click_smscustomize";
	public static String SEARCH_CLICK_GREETINGS = "search_click_greetings";
	public static String AFTERCALL_CLICK_QUICK_SMS = "aftercall_click_quick_sms";
	public static String AD_DFP_NPA_REQUESTED = "ad_dfp_npa_requested";
	public static String WIC_A_EXPANDED_CLICK_SMSCUSTOMIZE = "wic_a_expanded_click_smscustomize";
	public static String WIC_A_SHOWN = "wic_a_shown";
	public static String WIC_A_MINIMIZED_CLICK_SMSONMYWAY = "wic_a_minimized_click_smsonmyway";
	public static String WIC_A_MINIMIZED_CLICK_SMSTEXTME = "wic_a_minimized_click_smstextme";
	public static String CALL_BLOCKING_ADDMANUAL_MANUAL = "call_blocking_addmanual_manual";
	public static String WIC_A_EXPANDED_CLICK_SMSONMYWAY = "wic_a_expanded_click_smsonmyway";
	public static String CALL_BLOCKING_CONTACTS_SAVE = "call_blocking_contacts_save";
	public static String WIC_A_EXPANDED_CLICK_SMSTEXTME = "wic_a_expanded_click_smstextme";
	public static String WIC_A_CUSTOMIZED = "wic_a_customized";
	public static String CALL_BLOCKING_CONTACTS_DELETE = "call_blocking_contacts_delete";
	public static String CALL_BLOCKING_CALLLOG_SAVE = "call_blocking_calllog_save";
	public static String CALL_BLOCKING_CALLLOG_DELETE = "call_blocking_calllog_delete";
	public static String WIC_A_EXPANDED = "wic_a_expanded";
	public static String CALL_BLOCKING_PREFIX_SAVE = "call_blocking_prefix_save";
	public static String CALL_BLOCKING_PREFIX_CANCEL = "call_blocking_prefix_cancel";
	public static String CALL_BLOCKING_MANUAL_SAVE = "call_blocking_manual_save";
	/**
	 * The enabled and disabled pair is the only settings toggle under wic_a_; call_blocking_ has
	 * its own settings names, local_ui and cdo_ui, near the end.
	 */
	public static String WIC_A_SETTINGS_ENABLED = "wic_a_settings_enabled";
	public static String WIC_A_CUSTOMIZED_DISMISS = "wic_a_customized_dismiss";
	public static String CALL_BLOCKING_MANUAL_CANCEL = "call_blocking_manual_cancel";
	public static String AD_FAILED = "ad_failed";
	public static String WIC_A_CUSTOMIZED_MOVE = "wic_a_customized_move";
	public static String WIC_A_CUSTOMIZED_CLICK_SILENT = "wic_a_customized_click_silent";
	public static String WIC_A_CUSTOMIZED_CLICK_SMS = "wic_a_customized_click_sms";
	public static String USER_CONSENT_REVOKED_BY_USER = "user_consent_revoked_by_user";
	public static String WIC_A_CUSTOMIZED_CLICK_SMSCALLLATER = "wic_a_customized_click_smscalllater";
	public static String WIC_A_SETTINGS_DISABLED = "wic_a_settings_disabled";
	public static String AD_LOADED = "ad_loaded";
	public static String WIC_A_SMS_PERMISSION_ACCEPT = "wic_a_sms_permission_accept";
	public static String AD_CLOSED = "ad_closed";
	public static String WIC_A_EXPANDED_DISMISS = "wic_a_expanded_dismiss";
	public static String WIC_A_CUSTOMIZED_CLICK_SMSCANCEL = "wic_a_customized_click_smscancel";
	public static String WIC_A_SMS_PERMISSION_DENY = "wic_a_sms_permission_deny";
	public static String WIC_A_SMS_PERMISSION_NEVERASK = "wic_a_sms_permission_neverask";
	/**
	 * Holds the same string as AFTERCALL_CLICK_QUICK_SMS, so an event sent under either constant
	 * carries an identical name and the two cannot be told apart by value.
	 */
	public static String AFTERCALL_CLICK_QUICK_SMS_ALT = "aftercall_click_quick_sms";
	public static String AD_EXPANDED = "ad_expanded";
	public static String WIC_A_EXPANDED_MOVE = "wic_a_expanded_move";
	/**
	 * The opt-in web screen has three names: shown, click_back and click_dismiss.
	 */
	public static String OPTIN_WEB_SHOWN = "optin_web_shown";
	public static String AFTERCALL_CLICK_SMSCALLLATER = "aftercall_click_smscalllater";
	/**
	 * The value drops the _ALT suffix, and no constant named AFTERCALL_CLICK_GREETINGS exists
	 * here, so this is the only aftercall greetings name.
	 */
	public static String AFTERCALL_CLICK_GREETINGS_ALT = "aftercall_click_greetings";
	public static String AD_COLLAPSED = "ad_collapsed";
	public static String WIC_A_EXPANDED_CLICK_SILENT = "wic_a_expanded_click_silent";
	public static String AFTERCALL_CLICK_SMSCANCEL = "aftercall_click_smscancel";
	public static String WIC_A_EXPANDED_CLICK_SMS = "wic_a_expanded_click_sms";
	public static String AFTERCALL_CLICK_SMSCUSTOMIZE = "aftercall_click_smscustomize";
	public static String OPTIN_WEB_CLICK_BACK = "optin_web_click_back";
	public static String AFTERCALL_CLICK_SMSONMYWAY = "aftercall_click_smsonmyway";
	public static String SEARCH_CLICK_EXPAND_AB = "search_click_expand_ab";
	public static String OPTIN_WEB_CLICK_DISMISS = "optin_web_click_dismiss";
	public static String AD_APP_EXIT = "ad_app_exit";
	public static String AFTERCALL_CLICK_SMSTEXTME = "aftercall_click_smstextme";
	public static String CALL_BLOCKING_SETTINGS_LOCAL_UI = "call_blocking_settings_local_ui";
	public static String AD_SHOW_FULLSCREEN = "ad_show_fullscreen";
	public static String AFTERCALL_CLICK_REMINDER_1_HOUR = "aftercall_click_reminder_1_hour";
	public static String AFTERCALL_CLICK_REMINDER_30_MIN = "aftercall_click_reminder_30_min";
	public static String CALL_BLOCKING_SETTINGS_CDO_UI = "call_blocking_settings_cdo_ui";
	public static String AFTERCALL_CLICK_REMINDER_5_MIN = "aftercall_click_reminder_5_min";
	public static String AFTERCALL_CLICK_REMINDER_CUSTOMIZE = "aftercall_click_reminder_customize";
	public static String AD_CLOSE_FULLSCREEN = "ad_close_fullscreen";
	public static String SEARCH_CLICK_MINIMIZED_AB = "search_click_minimized_ab";
	public static String WIC_A_CUSTOMIZED_CLICK_SMSCUSTOMIZE = "wic_a_customized_click_smscustomize";

}
