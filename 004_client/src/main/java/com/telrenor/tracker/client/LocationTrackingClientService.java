package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.client.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.common.external.dto.CurrentLocation;

/**
 * Client contract for subscriber location tracking. Call registerWebServiceUrl before the lookup
 * methods, because their request URLs are built from the registered base URL.
 */
public interface LocationTrackingClientService {

    /**
     * Registers the web service url and the topic to publish to.
     *
     * @param url       web service url
     * @param topicName topic name
     */
    void registerWebServiceUrl(String url, String topicName);

    /**
     * Starts location tracking for a subscriber.
     */
    BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException,
            ProcessingException,
            TransportException;

    /**
     * Stops location tracking for a subscriber.
     */
    BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException,
            TransportException;

    /**
     * Updates the tracking parameters for a subscriber.
     */
    BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws
            ValidationException,
            TransportException;

    /**
     * Use this call to get the last known location for a phone number.
     */
    CurrentLocation getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp, Long tillTimeStamp) throws ValidationException,
            TransportException;

    /**
     * Checks the tracking subscription of a phone number.
     */
    BaseResponseDTO checkSubscriptionForSubscriber(final PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException,
            ProcessingException,
            TransportException;
}
