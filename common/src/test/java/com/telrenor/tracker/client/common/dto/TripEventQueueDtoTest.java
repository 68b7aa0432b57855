/*
 * Checks the trip-event message's handling of its password. toString must print a mask in place of
 * a set password and null in place of an unset one, while equals and hashCode still tell different
 * passwords apart.
 */
package com.telrenor.tracker.client.common.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.tracker.client.common.enums.TripEventTypeEnum;

import org.junit.jupiter.api.Test;

class TripEventQueueDtoTest {

	private static TripEventQueueDto event(String password) {
		TripEventQueueDto event = new TripEventQueueDto();
		event.setTripEventTypeEnum(TripEventTypeEnum.START);
		event.setSystem("test-system");
		event.setPassword(password);
		return event;
	}

	@Test
	void toStringMasksThePasswordAndPrintsANullOneAsNull() {
		String text = event("secret").toString();
		// Asserted both ways: the mask must appear, and the raw value must appear nowhere in the
		// text.
		assertTrue(text.contains("password=****"));
		assertFalse(text.contains("secret"));

		assertTrue(event(null).toString().contains("password=null"));
	}

	@Test
	void equalsAndHashCodeTakeThePasswordIntoAccount() {
		assertEquals(event("secret"), event("secret"));
		assertEquals(event("secret").hashCode(), event("secret").hashCode());
		assertNotEquals(event("secret"), event("other"));
		// The hashCode contract does not require unequal hashes for unequal objects; this line
		// pins the hashes of these two particular passwords.
		assertNotEquals(event("secret").hashCode(), event("other").hashCode());
	}
}
