package com.rensavex.ligabbva.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates are formatted and shown in the device's time zone.
 */
public class DateTimeUtility {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * The server's times are Unix times in seconds.
	 */
	public static String convertTimeStampToDate(String timeStamp, String pattern) {
		return formatDate(new Date(Long.parseLong(timeStamp.trim()) * 1000L), pattern);
	}

	/**
	 * first minus second, in the given unit: negative while first is earlier.
	 */
	public static long getDateDiff(Date first, Date second, TimeUnit timeUnit) {
		return timeUnit.convert(first.getTime() - second.getTime(), TimeUnit.MILLISECONDS);
	}
}
