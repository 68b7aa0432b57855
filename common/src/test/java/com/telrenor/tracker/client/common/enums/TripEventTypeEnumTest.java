/*
 * Checks that findById maps the codes 1, 2 and 10 to START, UPDATE and STOP, and gives null for an
 * unused code such as 3 and for a null id.
 */
package com.telrenor.tracker.client.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TripEventTypeEnumTest {

	@Test
	void findByIdTakesCodesNotOrdinals() {
		assertEquals(TripEventTypeEnum.START, TripEventTypeEnum.findById(1));
		assertEquals(TripEventTypeEnum.UPDATE, TripEventTypeEnum.findById(2));
		assertEquals(TripEventTypeEnum.STOP, TripEventTypeEnum.findById(10));
		assertNull(TripEventTypeEnum.findById(3));
		assertNull(TripEventTypeEnum.findById(null));
	}
}
