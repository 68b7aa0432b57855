/*
 * Contract for triggering an IVRS call to a phone number through a remote service once its base
 * URL is registered.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.tracker.common.external.dto.IvrsCallTriggerResponseDto;

public interface IvrsCallClientService 
{
	public void registerWebServiceUrl(String webServiceUrl);

	public IvrsCallTriggerResponseDto triggerIvrsCall(String ph, Long expiryTime) throws TransportException;
}
