/*
 * Runs the tracking client over real HTTP against an in-process TrackerStandIn that is fed four
 * location fixes from a temporary file. One context and one registered client are shared by every
 * test. The sns.endpoint property points published trip events at the same server, so start,
 * update and stop events change the in-memory subscriptions that the client's GETs then read. Each
 * test uses its own phone number (301 to 304) so that subscriptions left by one test do not affect
 * another. The last test checks that publishes fail without registration or without a listening
 * endpoint.
 */
package com.telrenor.tracker.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.client.common.response.dto.PhoneNumberLocationResponseDto;
import com.telrenor.tracker.standin.TrackerStandIn;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class LocationTrackingClientServiceImplTest {

	private static TrackerStandIn tracker;
	private static String baseUrl;
	private static AnnotationConfigApplicationContext context;
	private static LocationTrackingClientService service;

	@BeforeAll
	static void startTracker(@TempDir Path dir) throws IOException {
		// Number 111 has fixes at 1000, 2000 and 3000 ms, and only the last has an accuracy.
		// Number 222 has one fix at 4000 and is never queried.
		Path fixes = Files.writeString(dir.resolve("fixes.json"), """
				[{"phoneNumber": "111", "placeWithTranslationDto": {"latitude": 1.5, "longitude": 2.5}, "locationTimestamp": 1000},
				 {"phoneNumber": "111", "placeWithTranslationDto": {"latitude": 3.5, "longitude": 4.5}, "locationTimestamp": 2000},
				 {"phoneNumber": "111", "placeWithTranslationDto": {"latitude": 5.5, "longitude": 6.5}, "accuracyInMetre": 7, "locationTimestamp": 3000},
				 {"phoneNumber": "222", "placeWithTranslationDto": {"latitude": 9.5, "longitude": 9.5}, "locationTimestamp": 4000}]""");
		// Port 0 lets the server pick a free port, which getPort reads back to build the base url.
		tracker = new TrackerStandIn(0, fixes);
		baseUrl = "http://localhost:" + tracker.getPort() + "/";
		// Set before the context is built and before any publish, because SNSPublishServiceImpl
		// reads this property again on every publish.
		System.setProperty("sns.endpoint", baseUrl);
		context = newContext();
		service = context.getBean(LocationTrackingClientService.class);
		// Every test depends on this registration. aFailedPublishThrowsTransportException builds a
		// separate context that was never registered to show that publishes then fail.
		service.registerWebServiceUrl(baseUrl, "trip-events", "test-system", "secret");
	}

	@AfterAll
	static void stopTracker() {
		// The context is closed while the server is still up. The property is cleared so later
		// test classes in the same JVM do not inherit it.
		context.close();
		tracker.stop();
		System.clearProperty("sns.endpoint");
	}

	private static AnnotationConfigApplicationContext newContext() {
		// Each call builds a separate context with its own beans, so a client from a new context
		// starts unregistered.
		return new AnnotationConfigApplicationContext("com.telrenor.tracker.client", "com.telrenor.athena");
	}

	private static PhoneNumberRequestDto number(String phoneNumber) {
		PhoneNumberRequestDto request = new PhoneNumberRequestDto();
		request.setPhoneNumber(phoneNumber);
		return request;
	}

	private static StartPhoneNumberTrackingRequestDto startRequest(String phoneNumber) {
		StartPhoneNumberTrackingRequestDto request = new StartPhoneNumberTrackingRequestDto();
		request.setPhoneNumber(phoneNumber);
		// The window runs from one minute before now to one minute after, so the number counts as
		// enabled straight away.
		request.setStartDate(System.currentTimeMillis() - 60_000L);
		request.setEndDate(System.currentTimeMillis() + 60_000L);
		return request;
	}

	private static UpdatePhoneNumberTrackingParamRequestDto updateRequest(String phoneNumber, long endDate) {
		UpdatePhoneNumberTrackingParamRequestDto request = new UpdatePhoneNumberTrackingParamRequestDto();
		request.setPhoneNumber(phoneNumber);
		request.setEndDate(endDate);
		return request;
	}

	private static StopPhoneNumberTrackingRequestDto stopRequest(String phoneNumber) {
		StopPhoneNumberTrackingRequestDto request = new StopPhoneNumberTrackingRequestDto();
		request.setPhoneNumber(phoneNumber);
		return request;
	}

	@Test
	void startTrackingSubscribesAndEnablesTheNumber() throws TransportException {
		service.startTrackingForSubscriber(startRequest("301"));

		// This throws TransportException if the server holds no subscription for 301, because it
		// answers 404 and the transport rejects any non-2xx status.
		service.checkSubscriptionForSubscriber(number("301"));
		assertTrue(service.isTrackingEnabled(number("301")).isValue());
	}

	@Test
	void updateWithAPastEndDateDisablesTracking() throws TransportException {
		service.startTrackingForSubscriber(startRequest("302"));

		// An end date one second in the past leaves the current time outside the window, so the
		// enabled check gives false while the subscription still exists.
		service.updateTrackingParametersForSubscriber(updateRequest("302", System.currentTimeMillis() - 1_000L));

		assertFalse(service.isTrackingEnabled(number("302")).isValue());
	}

	@Test
	void stopTrackingEndsTheSubscription() throws TransportException {
		service.startTrackingForSubscriber(startRequest("303"));

		service.stopTrackingForSubscriber(stopRequest("303"));

		// STOP removes the subscription, so the subscribe GET gets a 404, which surfaces as
		// TransportException.
		assertThrows(TransportException.class, () -> service.checkSubscriptionForSubscriber(number("303")));
	}

	@Test
	void lastLocationIsTheNewestFixInsideTheWindow() throws TransportException {
		// The fixes at 1000 and 3000 lie outside 1500..2500, which leaves the fix at 2000 with
		// latitude 3.5.
		PhoneNumberLocationResponseDto inWindow = service.getLastLocationForSubscriber("111", 1500L, 2500L);
		assertEquals(2000L, inWindow.getLocationTimestamp());
		assertEquals(3.5, inWindow.getPlaceWithTranslationDto().getLatitude());

		// Null bounds are open, so the newest of the three fixes, at 3000, is returned, and it is
		// the only one with accuracy 7.
		PhoneNumberLocationResponseDto newest = service.getLastLocationForSubscriber("111", null, null);
		assertEquals("111", newest.getPhoneNumber());
		assertEquals(3000L, newest.getLocationTimestamp());
		assertEquals(7, newest.getAccuracyInMetre());
		assertEquals(6.5, newest.getPlaceWithTranslationDto().getLongitude());
	}

	@Test
	void noFixInTheWindowOrAnUnknownNumberThrows() {
		// Number 111 has no fix between 3500 and 3900, and 999 has no fixes at all, so both
		// queries get a 404.
		assertThrows(TransportException.class, () -> service.getLastLocationForSubscriber("111", 3500L, 3900L));
		assertThrows(TransportException.class, () -> service.getLastLocationForSubscriber("999", null, null));
	}

	@Test
	void aFailedPublishThrowsTransportException() throws IOException {
		// A fresh context whose client never had registerWebServiceUrl called on it.
		try (AnnotationConfigApplicationContext unregistered = newContext()) {
			assertPublishesFail(unregistered.getBean(LocationTrackingClientService.class));
		}
		int closedPort;
		// Binding port 0 and then closing the socket gives a port that most likely has nothing
		// listening, so publishing to it is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("sns.endpoint", "http://localhost:" + closedPort + "/");
		try {
			assertPublishesFail(service);
		} finally {
			// Restored in finally so that later tests publish to the server again even if an
			// assertion here fails.
			System.setProperty("sns.endpoint", baseUrl);
		}
	}

	private static void assertPublishesFail(LocationTrackingClientService client) {
		// Number 304 is never subscribed, and the request values do not matter: only the
		// TransportException is checked.
		assertThrows(TransportException.class, () -> client.startTrackingForSubscriber(startRequest("304")));
		assertThrows(TransportException.class,
				() -> client.updateTrackingParametersForSubscriber(updateRequest("304", 0L)));
		assertThrows(TransportException.class, () -> client.stopTrackingForSubscriber(stopRequest("304")));
	}
}
