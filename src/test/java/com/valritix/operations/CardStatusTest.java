package com.valritix.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valritix.operations.pojo.CardStatus;
import com.valritix.operations.pojo.ConfirmationDTO;

import java.sql.Timestamp;
import java.time.LocalDate;

import org.jboss.arquillian.junit.Arquillian;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class CardStatusTest extends DeployedTest {

	private static final String TRACKING_ID = "SELECT requestTrackingID FROM InterbancosLog WHERE msisdn = ?";
	// Marks the log as not swapped, where the Interbancos stand-in always answers swapped.
	private static final String SET_LOG = "UPDATE InterbancosLog SET simSwapped = 0, ResponseTime = ? WHERE msisdn = ?";

	@Test
	public void firstLookupAsksInterbancosAndALaterOneIsAnsweredFromTheLog() throws Exception {
		long msisdn = 34600000001L;
		CardStatus first = operations.getCardStatus(msisdn);
		assertTrue(first.getCardSwapped());
		assertNotNull(first.getWapConfirmationID());
		assertEquals(first.getWapConfirmationID(), sql(TRACKING_ID, msisdn));

		CardStatus later = operations.getCardStatus(msisdn);
		assertTrue(later.getCardSwapped());
		assertEquals(first.getWapConfirmationID(), sql(TRACKING_ID, msisdn));
	}

	@Test
	public void firstLookupWithAConfirmationFromTodayIsNotSwapped() throws Exception {
		long msisdn = 34600000002L;
		String confirmationId = operations.addConfirmation(new ConfirmationDTO("origin-2", null, msisdn));

		CardStatus status = operations.getCardStatus(msisdn);
		assertFalse(status.getCardSwapped());
		assertFalse(status.getCompromised());
		assertEquals(confirmationId, status.getWapConfirmationID());
		assertEquals(0, sql("SELECT simSwapped FROM InterbancosLog WHERE msisdn = ?", msisdn));
	}

	@Test
	public void todaysLogAnswersInsideAndOutsideTheNightRanges() throws Exception {
		long msisdn = 34600000003L;
		operations.getCardStatus(msisdn);
		Object trackingId = sql(TRACKING_ID, msisdn);

		sql(SET_LOG, Timestamp.valueOf(LocalDate.now().atTime(16, 0)), msisdn);
		CardStatus night = operations.getCardStatus(msisdn);
		assertFalse(night.getCardSwapped());
		assertEquals(trackingId, night.getWapConfirmationID());

		sql(SET_LOG, Timestamp.valueOf(LocalDate.now().atTime(12, 0)), msisdn);
		CardStatus day = operations.getCardStatus(msisdn);
		assertFalse(day.getCardSwapped());
		assertNull(day.getWapConfirmationID());
		assertEquals(trackingId, sql(TRACKING_ID, msisdn));
	}

	@Test
	public void aLogFromAnEarlierDayIsExpiredAndInterbancosIsAskedAgain() throws Exception {
		long msisdn = 34600000004L;
		operations.getCardStatus(msisdn);
		Object trackingId = sql(TRACKING_ID, msisdn);

		sql(SET_LOG, Timestamp.valueOf(LocalDate.now().minusDays(1).atTime(12, 0)), msisdn);
		CardStatus status = operations.getCardStatus(msisdn);
		assertTrue(status.getCardSwapped());
		assertNotEquals(trackingId, sql(TRACKING_ID, msisdn));
	}
}
