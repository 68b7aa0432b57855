/*
 * Declares the client contract for subscriber location tracking: a registration call that supplies
 * the base URL, topic name, system and password, three calls that change tracking (start, stop,
 * update) and three queries (last location, subscription check, tracking enabled). Every method
 * except registration may throw TransportException.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.client.common.response.dto.PhoneNumberLocationResponseDto;

public interface LocationTrackingClientService {

	/**
	 * In the shown implementation every other method reads the values stored here, so this must be
	 * called first.
	 */
	void registerWebServiceUrl(String url, String topicName, String system, String password);

	BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws TransportException;

	BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws TransportException;

	BaseResponseDTO updateTrackingParametersForSubscriber(
			UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws TransportException;

	/**
	 * fromTs and tillTs are optional; when either is null the shown implementation leaves it out
	 * of the query.
	 */
	PhoneNumberLocationResponseDto getLastLocationForSubscriber(String ph, Long fromTs, Long tillTs) throws TransportException;

	BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws TransportException;

	BooleanResponseDto isTrackingEnabled(PhoneNumberRequestDto phoneNumberRequestDto) throws TransportException;

}
