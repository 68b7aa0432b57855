/*
 * Forwards phone-number tracking requests to a remote web service as GET calls through the shared
 * transport service. A caller first registers the base URL, which is held in webUrl. Each request
 * method then copies its DTO fields into a string map under keys such as ph. It appends a fixed
 * path to the base URL and lets executeGet map the reply to a BaseResponseDTO or a
 * CurrentLocation. The update method makes no remote call and returns a new response object.
 */
package com.telrenor.tracker.client.Impl;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.exception.ValidationException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.LocationTrackingClientService;
import com.telrenor.tracker.client.dto.PhoneNumberRequestDto;
import com.telrenor.tracker.client.dto.StartPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.StopPhoneNumberTrackingRequestDto;
import com.telrenor.tracker.client.dto.UpdatePhoneNumberTrackingParamRequestDto;
import com.telrenor.tracker.common.external.dto.CurrentLocation;
import com.telrenor.tracker.service.service.LocationTrackingService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationTrackingClientServiceImpl implements LocationTrackingClientService{

    private static final Logger log = LoggerFactory.getLogger(LocationTrackingClientServiceImpl.class);
    private String topicName;
    /**
     * Passed unchanged as the last argument of every executeGet call, and nothing in this class
     * reassigns it.
     */
    private String INITIALS = "";

    @Autowired
    private TransportService transportService;

    @Autowired
    LocationTrackingService locationTrackingService;

    /**
     * Base URL that every request path is appended to; it stays null until registerWebServiceUrl
     * runs, so that call must come before any request method.
     */
    private String webUrl;


    /**
     * Stores the same URL as both topic name and base URL; paths are appended with no separator,
     * so a base ending in /track/ gives /track/start while one ending in /track gives /trackstart.
     */
    @Override
    public void registerWebServiceUrl(String url) {
        topicName = url;
        webUrl = url;
    }
    /**
     *
     * @param startPhoneNumberTrackingRequestDto
     *
     * Request values are passed to executeGet as String params.
     * @return BaseResponseDto
     * @throws ValidationException
     * @throws ProcessingException
     * @throws TransportException
     */
    @Override
    public BaseResponseDTO startTrackingForSubscriber(final StartPhoneNumberTrackingRequestDto startPhoneNumberTrackingRequestDto)
            throws ValidationException, ProcessingException, TransportException {

        // The start date is a Long sent as its decimal text, e.g. 1700000000 becomes "1700000000";
        // both dates must be non-null because toString is called on each.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ph", startPhoneNumberTrackingRequestDto.getPhoneNumber());
        requestParams.put("startDate", startPhoneNumberTrackingRequestDto.getStartDate().toString());
        requestParams.put("endDate", startPhoneNumberTrackingRequestDto.getEndDate().toString());

        String url = webUrl + "start";

        BaseResponseDTO baseResponseDTO  = transportService.executeGet(url, requestParams,
                null, BaseResponseDTO.class, INITIALS);

        return baseResponseDTO;

    }

    /**
     * @param stopPhoneNumberTrackingRequestDto
     * @return
     * @throws ValidationException
     * @throws TransportException
     */
    @Override
    public BaseResponseDTO stopTrackingForSubscriber(final StopPhoneNumberTrackingRequestDto stopPhoneNumberTrackingRequestDto)
            throws ValidationException, TransportException {

        // Only the phone number is read from the stop DTO and sent, under the same ph key the
        // other calls use.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ph", stopPhoneNumberTrackingRequestDto.getPhoneNumber());

        String url = webUrl + "stop";

        BaseResponseDTO baseResponseDTO  = transportService.executeGet(url, requestParams,
                null, BaseResponseDTO.class, INITIALS);

        return baseResponseDTO;
    }

    /**
     * Not implemented; returns an empty response.
     * @param updatePhoneNumberTrackingParamRequestDto
     * @return BaseResponseDto
     * @throws ValidationException
     * @throws TransportException
     */
    @Override
    public BaseResponseDTO updateTrackingParametersForSubscriber(UpdatePhoneNumberTrackingParamRequestDto updatePhoneNumberTrackingParamRequestDto)
            throws ValidationException, TransportException {

        // No request map is built and nothing is sent; the DTO argument is not read.
        return new BaseResponseDTO();

    }


    /**
     * @param subscriberId
     * @param fromTs
     * @param tillTs
     * @return CurrentLocation
     * @throws ValidationException
     * @throws TransportException
     */
    @Override
    public CurrentLocation getLastLocationForSubscriber(String subscriberId, Long fromTs, Long tillTs)
            throws ValidationException, TransportException {

        // fromTs and tillTs are boxed Longs that must be non-null, since toString is called on
        // each; they travel as decimal text, so 1700000000 is sent as "1700000000".
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ph", subscriberId);
        requestParams.put("fromTs", fromTs.toString());
        requestParams.put("tillTs", tillTs.toString());

        String url = webUrl + "location/last";

        // Unlike the other calls, the reply is mapped straight to CurrentLocation rather than to a
        // BaseResponseDTO.
        CurrentLocation currentLocation = transportService.executeGet(url, requestParams,
                null, CurrentLocation.class, INITIALS);

        return currentLocation;
    }

    /**
     * @param subscriber
     * @return
     * @throws ValidationException
     * @throws ProcessingException
     * @throws TransportException
     */
    @Override
    public BaseResponseDTO checkSubscriptionForSubscriber(PhoneNumberRequestDto subscriber) throws ValidationException, ProcessingException, TransportException {
        // Follows the same pattern as stop and sends only ph, but targets the subscribe path
        // appended to the base URL.
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("ph",subscriber.getPhoneNumber());
        String url = webUrl + "subscribe";

        BaseResponseDTO baseResponseDTO =transportService.executeGet(url,requestParams
                ,null, BaseResponseDTO.class,INITIALS);

        return baseResponseDTO;
    }
}
