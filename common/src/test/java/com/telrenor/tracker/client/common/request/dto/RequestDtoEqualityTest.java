/*
 * Checks the Lombok equality of the four request DTOs: the phone number must count in equals for
 * each of them, and each date must count where one exists. A generic helper builds any of these
 * DTOs from a constructor reference, since they all share the phone-number setter of
 * AbstractPhoneNumberRequestDto.
 */
package com.telrenor.tracker.client.common.request.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.telrenor.tracker.client.common.base.dto.AbstractPhoneNumberRequestDto;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class RequestDtoEqualityTest {

	/**
	 * Supplier<T> keeps the concrete type, so a call returns, for example, a
	 * StartPhoneNumberTrackingRequestDto without a cast, ready for its date setters.
	 */
	private static <T extends AbstractPhoneNumberRequestDto> T request(Supplier<T> type, String phoneNumber) {
		T request = type.get();
		request.setPhoneNumber(phoneNumber);
		return request;
	}

	private static void assertThePhoneNumberDecidesEquality(Supplier<? extends AbstractPhoneNumberRequestDto> type) {
		assertEquals(request(type, "301"), request(type, "301"));
		assertEquals(request(type, "301").hashCode(), request(type, "301").hashCode());
		// Only inequality is asserted for different numbers; their hash codes may coincide.
		assertNotEquals(request(type, "301"), request(type, "302"));
	}

	@Test
	void requestsForOtherNumbersAreNotEqual() {
		assertThePhoneNumberDecidesEquality(PhoneNumberRequestDto::new);
		assertThePhoneNumberDecidesEquality(StartPhoneNumberTrackingRequestDto::new);
		assertThePhoneNumberDecidesEquality(StopPhoneNumberTrackingRequestDto::new);
		assertThePhoneNumberDecidesEquality(UpdatePhoneNumberTrackingParamRequestDto::new);
	}

	@Test
	void requestsWithOtherDatesAreNotEqual() {
		StartPhoneNumberTrackingRequestDto start = request(StartPhoneNumberTrackingRequestDto::new, "301");
		start.setStartDate(1000L);
		// Both requests have phone number 301; only the start date (1000 against null) differs, so
		// the start date must take part in equals.
		assertNotEquals(request(StartPhoneNumberTrackingRequestDto::new, "301"), start);

		UpdatePhoneNumberTrackingParamRequestDto update = request(UpdatePhoneNumberTrackingParamRequestDto::new, "301");
		update.setEndDate(2000L);
		assertNotEquals(request(UpdatePhoneNumberTrackingParamRequestDto::new, "301"), update);
	}
}
