/*
 * Contract for a remote phone-tracking client: register the service base URL, then start or stop
 * tracking a number, check its subscription, or read its last location between two timestamps.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.tracker.common.external.dto.CurrentLocation;

public interface LocationTrackingClientService 
{
	public void registerWebServiceUrl(String webServiceUrl);
		
	public BaseResponseDTO startTrackingForSubscriber(String number) throws ValidationException,ProcessingException, TransportException;
	
	public BaseResponseDTO stopTrackingForSubscriber(String number) throws ValidationException, TransportException;
	
	/**
	 * The implementation requires both timestamps to be non-null, since it converts them with
	 * toString.
	 */
	public CurrentLocation getLastLocationForSubscriber(String number, Long fromLocationTs, Long tillLocationTs) throws ValidationException, TransportException;
	
	public BaseResponseDTO checkSubscriptionForSubscriber(String number) throws ValidationException,ProcessingException, TransportException;

}
