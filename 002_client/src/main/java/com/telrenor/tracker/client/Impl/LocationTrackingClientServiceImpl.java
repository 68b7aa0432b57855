/*
 * Spring service that turns each tracking operation into an HTTP GET through TransportService.
 * Each call builds a query-parameter map, keyed "ph" for the phone number, and appends a path
 * suffix to the shared webUrl. registerWebServiceUrl must run first. Until it does, webUrl is null
 * and string concatenation yields URLs such as "nullstart". Responses are deserialized straight
 * into the requested DTO class.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.common.external.dto.CurrentLocation;
import com.telrenor.tracker.common.requestDto.PhoneNumberRequestDto;
import com.telrenor.tracker.service.service.LocationTrackingService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService {

    private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);
    /**
     * Appended to the caller's url with no separator, so that url must end with a slash for the
     * path to stay well formed.
     */
    private static final String BASE_URL = "api/ivrs/call/";
    /**
     * Passed both at registration and on every executeGet, tying each request to the registered
     * endpoint.
     */
    private static final String INITIALS = "api.ivrs.call";
    /**
     * Set only by registerWebServiceUrl and read by every request method, so it holds the last
     * registered url.
     */
    private String webUrl;

    @Autowired
    private TransportService transportService;

    @Autowired
    LocationTrackingService locationTrackingService;

    @Override
    public void registerWebServiceUrl(String url) {
        // For example, a url of "base/" gives "base/api/ivrs/call/", and start requests then go to
        // "base/api/ivrs/call/start".
        webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
    }

    @Override
    public BaseResponseDTO startTrackingForSubscriber(StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto) throws ValidationException, ProcessingException,
            TransportException {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ph", startPhoneNumberTrackingRequestDto.getPhoneNumber());
        // Both times are sent through toString, so a missing start or end time throws
        // NullPointerException before any request is made.
        requestParams.put("startDate", startPhoneNumberTrackingRequestDto.getStartTime().toString());
        requestParams.put("endDate", startPhoneNumberTrackingRequestDto.getEndTime().toString());
        String url = webUrl + "start";
        // The null argument passes nothing beyond the URL, the query parameters and the response
        // class.
        BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
        return baseResponseDTO;
    }

    @Override
    public BaseResponseDTO stopTrackingForSubscriber(StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto) throws ValidationException, TransportException {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ph", stopPhoneNumberTrackingRequestDto.getPhoneNumber());
        String url = webUrl + "stop";
        // Only the phone number is sent; the remote side identifies what to stop by "ph" alone.
        BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
        return baseResponseDTO;
    }

    @Override
    public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto) throws ValidationException,
            TransportException {
        return new BaseResponseDTO();
    }

    @Override
    public CurrentLocation getLastLocationForSubscriber(String phoneNumber, Long fromTimeStamp, Long tillTimeStamp) throws ValidationException, TransportException {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ph", phoneNumber);
        // The boxed timestamps are unboxed-free but still dereferenced, so a null fromTimeStamp or
        // tillTimeStamp fails here with NullPointerException.
        requestParams.put("fromTs", fromTimeStamp.toString());
        requestParams.put("tillTs", tillTimeStamp.toString());
        String url = webUrl + "location/last";
        // The response body is mapped to CurrentLocation rather than BaseResponseDTO, unlike the
        // other calls.
        CurrentLocation currentLocation = transportService.executeGet(url, requestParams, null, CurrentLocation.class, INITIALS);
        return currentLocation;
    }

    @Override
    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto phoneNumberRequestDto) throws ValidationException, ProcessingException, TransportException {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ph", phoneNumberRequestDto.getPhoneNumber());
        // The subscription check uses the "subscribe" path with the phone number as its only
        // parameter.
        String url = webUrl + "subscribe";
        BaseResponseDTO baseResponseDTO = transportService.executeGet(url, requestParams, null, BaseResponseDTO.class, INITIALS);
        return baseResponseDTO;
    }

}
