/*
 * Runs each client call once, in order, against a running tracker and prints every call with its
 * answer. Both services come from one context that scans the client and athena packages, and both
 * are registered with the base url before any tracking call. The tracking sequence starts a
 * one-hour window, reads the state back, moves the end date into the past, checks again, then
 * stops the tracking and shows the failure that follows.
 */
package com.telrenor.tracker.example;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.tracker.client.IvrsCallClientService;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Drives the library's jobs as a consuming service does. Arguments: the tracker's base url
 * (default http://localhost:8089/) and the phone number (default 923000000001).
 */
public class TrackerClientExample {

	public static void main(String[] args) throws TransportException {
		String baseUrl = args.length > 0 ? args[0] : "http://localhost:8089/";
		String phoneNumber = args.length > 1 ? args[1] : "923000000001";
		// Try-with-resources closes the context and its beans even when a TransportException ends
		// main early.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				"com.telrenor.tracker.client", "com.telrenor.athena")) {
			IvrsCallClientService ivrsCallClientService = context.getBean(IvrsCallClientService.class);
			LocationTrackingClientService trackingService = context.getBean(LocationTrackingClientService.class);

			ivrsCallClientService.registerWebServiceUrl(baseUrl);
			print("IvrsCallClientService.registerWebServiceUrl(" + baseUrl + ")", "done");
			// The password is passed on but left out of the printed line.
			trackingService.registerWebServiceUrl(baseUrl, "trip-events", "example-system", "example-password");
			print("LocationTrackingClientService.registerWebServiceUrl(" + baseUrl + ", trip-events, example-system)",
					"done");

			PhoneNumberRequestDto number = new PhoneNumberRequestDto();
			number.setPhoneNumber(phoneNumber);
			// Read once and reused both for the tracking window and for the update's end date.
			long now = System.currentTimeMillis();
			StartPhoneNumberTrackingRequestDto start = new StartPhoneNumberTrackingRequestDto();
			start.setPhoneNumber(phoneNumber);
			start.setStartDate(now);
			// 3_600_000 ms is one hour, so the window runs from now to an hour later.
			start.setEndDate(now + 3_600_000L);
			print("startTrackingForSubscriber(" + phoneNumber + ", " + now + ".." + start.getEndDate() + ")",
					trackingService.startTrackingForSubscriber(start));
			print("isTrackingEnabled", trackingService.isTrackingEnabled(number));
			print("checkSubscriptionForSubscriber", trackingService.checkSubscriptionForSubscriber(number));

			// Null bounds ask for the newest fix with no time limit. A TransportException here,
			// for example for a number with no fixes, is not caught and ends main.
			print("getLastLocationForSubscriber(" + phoneNumber + ", null, null)",
					trackingService.getLastLocationForSubscriber(phoneNumber, null, null));

			UpdatePhoneNumberTrackingParamRequestDto update = new UpdatePhoneNumberTrackingParamRequestDto();
			update.setPhoneNumber(phoneNumber);
			// An end date one minute before now leaves the present outside the window, so the
			// isTrackingEnabled that follows is expected to print false.
			update.setEndDate(now - 60_000L);
			print("updateTrackingParametersForSubscriber(" + phoneNumber + ", endDate " + update.getEndDate() + ")",
					trackingService.updateTrackingParametersForSubscriber(update));
			print("isTrackingEnabled", trackingService.isTrackingEnabled(number));

			StopPhoneNumberTrackingRequestDto stop = new StopPhoneNumberTrackingRequestDto();
			stop.setPhoneNumber(phoneNumber);
			print("stopTrackingForSubscriber(" + phoneNumber + ")", trackingService.stopTrackingForSubscriber(stop));
			// Only this last check is caught, because after the stop the subscription is expected
			// to be gone and the call to throw; the exception is printed instead of ending main.
			try {
				trackingService.checkSubscriptionForSubscriber(number);
			} catch (TransportException e) {
				print("checkSubscriptionForSubscriber", e);
			}
		}
	}

	private static void print(String call, Object result) {
		// The result is printed through its own toString, so an exception shows its class and
		// message.
		System.out.println(call + " -> " + result);
	}
}
