/*
 * Contract for a client that starts, stops and queries phone-number tracking on a remote service.
 * A caller registers the service base URL once and then issues per-subscriber requests. Most
 * methods return BaseResponseDTO. The location query instead returns a CurrentLocation bounded by
 * two timestamps. Failures surface as ValidationException, TransportException or, for start and
 * subscription checks, ProcessingException.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.common.external.dto.CurrentLocation;
import com.telrenor.tracker.common.requestDto.PhoneNumberRequestDto;

public interface LocationTrackingClientService {

    /**
     * Must be called before any other method, because the implementation builds every request URL
     * from this value.
     */
    public void registerWebServiceUrl(String url);

    public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException, ProcessingException,
            TransportException;

    public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException, TransportException;

    public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws ValidationException,
            TransportException;

    /**
     * The implementation sends both timestamps as the fromTs and tillTs parameters and requires
     * them non-null.
     */
    public CurrentLocation getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp, Long tillTimeStamp) throws ValidationException, TransportException;

    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, ProcessingException, TransportException;

}
