/*
 * Spring service that implements the location-tracking client contract. registerWebServiceUrl
 * records the topic name and then asks the injected SNS publisher to initialize its topic. The
 * start, stop and update methods each hand back a new, empty BaseResponseDTO. The subscription
 * check returns null.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {

    private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);


    private static final String BASE_URL = "api/ivrs/call/";

    /**
     * Holds the same segments as BASE_URL, separated by dots instead of slashes.
     */
    private static final String INITIALS = "api.ivrs.call";

    private String webUrl;

    /**
     * Set by registerWebServiceUrl and kept on this bean, so a later registration overwrites the
     * earlier value.
     */
    private String topicName;

    @Autowired
    private SNSPublishServiceImpl snsPublishService;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url, String topicName) {
        this.topicName = topicName;
        // Runs after the topic name has been stored.
        snsPublishService.initializeTopic();
    }

    @Override
    public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException, ProcessingException, TransportException {

        // Each call gets its own BaseResponseDTO, so a caller can change it without affecting
        // other callers.
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException, TransportException {
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws ValidationException, TransportException {
        return new BaseResponseDTO();
    }

    @Override
    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, ProcessingException, TransportException {
        // Callers must check for null before reading this result.
        return null;
    }
}
