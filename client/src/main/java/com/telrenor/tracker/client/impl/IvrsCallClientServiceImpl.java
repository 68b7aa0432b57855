/*
 * Client for the IVRS call endpoint that currently only registers its base URL with
 * TransportService.
 */
package com.telrenor.tracker.client.impl;

import com.telrenor.athena.base.service.TransportService;
import com.telrenor.tracker.client.IvrsCallClientService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IvrsCallClientServiceImpl implements IvrsCallClientService {

	private static final Logger log = LoggerFactory.getLogger(IvrsCallClientServiceImpl.class);
	private static final String BASE_URL = "api/phone/track";
	private static final String INITIALS = "api.phone.track";

	private String webUrl;

	@Autowired
	private TransportService transportService;

	@Override
	public void registerWebServiceUrl(String url) {
		webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
	}


}
