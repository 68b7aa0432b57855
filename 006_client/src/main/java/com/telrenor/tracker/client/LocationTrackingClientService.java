package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.tracker.client.common.request.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.common.request.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.common.request.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.client.common.response.dto.PhoneNumberLocationResponseDto;

/**
 * This class will be used by external consumers as a client to initiate
 * operations for creation or updation of tracking data for any vechicle on
 * application
 * 
 *
 */
public interface LocationTrackingClientService {

	/**
	 * To register the callback url endpoint which will store this data
	 * @param webservice
	 * @param snsTopicName 
	 * @param system 
	 * @param password 
	 */
	void registerWebServiceUrl(String webservice, String snsTopicName, String system, String password);

	/**
	 * To start tracking a phone number/subscriber for given period of time and
	 * set of vendors
	 * 
	 * @param startPhoneNumberTrackingRequestDto
	 * @return
	 * @throws TransportException 
	 */
	public BaseResponseDTO startTrackingForSubscriber(
			StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws TransportException;

	/**
	 * Stop already running tracking setup for given subscriber
	 * 
	 * @param stopPhoneNumberTrackingRequestDto
	 * @return
	 * @throws TransportException 
	 */
	public BaseResponseDTO stopTrackingForSubscriber(
			StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws TransportException;

	/**
	 * Update tracking parameters for already running phone number tracking setup
	 * 
	 * @param updatePhoneNumberTrackingParamRequestDto
	 * @return
	 * @throws TransportException 
	 */
	public BaseResponseDTO updateTrackingParametersForSubscriber(
			UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws TransportException;

	/**
	 * Return the latest known location for the given subscriber
	 * 
	 * @param phoneNumber
	 * @param fromTimeStamp
	 * @param tillTimeStamp
	 * @return
	 * @throws TransportException 
	 */
	public PhoneNumberLocationResponseDto getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp,
			Long tillTimeStamp) throws TransportException;

	/**
	 * Return if the subscriber is currently being tracked
	 * @param phoneNumberRequestDto
	 * @return
	 * @throws TransportException 
	 */
	public BooleanResponseDto checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws TransportException;

}
