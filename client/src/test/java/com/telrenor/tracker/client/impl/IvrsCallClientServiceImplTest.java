/*
 * Checks that registering a base url on the IVRS call client makes it register that url with
 * api/phone/track appended, under the name api.phone.track, with a mocked TransportService.
 */
package com.telrenor.tracker.client.impl;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.IvrsCallClientService;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class IvrsCallClientServiceImplTest {

	@Test
	void registrationHandsTheTrackAddressToTheTransportService() {
		TransportService transportService = mock(TransportService.class);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			context.scan("com.telrenor.tracker.client", "com.telrenor.athena");
			// Registered after the scan and before refresh, under the name a scanned
			// TransportService gets by default, so the client is wired with the mock and verify
			// can check its calls after the context closes.
			context.registerBean("transportService", TransportService.class, () -> transportService);
			context.refresh();

			context.getBean(IvrsCallClientService.class).registerWebServiceUrl("http://localhost:8089/");
		}

		verify(transportService).registerService("http://localhost:8089/api/phone/track", "api.phone.track");
	}
}
