/*
 * Client-side service that reaches a remote location-tracking web service by HTTP GET through the
 * shared TransportService. registerWebServiceUrl must be called first: it stores the base URL that
 * the query methods append their paths to, records the topic name and initializes the SNS topic.
 * Each query method builds a request-parameter map keyed by the phone number, plus a time window
 * for the last-location lookup, and lets the transport service map the response onto the expected
 * DTO.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.queue.sns.impl.SNSPublishServiceImpl;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.common.external.dto.CurrentLocation;
import com.telrenor.tracker.service.service.LocationTrackingService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {
    private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);

    private static final String BASE_URL = "api/ivrs/call/";
    /**
     * Passed as the last argument of both transport calls in this class.
     */
    private static final String INITIALS = "api.ivrs.call";
    /**
     * Base URL from registerWebServiceUrl, joined to paths by plain concatenation, so it needs a
     * trailing separator; before registration it is null, and the URL then starts with "null".
     */
    private String webUrl;
    private String topicName;

    @Autowired
    private SNSPublishServiceImpl snsPublishService;

    @Autowired
    private TransportService transportService;

    @Autowired
    LocationTrackingService locationTrackingService;

    /**
     * Overwrites any earlier registration, so later calls use the newest URL.
     */
    @Override
    public void registerWebServiceUrl(String url, String topicName) {
        this.webUrl = url;
        this.topicName = topicName;
        snsPublishService.initializeTopic();
    }

    @Override
    public BaseResponseDTO startTrackingForSubscriber(final StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws
            ValidationException,
            ProcessingException,
            TransportException {
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO stopTrackingForSubscriber(final StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException,
            TransportException {
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO updateTrackingParametersForSubscriber(final UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws
            ValidationException,
            TransportException {
        return new BaseResponseDTO();
    }

    @Override
    @SuppressWarnings("PMD")
    public CurrentLocation getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp, Long tillTimeStamp) throws ValidationException,
            TransportException {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ph", phoneNumber);
        // Both timestamps are unboxed through toString, so a null bound throws
        // NullPointerException before any request is sent.
        requestParams.put("fromTs", fromTimeStamp.toString());
        requestParams.put("tillTs", tillTimeStamp.toString());

        // For example, a registered URL of "svc/" gives "svc/location/last", while "svc" would
        // give "svclocation/last".
        String url = webUrl + "location/last";
        CurrentLocation currentLocation = transportService.executeGet(url, requestParams, null, CurrentLocation.class, INITIALS);
        return currentLocation;
    }

    @Override
    @SuppressWarnings("PMD")
    public BaseResponseDTO checkSubscriptionForSubscriber(final PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException,
            ProcessingException,
            TransportException {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ph", phoneNumberRequestDto.getPhoneNumber());

        // Same concatenation rule as the last-location path, for example "svc/" gives
        // "svc/subscribe".
        String url = webUrl + "subscribe";
        BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
        return baseResponseDTO;
    }
}
