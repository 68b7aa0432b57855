package com.telrenor.athena.queue.sns.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the framework's publish service: POSTs each message as JSON to the topic's address
 * on the stand-in tracker, {@code <sns.endpoint>topics/<topic>} (system property sns.endpoint,
 * default http://localhost:8089/).
 */
@Service
public class SNSPublishServiceImpl {

	private static final Logger log = LoggerFactory.getLogger(SNSPublishServiceImpl.class);
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final HttpClient httpClient = HttpClient.newHttpClient();

	public void publish(Supplier<String> topic, BasePubSubDto message) throws PublishFailedException {
		String topicName = topic.get();
		if (topicName == null || topicName.isBlank())
			throw new PublishFailedException("No topic to publish " + message + " to");
		String address = System.getProperty("sns.endpoint", "http://localhost:8089/") + "topics/"
				+ URLEncoder.encode(topicName, StandardCharsets.UTF_8);
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(address))
					.header("Content-Type", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(message))).build();
			int status = httpClient.send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
			if (status / 100 != 2)
				throw new PublishFailedException(address + " answered " + status + " to " + message);
		} catch (IOException | InterruptedException e) {
			throw new PublishFailedException("Could not publish " + message + " to " + address, e);
		}
		// toString, not the JSON: the message's toString masks what must not be logged
		log.info("Published {} to {}", message, topicName);
	}
}
