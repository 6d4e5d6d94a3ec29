/*
 * Static helpers: a carrier-name to logo table filled by setUpCarrier, a function keeping part of
 * a reversed string, and two logging methods with empty bodies.
 */
package com.dorrolor.mobilelocator.utils;

import com.dorrolor.mobilelocator.R;

import java.util.HashMap;
import java.util.Map;

public class Utils {

	public static String tag = "MobileLocator";

	/**
	 * Lookups need exact names, so alternate spellings get their own keys; unknown names map to
	 * null.
	 */
	public static Map<String, Integer> gCarrierDrawableMap = new HashMap<String, Integer>();

	public static void setUpCarrier() {

		// Clearing first drops entries any other code put into this shared map.
		gCarrierDrawableMap.clear();

		gCarrierDrawableMap.put("Aircel", R.drawable.aircel);
		gCarrierDrawableMap.put("Aircel Ltd.", R.drawable.aircel);

		gCarrierDrawableMap.put("Airtel", R.drawable.airtel);
		gCarrierDrawableMap.put("Bharti Airtel", R.drawable.airtel);

		gCarrierDrawableMap.put("BSNL", R.drawable.bsnl);

		gCarrierDrawableMap.put("Loop Mobile", R.drawable.loopmobile);

		gCarrierDrawableMap.put("MTNL", R.drawable.mtnl);
		gCarrierDrawableMap.put("MTS", R.drawable.mtnl);

		gCarrierDrawableMap.put("Reliance", R.drawable.reliancecommunications);
		gCarrierDrawableMap.put("Jio", R.drawable.reliance_jio);

		gCarrierDrawableMap.put("STel", R.drawable.stel);

		gCarrierDrawableMap.put("Tata Docomo", R.drawable.tatadocomo);

		gCarrierDrawableMap.put("Tata Indicom", R.drawable.tataindicom);

		gCarrierDrawableMap.put("Idea", R.drawable.idea);

		gCarrierDrawableMap.put("Uninor", R.drawable.uninor);

		gCarrierDrawableMap.put("Videocon", R.drawable.videoconlogo);
		gCarrierDrawableMap.put("Videocon Telecom", R.drawable.videoconlogo);

		gCarrierDrawableMap.put("Virgin Mobile", R.drawable.virginmobile);

		gCarrierDrawableMap.put("Vodafone", R.drawable.vodafone);

		gCarrierDrawableMap.put("Default", R.drawable.ic_phone);
	}

	public static String getReverseLookup(String input, int start) {

		StringBuilder builtString = new StringBuilder(input);
		builtString.reverse();

		String reverseString = builtString.toString();
		String trimmedString = "";

		try {
			// Keeps reversed positions start to 9; e.g. "919876543210" with start 0 reverses to
			// "012345678919", keeps "0123456789", and returns "9876543210".
			trimmedString = reverseString.substring(start, 10);
		} catch (StringIndexOutOfBoundsException e) {

		}

		// Input under 10 characters or start above 10 makes substring throw, so the result is
		// empty.
		builtString.setLength(0);
		builtString.append(trimmedString);
		builtString.reverse();
		return builtString.toString();
	}

	public static void loge(String error) {
	}

	public static void loge(String tag, String error) {
	}
}
