/*
 * Turns each start, stop or update tracking request into a TripEventQueueDto, tags it with the
 * matching TripEventTypeEnum value and a fresh random UUID id, and hands it to the injected SNS
 * publish service. The only shared state is topicName, which registerWebServiceUrl stores and
 * every publish reads, so registration has to come before any tracking call. The three event
 * methods follow the same build, publish and wrap-failure sequence, and differ only in the tag and
 * in which request field they fill.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.athena.queue.exception.PublishFailedException;
import com.telrenor.athena.queue.sns.impl.SNSPublishServiceImpl;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.common.dto.TripEventQueueDto;
import com.telrenor.tracker.client.common.enums.TripEventTypeEnum;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Publishes start, stop and update tracking events to the topic given at registration. Each call
 * returns a new empty BaseResponseDTO once the event is published; a failed publish throws
 * TransportException.
 */
@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {
  private static final Logger log =
      LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);
  private static final String BASE_URL = "api/ivrs/call/";
  private static final String INITIALS = "api.ivrs.call";
  private String webUrl;
  /**
   * Read inside the supplier lambda each time publish invokes it, so a later registration
   * redirects all subsequent events; it is null until registerWebServiceUrl runs.
   */
  private String topicName;

  @Autowired private SNSPublishServiceImpl snsPublishService;

  @Override
  public void registerWebServiceUrl(String baseUrl, String topicArn) {
    this.topicName = topicArn;
    snsPublishService.initializeTopic();
    this.webUrl = baseUrl;
  }

  @Override
  public BaseResponseDTO startTrackingForSubscriber(
      StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto)
      throws ValidationException, ProcessingException, TransportException {
    TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
    // The START tag matches the single request field filled below; the stop and update setters are
    // not called, so consumers can pick the payload by tag.
    tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.START);
    tripEventQueueDto.setStartPhoneNumberTrackingRequestDto(startPhoneNumberTrackingRequestDto);
    // A new random id per event means two identical requests still publish as distinct messages.
    tripEventQueueDto.setId(UUID.randomUUID().toString());

    try {
      snsPublishService.publish(() -> topicName, tripEventQueueDto);
    } catch (PublishFailedException ex) {
      // A failed publish is printed to stderr and rethrown as TransportException.
      ex.printStackTrace();
      // Every publish failure maps to the same generic error code, with the original exception
      // kept as the cause.
      throw new TransportException(ex, TransportErrorCodes.UNKOWN_EXCEPTION);
    }
    // The response is empty; success is signalled only by publish returning without an exception.
    return new BaseResponseDTO();
  }

  @Override
  public BaseResponseDTO stopTrackingForSubscriber(
      StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto)
      throws ValidationException, TransportException {
    TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
    // STOP pairs with the stop request field, following the same one-field-per-tag pattern as the
    // start event.
    tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.STOP);
    tripEventQueueDto.setStopPhoneNumberTrackingRequestDto(stopPhoneNumberTrackingRequestDto);
    tripEventQueueDto.setId(UUID.randomUUID().toString());

    try {
      snsPublishService.publish(() -> topicName, tripEventQueueDto);
    } catch (PublishFailedException ex) {
      ex.printStackTrace();
      throw new TransportException(ex, TransportErrorCodes.UNKOWN_EXCEPTION);
    }
    return new BaseResponseDTO();
  }

  @Override
  public BaseResponseDTO updateTrackingParametersForSubscriber(
      UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto)
      throws ValidationException, TransportException {
    TripEventQueueDto tripEventQueueDto = new TripEventQueueDto();
    // UPDATE pairs with the update-parameters request field.
    tripEventQueueDto.setTripEventTypeEnum(TripEventTypeEnum.UPDATE);
    tripEventQueueDto.setUpdatePhoneNumberTrackingParamRequestDto(
        updatePhoneNumberTrackingParamRequestDto);
    tripEventQueueDto.setId(UUID.randomUUID().toString());

    try {
      snsPublishService.publish(() -> topicName, tripEventQueueDto);
    } catch (PublishFailedException ex) {
      ex.printStackTrace();
      throw new TransportException(ex, TransportErrorCodes.UNKOWN_EXCEPTION);
    }

    return new BaseResponseDTO();
  }

  @Override
  public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto)
      throws ValidationException, ProcessingException, TransportException {
    // No event is built or published here, and callers receive null rather than a response object.
    return null;
  }
}
