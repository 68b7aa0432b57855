package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;

/**
 * Client for subscriber tracking. Start, stop and update are sent as events on a publish topic
 * rather than as web calls. registerWebServiceUrl must run first, because it supplies the topic.
 */
public interface LocationTrackingClientService {

  /**
   * registers the baseUrl and the topic to which tracking events are published
   *
   * @param url
   * @param topicArn
   */
  void registerWebServiceUrl(String url, String topicArn);

  /**
   * initializes the process of starting tracking for subscriber
   *
   * @param startPhoneNumberTrackingRequestDto
   * @return BaseResponseDTO
   * @throws ValidationException
   * @throws ProcessingException
   * @throws TransportException
   */
  BaseResponseDTO startTrackingForSubscriber(
      StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto)
      throws ValidationException, ProcessingException, TransportException;

  /**
   * initializes the process of stoping tracking for subscriber
   *
   * @param stopPhoneNumberTrackingRequestDto
   * @return BaseResponseDTO
   * @throws ValidationException
   * @throws TransportException
   */
  BaseResponseDTO stopTrackingForSubscriber(
      StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto)
      throws ValidationException, TransportException;

  /**
   * initializes the process of updating tracking for subscriber
   *
   * @param updatePhoneNumberTrackingParamRequestDto
   * @return BaseResponseDTO
   * @throws ValidationException
   * @throws TransportException
   */
  BaseResponseDTO updateTrackingParametersForSubscriber(
      UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto)
      throws ValidationException, TransportException;

  /**
   * checks subscription for subscriber
   *
   * @param phoneNumberRequestDto
   * @return BaseResponseDTO
   * @throws ValidationException
   * @throws ProcessingException
   * @throws TransportException
   */
  BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto)
      throws ValidationException, ProcessingException, TransportException;
}
