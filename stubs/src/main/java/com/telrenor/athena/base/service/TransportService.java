package com.telrenor.athena.base.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the framework's transport service: keeps the registered service addresses and
 * does real HTTP GETs with the JDK's HttpClient, reading the JSON answer with Jackson.
 */
@Service
public class TransportService {

	private static final Logger log = LoggerFactory.getLogger(TransportService.class);
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final HttpClient httpClient = HttpClient.newHttpClient();
	private final Map<String, String> services = new ConcurrentHashMap<>();

	public void registerService(String url, String name) {
		services.put(name, url);
		log.info("Registered service {} at {}", name, url);
	}

	/**
	 * GETs url with the params as an encoded query and the headers sent; a null map or a null
	 * value is left out. A name never registered, a non-2xx answer or an I/O failure throws
	 * TransportException.
	 */
	public <T> T executeGet(String url, Map<String, String> requestParams, Map<String, String> headers,
			Class<T> responseType, String name) throws TransportException {
		if (!services.containsKey(name))
			throw new TransportException(new IllegalStateException("No service registered as " + name),
					TransportErrorCodes.UNKOWN_EXCEPTION);
		StringJoiner query = new StringJoiner("&", "?", "").setEmptyValue("");
		if (requestParams != null)
			requestParams.forEach((key, value) -> {
				if (value != null)
					query.add(URLEncoder.encode(key, StandardCharsets.UTF_8) + "="
							+ URLEncoder.encode(value, StandardCharsets.UTF_8));
			});
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + query)).GET();
		if (headers != null)
			headers.forEach((key, value) -> {
				if (value != null)
					request.header(key, value);
			});
		log.debug("GET {} for {}", url, name);
		try {
			HttpResponse<String> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() / 100 != 2)
				throw new IOException("GET " + url + " answered " + response.statusCode());
			return MAPPER.readValue(response.body(), responseType);
		} catch (IOException | InterruptedException e) {
			throw new TransportException(e, TransportErrorCodes.UNKOWN_EXCEPTION);
		}
	}
}
