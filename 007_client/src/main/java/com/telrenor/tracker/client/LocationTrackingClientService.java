package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.client.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;

/**
 * Contract between callers and the location tracker. registerWebServiceUrl is the only setup call
 * here; the tracking operations are declared separately from it.
 */
public interface LocationTrackingClientService {

    /**
     * use this method to register the web service url and the topic name of the location tracker.
     */

    public void registerWebServiceUrl(String url,String topicName);

    /**
     * use this method to start tracking on VCM location tracker.
     *
     * @param startPhoneNumberTrackingRequestDto for sending a request
     * @return response
     * @throws ProcessingException Processing related exceptions
     */
    public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException, ProcessingException, TransportException;

    /**
     * use this method to stop tracking on VCM location tracker.
     *
     * @param stopPhoneNumberTrackingRequestDto
     * @return response
     * @throws TransportException if Service is unable to connect to other resources
     */
    public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException, TransportException;

    /**
     * use this method to update tracking parameters on VCM location tracker.
     *
     * @param updatePhoneNumberTrackingParamRequestDto
     * @return response
     */
    public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws ValidationException, TransportException;

    /**
     * use this method to check the subscription of a phone number on VCM location tracker.
     *
     * @param phoneNumberRequestDto
     * @return response
     */
    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, ProcessingException, TransportException;







}
