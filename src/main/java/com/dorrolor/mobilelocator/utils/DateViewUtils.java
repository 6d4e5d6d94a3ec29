/*
 * Turns timestamps into short display labels: relative text for today and yesterday, weekday and
 * time within the current week, otherwise day and month. formatToYesterdayOrToday instead relabels
 * an already formatted string.
 */
package com.dorrolor.mobilelocator.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateViewUtils {

	public static String formatToYesterdayOrToday(String date) throws ParseException {

		// Day and month names are parsed in the default locale, so text using another locale's
		// names throws ParseException.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE hh:mma MMM d, yyyy");

		Date dateTime = dateFormat.parse(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateTime);

		Calendar today = Calendar.getInstance();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);

		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma", Locale.US);

		// Compares year plus day of year; e.g. a parsed time of 23:50 today returns "Today
		// 11:50PM".
		if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today
				.get(Calendar.DAY_OF_YEAR)) {
			return "Today " + timeFormat.format(dateTime);
		} else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == yesterday
				.get(Calendar.DAY_OF_YEAR)) {
			return "Yesterday " + timeFormat.format(dateTime);
		}

		// Any other day comes back as the unchanged input string.
		return date;
	}

	static public boolean isYesterday(long timeInMillis) {

		Calendar eventDate = Calendar.getInstance();
		eventDate.setTimeInMillis(timeInMillis);

		Calendar now = Calendar.getInstance();

		Calendar yesterday = Calendar.getInstance();
		// Calendar rolls the day back across month and year ends, so on a year's first day this
		// lands in the prior year.
		yesterday.add(Calendar.DATE, -1);

		return eventDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && eventDate
				.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
	}

	public static String getDate(Context context, long lastUpdated) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lastUpdated);

		Calendar today = Calendar.getInstance();

		if (DateUtils.isToday(lastUpdated) || isYesterday(lastUpdated)) {

			return DateUtils.getRelativeDateTimeString(context, lastUpdated,
					DateUtils.MINUTE_IN_MILLIS, // Smallest unit shown
					DateUtils.DAY_IN_MILLIS * 2, // Beyond this, the absolute date is shown
					0
			).toString();

		}

		// WEEK_OF_YEAR depends on the default locale's first day of week.
		if (calendar.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR) && calendar
				.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {

			SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mma", Locale.US);
			return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US) + ", " + dateFormat
					.format(new Date(lastUpdated));
		}

		// Reached for dates outside today, yesterday and the current week and year.
		return android.text.format.DateFormat.format("dd-MMM k:mm", lastUpdated).toString();
	}

}
