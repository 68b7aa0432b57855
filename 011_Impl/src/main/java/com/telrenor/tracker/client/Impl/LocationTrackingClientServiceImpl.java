/*
 * Turns tracking requests into outbound calls: start, stop and update requests are each wrapped in
 * a queue event tagged with its event type and a random id, then published to a topic, while the
 * subscription check is a synchronous GET against a web URL. The topic name and web URL are
 * instance fields that only registerWebServiceUrl sets, and every other method reads them. Call
 * registerWebServiceUrl before the other methods so those fields hold values.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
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
	private static final String BASE_URL = "api/ivrs/call/";
	private static final String INITIALS = "api.ivrs.call";	
	/**
	 * Base address for the subscription check, used as a raw prefix that "subscribe" is appended
	 * to.
	 */
	private String webUrl;
	private String topicName;
	@Autowired
	private SNSPublishServiceImpl snsPublishService;
	@Autowired
	private TransportService transportService;
	@Override
	public void registerWebServiceUrl(String url,String topicName) {
		this.topicName=topicName;
		this.webUrl=url;
		
	}

	@Override
	public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws TransportException  {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.START);
		tripEventQueueDto.setStartPhoneNumberTrackingRequestDto(startPhoneNumberTrackingRequestDto);
		// A fresh random UUID gives each published event its own id, even for identical requests.
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			// The supplier lambda reads the topicName field only when publish invokes it, so it
			// picks up whatever topic is registered at that moment.
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			e.printStackTrace();
			// Publish failures reach the caller as the declared TransportException with the
			// UNKOWN_EXCEPTION code, with the original exception as its cause.
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		// The returned DTO is a new empty one, built only after publish returns without throwing;
		// it carries no data from whatever consumes the event.
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws TransportException {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		// Same flow as the start method, but the event carries the STOP type and the stop request.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.STOP);
		tripEventQueueDto.setStopPhoneNumberTrackingRequestDto(stopPhoneNumberTrackingRequestDto);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			e.printStackTrace();
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws TransportException {
		TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
		// Same flow again, with the UPDATE type and the parameter-update request.
		tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.UPDATE);
		tripEventQueueDto.setUpdatePhoneNumberTrackingParamRequestDto(updatePhoneNumberTrackingParamRequestDto);
		tripEventQueueDto.setId(UUID.randomUUID().toString());
		try {
			snsPublishService.publish(() -> topicName, tripEventQueueDto);
		} catch (PublishFailedException e) {
			e.printStackTrace();
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
		return new BaseResponseDTO();
	}

	@Override
	public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, TransportException {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("ph",phoneNumberRequestDto.getPhoneNumber());
		String url = webUrl +"subscribe";
		// The transport service's response is returned unchanged; the phone number travels as the
		// "ph" request parameter.
		BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
		return baseResponseDTO;
	}

}
