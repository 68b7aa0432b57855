/*
 * Declares a client for a phone tracking service: register the endpoint, topic and credentials
 * once, then start, stop or update tracking for a subscriber, or fetch its last location or
 * subscription state. Implementations may declare fewer checked exceptions than listed here.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.client.common.response.dto.PhoneNumberLocationResponseDto;

public interface LocationTrackingClientService {

    /**
     * Has to come first, since every other method relies on the endpoint, topic and credentials it
     * stores.
     */
    public void registerWebServiceUrl(String webUrl, String topicName, String system, String password);

    BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException, ProcessingException, TransportException;

    BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException, TransportException;

    BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws ValidationException, TransportException;

    /**
     * from and till are optional time bounds; LocationTrackingClientServiceImpl omits a null bound
     * from the request rather than sending it.
     */
    PhoneNumberLocationResponseDto getLastLocationForSubscriber(String phoneNumber, Long from, Long till) throws ValidationException, TransportException;

    /**
     * Answers with a plain BaseResponseDTO for the given phone number.
     */
    BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, ProcessingException ,TransportException;
}
