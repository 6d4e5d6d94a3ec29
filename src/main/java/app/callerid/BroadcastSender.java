/*
 * Turns reporting and ad events into Android broadcast Intents and sends them through the Context,
 * service or activity passed in. The methods are static and share no state beyond the log tag.
 * Each builds a fresh Intent with a fixed action string and adds a few extras. Most also log those
 * values through DebugLog, then call sendBroadcast once. Receivers must match these exact action
 * strings and extra keys, so renaming either here cuts them off.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.DataUtilityService;
import com.calldorado.android.ui.CallerIdActivity;

import java.util.ArrayList;

public class BroadcastSender {

	/**
	 * Log tag passed to every DebugLog call in this class.
	 */
	private final static String TAG = "W3M";

	/**
	 * The start argument goes to "scraptime", source to "sourcetime" and complete to
	 * "completetime", and the parsing result list travels under "error". A receiver reading by key
	 * must use this pairing.
	 */
	public static void broadcastScrapResult(DataUtilityService dataUtilityService, ArrayList<String> arrayScrapParsingResult, long start, long source, long complete) {

		Intent intent = new Intent();
		intent.setAction("com.cdo.rapporting.scrap");
		intent.putStringArrayListExtra("error", arrayScrapParsingResult);
		intent.putExtra("sourcetime", source);
		intent.putExtra("scraptime", start);
		intent.putExtra("completetime", complete);

		dataUtilityService.sendBroadcast(intent);

	}


	/**
	 * lineNumber is stored under "methodTag" and m_exception under "message". This method,
	 * broadcastDfpLog and broadcastWaterfallException all log with the same
	 * "broadCastWaterfallChainStatus" prefix, so only the action string tells their broadcasts
	 * apart.
	 */
	public static void broadcastFacebookLog(Context ctx, String className, String lineNumber, String m_exception) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.cdo.rapporting.waterfall_facebook_logs");
		broadcastIntent.putExtra("classTag", className);
		broadcastIntent.putExtra("methodTag", lineNumber);
		broadcastIntent.putExtra("message", m_exception);
		DebugLog.info(TAG, "broadCastWaterfallChainStatus" + " classTag=" + className + ", methodTag="
				+ lineNumber + ", message=" + m_exception);
		ctx.sendBroadcast(broadcastIntent);

	}

	public static void broadcastDfpLog(Context ctx, String className, String lineNumber, String m_exception) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.cdo.rapporting.waterfall_dfp_logs");
		broadcastIntent.putExtra("classTag", className);
		broadcastIntent.putExtra("methodTag", lineNumber);
		broadcastIntent.putExtra("message", m_exception);
		DebugLog.info(TAG, "broadCastWaterfallChainStatus" + " classTag=" + className + ", methodTag="
				+ lineNumber + ", message=" + m_exception);
		ctx.sendBroadcast(broadcastIntent);

	}

	public static void broadcastWaterfallException(Context ctx, String className, String lineNumber, String m_exception) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.cdo.rapporting.waterfall_exceptions");
		broadcastIntent.putExtra("classTag", className);
		broadcastIntent.putExtra("methodTag", lineNumber);
		// The two log broadcasts above put their text under "message", but this one uses
		// "exception", so a receiver handling all three must read both keys.
		broadcastIntent.putExtra("exception", m_exception);
		DebugLog.info(TAG, "broadCastWaterfallChainStatus" + " classTag=" + className + ", methodTag="
				+ lineNumber + ", exception=" + m_exception);
		ctx.sendBroadcast(broadcastIntent);

	}

	/**
	 * Sends the action with no extras, so the broadcast itself is the whole signal.
	 */
	public static void broadcastPageImpression(final CallerIdActivity callerIdActivity) {
		DebugLog.info(TAG, "broadcastPageImpression");
		Intent broadcastIntentImpression = new Intent();

		broadcastIntentImpression
				.setAction("com.cdo.page.impression");
		callerIdActivity.sendBroadcast(broadcastIntentImpression);
	}

	public static void broadcastAdImpressionTime(CallerIdActivity callerIdActivity, String timeFormatted) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.cdo.ad.impression_time");
		// The time string is forwarded exactly as the caller formatted it; nothing here parses or
		// checks it.
		broadcastIntent.putExtra("time", timeFormatted);
		DebugLog.info(TAG, "broadCastAdImpressionTime" + " time=" + timeFormatted);
		callerIdActivity.sendBroadcast(broadcastIntent);
	}

	public static void broadcastAdFill(CallerIdActivity callerIdActivity, AdResultSet adResultSet, boolean reborn) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("com.cdo.ad.impression");
		// adResultSet and the profile it returns must be non-null, since both this extra and the
		// log line below dereference them. The provider is read twice, once for the extra and once
		// for the log text.
		broadcastIntent.putExtra("fill", adResultSet.isFillResultSuccess());
		broadcastIntent.putExtra("provider", adResultSet.getProfile().getProvider());
		broadcastIntent.putExtra("reborn", reborn);
		DebugLog.info(TAG, "broadCastAdFill" + " fill=" + adResultSet.isFillResultSuccess() +
				", provider=" + adResultSet.getProfile().getProvider() + ", reborn=" + reborn);
		callerIdActivity.sendBroadcast(broadcastIntent);
	}
}
