/*
 * Checks that confirmations added through the service come back from getConfirmation for their own
 * number, with origin, number and time filled in. Another number gets an empty list.
 */
package com.valritix.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valritix.operations.pojo.ConfirmationDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jboss.arquillian.junit.Arquillian;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class ConfirmationTest extends DeployedTest {

	@Test
	public void addedConfirmationsAreListedForTheirNumberOnly() {
		long msisdn = 34600000010L;
		// Keyed by confirmation id, since the listing order is not assumed.
		Map<String, String> originById = new HashMap<>();
		for (String origin : new String[] { "origin-a", "origin-b" }) {
			ConfirmationDTO dto = new ConfirmationDTO(origin, null, msisdn);
			// addConfirmation writes the generated id back into the DTO as well as returning it.
			String id = operations.addConfirmation(dto);
			assertEquals(id, dto.getSwapConfirmationID());
			originById.put(id, origin);
		}

		List<ConfirmationDTO> listed = operations.getConfirmation(msisdn);
		assertEquals(2, listed.size());
		for (ConfirmationDTO confirmation : listed) {
			assertEquals(originById.get(confirmation.getSwapConfirmationID()), confirmation.getOriginTrackingID());
			assertEquals(Long.valueOf(msisdn), confirmation.getMsisdn());
			assertNotNull(confirmation.getConfirmationTime());
		}
		// No confirmations were added for 34600000011, so its list must be empty.
		assertTrue(operations.getConfirmation(34600000011L).isEmpty());
	}
}
