/*
 * Contract for a client that drives remote location tracking of one phone number. It can start and
 * stop tracking, update its parameters, fetch the last location inside a time window, and check a
 * subscription. The request methods depend on a base URL that has been registered first.
 */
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

public interface LocationTrackingClientService {

    /**
     * Must be called before any request method, since the implementation builds every request URL
     * by appending a path to this value.
     */
    void registerWebServiceUrl(String url);

    BaseResponseDTO startTrackingForSubscriber(final StartPhoneNumberTrackingRequestDto phoneNumberTrackingRequestDto)
            throws ValidationException, ProcessingException, TransportException;

    BaseResponseDTO stopTrackingForSubscriber(final StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto)
            throws ValidationException, TransportException;

    BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto)
            throws ValidationException, TransportException;

    /**
     * In the implementation shown, fromTs and tillTs must both be non-null because each is
     * converted to text.
     */
    CurrentLocation getLastLocationForSubscriber(String subscriberId, Long fromTs, Long tillTs)
            throws ValidationException, TransportException;

    BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto subscriber) throws ValidationException,
            ProcessingException, TransportException;
}
