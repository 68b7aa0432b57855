/*
 * Turns start, stop and update tracking requests into trip events published on a topic, and
 * answers last-location and subscription queries with HTTP GET calls to a web service.
 * registerWebServiceUrl stores the base URL, topic and credentials in instance fields that every
 * later call reads, so it has to run before any other method. The three publishing methods build a
 * TripEventQueueDto with the credentials, an event type, the matching request and a fresh random
 * id, then publish it. The two query methods send system and password as headers and the phone
 * number as the "ph" query parameter.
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
     * Appended once to the registered base URL; per-call paths such as "location/last" and
     * "subscribe" go after it.
     */
    private static final String BASE_URL = "api/phone/track/";
    /**
     * Passed as the last argument of every executeGet call in this class.
     */
    private static final String INITIALS = "api.phone.track";
    /**
     * These four fields are set only by registerWebServiceUrl and stay null until it runs; a later
     * call replaces all four.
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
    public void registerWebServiceUrl(String webUrl, String topicName, String system, String password) {
        this.topicName = topicName;
        // Nothing is inserted between the parts, so the base should end with a separator: a base
        // of "svc/" becomes "svc/api/phone/track/".
        this.webUrl = webUrl + BASE_URL;
        this.system = system;
        this.password = password;
    }

    @Override
    public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto)
            throws TransportException {
        // Each event carries the shared credentials plus only the request DTO that matches its
        // event type; the other request fields are left unset.
        TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
        tripEventQueueDto.setSystem(system);
        tripEventQueueDto.setPassword(password);
        tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.START);
        tripEventQueueDto.setStartPhoneNumberTrackingRequestDto(startPhoneNumberTrackingRequestDto);
        // A new random UUID on every call, so publishing the same request twice yields two events
        // with different ids.
        tripEventQueueDto.setId(UUID.randomUUID().toString());
        try {
            // The lambda reads the topicName field when it is invoked, so it uses whatever topic
            // is registered at that moment.
            snsPublishService.publish(() -> topicName , tripEventQueueDto);

        }catch (PublishFailedException e) {
            e.printStackTrace();
            // Callers see a publish failure only as a TransportException with UNKOWN_EXCEPTION,
            // with the original exception kept as its cause.
            throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
        }
        // An empty response means only that publishing did not throw, not that the event was acted
        // on.
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto)
            throws TransportException {
        TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
        tripEventQueueDto.setSystem(system);
        tripEventQueueDto.setPassword(password);
        // Same flow as starting, but with STOP and the stop request attached.
        tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.STOP);
        tripEventQueueDto.setStopPhoneNumberTrackingRequestDto(stopPhoneNumberTrackingRequestDto);
        tripEventQueueDto.setId(UUID.randomUUID().toString());
        try {
            snsPublishService.publish(() -> topicName, tripEventQueueDto);

        }catch (PublishFailedException e) {
            e.printStackTrace();
            throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
        }
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO updateTrackingParametersForSubscriber(
            UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws TransportException {
        TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
        tripEventQueueDto.setSystem(system);
        tripEventQueueDto.setPassword(password);
        // Same flow again, with UPDATE and the update request attached.
        tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.UPDATE);
        tripEventQueueDto.setUpdatePhoneNumberTrackingParamRequestDto(updatePhoneNumberTrackingParamRequestDto);
        tripEventQueueDto.setId(UUID.randomUUID().toString());
        try {
            snsPublishService.publish(() -> topicName, tripEventQueueDto);

        }catch (PublishFailedException e) {
            e.printStackTrace();
            throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
        }
        return new BaseResponseDTO();
    }

    /**
     * The phone number is sent unchecked; only the two time bounds are optional.
     */
    public PhoneNumberLocationResponseDto getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp, Long tillTimeStamp) throws ValidationException, TransportException {
        Map<String,String> headerMap = new HashMap<String, String>();
        headerMap.put("system" , system);
        headerMap.put("pass" , password);
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("ph" , phoneNumber);
        // A null bound is left out of the query instead of being sent empty: from=1000 and
        // till=null sends only ph and fromTs=1000.
        if(fromTimeStamp != null){
            requestParams.put("fromTs" , fromTimeStamp.toString());
        }
        if(tillTimeStamp != null){
            requestParams.put("tillTs" , tillTimeStamp.toString());
        }
        String url = webUrl + "location/last";
        // The response body is mapped onto PhoneNumberLocationResponseDto and returned without
        // further checks.
        PhoneNumberLocationResponseDto currentLocation = transportService.executeGet(url, requestParams, headerMap, PhoneNumberLocationResponseDto.class , INITIALS);
        return currentLocation;
    }

    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, TransportException{
        Map<String,String> headerMap = new HashMap<String, String>();
        headerMap.put("system" , system);
        headerMap.put("pass" , password);
        Map<String,String> requestParams = new HashMap<>();
        // The DTO must be non-null, because getPhoneNumber is called on it directly; its number
        // goes in the same "ph" parameter as the location query.
        requestParams.put("ph" , phoneNumberRequestDto.getPhoneNumber());
        String url = webUrl + "subscribe";
        BaseResponseDTO locationResponseDTO = transportService.executeGet(url, requestParams, headerMap ,BaseResponseDTO.class , INITIALS);
        return locationResponseDTO;
    }
}
