package com.telrenor.tracker.standin;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the tracker server, to run the client library on this machine. It keeps the
 * subscriptions that published trip events make in memory and answers the library's GETs from
 * them and from a JSON file of location fixes. Arguments: port (default 8089) and the fixes file
 * (default stubs/locations.json).
 */
public class TrackerStandIn {

	private static final Logger log = LoggerFactory.getLogger(TrackerStandIn.class);
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private record Subscription(Long startDate, Long endDate) {
	}

	private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
	private final List<JsonNode> fixes;
	private final HttpServer server;

	public TrackerStandIn(int port, Path fixesFile) throws IOException {
		fixes = MAPPER.readValue(fixesFile.toFile(), new TypeReference<List<JsonNode>>() {
		});
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
		log.info("Tracker stand-in listening on port {} with {} fixes", getPort(), fixes.size());
	}

	public static void main(String[] args) throws IOException {
		new TrackerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
				Path.of(args.length > 1 ? args[1] : "stubs/locations.json"));
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		Map<String, String> query = parseQuery(uri.getRawQuery());
		boolean get = "GET".equals(exchange.getRequestMethod());
		// the password header is never logged
		log.info("{} {} query={} system={}", exchange.getRequestMethod(), path, query,
				exchange.getRequestHeaders().getFirst("system"));
		String ph = query.get("ph");
		Object answer = null;
		if (!get && path.startsWith("/topics/"))
			answer = onTripEvent(MAPPER.readTree(exchange.getRequestBody()));
		else if (get && path.endsWith("subscribe"))
			answer = subscriptions.containsKey(ph) ? Map.of() : null;
		else if (get && path.endsWith("enabled"))
			answer = isEnabled(ph);
		else if (get && path.endsWith("location/last"))
			answer = lastFix(ph, toLong(query.get("fromTs")), toLong(query.get("tillTs")));
		byte[] body = answer == null ? new byte[0] : MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private Object onTripEvent(JsonNode event) {
		String type = event.path("tripEventTypeEnum").asText();
		switch (type) {
		case "START" -> {
			JsonNode request = event.path("startPhoneNumberTrackingRequestDto");
			subscriptions.put(request.path("phoneNumber").asText(),
					new Subscription(toLong(request.path("startDate")), toLong(request.path("endDate"))));
		}
		case "UPDATE" -> {
			JsonNode request = event.path("updatePhoneNumberTrackingParamRequestDto");
			subscriptions.computeIfPresent(request.path("phoneNumber").asText(),
					(ph, subscription) -> new Subscription(subscription.startDate(), toLong(request.path("endDate"))));
		}
		case "STOP" -> subscriptions.remove(event.path("stopPhoneNumberTrackingRequestDto").path("phoneNumber").asText());
		default -> {
			return null;
		}
		}
		log.info("{} event from system {}: subscriptions now {}", type, event.path("system").asText(), subscriptions);
		return Map.of();
	}

	private BooleanResponseDto isEnabled(String ph) {
		Subscription subscription = subscriptions.get(ph);
		BooleanResponseDto enabled = new BooleanResponseDto();
		enabled.setValue(subscription != null
				&& within(System.currentTimeMillis(), subscription.startDate(), subscription.endDate()));
		return enabled;
	}

	/** The newest fix of ph whose locationTimestamp lies within the bounds given, or null. */
	private JsonNode lastFix(String ph, Long fromTs, Long tillTs) {
		return fixes.stream()
				.filter(fix -> fix.path("phoneNumber").asText().equals(ph)
						&& within(fix.path("locationTimestamp").asLong(), fromTs, tillTs))
				.max(Comparator.comparingLong(fix -> fix.path("locationTimestamp").asLong())).orElse(null);
	}

	/** A missing bound is open. */
	private static boolean within(long value, Long from, Long till) {
		return (from == null || from <= value) && (till == null || value <= till);
	}

	private static Long toLong(String value) {
		return value == null ? null : Long.valueOf(value);
	}

	private static Long toLong(JsonNode value) {
		return value.isNumber() ? value.asLong() : null;
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		return query;
	}
}
