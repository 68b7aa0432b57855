/*
 * Calls a remote phone-tracking service to trigger an IVRS call for a phone number with an expiry
 * time, and returns the parsed response. Call registerWebServiceUrl first: it sets webUrl and
 * registers it with TransportService, and triggerIvrsCall then builds on webUrl and passes the
 * same key.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.IvrsCallClientService;
import com.telrenor.tracker.common.external.dto.IvrsCallTriggerResponseDto;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IvrsCallClientServiceImpl implements IvrsCallClientService 
{
	private static final Logger log = LoggerFactory.getLogger(IvrsCallClientServiceImpl.class);
	
	private static final String BASE_URL = "api/phone/track/";
	private static final String INITIALS = "api.phone.track";
	
	private String webUrl;

	@Autowired
	private TransportService transportService;
	
	@Override
	public void registerWebServiceUrl(String webServiceUrl) 
	{
		// No slash is inserted, so the given base must end with one; until this runs, webUrl is
		// null and request URLs begin with "null".
		webUrl = webServiceUrl + BASE_URL;
		transportService.registerService(webUrl,INITIALS);
	}

	@Override
	public IvrsCallTriggerResponseDto triggerIvrsCall(String ph, Long expiryTime) throws TransportException 
	{
		Map<String,String> requestParams = new HashMap<>();
		requestParams.put("ph", ph);
		// A null expiryTime is sent as the text "null" instead of failing, because String.valueOf
		// takes the Long as an Object.
		requestParams.put("expiryTime", String.valueOf(expiryTime));
		String url = webUrl + "trigger";
		IvrsCallTriggerResponseDto ivrsCallTriggerResponseDto = transportService.executeGet(url, requestParams, null, IvrsCallTriggerResponseDto.class, INITIALS);
		return ivrsCallTriggerResponseDto;
	}

}
