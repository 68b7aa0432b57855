/*
 * Registers a phone-track endpoint with the shared transport service and sends GET requests to its
 * trigger path. registerWebServiceUrl must run first, because it sets webUrl, which
 * triggerIvrsCall reads to build every request URL.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.IvrsCallClientService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IvrsCallClientServiceImpl implements IvrsCallClientService {

	private static final Logger log = LoggerFactory.getLogger(IvrsCallClientServiceImpl.class);

	private static final String BASE_URL = "api/phone/track/";
	/**
	 * Passed both at registration and with each GET, so requests are tied to the same registered
	 * service key.
	 */
	private static final String INITIALS = "api.phone.track";

	private String webUrl;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url) {
		this.webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
	}

	@Override
	public BaseResponseDTO triggerIvrsCall(String ph, Long expiryTime) throws TransportException {

		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		requestParams.put("expiryTime", expiryTime != null ? expiryTime.toString() : null);
		// BASE_URL ends with a slash, so "trigger" is a path segment of its own.
		String url = webUrl + "trigger";

		BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class,
				INITIALS);
		return baseResponseDTO;
	}
}
