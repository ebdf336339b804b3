package com.valritix.operations.util;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateUtils {

	/**
	 * HH is the 24-hour field, so "16:00" is afternoon; text not in HH:mm makes parse throw.
	 */
	private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

	/**
	 * Whether the date falls on today, in the system zone.
	 */
	public static boolean isTodaysDate(Date date) {
		// LocalDate.now() also uses the system zone, so both sides of the comparison agree.
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
	}

	/**
	 * The current time as HH:mm.
	 */
	public static String getCurrentHour() {
		return LocalTime.now().format(HOUR);
	}

	/**
	 * All three values are HH:mm; both the start and the end belong to the interval.
	 */
	public static boolean isHourInInterval(String hour, String start, String end) {
		LocalTime time = LocalTime.parse(hour, HOUR);
		// Compared within one day: an interval crossing midnight, such as 16:00 to 08:00, never
		// matches, so such a range must be split at midnight.
		return !time.isBefore(LocalTime.parse(start, HOUR)) && !time.isAfter(LocalTime.parse(end, HOUR));
	}

}
