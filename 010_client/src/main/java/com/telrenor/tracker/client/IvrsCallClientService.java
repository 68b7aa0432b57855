/*
 * Client contract for triggering phone calls: register the service base URL before calling
 * triggerIvrsCall.
 */
package com.telrenor.tracker.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

public interface IvrsCallClientService {

	void registerWebServiceUrl(String url);

	BaseResponseDTO triggerIvrsCall(String ph, Long expiryTime) throws TransportException;
}
