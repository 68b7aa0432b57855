/*
 * Tracking client that works two ways: start, stop and update are wrapped in a TripEventQueueDto
 * and published to an SNS topic, while the three queries go out as HTTP GETs through
 * TransportService. registerWebServiceUrl stores the base URL, topic and credentials that every
 * other method reads, so it must run before them. Each published event carries the stored system
 * and password, an event type, the caller's request and a fresh random id. Publish failures are
 * logged and rethrown as TransportException, and queries send system and password as headers.
 */
package com.telrenor.tracker.client.impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.queue.exception.PublishFailedException;
import com.telrenor.athena.queue.sns.impl.SNSPublishServiceImpl;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.common.dto.TripEventQueueDto;
import com.telrenor.tracker.client.common.enums.TripEventTypeEnum;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.client.common.response.dto.PhoneNumberLocationResponseDto;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@RequiredArgsConstructor(onConstructor = @__(@Autowired))

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {

	private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);
	/**
	 * The trailing slash lets query paths such as "location/last" be appended directly.
	 */
	private static final String BASE_URL = "api/phone/track/";
	/**
	 * Name under which the base URL is registered and which is passed to every executeGet.
	 */
	private static final String CACHE_NAME = "api.phone.track";

	/**
	 * These four fields are set only by registerWebServiceUrl and are null before it runs.
	 */
	private String webUrl;
	private String topicName;
	private String system;
	private String password;

	@NonNull
	private SNSPublishServiceImpl snsPublishService;

	@NonNull
	private TransportService transportService;




	@Override
	public void registerWebServiceUrl(String url, String topicName, String system, String password) {
		this.topicName = topicName;
		this.webUrl = url + BASE_URL;
		this.system = system;
		this.password = password;
		// The raw url, not webUrl with the path added, is what gets registered under CACHE_NAME.
		transportService.registerService(url, CACHE_NAME);
	}

	@Override
	public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto req) throws TransportException {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();

		tripEventQueueDto.setSystem(this.system);
		tripEventQueueDto.setPassword(this.password);
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.START);
		tripEventQueueDto.setStartPhoneNumberTrackingRequestDto(req);
		// A new random UUID per call gives every published event its own id.
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			// The supplier reads topicName when publish runs, so it uses whatever value the last
			// registration stored.
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error(e.getMessage(), e);
			// Callers see only TransportException, with the cause kept and the UNKOWN_EXCEPTION
			// code.
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		// An empty response only means the publish did not throw; no reply from the tracking side
		// is awaited.
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto req) throws TransportException {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();

		tripEventQueueDto.setSystem(this.system);
		tripEventQueueDto.setPassword(this.password);
		// Built the same way as the start event; only the event type and the filled request slot
		// differ.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.STOP);
		tripEventQueueDto.setStopPhoneNumberTrackingRequestDto(req);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error(e.getMessage(), e);
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO updateTrackingParametersForSubscriber(
			UpdatePhoneNumberTrackingParamRequestDto req) throws TransportException {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();

		tripEventQueueDto.setSystem(this.system);
		tripEventQueueDto.setPassword(this.password);
		// Same envelope again, with the UPDATE type and the update request slot filled.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.UPDATE);
		tripEventQueueDto.setUpdatePhoneNumberTrackingParamRequestDto(req);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error(e.getMessage(), e);
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();
	}

	@Override
	public PhoneNumberLocationResponseDto getLastLocationForSubscriber(String ph, Long fromTs, Long tillTs) throws TransportException {

		Map<String, String> requestParams = new HashMap<String, String>();

		requestParams.put("ph", ph);
		// Only non-null bounds become parameters: fromTs=1000 with tillTs=null yields {ph,
		// fromTs="1000"}.
		if(fromTs != null)
			requestParams.put("fromTs", fromTs.toString());
		if(tillTs != null)
			requestParams.put("tillTs", tillTs.toString());

		// The registered CACHE_NAME goes as the last argument to executeGet.
		String url = webUrl + "location/last";
		return transportService.executeGet(url, requestParams, getHeaders(),
				PhoneNumberLocationResponseDto.class, CACHE_NAME);
	}

	/**
	 * A fresh map is built on each call, so callers may change it freely; values are null until
	 * registration runs.
	 */
	private Map<String, String> getHeaders() {
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("system", system);
		headerMap.put("pass", password);
		return headerMap;
	}

	@Override
	public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto)
			throws TransportException {

		Map<String, String> requestParams = new HashMap<String, String>();

		// A null phoneNumberRequestDto fails here with NullPointerException before any request is
		// sent.
		requestParams.put("ph", phoneNumberRequestDto.getPhoneNumber());

		String url = webUrl + "subscribe";

		return transportService.executeGet(url, requestParams, getHeaders(),
				BaseResponseDTO.class, CACHE_NAME);
	}

	@Override
	public BooleanResponseDto isTrackingEnabled(PhoneNumberRequestDto req) throws TransportException {
		String url = webUrl+"enabled";
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("ph", req.getPhoneNumber());
		return transportService.executeGet(url,requestParams, getHeaders(), BooleanResponseDto.class, CACHE_NAME);
	}
}
