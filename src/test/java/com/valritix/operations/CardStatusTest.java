/*
 * Drives the synchronous card status lookup against the log row it keeps for each number. A first
 * lookup records a tracking id and a swap flag, and a later lookup either reuses that row or
 * replaces it, depending on its ResponseTime. Tests rewrite the row through SQL to age it or clear
 * its swap flag. They then check whether the next lookup kept the tracking id. Confirmations added
 * through the service decide whether a reported swap counts.
 */
package com.valritix.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valritix.operations.pojo.CardStatus;
import com.valritix.operations.pojo.ConfirmationDTO;
import com.valritix.operations.util.DateUtils;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.jboss.arquillian.junit.Arquillian;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class CardStatusTest extends DeployedTest {

	/**
	 * Each lookup stores its tracking id here, so comparing it before and after a lookup tells
	 * whether the row was reused or rewritten.
	 */
	private static final String TRACKING_ID = "SELECT requestTrackingID FROM InterbancosLog WHERE msisdn = ?";
	private static final String SWAPPED = "SELECT simSwapped FROM InterbancosLog WHERE msisdn = ?";
	// Marks the log as not swapped, where the Interbancos stand-in always answers swapped.
	private static final String SET_LOG = "UPDATE InterbancosLog SET simSwapped = 0, ResponseTime = ? WHERE msisdn = ?";

	@Test
	public void firstLookupAsksInterbancosAndALaterOneIsAnsweredFromTheLog() throws Exception {
		// Each test uses its own msisdn, which keeps its log and confirmation rows apart from the
		// other tests.
		long msisdn = 34600000001L;
		CardStatus first = operations.getCardStatus(msisdn);
		assertTrue(first.getCardSwapped());
		assertNotNull(first.getWapConfirmationID());
		assertEquals(first.getWapConfirmationID(), sql(TRACKING_ID, msisdn));

		// The second lookup leaves the tracking id unchanged, which shows the log row answered it
		// rather than a fresh remote check.
		CardStatus later = operations.getCardStatus(msisdn);
		assertTrue(later.getCardSwapped());
		assertEquals(first.getWapConfirmationID(), sql(TRACKING_ID, msisdn));
	}

	@Test
	public void firstLookupIsNotSwappedOnlyWithAConfirmationSinceTheSwap() throws Exception {
		long msisdn = 34600000002L;
		// The returned id is what the status later reports as its wapConfirmationID when this
		// confirmation settles the swap.
		String confirmationId = operations.addConfirmation(new ConfirmationDTO("origin-2", null, msisdn));

		CardStatus status = operations.getCardStatus(msisdn);
		assertFalse(status.getCardSwapped());
		assertFalse(status.getCompromised());
		assertEquals(confirmationId, status.getWapConfirmationID());
		assertEquals(0, sql(SWAPPED, msisdn));

		// The Interbancos stand-in reports the swap two hours ago: a confirmation from three hours
		// ago does not confirm it.
		long earlier = 34600000005L;
		operations.addConfirmation(new ConfirmationDTO("origin-5", null, earlier));
		sql("UPDATE Confirmation SET ConfirmationTime = ? WHERE msisdn = ?",
				Timestamp.valueOf(LocalDateTime.now().minusHours(3)), earlier);
		assertTrue(operations.getCardStatus(earlier).getCardSwapped());
	}

	@Test
	public void todaysLogIsAnsweredByTheNightRangeOfTheCurrentTime() throws Exception {
		long msisdn = 34600000003L;
		operations.getCardStatus(msisdn);
		Object trackingId = sql(TRACKING_ID, msisdn);

		String hour = DateUtils.getCurrentHour();
		// Zero-padded HH:mm strings compare as text in time order. At or before 08:00, or at or
		// after 16:00, counts as night here: "07:30" and "16:00" take the first branch, while
		// "12:00" takes the second.
		if (hour.compareTo("08:00") <= 0 || hour.compareTo("16:00") >= 0) {
			// Night now: a log from midday is answered as it stands.
			sql(SET_LOG, Timestamp.valueOf(LocalDate.now().atTime(12, 0)), msisdn);
			// The row was rewritten with swap flag 0, so a not-swapped answer with the old
			// tracking id shows the row was used as it stands.
			CardStatus night = operations.getCardStatus(msisdn);
			assertFalse(night.getCardSwapped());
			assertEquals(trackingId, night.getWapConfirmationID());
		} else {
			// Day now: a log from midnight is more than the cache hours old, so Interbancos is asked.
			sql(SET_LOG, Timestamp.valueOf(LocalDate.now().atStartOfDay()), msisdn);
			assertTrue(operations.getCardStatus(msisdn).getCardSwapped());
			// A new tracking id shows the row was replaced by a fresh lookup.
			assertNotEquals(trackingId, sql(TRACKING_ID, msisdn));
		}
	}

	@Test
	public void aLogFromAnEarlierDayIsExpiredAndInterbancosIsAskedAgain() throws Exception {
		long msisdn = 34600000004L;
		operations.getCardStatus(msisdn);
		Object trackingId = sql(TRACKING_ID, msisdn);

		// Noon yesterday is stale whatever the current time, unlike the same-day cases in the test
		// above.
		Timestamp yesterday = Timestamp.valueOf(LocalDate.now().minusDays(1).atTime(12, 0));
		sql(SET_LOG, yesterday, msisdn);
		CardStatus status = operations.getCardStatus(msisdn);
		assertTrue(status.getCardSwapped());
		assertNotEquals(trackingId, sql(TRACKING_ID, msisdn));
		assertEquals(1, sql(SWAPPED, msisdn));

		// With a confirmation since the swap the card is not swapped, and the log says so.
		operations.addConfirmation(new ConfirmationDTO("origin-4", null, msisdn));
		// The lookup above wrote a fresh row for today, so the row is backdated again to force
		// another remote check that sees the new confirmation.
		sql(SET_LOG, yesterday, msisdn);
		assertFalse(operations.getCardStatus(msisdn).getCardSwapped());
		assertEquals(0, sql(SWAPPED, msisdn));
	}
}
