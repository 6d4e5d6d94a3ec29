/*
 * Static entry points that pass host-app calls into the caller-ID library. They turn a targeting
 * map into a stored user profile, send broadcasts carrying settings and events, start setup and
 * opt-in, run manual number searches, edit the block list, and build the extras for the caller-ID
 * screen after a call. Most methods read or write the shared ClientConfig from
 * CalldoradoApplication.getInstance, so state set by one call, such as the last search or the
 * manual-search flag, shapes later ones. startManualSearch needs the config initialized first.
 * showCallerIdForCall needs call-log and contacts permissions and calls itself again once both are
 * granted.
 */
package app.callerid;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calldorado.Calldorado;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.blocking.BlockDbHandler;
import com.calldorado.android.blocking.BlockObject;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;
import com.calldorado.manual_search.CDOPhoneNumber;
import com.calldorado.manual_search.CDOSearchProcessListener;
import com.calldorado.manual_search.LoadingActivity;
import com.calldorado.permissions.CalldoradoPermissionHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CalldoradoHelper{
	private final static String logTag = "UEU";
	/**
	 * Holds the text of the latest setup problem. checkDependencies empties it and then overwrites
	 * it once per dependency examined, present or not, so afterwards it holds the message for the
	 * last list entry unless checkSetup's later class checks replace it.
	 */
	private static String lastErrorMessage = "";

	/**
	 * Both format checks only log: a bad birthdate or a gender such as "Male" (capital M fails
	 * both equals checks) is still stored unchanged. A null map skips the checks and the profile,
	 * so saveProfile receives null.
	 */
	public static void applyTargeting(Context ctx, HashMap<Calldorado.TargetingOption, String> targeting) {
        // Verify that birthdate, if given, is parseable
        String birthDateString = targeting != null ? targeting.get(Calldorado.TargetingOption.BirthDate) : null;

        if (birthDateString != null && ProfileUtils.parseDate(birthDateString) == null) {
            Log.e("CDO targeting", "Birthday cannot be parsed into a Calendar object. Please review the format of the birthday parameter");
        }

        // Verify that gender, if given, is either male or female
        String genderString = targeting != null ? targeting.get(Calldorado.TargetingOption.Gender) : null;

        if (genderString != null && !genderString.equals("male") && !genderString.equals("female")) {
            Log.e("CDO targeting", "Gender has to be either 'male' or 'female'. Please review the format of the gender parameter");
        }

        UserProfile userProfile = null;
        if(targeting!=null){
            userProfile = new UserProfile();
            // Each field is copied as the raw map string; an option missing from the map leaves
            // its field null.
            userProfile.birthday = targeting.get(Calldorado.TargetingOption.BirthDate);
            userProfile.gender = targeting.get(Calldorado.TargetingOption.Gender);
            userProfile.education = targeting.get(Calldorado.TargetingOption.Education);
            userProfile.maritalStatus = targeting.get(Calldorado.TargetingOption.MaritalStatus);
            userProfile.income = targeting.get(Calldorado.TargetingOption.HouseholdIncome);
            userProfile.parentalStatus = targeting.get(Calldorado.TargetingOption.ParentalStatus);
            userProfile.interests = targeting.get(Calldorado.TargetingOption.Interests);
        }
        // The profile is saved under the source tag "developer", whether it was built or left
        // null.
        CalldoradoApplication.getInstance(ctx).getTargetingStore().saveProfile(userProfile, "developer");
    }

	public static void openSettings(Activity act){
		Intent i = new Intent(act, SettingsActivity.class);
		// NEW_TASK lets the start work from any activity context, CLEAR_TOP removes activities
		// above an existing SettingsActivity in its task, and EXCLUDE_FROM_RECENTS keeps the
		// screen out of the recents list.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		act.startActivity(i);
	}

	/**
	 * Each screen feature gets a pair of flags, one for callers outside contacts and one with the
	 * "_in_contacts" suffix for saved contacts; unknown-caller and location flags have no pair.
	 */
	public static void broadcastPriority(Context ctx, boolean wic, boolean wicInContacts, boolean redial, boolean redialInContacts, boolean missed, boolean missedInContacts, boolean completed, boolean completedInContacts, boolean unknown, boolean locationEnabled)
	{
		Intent i = new Intent();
		i.setAction("com.calldorado.android.intent.PRIORITY");
		i.putExtra("wic", wic);
		i.putExtra("wic_in_contacts", wicInContacts);
		i.putExtra("redial", redial);
		i.putExtra("redial_in_contacts", redialInContacts);
		i.putExtra("missed_call", missed);
		i.putExtra("missed_call_in_contacts", missedInContacts);
		i.putExtra("completed_call", completed);
		i.putExtra("completed_call_in_contacts", completedInContacts);
		i.putExtra("unknown_caller", unknown);
        i.putExtra("location_enabled", locationEnabled);
        // setPackage limits delivery to receivers inside this app's own package.
        i.setPackage(ctx.getApplicationContext()
                .getPackageName());
		ctx.sendBroadcast(i);
	}

	/**
	 * Sends every field of the re-engagement, the image both as an id and as raw bytes, plus a
	 * "from" tag naming this setup path as the origin.
	 */
	public static void broadcastDynamicReEngagement(Context ctx, Calldorado.ReEngagementField reEngagementField)
	{
		Intent intent = new Intent();
		intent.setAction("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT");
		intent.setPackage(ctx.getApplicationContext()
				.getPackageName());
		intent.putExtra("name", reEngagementField.getFieldName());
		intent.putExtra("url", reEngagementField.getDeeplinkUrl());
		intent.putExtra("message", reEngagementField.getMessage());
		intent.putExtra("image_id", reEngagementField.getImageId());
		intent.putExtra("image", reEngagementField.getImageByteArray());
		intent.putExtra("start_date", reEngagementField.getStartDate());
		intent.putExtra("end_date", reEngagementField.getEndDate());
		intent.putExtra("from", "setupDynamicReengagement");

		ctx.sendBroadcast(intent);
	}

	public static void broadcastReEngagementShown(CallerIdActivity callerIdActivity, ReEngagement matchingReengagement)
	{

		Intent broadcastReEngagementShownIntent = new Intent();
		broadcastReEngagementShownIntent.setAction("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT_SHOWN");
		// A null re-engagement still sends the broadcast, with an empty name and no debug log.
		broadcastReEngagementShownIntent.putExtra("reEngagementName", matchingReengagement != null ? matchingReengagement.getName() : "");
		if (matchingReengagement != null) {
			DebugLog.info(Calldorado.class.getSimpleName(), "broadcastDynamicReEngagementShown reEngagement=" + matchingReengagement.toString());
		}
		callerIdActivity.sendBroadcast(broadcastReEngagementShownIntent);
	}


	public static void broadcastCallRecording(Context context, String phoneNumber, String name, boolean isStart){
		Intent i = new Intent();
		i.setAction("com.calldorado.android.intent.CALL_RECORDING");
		i.putExtra("phoneNumber", phoneNumber);
		i.putExtra("name", name);
		// fromCdo marks the broadcast as sent by this library, and isStart tells receivers whether
		// recording starts or stops.
		i.putExtra("fromCdo", true);
		i.putExtra("isStart", isStart);
		i.setPackage(context.getApplicationContext()
				.getPackageName());
		context.sendBroadcast(i);
		DebugLog.debug(logTag, "Wic Call recording button receiver send");
	}

	public static void runStandardSetup(Activity activity)
	{
		DebugLog.debug(logTag, "running standard calldorado setup");
		// Setup is started without a settings bundle and with the opt-in presentation left to the
		// server; runSetupWithBundle differs only by passing its bundle.
		CalldoradoPermissionHandler.initCalldorado(activity, false, Calldorado.OptInPresentationType.ServerControlled,null, null);
	}

	public static void runSetupWithBundle(Activity activity, Bundle settings)
	{
		DebugLog.debug(logTag, "running standard calldorado setup");
		CalldoradoPermissionHandler.initCalldorado(activity, false, Calldorado.OptInPresentationType.ServerControlled, null, settings);
	}

	public static void showOptIn(Activity activity, final Calldorado.OptInPresentationType type){
		CalldoradoPermissionHandler.showStandAloneOptin(activity, false, null, type);
	}

	public static void startManualSearch(Activity activity,  CDOPhoneNumber phoneNumber, CDOSearchProcessListener searchListener)
	{
		// When validatePhoneNumber returns true, the method returns at once, before any event is
		// logged or any config state is touched.
		boolean validation = PhoneNumberUtils.validatePhoneNumber(phoneNumber, searchListener);
		if(validation){
			return;
		}

		// The api_search event is logged before the initialization check, so it is counted even
		// for searches that then fail.
		StatsReceiver.logEventString(activity, "api_search");
		ClientConfig clientConfig = CalldoradoApplication.getInstance(activity).getClientConfig();
		// When the config is not initialized the method returns. The exception is caught at once,
		// and searchListener, if given, receives onSearchFailed with its message.
		if(!clientConfig.isInitialized()){
			try {
				throw new RuntimeException("Please initialize before searching");
			} catch (RuntimeException e) {
				if (searchListener != null) {
					searchListener.onSearchFailed(e.getMessage());
				}
				return;
			}
		}

		// The started flag is set before the rate check, so a search refused by the per-minute
		// limit is still marked as started.
		clientConfig.setSearchStarted(true);

		if (clientConfig.isSearchAllowed()) {
			StatsReceiver.logStartSearch(activity);
			Search contactSearch = null;
			// The local contact lookup runs only if PermissionState reports
			// READ_CONTACTS as granted. Otherwise every search goes to the server path.
			if(PermissionState.hasPermission(activity, Manifest.permission.READ_CONTACTS)){
				// The number is looked up in the device contacts; a non-null Search here sends the
				// flow down the local-contact branch below.
				contactSearch = Search.fromContact(activity, ContactApi.getApi().getContactByPhone(activity, phoneNumber.getPhoneNumber()), phoneNumber.getPhoneNumber());
			}


			// The search's own number and no earlier result, whichever way it goes: the caller-id
			// screen shows the server's result, or else this number.
			ManualSearchManager.getInstance(activity).setPhoneNumber(phoneNumber.getPhoneNumber());
			// Clearing the stored server result keeps a reply from an earlier search from being
			// shown for this number.
			clientConfig.setServerSearch(null);
			if (contactSearch == null) {
				DebugLog.debug(logTag, "contactSearch==null making a serversearch");
				Intent searchIntent = new Intent();
				// A fresh IV is made per search; the number is encrypted with it and then
				// gzip-encoded, and the receiver needs both the "iv" and "phone" extras to recover
				// it.
				byte[] iv = CipherUtil.generateIv();
				byte[] encryptedPhoneNumberBytes = CipherUtil.encrypt(phoneNumber.getPhoneNumber()
						.getBytes(), iv);

				byte[] phoneNumberBytes = GzipHelper.encode(encryptedPhoneNumberBytes);

				searchIntent.putExtra("iv", iv);
				searchIntent.putExtra("phone", phoneNumberBytes);
				searchIntent.putExtra("isAb", false);
				searchIntent.putExtra("manualSearch", true);
				searchIntent.setAction("com.calldorado.android.intent.SEARCH");
				searchIntent.setPackage(activity.getPackageName());

				// With no listener, LoadingActivity shows progress and LOCAL_CONTACT false tells
				// it a server reply is pending; with a listener, the manager keeps it so the reply
				// can be reported there.
				if (searchListener == null) {
					Intent loadingIntent = new Intent(activity, LoadingActivity.class);
					loadingIntent.putExtra("LOCAL_CONTACT", false);
					activity.startActivity(loadingIntent);
				} else {
					ManualSearchManager.getInstance(activity).setSearchListener(searchListener);
				}

				PhoneStateData psd = new PhoneStateData(activity);
				psd.setPhoneNumber(phoneNumber.getPhoneNumber());

				// The server's reply goes to ManualSearchManager while this is set.
				clientConfig.setManualSearch(true);
				// The search request goes only to receivers in this app's package, set with
				// setPackage above.
				activity.sendBroadcast(searchIntent);

			} else {
				DebugLog.debug(logTag, "contactSearch=" + contactSearch.toString());
				// The local result becomes lastSearch, which showCallerIdForCall later reads, and
				// ad loading starts as for a server search.
				CalldoradoApplication.getInstance(activity).getClientConfig().setLastSearch(contactSearch);
				AdLoadingService.start(activity, "SEARCH_INTENT");
				SearchResultManager.getInstance(activity).saveCallCounterData(Search.getSearchNumber(contactSearch), Search.getSearchName(contactSearch));
				if (searchListener == null) {
					Intent loadingIntent = new Intent(activity, LoadingActivity.class);
					loadingIntent.putExtra("LOCAL_CONTACT", true);
					activity.startActivity(loadingIntent);
				} else {
					// No server round trip is needed, so a given listener gets the sent and
					// success callbacks at once, in that order.
					ManualSearchManager.getInstance(activity).setSearchListener(searchListener);
					ManualSearchManager.getInstance(activity).notifySearchSent();
					ManualSearchManager.getInstance(activity).notifySearchSuccess();
				}
			}

		} else {
			try {
				// The limit message is only printed; the listener receives the fixed code
				// ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED instead of the text.
				throw new Exception("Search too fast - limited to " + clientConfig.getSearchLimitPerMinute() + " a minute.");
			} catch (Exception e) {
				e.printStackTrace();
				if (searchListener != null) {
					searchListener.onSearchFailed("ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED");
				}
			}
		}
	}

	public static void checkSetup(Activity activity){

		CalldoradoApplication ca = CalldoradoApplication.getInstance(activity);
		String accountId = ca.getClientConfig().getAccountId();
		String apId = ca.getClientConfig().getApId();

		DebugLog.debug(logTag, "SoftCheck()   accountId = " + accountId + ",      apId = " + apId);

		// Only a null or empty account id or ap id triggers the error log; setup goes on either
		// way.
		if (accountId == null || accountId.isEmpty() || apId == null || apId.isEmpty())
		{
			DebugLog.error("Calldorado", "Unless running " + XMLAttributes.getInstance(activity).getAppName() +
					" for the first time, please check Build.Gradle for having setup Calldorado IDs correctly.");
		}


		// Runs the dependency scan before the two support-library checks, so their messages, when
		// written, replace the scan's last message.
		checkDependencies();

		// Presence is tested by loading a known class from the library through
		// isDependencyPresent.
		if (!isDependencyPresent("android.support.v7.widget.RecyclerView", "recyclerview"))
		{
			lastErrorMessage = "Calldorado Exception: RecyclerView is not available. Please add library ../recyclerview to project";


			try
			{
				throw new RuntimeException(lastErrorMessage);
			} catch (Exception e)
			{
			}
		}


		if (!isDependencyPresent("android.support.v7.appcompat.R", "appcompat_v7"))
		{
			lastErrorMessage = "Calldorado Exception: AppCompat_v7 is not available. Please add library ../appcompat_v7 to project";


			try
			{
				throw new RuntimeException(lastErrorMessage);
			} catch (Exception e)
			{
			}
		}

	}
	/**
	 * Splits the comma-separated coordinate strings into one list, maps each group:artifact prefix
	 * to a short key, and probes one known class per key through isDependencyPresent. A missing
	 * class logs lastErrorMessage, which holds a ready install line with the entry's version
	 * appended.
	 */
	private static void checkDependencies()
	{

		lastErrorMessage = "";

		List<String> googleDependencyList = Arrays.asList("com.google.android.gms:play-services-ads:11.8.0,com.facebook.android:audience-network-sdk:4.27.0,com.mopub:mopub-sdk-banner:4.15.0,com.smaato:soma:6.1.1,com.flurry.android:ads:8.2.0".split(","));
		List<String> libPhoneNumberList = Arrays.asList("com.googlecode.libphonenumber:libphonenumber:8.7.1".split(","));


		ArrayList<String> combinedDependencies = new ArrayList<>();

		combinedDependencies.addAll(googleDependencyList);
		combinedDependencies.addAll(libPhoneNumberList);


		DebugLog.debug(logTag, "dependencyList.size() = " + combinedDependencies.size() + ", "
				+ "    dependencyList = " + combinedDependencies.toString());

		String provider;
		for (String dependency : combinedDependencies)
		{
			String version = "";
			if (dependency != null && dependency.contains(":"))
			{
				// The substring starts at the last colon, so "a:b:1.0" gives ":1.0", with the
				// leading colon kept.
				version = dependency.substring(dependency.lastIndexOf(":"));
			}
			// Matching is by prefix, so the mopub check accepts any artifact whose name starts
			// with that group and artifact stem, not only the banner one.
			if (dependency.startsWith("com.facebook.android:audience-network-sdk"))
			{
				dependency = "facebook";
			} else if (dependency.startsWith("com.google.android.gms:play-services-ads"))
			{
				dependency = "dfp";
			} else if (dependency.startsWith("com.mopub:mopub-sdk"))
			{
				dependency = "mopub";
			} else if (dependency.startsWith("com.smaato:soma"))
			{
				dependency = "smaato";
			} else if (dependency.startsWith("com.googlecode.libphonenumber:libphonenumber"))
			{
				dependency = "libphonenumber";
			} else if (dependency.startsWith("com.flurry.android:ads"))
			{
				dependency = "flurry";
			}

			DebugLog.debug(logTag, "dependency name = " + dependency);

			// Starts as true so an entry without a known key, which reaches the default case and
			// is never probed, logs no error.
			boolean isPresent = true;
			switch (dependency)
			{
				case "facebook":
						provider = "com.facebook.ads.NativeAd";
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.facebook.android:audience-network-sdk" + version + "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				case "dfp":
						provider = "com.google.android.gms.ads.doubleclick.PublisherAdView";
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.google.android.gms:play-services-ads" + version + "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				case "mopub":
					provider = "com.mopub.mobileads.MoPubView";
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.mopub:mopub-sdk-banner" + version + "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				case "smaato":
					provider = "com.smaato.soma.BannerView";
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.smaato:soma" + version + "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				case "libphonenumber":
					provider = "com.google.i18n.phonenumbers.PhoneNumberUtil";
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.googlecode.libphonenumber:libphonenumber" + version + "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				case "flurry":
						provider = "com.flurry.android.FlurryAgent";
					// This message asks for two artifacts, both given the version taken from the
					// single list entry.
					lastErrorMessage = "Missing dependency discovered. Please add following dependency to Gradle file: compile 'com.flurry.android:ads"
					+ version + "' and " + " compile 'com.flurry.android:analytics" + version
					+ "'";
					isPresent = isDependencyPresent(provider, dependency);
					break;

				default:
					// Only the message is set here; with isPresent still true, nothing is logged
					// for this entry.
					lastErrorMessage = "Unknown dependency. A case for this particular dependency should be set up by " +
					"the Calldorado team. Provider = " + dependency;
					break;
			}

			if (!isPresent)
			{
				DebugLog.error(logTag, "Exception thrown: " + lastErrorMessage);


				try
				{
					throw new RuntimeException(lastErrorMessage);
				} catch (Exception e)
				{
				}
			}
		}
	}
	/**
	 * Class.forName both loads and initializes the class, so its static initializers run. Any
	 * Exception, such as ClassNotFoundException, gives false; Errors such as NoClassDefFoundError
	 * are not caught here.
	 */
	private static boolean isDependencyPresent(String provider, String dependency)
	{
		boolean result = false;

		try
		{

			DebugLog.debug(logTag, "Testing for dependency: " + dependency + " by checking presence of class: " + provider);
			Class.forName(provider);

			result = true;
		} catch (Exception e)
		{
			DebugLog.debug(logTag, "Failed to find local class: " + provider);
			result = false;
		}

		return result;
	}

	public static void saveOptInSettings(Context context, boolean enabled, String source)
	{
		// Stores both the opt-in state and the source string naming where the choice came from.
		CalldoradoApplication app = CalldoradoApplication.getInstance(context);
		app.getClientConfig().setOptInEnabled(enabled);
		app.getClientConfig().setOptInSource(source);
	}
	public static String[] fetchStringPair(Context context, String setting)
	{
		// Starts as two empty strings, which are returned unchanged when UiUtils.getStringPair
		// throws; otherwise its result is returned as is.
		String[] toReturn =
				{"", ""};
		try
		{
			toReturn = UiUtils.getStringPair(context, setting);
		} catch (Exception e) {}

		return toReturn;
	}
	public static void addBlockedNumber(Context context, String number, String name, String prefix)
	{
		BlockDbHandler bdb = new BlockDbHandler(context);
		// Built with type code 4; the row is inserted only when containsBlock reports no equal
		// entry, so repeated calls add no duplicates.
		BlockObject blockObject = new BlockObject(prefix, number, 4, name);
		try
		{
			if (!bdb.containsBlock(blockObject))
			{
				bdb.insertBlock(blockObject);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public static void removeBlockedNumber(Context context, String number, String nameToRemove)
	{
		BlockDbHandler bdb = new BlockDbHandler(context);
		try
		{
			// No prefix is given: every stored row of the number goes, whatever its prefix. The
			// store keeps numbers without spaces and signs.
			for (Object stored : bdb.getBlockedNumbers())
			{
				BlockObject blockObject = (BlockObject) stored;
				// The given number is stripped of non-word characters before comparing, so "+45
				// 12-34" matches a stored "451234".
				if (blockObject.getNumber().equals(number.replaceAll("\\W+", "")))
				{
					bdb.deleteBlock(blockObject);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void addBlockEntry(Context context, String entry, String entryName)
	{
		BlockDbHandler bdb = new BlockDbHandler(context);
		// The entry and its name fill the constructor positions that addBlockedNumber uses for
		// prefix and number, with type code 3 and no name; duplicates are skipped the same way.
		BlockObject blockEntry = new BlockObject(entry, entryName, 3, null);
		try
		{
			if (!bdb.containsBlock(blockEntry))
			{
				bdb.insertBlock(blockEntry);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setBlockType(Context context, Calldorado.BlockType blockType){
		ClientConfig clientConfig = CalldoradoApplication.getInstance(context).getClientConfig();
		// Any value other than Mute, null included, is stored as "HangUp".
		if (blockType == Calldorado.BlockType.Mute) {
			clientConfig.setBlockType("Mute");
		} else {
			clientConfig.setBlockType("HangUp");
		}
	}

	public static void setBoolOption(Context context, boolean boolOn)
	{
		// Writes the after-call enabled flag in the shared config.
		CalldoradoApplication.getInstance(context).getClientConfig().setAfterCallEnabled(boolOn);
	}

	public static void setOptionFlag(Context context, boolean one)
	{
		// Writes the config's option-enabled flag from the given value.
		CalldoradoApplication.getInstance(context).getClientConfig().setOptionEnabled(one);
	}

	public static ArrayList<String> getBlockListAsStrings(Context context)
	{
		BlockDbHandler blockDbHandler = new BlockDbHandler(context);
		List<BlockObject> list = blockDbHandler.getBlockedNumbers();
		ArrayList<String> toReturn = new ArrayList<>();
		for (int i = 0; i < list.size(); i++)
		{
			// Each row becomes "prefix;number;name", e.g. prefix "+45", number "12345678" and no
			// name give "+45;12345678;null", since a null name is written as the text "null".
			String str = list.get(i).getPrefix() + ";" + list.get(i).getNumber() + ";";
			if (list.get(i).getName() == null)
			{
				str += "null";
			} else
			{
				str += list.get(i).getName();
			}
			toReturn.add(str);
		}
		return toReturn;
	}

	public static void confirmDeleteInfo(final Activity activity)
	{
		// The dialog text comes from the locale strings, with the cancel label shown in upper
		// case.
		UiUtils.showConfirmDialog(activity,
				LocaleStrings.getStrings(activity).deleteDataLabel,
				LocaleStrings.getStrings(activity).deleteDataWarning,
				LocaleStrings.getStrings(activity).deleteButtonLabel,
				LocaleStrings.getStrings(activity).cancelLabel.toUpperCase(), new UiUtils.ConfirmCallback()
				{
					@Override
					public void onPositive(Dialog dialog)
					{
						DebugLog.debug(logTag, "callback yes on delete info dialog  = delete");
						// The confirm path dismisses the dialog first and then records the
						// revocation as a stats event.
						dialog.dismiss();
						StatsReceiver.logEventForFeature(activity, EventNames.USER_CONSENT_REVOKED_BY_USER, null);
					}

					@Override
					public void onNegative(Dialog dialog)
					{
						// Cancel dismisses only a dialog still showing.
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
						DebugLog.debug(logTag, "callback no on delete info dialog  = cancel");

					}
				});
	}

	public static boolean checkInitialized(Context context){
		// Reports the config's initialized state, the same flag startManualSearch checks before
		// searching.
		return CalldoradoApplication.getInstance(context).getClientConfig().isInitialized();
	}

	public static void showPrivacyDialog(Activity activity){
		UiUtils.showPrivacyPolicy(activity);
	}

	public static void setAfterCallColors(Context context, int backgroundColor, int textColor, int buttonColor){
		try
		{
			// Any exception from the config setters becomes a RuntimeException with a fixed
			// message and no attached cause.
			ClientConfig clientConfig = CalldoradoApplication.getInstance(context).getClientConfig();
			clientConfig.setAfterCallBackgroundColor(backgroundColor);
			clientConfig.setAfterCallTextColor(textColor);
			clientConfig.setAfterCallButtonColor(buttonColor);
		} catch (Exception e)
		{
			throw new RuntimeException("Failed to set colors for Calldorado aftercall.");
		}
	}

	public static void sendInAppStats(Context context, String eventName)
	{
		// Logs the event under the feature tag "inapp".
		StatsReceiver.logEventForFeature(context, eventName, "inapp");
	}

	/**
	 * Shows the caller-ID screen for the most recent call. With both permissions and no stored
	 * search, it starts a new search on the newest call-log number. With a stored search, it
	 * builds the screen's bundle and opens CallerIdActivity only while the phone is idle. Without
	 * the permissions, it requests them and calls itself again when both are granted.
	 */
	public static final void showCallerIdForCall(final Activity activity)
	{
		final CalldoradoApplication ca = CalldoradoApplication.getInstance(activity);
		Search contactSearch = ca.getClientConfig().getLastSearch();
		PhoneStateData phoneStateData = ca.getPhoneStateData();
		String phoneNumber = phoneStateData.getPhoneNumber();

		DebugLog.debug(logTag, "phoneNumber 1 = " + phoneNumber);
		// Both call-log and contacts access are needed, since the number can come from the call
		// log and the contact check reads contacts.
		if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG) == PermissionChecker.PERMISSION_GRANTED
				&& PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED)
		{
			if (contactSearch == null)
			{
				//fetching number from device call log
				String[] projection = {CallLog.Calls.NUMBER};
				Cursor cursor = null;
				try
				{
					Uri calls = CallLog.Calls.CONTENT_URI;
					cursor = activity.getApplicationContext()
							.getContentResolver()
							.query(calls, projection, null, null, CallLog.Calls.DATE + " DESC");

					if (cursor != null)
					{
						int numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
						if (cursor.moveToFirst())
						{
							phoneNumber = cursor.getString(numberColumn);
							DebugLog.info(logTag, "phoneNumber 2 =" + phoneNumber);
						}

					} else
					{
						DebugLog.warning(logTag, "Cursor was null, not querying");
					}
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
				finally
				{
					// The cursor is closed in finally, so it is released even when the query
					// throws SQLException.
					if(cursor != null)
					{
						cursor.close();
					}else
					{
						DebugLog.warning(logTag, "Cursor was null, not closing");
					}

				}

				// This path only starts a search and does not open the screen itself.
				Calldorado.search(activity, new CDOPhoneNumber(phoneNumber));
			}else{

				boolean isInContacts = false;

				// A contact match for the phone-state number decides isInContacts, which changes
				// both the screen type and an extra below.
				if(ContactApi.getApi().getContactByPhone(activity, phoneNumber) != null){
					isInContacts = true;
				}

				boolean isIncomingCall = phoneStateData.isIncomingCall();
				// 2 marks an incoming call, 3 an outgoing one
				int typeOfCall = isIncomingCall ? 2 : 3;

				final Bundle bundle = new Bundle();
				DebugLog.debug(logTag, "callType = " + typeOfCall);
				bundle.putInt("callType", typeOfCall);
				bundle.putBoolean("completedCall", phoneStateData.isCurrentCallCompleted());
				String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(phoneStateData.getTimeWhenCallWasInitiated());
				bundle.putString("time", time);
				bundle.putBoolean("outgoing", !phoneStateData.isIncomingCall());
				bundle.putBoolean("isBusiness", false);


				bundle.putBoolean("usePostLoading", true);

				bundle.putBoolean("isIncoming", typeOfCall == 2);

				// Starts at 3 and is checked in order: e.g. a non-contact with result code 100
				// gives 6 even if the call is completed, a completed contact call gives 2, and an
				// unfinished outgoing call gives 4.
				int screenType = 3;

				if (!isInContacts && contactSearch != null && contactSearch.getResultCode() == 100) {
					screenType = 6;
				} else if (phoneStateData.isCurrentCallCompleted()) {
					screenType = 2;
				} else if (!phoneStateData.isIncomingCall()) {
					screenType = 4;
				}
				bundle.putInt("screen_type", screenType);

				Search toSend = null;

				if (contactSearch == null)
				{
					contactSearch = ca.getClientConfig().getLastSearch();
					JSONObject ja = Search.toJson(ca.getClientConfig().getLastSearch());
					if (ja != null)
					{
						bundle.putString("search", ja.toString());
					} else
					{
						Search ss = new Search();
						Item item = new Item();
						ArrayList<Phone> arrayList = new ArrayList<>();
						Phone phone = new Phone();
						phone.setNumber(phoneStateData.getPhoneNumber());
						arrayList.add(phone);
						item.setPhones(arrayList);
						ArrayList<Item> items = new ArrayList<>();
						items.add(item);

						ss.setItems(items);
						ss.setResultCode(0);

						DebugLog.debug(logTag, "ss= " + ss.toString());
						bundle.putString("search", Search.toJson(ss).toString());
					}
				} else
				{
					DebugLog.debug(logTag, "search= " + contactSearch.toString());
					toSend = contactSearch;


					// The phone-state number is written into the search when it has none, so the
					// screen always gets a number.
					if (!toSend.hasPhoneNumber())
					{
						toSend.setPhoneNumber(phoneStateData.getPhoneNumber());
					}


					bundle.putString("search", Search.toJson(toSend).toString());
				}

				if(contactSearch != null)
				{
					// isBusiness is true only when the search has a business item and its first
					// item is itself marked business; otherwise it stays false.
					Item firstItem = Search.getFirstItem(contactSearch);
					if(firstItem !=null)
					{
						if (Search.hasBusinessItem(contactSearch)) {
							bundle.putBoolean("isBusiness", firstItem.isBusiness());
						} else {
							bundle.putBoolean("isBusiness", false);
						}
					}else
					{
						bundle.putBoolean("isBusiness", false);
					}
				}

				bundle.putBoolean("isInContacts", isInContacts);
				bundle.putString("from", "generateBundleToActivity");
				// The raw phone-state number is sent as well, apart from the number held in the
				// search JSON.
				bundle.putString("phone", phoneStateData.getPhoneNumber());

				DebugLog.info(logTag, "Ad loaded - starting activity!");
				Intent intent = new Intent(activity, CallerIdActivity.class);
				intent.putExtras(bundle);
				intent.putExtra("triggerAcFromHost", true);
				// The screen opens only while the phone state is idle, never during a ringing or
				// active call; each outcome logs its own stats event.
				if (CalldoradoApplication.getInstance(activity.getApplicationContext())
						.getPhoneStateData()
						.getPhoneState() == TelephonyManager.CALL_STATE_IDLE)
				{
					//starting activity
					try
					{

						DebugLog.debug(logTag, "Starting calleridactivity");
						StatsReceiver.logPhoneStateStartActivityCall(activity);
						// Start failures are printed and swallowed, so the caller gets no
						// exception.
						activity.startActivity(intent);


					} catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
					} catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				} else
				{
					//not starting activity

					StatsReceiver.logPhoneStateDontStartActivityCall(activity);
					DebugLog.debug(logTag, "Skipping start of activity");
				}

			}

		} else
		{
			ArrayList<String> permissions = new ArrayList<>();
			permissions.add(Manifest.permission.READ_CALL_LOG);
			permissions.add(Manifest.permission.READ_CONTACTS);
			// The callback checks both permissions again and calls this method once more only when
			// both are granted; a denial ends the flow with no repeat request.
			Calldorado.requestPermissions(activity, permissions, new Calldorado.CalldoradoPermissionCallback()
			{
				@Override
				public void onInitDone(String[] permissions, int[] grantResult)
				{
					if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG) == PermissionChecker.PERMISSION_GRANTED
							&& PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED)
					{
						showCallerIdForCall(activity);
					}
				}
			});
		}
	}
}
