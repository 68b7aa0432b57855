/*
 * Starts and stops tracking of a phone number, checks its subscription and fetches its last
 * location within a time window, all on a remote phone-tracking service. Each request is a GET to
 * webUrl plus a fixed path, with the number as parameter "ph", and the response is mapped to the
 * requested DTO class. registerWebServiceUrl must be called before any request, because it sets
 * webUrl and registers it under the key that every request passes.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.common.external.dto.CurrentLocation;
import com.telrenor.tracker.service.service.LocationTrackingService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService 
{
	private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);
	
	/**
	 * These are the same base path and key that IvrsCallClientServiceImpl uses, so both clients
	 * register the same key.
	 */
	private static final String BASE_URL = "api/phone/track/";
	private static final String INITIALS = "api.phone.track";
	
	private String webUrl;

	@Autowired
	private TransportService transportService;
	
	@Autowired
	LocationTrackingService locationTrackingService;
	
	@Override
	public void registerWebServiceUrl(String webServiceUrl) 
	{
		// The given base must end with a slash; each endpoint is this value plus a suffix such as
		// "start", "stop", "location/last" or "subscribe".
		webUrl = webServiceUrl + BASE_URL;
		transportService.registerService(webUrl,INITIALS);
	}
	
	@Override
	public BaseResponseDTO startTrackingForSubscriber(String ph) throws ValidationException, ProcessingException,
			TransportException {
		Map<String,String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		String url = webUrl + "start";
		BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
		return baseResponseDTO;
	}

	@Override
	public BaseResponseDTO stopTrackingForSubscriber(String ph) throws ValidationException, TransportException {
		Map<String,String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		String url = webUrl + "stop";
		BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
		return baseResponseDTO;
	}

	@Override
	public CurrentLocation getLastLocationForSubscriber(String ph, Long fromLocationTs, Long tillLocationTs) throws ValidationException, TransportException {
		Map<String,String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		// Both bounds are required: toString throws NullPointerException on a null timestamp
		// before any request is sent.
		requestParams.put("fromTs", fromLocationTs.toString());
		requestParams.put("tillTs", tillLocationTs.toString());
		String url = webUrl + "location/last";
		CurrentLocation currentLocation = transportService.executeGet(url, requestParams, null, CurrentLocation.class, INITIALS);
		return currentLocation;
	}
	
	@Override
	public BaseResponseDTO checkSubscriptionForSubscriber(String ph) throws ValidationException, ProcessingException,
			TransportException {
		Map<String,String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		String url = webUrl + "subscribe";
		BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
		return baseResponseDTO;
	}

}
