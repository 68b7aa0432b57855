/*
 * Spring service that turns tracking commands into queue messages and turns location and
 * subscription queries into HTTP GET calls. Start, stop and update each build a TripEventQueueDto
 * holding the stored system and password, an event type, the caller's request and a fresh random
 * id. Each publishes it to the SNS topic and rethrows a publish failure as TransportException. The
 * two lookups send the same credentials as "system" and "pass" headers through TransportService.
 * registerWebServiceUrl must run first, because until then every connection field stays null.
 */
package com.telrenor.tracker.client.Impl;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {

	private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);

	/**
	 * Appended directly to the registered web root with no separator added, so that root must end
	 * with one: "svc/" gives "svc/api/phone/track/".
	 */
	private static final String BASE_URL = "api/phone/track/";
	/**
	 * Passed unchanged as the last argument of every executeGet call in this class.
	 */
	private static final String INITIALS = "api.phone.track";

	/**
	 * These four fields are set only by registerWebServiceUrl and read by every other method, so
	 * registering again changes them for all later calls on this shared bean.
	 */
	private String webUrl;
	private String topicName;
	private String system;
	private String password;

	@Autowired
	private SNSPublishServiceImpl snsPublishService;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String web,String topicName, String system, String password) {
		this.topicName=topicName;
		// The track base is built once here, so each lookup only appends its own endpoint, such as
		// "location/last".
		this.webUrl = web + BASE_URL;
		this.system = system;
		this.password = password;
	}

	@Override
	public BaseResponseDTO startTrackingForSubscriber(
			StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws TransportException{
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		tripEventQueueDto.setSystem(system);
		tripEventQueueDto.setPassword(password);
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.START);
		tripEventQueueDto.setStartPhoneNumberTrackingRequestDto(startPhoneNumberTrackingRequestDto);
		// A new random UUID per event gives two identical requests distinct message ids.
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			// The topic is passed as a supplier that reads topicName when the publisher calls it,
			// not when the lambda is created.
			snsPublishService.publish(()->topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error("Start tracking data could not be pushed", e);
			// The cause is kept, and wrapping it here means callers deal only with the checked
			// TransportException.
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		// The empty response means only that publishing did not throw; it does not confirm that
		// tracking started.
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO stopTrackingForSubscriber(
			StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws TransportException{
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		tripEventQueueDto.setSystem(system);
		tripEventQueueDto.setPassword(password);
		// Only the event type and the request field set differ from the start message; the
		// credentials and id are built the same way.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.STOP);
		tripEventQueueDto.setStopPhoneNumberTrackingRequestDto(stopPhoneNumberTrackingRequestDto);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(()->topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error("Stop tacking data could not be pushed", e);
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO updateTrackingParametersForSubscriber(
			UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws TransportException{
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		tripEventQueueDto.setSystem(system);
		tripEventQueueDto.setPassword(password);
		// Same message shape as start and stop, tagged UPDATE and carrying the update request.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.UPDATE);
		tripEventQueueDto.setUpdatePhoneNumberTrackingParamRequestDto(updatePhoneNumberTrackingParamRequestDto);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(()->topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			log.error("Tracking update data could not be pushed", e);
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();	}

	@Override
	public PhoneNumberLocationResponseDto getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp,
			Long tillTimeStamp) throws TransportException{
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("system", system);
		headerMap.put("pass", password);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("ph", phoneNumber);
		// Null bounds are left out of the query. With fromTimeStamp 1000 and tillTimeStamp null,
		// only "ph" and "fromTs"="1000" are sent.
		if(fromTimeStamp!=null){
			requestParams.put("fromTs", fromTimeStamp.toString());			
		}
		if(tillTimeStamp!=null){
			requestParams.put("tillTs", tillTimeStamp.toString());			
		}
		String url =webUrl+"location/last";
		// The response body is mapped to the given class and returned unchanged, with no checks.
		PhoneNumberLocationResponseDto currentLocation = transportService.executeGet(url,  requestParams,  headerMap,  PhoneNumberLocationResponseDto.class,INITIALS);
		return currentLocation;
	}

	@Override
	public BooleanResponseDto checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws TransportException{
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("system", system);
		headerMap.put("pass", password);
		Map<String, String> requestParams = new HashMap<String, String>();
		// phoneNumberRequestDto is dereferenced here, so a null argument throws
		// NullPointerException before any request is made.
		requestParams.put("ph", phoneNumberRequestDto.getPhoneNumber());
		String url =webUrl+"subscribe";
		BooleanResponseDto isSubscribed = transportService.executeGet(url,  requestParams,  headerMap,  BooleanResponseDto.class,INITIALS);

		return isSubscribed;
	}

}
