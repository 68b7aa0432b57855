package com.telrenor.notification.client.dto.response;

import lombok.Data;

/**
 * Stand-in for the notification client's place: its latitude and longitude.
 */
@Data
public class PlaceWithTranslationDto {

	private Double latitude;
	private Double longitude;
}
