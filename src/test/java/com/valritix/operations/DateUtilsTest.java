/*
 * Plain unit tests of DateUtils that need no server.
 */
package com.valritix.operations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valritix.operations.util.DateUtils;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

	@Test
	public void bothEndsOfAnHourIntervalCount() {
		// Both ends belong to each interval, so 16:00 and 23:59 pass, while 08:01 and 15:59 fall
		// one minute outside.
		assertTrue(DateUtils.isHourInInterval("16:00", "16:00", "23:59"));
		assertTrue(DateUtils.isHourInInterval("23:59", "16:00", "23:59"));
		assertTrue(DateUtils.isHourInInterval("08:00", "00:00", "08:00"));
		assertFalse(DateUtils.isHourInInterval("08:01", "00:00", "08:00"));
		assertFalse(DateUtils.isHourInInterval("15:59", "16:00", "23:59"));
	}

	@Test
	public void onlyTheCurrentDayIsToday() {
		assertTrue(DateUtils.isTodaysDate(new Date()));
		// Subtracting 86,400,000 ms moves the date back one day.
		assertFalse(DateUtils.isTodaysDate(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
	}
}
